package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU on the test class path: the current context's GL reads its pixels, in
 * glReadPixels, from the framebuffer that the caller sets (RGBA ints, bottom row first).
 */
public abstract class EGLContext {
    public static int[] framebuffer = new int[0];
    public static int framebufferWidth;

    private static final EGLContext CURRENT = new EGLContext() {
        @Override
        public GL getGL() {
            return (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("glReadPixels")) {
                            int x = (int) args[0], y = (int) args[1], w = (int) args[2], h = (int) args[3];
                            IntBuffer pixels = (IntBuffer) args[6];
                            for (int row = y; row < y + h; row++) {
                                pixels.put(framebuffer, row * framebufferWidth + x, w);
                            }
                        }
                        return null;
                    });
        }
    };

    public static EGL getEGL() {
        return (EGL10) () -> CURRENT;
    }

    public abstract GL getGL();
}
