package e.f.b.a.a.y;

/**
 * Stand-in for the outside ad SDK: the load callback of an interstitial ad.
 */
public abstract class b {
    /** The ad failed to load. */
    public abstract void a(e.f.b.a.a.l loadAdError);

    /** The ad loaded; the argument is the interstitial. */
    public abstract void b(Object loadedAd);
}
