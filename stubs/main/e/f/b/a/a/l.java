package e.f.b.a.a;

/**
 * Stand-in for the outside ad SDK: why an ad failed to load.
 */
public class l {
    public static final int INVALID_REQUEST = 1;

    public final int code;
    public final String message;

    public l(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
