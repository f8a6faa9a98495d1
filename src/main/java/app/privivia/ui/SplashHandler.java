/*
 * Keeps the given SplashActivity and implements r, adding no methods of its own.
 */
package app.privivia.ui;

import com.app.privivia.SplashActivity;

public class SplashHandler implements e.f.d.j.r {

    public final SplashActivity splashActivity;

    public SplashHandler(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
