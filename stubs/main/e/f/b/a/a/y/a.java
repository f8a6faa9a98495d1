package e.f.b.a.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.mediation.loader.d30;

/**
 * Stand-in for the outside ad SDK: an interstitial ad. Loads fill for a non-empty ad unit id and
 * report later on the main looper.
 */
public abstract class a {
    public static void a(Context context, String adUnitId, e.f.b.a.a.e_2 request, b callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            e.f.b.a.a.l error = e.f.b.a.a.e_2.errorFor(adUnitId);
            if (error != null) {
                callback.a(error);
            } else {
                callback.b(new d30());
            }
        });
    }

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);
}
