package ads.mediation.loader;

/**
 * A listener of type T as it is registered for ad events.
 */
public final class Registration<T> {
}
