package ads.mediation.loader;

/**
 * The outcome of a load: the handler of a loaded ad, or the error of a failed one.
 */
public final class AdResult {

  public final Object source;

  public AdResult(Object source) {
    this.source = source;
  }
}
