/*
 * Takes a mediation load's outcome: an error or a loaded object.
 */
package ads.api.mediation;

import ads.api.AdError;

public interface MediationCallback {

  void onFailure(AdError error);

  Object onSuccess(Object object);
}
