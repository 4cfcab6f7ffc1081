/*
 * Keeps one LocalEventStore under two final fields, which always refer to the same store passed
 * in.
 */
package app.transport;

import eventstore.LocalEventStore;

public final class UploadRunner {
    public final LocalEventStore eventStore;
    public final LocalEventStore metricsStore;

    public UploadRunner(LocalEventStore store) {
        this.eventStore = store;
        this.metricsStore = store;
    }
}
