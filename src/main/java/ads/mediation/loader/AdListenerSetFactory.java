package ads.mediation.loader;

import java.util.Set;

import ads.api.event.AdEventListener;

public final class AdListenerSetFactory implements SetSupplier {

  public final SetProvider<Set<Registration<AdEventListener>>> setProvider;

  public AdListenerSetFactory(
      SetProvider<Set<Registration<AdEventListener>>> setProvider) {
    this.setProvider = setProvider;
  }

  @Override
  public Object get() {
    // The provider is expected to be a SetFactory; anything else fails the cast.
    Set set = ((SetFactory) setProvider).get();
    return new AdListenerSet(set);
  }
}
