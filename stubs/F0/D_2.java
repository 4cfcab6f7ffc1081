// Stand-in for the audio sink's shared release executor: a user count kept under one lock.
package F0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class D_2 {
    public static final Object j0 = new Object();
    public static int l0;
    public static ExecutorService k0;

    // A new user of the shared executor; the first one creates it.
    public static ExecutorService a() {
        synchronized (j0) {
            if (k0 == null) {
                k0 = Executors.newSingleThreadExecutor();
            }
            l0++;
            return k0;
        }
    }
}
