// Stand-in for the shrunk okio helpers okhttp3.internal.http1.e, which no served jar holds:
// c() is the watchdog's wait on the timeout queue, h(String) encodes a string as UTF-8 bytes.
package okhttp3.internal.http1;

import java.nio.charset.StandardCharsets;

import okio.d;
import okio.h;

public final class e {
    private e() {
    }

    /**
     * Called with the lock on d.class held. Removes and returns the first node whose time is up;
     * null when the time is not up yet or the wait was cut short; the head when the queue stayed
     * empty for the whole idle timeout.
     */
    public static d c() throws InterruptedException {
        d first = d.j.next;
        if (first == null) {
            long start = System.nanoTime();
            d.class.wait(d.idleTimeoutMillis);
            boolean idle = d.j.next == null && System.nanoTime() - start >= d.idleTimeoutMillis * 1_000_000L;
            return idle ? d.j : null;
        }
        long waitNanos = first.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            d.class.wait(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
            return null;
        }
        d.j.next = first.next;
        first.next = null;
        return first;
    }

    public static h h(String text) {
        return new h(text.getBytes(StandardCharsets.UTF_8));
    }
}
