// Stand-in for the Play services Tasks API.
package com.google.android.gms.tasks;

import android.os.Looper;
import java.util.concurrent.ExecutionException;

public final class Tasks {
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        task.await();
        // Play services throws CancellationException for a cancelled task; this stub has no such
        // check.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }
}
