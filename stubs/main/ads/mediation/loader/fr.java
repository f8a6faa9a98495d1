package ads.mediation.loader;

/**
 * Stand-in for the outside ad SDK: wraps a content callback for the remote client.
 */
public class fr {
    public final e.f.b.a.a.k contentCallback;

    public fr(e.f.b.a.a.k contentCallback) {
        this.contentCallback = contentCallback;
    }
}
