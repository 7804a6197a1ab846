// Stand-in for okio's AsyncTimeout under its shrunk name okio.d: a node of the timeout queue that
// the watchdog (okio.a_2) drains. j is the queue's head, k() runs when a node's time is up.
package okio;

public class d extends v {
    /** The queue's head; null while no watchdog runs. */
    public static d j;

    /** How long the watchdog waits on an empty queue before it stops. */
    public static long idleTimeoutMillis = 60_000;

    /** The next node, ordered by timeoutAt (System.nanoTime()). */
    public d next;
    public long timeoutAt;

    protected void k() {
    }
}
