package ads.mediation.loader;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

/**
 * Stand-in for the outside ad SDK: a loaded interstitial. It shows as a plain full-screen dialog
 * with a word to close it; closing it reports the dismissal to the content callback that its
 * client holds.
 */
public class d30 extends e.f.b.a.a.y.a {
    public yr c = new yr();

    @Override
    public void b(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(close);
        dialog.setOnDismissListener(d -> {
            if (c.contentCallback != null) {
                c.contentCallback.contentCallback.a();
            }
        });
        dialog.show();
    }
}
