/*
 * Holds an ad configuration together with integer flags; both fields are final.
 */
package ads.mediation.loader;

public final class AdSlotConfig {

  public final int flags;
  public final AdConfig config;

  public AdSlotConfig(AdConfig config, int flags) {
    this.config = config;
    this.flags = flags;
  }
}
