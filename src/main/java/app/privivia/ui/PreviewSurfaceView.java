package app.privivia.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The GL surface that shows the camera preview.
 */
public class PreviewSurfaceView extends GLSurfaceView {
    public PreviewSurfaceView(Context context) {
        super(context);
    }
}
