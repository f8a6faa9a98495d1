/*
 * Drives FirstActivity, the launch screen, through Robolectric: its layout and menu, the banner,
 * the camera button's connection and permission checks, the interstitial step before the next
 * screen, the settings screen's banner, and the share, rate and privacy-policy menu items. Each
 * test first writes the banner and interstitial ids into preferences and can mark the device
 * offline, because the activity acts on both during setup. Ad results arrive as posted main-looper
 * tasks, so a test idles the looper before it checks what a load or a dismissal did.
 */
package com.app.privivia;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import e.f.b.a.a.j;
import e.f.b.a.a.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * The permissions the camera button asks for, in the asserted order, with request code 100.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    private int adDone;

    /**
     * Stores the banner id, and the interstitial id under "intreId", with commit, which writes at
     * once, before the activity is built; offline clears the active network info.
     */
    private FirstActivity start(String bannerId, String interstitialId, boolean online) {
        app.getSharedPreferences("OutputDataPref", 0).edit()
                .putString("bannerId", bannerId).putString("intreId", interstitialId).commit();
        if (!online) {
            shadowOf((ConnectivityManager) app.getSystemService("connectivity")).setActiveNetworkInfo(null);
        }
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /**
     * Runs tasks posted to the main looper, where ad loads and dismissals report.
     */
    private void idle() {
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void startsWithLaunchScreenAndMenu() {
        FirstActivity activity = start("", "", true);
        // The running application is AppClass, and its getAppContext returns it.
        assertSame(app, AppClass.getAppContext());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.fabCamera);
        assertNotNull(activity.settingsIcon);
        assertNotNull(activity.adsContainer);
        assertEquals(3, toolbar.getMenu().size());
        assertNotNull(toolbar.getMenu().findItem(R.id.menuPrivacypolicy));
    }

    @Test
    public void bannerShowsOnLoadHidesOnFailureAndIsGoneOffline() {
        FirstActivity activity = start("banner-1", "0", true);
        // setup already ran the posted load, so the banner holds its one placeholder child and the
        // container is visible.
        j banner = (j) activity.adsContainer.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, activity.adsContainer.getVisibility());
        banner.adListener.c(new l(l.INVALID_REQUEST, "no fill"));
        // A failed load hides the launch screen's container with GONE.
        assertEquals(View.GONE, activity.adsContainer.getVisibility());

        FirstActivity offline = start("banner-1", "0", false);
        assertEquals(View.GONE, offline.adsContainer.getVisibility());
        // Offline, no banner view is added and the container stays gone.
        assertEquals(0, offline.adsContainer.getChildCount());
    }

    @Test
    public void cameraOfflineShowsConnectionError() {
        FirstActivity activity = start("", "", false);
        activity.fabCamera.performClick();
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.label_connection_error), text.getText().toString());
        // Offline, the camera button stops at the snackbar and asks for no permission.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void cameraAsksPermissionsThenOpensMainActivityAfterFailedAdLoad() {
        FirstActivity activity = start("", "", true);
        activity.fabCamera.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // Clears any activity start queued so far, so the later null check sees only what the
        // permission result starts.
        shadowOf(activity).getNextStartedActivityForResult();

        shadowOf(app).grantPermissions(PERMISSIONS);
        int[] granted = new int[4];
        // All-zero results mean each permission is granted, PERMISSION_GRANTED being 0.
        activity.onRequestPermissionsResult(100, PERMISSIONS, granted);
        // The progress dialog shows while the interstitial loads, and nothing opens yet.
        assertTrue(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The empty interstitial id fails to load; the flow goes on.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(activity.progressDialog.isShowing());
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), opened.intent.getComponent().getClassName());
        // MainActivity opens for a result with request code 10 once the dialog is gone.
        assertEquals(10, opened.requestCode);
    }

    @Test
    public void deniedPermissionEndsTheFlow() {
        FirstActivity activity = start("", "0", true);
        activity.fabCamera.performClick();
        shadowOf(activity).getNextStartedActivity();
        int[] denied = {PackageManager.PERMISSION_DENIED, 0, 0, 0};
        // One denied permission is enough to stop the flow.
        activity.onRequestPermissionsResult(100, PERMISSIONS, denied);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialSkippedForZeroAndOffline() {
        // With id "0" the action runs at once, with no idle in between.
        start("", "0", true).showInterstitialThen(() -> adDone++);
        assertEquals(1, adDone);
        // Offline, a real id also runs the action at once; adDone goes from 1 to 2.
        start("", "int-1", false).showInterstitialThen(() -> adDone++);
        assertEquals(2, adDone);
    }

    @Test
    public void loadedInterstitialContinuesOnlyOnDismissalAndEvenClicksSkip() {
        FirstActivity activity = start("", "int-1", true);
        activity.showInterstitialThen(() -> adDone++);
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The loaded interstitial shows as a dialog, the progress dialog is closed, and the
        // waiting action has not run.
        assertTrue(ad.isShowing());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(0, adDone);
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
        assertEquals(1, adDone);

        // A second call runs its action at once, without showing the ad again.
        activity.showInterstitialThen(() -> adDone++);
        assertEquals(2, adDone);
    }

    @Test
    public void settingsCardOpensSettingsWithBannerThroughLayoutVisibilityListener() {
        FirstActivity activity = start("banner-1", "0", true);
        // The settings card starts SettingsActivity with a plain start, not for a result.
        activity.settingsIcon.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        LinearLayout layout = settings.findViewById(R.id.adsContainer);
        j banner = (j) layout.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        banner.adListener.c(new l(l.INVALID_REQUEST, "no fill"));
        // On the settings screen a failed load leaves the layout INVISIBLE, keeping its space,
        // where the launch screen uses GONE.
        assertEquals(View.INVISIBLE, layout.getVisibility());
        banner.adListener.f();
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void menuSharesAppText() {
        FirstActivity activity = start("", "0", true);
        // The share item is reported as not consumed, yet the chooser still starts.
        assertFalse(shadowOf(activity).clickMenuItem(R.id.menuShare));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        assertEquals("Privivia", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the share string followed directly by the package name.
        assertEquals(activity.getString(R.string.text_share) + "com.app.privivia", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuRateUsOpensStoreOrFallsBackToWebPage() {
        FirstActivity activity = start("", "0", true);
        shadowOf(activity).clickMenuItem(R.id.menuRateUs);
        // The first click targets the store app through a market URI.
        assertEquals(Uri.parse("market://details?id=com.app.privivia"), shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.app.privivia");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        // Now the web URL resolves, and checkActivities makes starting an intent with no match
        // throw, so the market URI fails and the web page opens instead.
        shadowOf(app).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.menuRateUs);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void menuPrivacyPolicyOpensAfterTheAdFlow() {
        FirstActivity activity = start("", "", true);
        // The item is consumed, but the policy screen waits for the ad flow.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menuPrivacypolicy));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With an empty interstitial id the failed load posts its result; idling lets the flow
        // open the policy screen.
        idle();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
