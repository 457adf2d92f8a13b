// Stand-in for go.Seq, the Java runtime class gomobile generates next to bound packages. The
// native library (libgojni, built from stubs/go) is loaded once, by the copy of this class the
// system class loader holds; each class loader's jalriren classes get their natives bound through
// that copy's register (JNI RegisterNatives), so Robolectric sandboxes share one Go runtime.
package go;

import java.lang.reflect.Method;

public class Seq {
    public interface Proxy {
        int incRefnum();
    }

    private static final Method REGISTER;

    static {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (Seq.class.getClassLoader() == system) {
            System.loadLibrary("gojni");
        }
        try {
            REGISTER = Class.forName("go.Seq", true, system).getDeclaredMethod("register", Class.class);
            REGISTER.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static native void register(Class<?> c);

    // Called from the static initializer of jalriren.Jalriren; binds the natives of the caller's
    // class loader's jalriren classes.
    public static void touch() {
        ClassLoader loader = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getClassLoader();
        try {
            REGISTER.invoke(null, Class.forName("jalriren.Jalriren", false, loader));
            REGISTER.invoke(null, Class.forName("jalriren.ApiClient", false, loader));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Go objects stay in the Go-side map for the life of the process, so no counting is needed.
    public static void incGoRef(int refnum, Proxy p) {
    }

    public static void trackGoRef(int refnum, Proxy p) {
    }
}
