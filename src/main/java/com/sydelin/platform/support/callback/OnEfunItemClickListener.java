/*
 * Callback that receives the clicked item's position as an int.
 */
package com.sydelin.platform.support.callback;

public interface OnEfunItemClickListener {
    void onItemClick(int position);
}
