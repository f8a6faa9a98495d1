package ads.mediation.loader;

import android.os.RemoteException;

/**
 * Stand-in for the outside ad SDK: the remote client of a loaded interstitial.
 */
public class yr {
    public fr contentCallback;

    /** Hands over the content callback. */
    public void K0(fr contentCallback) throws RemoteException {
        this.contentCallback = contentCallback;
    }
}
