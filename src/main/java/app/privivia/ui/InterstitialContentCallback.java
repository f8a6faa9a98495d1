package app.privivia.ui;

import e.f.b.a.a.k;

/**
 * Runs the action that waits for the interstitial once the shown ad is dismissed.
 */
public class InterstitialContentCallback extends k {
    public final AdCallback callback;

    public InterstitialContentCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        callback.onAdDone();
    }
}
