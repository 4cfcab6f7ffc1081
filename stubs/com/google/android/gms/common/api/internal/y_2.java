// Stand-in for a client connection made of two parts: j and k hold each part's last result.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import connection.ConnectResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class y_2 {
    public interface Callbacks {
        void onConnected(Bundle hint);

        void onConnectionFailed(ConnectResult result);

        void onConnectionSuspended(int cause);
    }

    public final Lock m = new ReentrantLock();
    public Bundle i;
    public ConnectResult j;
    public ConnectResult k;
    public boolean l;
    public final Callbacks e;

    public y_2(Callbacks callbacks) {
        this.e = callbacks;
    }

    // Once both parts answered: connected when both succeeded, else the first failure is reported.
    public static void m(y_2 connection) {
        ConnectResult first = connection.j;
        ConnectResult second = connection.k;
        if (first == null || second == null) {
            return;
        }
        if (first.isSuccess() && second.isSuccess()) {
            connection.e.onConnected(connection.i);
        } else {
            connection.e.onConnectionFailed(first.isSuccess() ? second : first);
        }
    }

    // A lost connection forgets both results; the cause goes to the callbacks.
    public static void l(y_2 connection, int cause, boolean lost) {
        if (lost) {
            connection.j = null;
            connection.k = null;
        }
        connection.e.onConnectionSuspended(cause);
    }
}
