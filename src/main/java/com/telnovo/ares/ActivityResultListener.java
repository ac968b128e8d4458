/*
 * Callback taking an activity result's request code, result code and data intent.
 */
package com.telnovo.ares;

import android.content.Intent;

public interface ActivityResultListener 
{
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
