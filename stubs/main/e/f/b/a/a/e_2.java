package e.f.b.a.a;

/**
 * Stand-in for the outside ad SDK: an ad request, made by its builder.
 */
public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }

    /** Fills a request for a non-empty ad unit id, else gives the load error. */
    public static l errorFor(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new l(l.INVALID_REQUEST, "Invalid request: no ad unit id") : null;
    }
}
