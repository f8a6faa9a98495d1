package e.f.d.j;

/**
 * Stand-in for an outside SDK's interface that SplashHandler implements; it asks for nothing.
 */
public interface r {
}
