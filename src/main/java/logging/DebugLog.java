/*
 * Only the first n args fill the format, and an n past the array length pads with nulls.
 */
package logging;

import java.util.Arrays;

public final class DebugLog {
    // Logs format filled with the first n of args
    public static void debug(String tag, String format, int n, Object... args) {
        android.util.Log.d(tag, String.format(format, Arrays.copyOf(args, n)));
    }
}
