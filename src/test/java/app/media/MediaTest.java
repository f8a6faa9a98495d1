/*
 * Checks the media helpers under Robolectric: BitmapCapture reads a GL framebuffer into a bitmap
 * and hands it to a BitmapCallback on the main looper, and VideoMediaRegistrar inserts a video
 * into MediaStore and broadcasts a scan, or asks the scanner about a file and deletes nothing when
 * the scanner returns no content address. The capture test fills the framebuffer by hand and runs
 * the capture on its own thread, as a GL thread would. The registrar tests read what the shadow
 * content resolver, application and scanner recorded.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

import app.privivia.ui.PreviewSurfaceView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private Bitmap captured;
    private Looper capturedOn;

    @Test
    public void captureFlipsFramebufferAndSwapsRedAndBlueOnUiThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewSurfaceView surface = new PreviewSurfaceView(activity);
        // Measures the surface at exactly 2 by 2 pixels to match the framebuffer.
        surface.measure(View.MeasureSpec.makeMeasureSpec(2, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2, View.MeasureSpec.EXACTLY));
        // GL's RGBA bytes as little-endian ints (0xAABBGGRR), bottom row first.
        EGLContext.framebuffer = new int[] {0xFF0000FF, 0xFF00FF00, 0xFFFF0000, 0xFF123456};
        // Width 2 splits the four ints into two rows of two.
        EGLContext.framebufferWidth = 2;

        Thread glThread = new Thread(new BitmapCapture(surface, activity, bitmap -> {
            captured = bitmap;
            capturedOn = Looper.myLooper();
        }));
        glThread.start();
        glThread.join();
        // The GL thread has finished, yet the callback has not run: the bitmap is posted to the
        // main looper, and idling it delivers the result.
        assertNull(captured);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(Looper.getMainLooper(), capturedOn);
        // Bitmap row 0 is the top, so it comes from GL's second row: 0xFFFF0000 there reads A=FF,
        // B=FF, G=00, R=00 and becomes ARGB 0xFF0000FF, and 0xFF123456 becomes 0xFF563412.
        assertEquals(0xFF0000FF, captured.getPixel(0, 0));
        assertEquals(0xFF563412, captured.getPixel(1, 0));
        // Row 1 comes from GL's first row: 0xFF0000FF becomes 0xFFFF0000, and 0xFF00FF00 keeps its
        // value because the swap leaves green in place.
        assertEquals(0xFFFF0000, captured.getPixel(0, 1));
        assertEquals(0xFF00FF00, captured.getPixel(1, 1));
    }

    @Test
    public void registerVideoInsertsIntoMediaStoreAndBroadcastsScan() {
        VideoMediaRegistrar.Companion.registerVideo(RuntimeEnvironment.getApplication(), "/sdcard/clip.mp4");
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("video/mp4", inserts.get(0).getContentValues().getAsString(MediaStore.Files.FileColumns.MIME_TYPE));
        assertEquals("/sdcard/clip.mp4", inserts.get(0).getContentValues().getAsString(MediaStore.Files.FileColumns.DATA));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.parse("file:///sdcard/clip.mp4"), scan.getData());
    }

    @Test
    public void scanFileThenDeleteAsksTheScanner() {
        VideoMediaRegistrar.Companion.scanFileThenDelete(RuntimeEnvironment.getApplication(), "/sdcard/clip.mp4");
        assertEquals(Collections.singleton("/sdcard/clip.mp4"), ShadowMediaScannerConnection.getSavedPaths());
    }

    /** The scanner as it answers for a file that is missing: with no content address. */
    @Implements(MediaScannerConnection.class)
    public static class MissingFileScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            callback.onScanCompleted(paths[0], null);
        }
    }

    @Test
    @Config(shadows = MissingFileScanner.class)
    public void scanFileThenDeleteDeletesNothingForAMissingFile() {
        VideoMediaRegistrar.Companion.scanFileThenDelete(RuntimeEnvironment.getApplication(), "/sdcard/missing.mp4");
        // With no URI to act on, the content resolver records no deletion.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getDeletedUris().isEmpty());
    }
}
