/*
 * Wraps a raw set of registrations of ad event listeners.
 */
package ads.mediation.loader;

import java.util.Set;

public final class AdListenerSet {

  public final Set registrations;

  public AdListenerSet(Set registrations) {
    this.registrations = registrations;
  }
}
