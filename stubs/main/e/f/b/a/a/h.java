package e.f.b.a.a;

import android.content.Context;

/**
 * Stand-in for the outside ad SDK: the banner view that apps create.
 */
public class h extends j {
    public h(Context context) {
        super(context);
    }
}
