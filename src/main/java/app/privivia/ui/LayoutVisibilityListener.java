/*
 * Shows or hides a LinearLayout from two callbacks it overrides from c_2: c hides the layout and f
 * makes it visible again.
 */
package app.privivia.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.app.privivia.SettingsActivity;

import e.f.b.a.a.c_2;
import e.f.b.a.a.l;

public class LayoutVisibilityListener extends c_2 {
    public final SettingsActivity settingsActivity;
    public final LinearLayout layout;

    public LayoutVisibilityListener(SettingsActivity settingsActivity, LinearLayout layout) {
        this.settingsActivity = settingsActivity;
        this.layout = layout;
    }

    @Override
    public void c(l loadAdError) {
        // INVISIBLE keeps the layout's space reserved, so neighbouring views do not shift when it
        // is hidden.
        layout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void f() {
        layout.setVisibility(View.VISIBLE);
    }
}
