// Stand-in for the Flutter workmanager plugin's background worker: holds its completer; runs no Dart.
package dev.fluttercommunity.workmanager;

import futures.FutureCompleter;

public class BackgroundWorker {
    public FutureCompleter e;
}
