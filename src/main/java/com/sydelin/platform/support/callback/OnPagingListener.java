/*
 * Single no-argument callback for paging, carrying no page number or state.
 */
package com.sydelin.platform.support.callback;

public interface OnPagingListener {
    void onPaging();
}
