// Stand-in for the Flutter workmanager plugin's background worker: holds its completer; runs no Dart.
package dev.fluttercommunity.workmanager;

import futures.FutureCompleter;

import workerutil.WorkerCompanion;

public class BackgroundWorker {
    public static final WorkerCompanion g = new WorkerCompanion();

    public FutureCompleter e;
}
