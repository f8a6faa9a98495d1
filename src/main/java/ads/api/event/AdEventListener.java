package ads.api.event;

/**
 * Listens to the events of a loaded ad.
 */
public interface AdEventListener {
}
