// Stand-in for okhttp (shrunk name kept, no served jar holds it): TaskRunner; i is the shared runner and its executor.
package okhttp3.internal.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f {
    public static final f i = new f(Executors.newCachedThreadPool());

    public final ExecutorService executor;

    public f(ExecutorService executor) {
        this.executor = executor;
    }
}
