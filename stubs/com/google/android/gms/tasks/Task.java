// Stand-in for the Play services Tasks API: a task completes once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private TResult result;
    private Exception error;

    void complete(TResult value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            result = value;
            error = e;
            notifyAll();
            run = new ArrayList<>(waiting);
        }
        run.forEach(Runnable::run);
    }

    synchronized void await() throws InterruptedException {
        while (!done) {
            wait();
        }
    }

    // Runs r when done: on the executor if given, else on the completing thread.
    private void whenDone(Executor executor, Runnable r) {
        Runnable go = executor == null ? r : () -> executor.execute(r);
        synchronized (this) {
            if (!done) {
                waiting.add(go);
                return;
            }
        }
        go.run();
    }

    public synchronized boolean isComplete() {
        return done;
    }

    public synchronized boolean isSuccessful() {
        return done && error == null;
    }

    public synchronized Exception getException() {
        return error;
    }

    public synchronized TResult getResult() {
        if (!done) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (error != null) {
            throw new RuntimeExecutionException(error);
        }
        return result;
    }

    private static Exception cause(Exception e) {
        return e instanceof RuntimeExecutionException ? (Exception) e.getCause() : e;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                source.setResult(continuation.then(this));
            } catch (Exception e) {
                source.setException(cause(e));
            }
        });
        return source.getTask();
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                Task<R> next = continuation.then(this);
                next.addOnCompleteListener(null, t -> {
                    if (t.error == null) {
                        source.setResult(t.result);
                    } else {
                        source.setException(t.error);
                    }
                });
            } catch (Exception e) {
                source.setException(cause(e));
            }
        });
        return source.getTask();
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    /**
     * Runs the listener on the completing thread, or at once on the caller's thread if the task is
     * already done, unlike Play services, which posts it to the main thread.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(null, t -> {
            if (error == null) {
                listener.onSuccess(result);
            }
        });
    }

    /**
     * The failure is delivered on the same thread as the success listener above, whereas Play
     * services would deliver it on the main thread.
     */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(null, t -> {
            if (error != null) {
                listener.onFailure(error);
            }
        });
    }
}
