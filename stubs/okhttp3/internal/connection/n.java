// Stand-in for okhttp (shrunk name kept, no served jar holds it): RealConnectionPool: idle connections are kept one unit of the given time.
package okhttp3.internal.connection;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.f;

public final class n {
    public final f taskRunner;
    public final long keepAliveNanos;

    public n(f taskRunner, TimeUnit timeUnit) {
        this.taskRunner = taskRunner;
        this.keepAliveNanos = timeUnit.toNanos(1);
    }
}
