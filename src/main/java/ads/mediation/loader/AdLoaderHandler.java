package ads.mediation.loader;

import android.os.RemoteException;

/**
 * Receives a mediation load's outcome; the caller hands it in.
 */
public interface AdLoaderHandler {

  void onFailure(AdResult result) throws RemoteException;

  void onErrorDetails(int code, String message) throws RemoteException;

  void onErrorCode(int code) throws RemoteException;

  void onLoaded() throws RemoteException;
}
