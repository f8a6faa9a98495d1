package e.f.b.a.a;

/**
 * Stand-in for the outside ad SDK: the listener of a banner's load.
 */
public class c_2 {
    /** The ad failed to load. */
    public void c(l loadAdError) {
    }

    /** The ad loaded. */
    public void f() {
    }
}
