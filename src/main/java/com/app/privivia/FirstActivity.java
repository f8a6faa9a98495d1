/*
 * Runs a launcher screen whose camera button checks connectivity, requests any missing camera,
 * audio and storage permissions, and once all are granted opens MainActivity behind an
 * interstitial gate. Ad unit ids read from the "OutputDataPref" preferences in onCreate control a
 * banner in adsContainer and the gate in showInterstitialThen. The gate counts calls in
 * clickCount, so only odd-numbered calls show the progress dialog and start a load. Every other
 * path runs the AdCallback directly or wraps it in an InterstitialContentCallback. The options
 * menu offers share, rate and a privacy policy screen, the last also behind the gate.
 */
package com.app.privivia;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import d.v.u;

import app.privivia.ui.AdCallback;
import app.privivia.ui.BannerAdListener;
import app.privivia.ui.InterstitialContentCallback;
import e.f.b.a.a.f_2;
import e.f.b.a.a.h;
import e.f.b.a.a.l;
import ads.mediation.loader.d30;
import ads.mediation.loader.fr;
import ads.mediation.loader.yr;

import java.util.ArrayList;

public class FirstActivity extends AppCompatActivity {
    public FloatingActionButton fabCamera;
    /**
     * Set in onCreate from the "intreId" preference; the value "0" in any letter case makes
     * showInterstitialThen run its callback at once.
     */
    public String interstitialId = "";
    public int permissionRequestCode = 100;
    public CardView settingsIcon;
    public LinearLayout adsContainer;
    /**
     * Incremented only by gated calls that pass the network and "0" checks; even counts skip the
     * ad.
     */
    public int clickCount = 0;
    public ProgressDialog progressDialog;

    /**
     * Storage read and write are added together when either one is missing. With nothing missing
     * it proceeds to MainActivity. Otherwise it prompts only when not called from
     * onRequestPermissionsResult, so a denial never triggers a second prompt.
     */
    public final void requestPermissions(boolean fromPermissionResult) {
        ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() <= 0) {
            try {
                // The callback schedules openMainActivity 50 ms later on a Handler for this
                // thread's looper. If showInterstitialThen throws, the catch starts MainActivity
                // directly with the same request code 10.
                showInterstitialThen(() -> new Handler().postDelayed(this::openMainActivity, 50));
            } catch (Exception e) {
                startActivityForResult(new Intent(this, MainActivity.class), 10);
            }
        } else if (!fromPermissionResult) {
            // The request code 100 is what onRequestPermissionsResult checks before re-running
            // this method.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), permissionRequestCode);
        }
    }

    public void onCameraClick(View view) {
        // When offline only a snackbar appears and no permission check happens.
        if (isNetworkAvailable()) {
            requestPermissions(false);
        } else {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.label_connection_error), Snackbar.LENGTH_LONG);
            // The explicit 2400 ms duration replaces LENGTH_LONG.
            snackbar.setDuration(2400);
            snackbar.show();
        }
    }

    /**
     * Worked example while online with a non-"0" id: the first call makes clickCount 1 and loads,
     * the second makes it 2 and runs the callback at once, and the third makes it 3 and loads
     * again.
     */
    public void showInterstitialThen(AdCallback callback) {
        if (!isNetworkAvailable()) {
            callback.onAdDone();
        } else if (interstitialId.equalsIgnoreCase("0")) {
            callback.onAdDone();
        } else {
            clickCount++;
            if (clickCount % 2 == 0) {
                callback.onAdDone();
                return;
            }
            // The dialog is built once and reused; it is not cancelable, so back cannot close it
            // while waiting.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            e.f.b.a.a.e_2.a requestBuilder = new e.f.b.a.a.e_2.a();
            e.f.b.a.a.e_2 adRequest = new e.f.b.a.a.e_2(requestBuilder);
            e.f.b.a.a.y.a.a(this, interstitialId, adRequest, new e.f.b.a.a.y.b() {
                @Override
                public void a(l loadAdError) {
                    // Both load outcomes dismiss the dialog only if it is still showing, before
                    // anything else happens.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    callback.onAdDone();
                }

                @Override
                public void b(Object loadedAd) {
                    e.f.b.a.a.y.a ad = (e.f.b.a.a.y.a) loadedAd;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ad.b(FirstActivity.this);
                    // On this branch the AdCallback is not run here; it is handed to
                    // InterstitialContentCallback, so whether the next screen opens depends on
                    // that wrapper.
                    InterstitialContentCallback contentCallback = new InterstitialContentCallback(callback);
                    d30 adImpl = (d30) ad;
                    // Attaches the content callback to the ad's remote interface
                    try {
                        yr client = adImpl.c;
                        // A null client skips attaching the wrapper, and a RemoteException is only
                        // logged, so in both cases nothing here runs the AdCallback.
                        if (client != null) {
                            client.K0(new fr(contentCallback));
                        }
                    } catch (RemoteException e) {
                        u.i3("#007 Could not call remote method.", e);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_layout);
        u.G(this);
        // Both ids default to an empty string when the preference is absent.
        SharedPreferences sharedPreferences = getSharedPreferences("OutputDataPref", MODE_PRIVATE);
        String bannerId = sharedPreferences.getString("bannerId", "");
        interstitialId = sharedPreferences.getString("intreId", "");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        fabCamera = findViewById(R.id.btnCamera);
        adsContainer = findViewById(R.id.adsContainer);
        settingsIcon = findViewById(R.id.iconSettings);
        fabCamera.setOnClickListener(this::onCameraClick);
        settingsIcon.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));
        // With an empty or "0" banner id the container is left as laid out; with a set id but no
        // network it is hidden instead.
        if (!TextUtils.isEmpty(bannerId) && !bannerId.equalsIgnoreCase("0")) {
            if (isNetworkAvailable()) {
                e.f.b.a.a.j bannerView = new h(this);
                bannerView.setAdSize(f_2.h);
                bannerView.setAdUnitId(bannerId);
                adsContainer.addView(bannerView);
                e.f.b.a.a.e_2.a requestBuilder = new e.f.b.a.a.e_2.a();
                bannerView.a(new e.f.b.a.a.e_2(requestBuilder));
                bannerView.setAdListener(new BannerAdListener(this, adsContainer));
            } else {
                adsContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuShare:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share) + getPackageName());
                    shareIntent.setType("text/*");
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                } catch (Exception ignored) {
                }
                // Any exception from building or starting the share chooser is swallowed.
                return false;
            case R.id.menuRateUs:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If no app handles market: URIs, it falls back to a web URL with the same
                    // package id; an ActivityNotFoundException from that fallback propagates.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return false;
            case R.id.menuPrivacypolicy:
                try {
                    // This shares clickCount with the camera button, so opening the policy shifts
                    // which camera tap gets the ad.
                    showInterstitialThen(this::openPrivacyPolicy);
                } catch (Exception e) {
                    startActivity(new Intent(this, PrivacyPolicyActivity.class));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public boolean isNetworkAvailable() {
        // Queries ConnectivityManager twice and is true only when an active network exists and
        // reports connected.
        return ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null && ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnected();
    }

    public final void openPrivacyPolicy() {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    public final void openMainActivity() {
        startActivityForResult(new Intent(this, MainActivity.class), 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 10 are passed to the superclass only and not otherwise acted
        // on.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog still showing at destroy avoids leaking its window past the
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as with a cancelled request, does nothing. Otherwise the check
        // reruns with fromPermissionResult true, proceeding if all permissions are now granted and
        // stopping silently if not.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            requestPermissions(true);
        }
    }
}
