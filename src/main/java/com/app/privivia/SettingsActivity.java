/*
 * Builds the settings screen and, when a banner id is stored and a network is connected, adds a
 * 320 by 50 dp banner to the ads container, requests an ad and attaches a listener that shows or
 * hides the container by the outcome.
 */
package com.app.privivia;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.privivia.ui.LayoutVisibilityListener;
import e.f.b.a.a.e_2;
import e.f.b.a.a.f_2;
import e.f.b.a.a.h;

/**
 * Settings screen; its layout holds a banner loaded as on the launch screen.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        LinearLayout layout = findViewById(R.id.adsContainer);
        String bannerId = getSharedPreferences("OutputDataPref", MODE_PRIVATE).getString("bannerId", "");
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Skips the banner when the stored id is missing (read as empty), is "0" in any case, or
        // no network is connected; a null active network counts as offline.
        if (!TextUtils.isEmpty(bannerId) && !bannerId.equalsIgnoreCase("0") && network != null && network.isConnected()) {
            h bannerView = new h(this);
            bannerView.setAdSize(f_2.h);
            bannerView.setAdUnitId(bannerId);
            layout.addView(bannerView);
            // The banner posts its result to the main looper, so the listener set on the next line
            // is in place when the result arrives.
            bannerView.a(new e_2(new e_2.a()));
            bannerView.setAdListener(new LayoutVisibilityListener(this, layout));
        }
    }
}
