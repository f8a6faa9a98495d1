/*
 * Single-method callback that hands one String response to its implementer.
 */
package app.privivia.ui;

public interface StringCallback {
    void onResult(String response);
}
