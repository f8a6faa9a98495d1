/*
 * Runs the step that was waiting for an ad flow to end.
 */
package app.privivia.ui;

public interface AdCallback {
    void onAdDone();
}
