/*
 * Keeps at most one pending attempt number per send context, in a plain HashMap.
 */
package app.transport;

import java.util.HashMap;
import java.util.Map;

import sendcontext.SendContext;

// Records the upload due per context; a pending one is kept unless forced.
public final class UploadScheduler {
    public final Map<SendContext, Integer> pending = new HashMap<>();

    public void schedule(SendContext context, int attempt, boolean force) {
        // For example, schedule(c, 1, false) followed by schedule(c, 2, false) leaves 1, and
        // schedule(c, 3, true) then replaces it with 3.
        if (force || !pending.containsKey(context)) {
            pending.put(context, attempt);
        }
    }
}
