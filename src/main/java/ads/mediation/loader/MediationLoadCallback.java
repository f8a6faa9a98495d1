/*
 * Relays a mediation adapter's load outcome to the loader handler. On failure it logs the error
 * and reports it to the handler in three calls. On success it stores the response on the adapter,
 * notifies the handler, and returns a result wrapping that handler.
 */
package ads.mediation.loader;

import android.os.RemoteException;

import ads.api.AdError;
import ads.api.mediation.MediationCallback;
import ads.api.mediation.MediationResponse;
import support.util.Logging;

public final class MediationLoadCallback implements MediationCallback {

  public final MediationAdapter adapter;
  public final AdLoaderHandler handler;

  public MediationLoadCallback(
      MediationAdapter adapter,
      AdLoaderHandler handler) {
    this.adapter = adapter;
    this.handler = handler;
  }

  @Override
  public void onFailure(AdError error) {
    try {
      Logging.log(
          adapter.adapterInstance.getClass().getCanonicalName()
              + "failed to load mediation ad:"
              + " ErrorCode = " + error.code
              + ". ErrorMessage = " + error.message
              + ". ErrorDomain = " + error.domain);
      // Each handler call can throw RemoteException, and one thrown here skips the later
      // error-detail and error-code calls and is only logged.
      handler.onFailure(error.toAdResult());
      handler.onErrorDetails(error.code, error.message);
      handler.onErrorCode(error.code);
    } catch (RemoteException e) {
      Logging.logException("", e);
    }
  }

  @Override
  public Object onSuccess(Object object) {
    MediationResponse mediationResponse = (MediationResponse) object;

    try {
      // The response is set before onLoaded and stays set even if onLoaded throws.
      adapter.response = mediationResponse;
      handler.onLoaded();
    } catch (RemoteException e) {
      Logging.logException("", e);
    }

    return new AdResult(handler);
  }
}
