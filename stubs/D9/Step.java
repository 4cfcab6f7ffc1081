// Stand-in base of D9.s_2: its erased result lets kind 22 yield a map.
package D9;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public abstract class Step<R> implements Continuation<Object, R> {
    public abstract Object run(Task<Object> task) throws Exception;

    @SuppressWarnings("unchecked")
    public final R then(Task<Object> task) throws Exception {
        return (R) run(task);
    }
}
