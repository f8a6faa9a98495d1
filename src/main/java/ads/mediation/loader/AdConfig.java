package ads.mediation.loader;

/**
 * The configuration of an ad slot.
 */
public final class AdConfig {
}
