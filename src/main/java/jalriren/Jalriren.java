package jalriren;

import go.Seq;

public abstract class Jalriren {
    private Jalriren() {} // uninstantiable

    // touch is called from other bound packages to initialize this package
    public static void touch() {}

    private static native void _init();

    static {
        // Seq must be initialised before this package's native init runs.
        Seq.touch();
        _init();
    }

    public static native ApiClient newApiClient();
}
