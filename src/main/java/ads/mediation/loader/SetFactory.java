package ads.mediation.loader;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides a new set of what each of its providers gives.
 */
public final class SetFactory<T> implements SetProvider<Set<T>> {

  public final List<SetProvider<T>> providers;

  public SetFactory(List<SetProvider<T>> providers) {
    this.providers = providers;
  }

  @Override
  public Set<T> get() {
    Set<T> set = new LinkedHashSet<>();
    for (SetProvider<T> provider : providers) {
      set.add(provider.get());
    }
    return set;
  }
}
