/*
 * Pairs an adapter instance with the response its load stores once it succeeds.
 */
package ads.mediation.loader;

import ads.api.mediation.MediationResponse;

public final class MediationAdapter {

  public final Object adapterInstance;
  public MediationResponse response;

  public MediationAdapter(Object adapterInstance) {
    this.adapterInstance = adapterInstance;
  }
}
