package javax.microedition.khronos.egl;

/**
 * Stand-in for the GPU's EGL on the test class path: the platform's interface initializes
 * natives that the JVM lacks.
 */
public interface EGL10 extends EGL {
    EGLContext eglGetCurrentContext();
}
