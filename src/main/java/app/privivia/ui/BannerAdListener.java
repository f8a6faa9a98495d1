/*
 * Keeps a banner's container in step with its load: hidden when the load fails, shown when an ad
 * arrives.
 */
package app.privivia.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.app.privivia.FirstActivity;

import e.f.b.a.a.c_2;
import e.f.b.a.a.l;

public class BannerAdListener extends c_2 {
    public final FirstActivity firstActivity;
    public final LinearLayout adsContainer;

    public BannerAdListener(FirstActivity firstActivity, LinearLayout adsContainer) {
        this.firstActivity = firstActivity;
        this.adsContainer = adsContainer;
    }

    @Override
    public void c(l loadAdError) {
        // GONE rather than INVISIBLE, so the failed banner takes no room in the layout.
        adsContainer.setVisibility(View.GONE);
    }

    @Override
    public void f() {
        adsContainer.setVisibility(View.VISIBLE);
    }
}
