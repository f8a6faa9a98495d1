package e.f.b.a.a;

/**
 * Stand-in for the outside ad SDK: the callback of a full-screen ad's content.
 */
public class k {
    /** The shown ad was dismissed. */
    public void a() {
    }
}
