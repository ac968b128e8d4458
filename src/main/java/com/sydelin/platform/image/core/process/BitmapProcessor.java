/*
 * Contract for one step that takes a bitmap and returns a bitmap.
 */
package com.sydelin.platform.image.core.process;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
