/*
 * The tests live in package okio, so they can reach its package-level classes and static fields
 * directly. The watchdog test sets static fields on d, and these stay set for any later test.
 */
package okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OkioPiecesTest {
    /**
     * Text goes in as UTF-8, so the contains check with a fresh instance relies on equal content,
     * not identity.
     */
    private static h bytes(String text) {
        return new h(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void optionsListAnswersOnlyForByteStrings() {
        // The duplicate "a" is kept: size is 3 and lastIndexOf finds index 2.
        m options = new m(new h[] {bytes("a"), bytes("b"), bytes("a")}, new int[0]);
        assertEquals(3, options.size());
        assertTrue(options.contains(bytes("b")));
        // A String with the same text does not match, and null gives false or -1 without throwing.
        assertFalse(options.contains("b"));
        assertFalse(options.contains(null));
        assertEquals(2, options.lastIndexOf(bytes("a")));
        assertEquals(-1, options.indexOf("a"));
        assertEquals(-1, options.lastIndexOf(null));
    }

    @Test
    public void base64AlphabetIsEncoded() {
        assertEquals(64, w.a.length);
        assertEquals('A', w.a[0]);
        assertEquals('/', w.a[63]);
    }

    @Test(timeout = 10_000)
    public void watchdogTimesOutQueuedNodesThenStopsOnAnEmptyQueue() throws Exception {
        d.idleTimeoutMillis = 50;
        int[] timedOut = new int[1];
        d node = new d() {
            @Override protected void k() {
                timedOut[0]++;
            }
        };
        // 20_000_000 ns puts the deadline 20 ms ahead.
        node.timeoutAt = System.nanoTime() + 20_000_000L;
        d.j = new d();
        d.j.next = node;
        a_2 watchdog = new a_2("Okio Watchdog");
        watchdog.start();
        // The thread is interrupted right after start, yet the asserts expect k once and d.j null
        // after join; the test timeout ends a join that never returns.
        watchdog.interrupt();
        watchdog.join();
        assertEquals(1, timedOut[0]);
        assertNull(d.j);
    }
}
