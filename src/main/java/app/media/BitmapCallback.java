/*
 * Receives the bitmap that a frame capture produces.
 */
package app.media;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapCaptured(Bitmap bitmap);
}
