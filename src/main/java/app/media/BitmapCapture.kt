package app.media

import android.app.Activity
import android.graphics.Bitmap
import android.opengl.GLException
import android.util.Log

import java.nio.IntBuffer

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10

import app.privivia.ui.PreviewSurfaceView

/**
 * A procedure for taking an actual bitmap capture of an OpenGL ES surface.
 */
class BitmapCapture(
    val surfaceView: PreviewSurfaceView?,
    val activity: Activity,
    val callback: BitmapCallback
) : Runnable {

    /**
     * Copies the current surface from the GL framebuffer into a bitmap
     * @param w width of backing surface
     * @param h height of backing surface
     * @return the bitmap, or null if reading the pixels failed
     */
    private fun createBitmapFromGLSurface(w: Int, h: Int): Bitmap? {
        val bitmapBuffer = IntArray(w * h)
        val bitmapBufferFlipped = IntArray(w * h)
        var bitmap: Bitmap? = null
        val intBuffer = IntBuffer.wrap(bitmapBuffer)
        intBuffer.position(0)
        try {
            val gl10: GL10 = (EGLContext.getEGL() as EGL10).eglGetCurrentContext().gl as GL10
            gl10.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer)
            // Convert the bottom-up image to a top-down image
            for (i in 0 until h) {
                for (j in 0 until w) {
                    val top = bitmapBuffer[i * w + j]
                    // Swap red and blue components, keep alpha and green the same
                    val pix = (top and -0xff0100) or (top shl 16 and 0x00ff0000) or (top shr 16 and 0x000000ff)
                    // Swap Y axis
                    bitmapBufferFlipped[(h - i - 1) * w + j] = pix
                }
            }
            bitmap = Bitmap.createBitmap(bitmapBufferFlipped, w, h, Bitmap.Config.ARGB_8888)
        } catch (e: GLException) {
            Log.e(
                "CreateBitmap",
                "createBitmapFromGLSurface: ${e.message}",
                e
            )
        }
        return bitmap
    }

    /**
     * Copies data from the active EGL buffer into a [Bitmap] object, then passes
     * it to the callback on the UI thread.
     */
    override fun run() {
        val bitmap = createBitmapFromGLSurface(
            surfaceView!!.measuredWidth, surfaceView.measuredHeight
        )
        // Trigger the bitmapCaptured callback on the UI thread
        activity.runOnUiThread {
            callback.onBitmapCaptured(bitmap)
        }
    }
}
