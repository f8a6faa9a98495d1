package d.v;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the outside ad SDK's entry points.
 */
public class u {
    /** Starts the SDK; the stand-in has nothing to start. */
    public static void G(Activity activity) {
    }

    /** Logs an SDK error. */
    public static void i3(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
