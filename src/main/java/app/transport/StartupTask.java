/*
 * Only holds the event store and upload scheduler it is built with; both references are final.
 */
package app.transport;

import eventstore.LocalEventStore;

public final class StartupTask {
    public final LocalEventStore store;
    public final UploadScheduler scheduler;

    public StartupTask(LocalEventStore store, UploadScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
