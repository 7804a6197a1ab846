/*
 * Robolectric tests for three units: value parsers for long, boolean, double and byte-array flags,
 * a memoizing supplier, and a bounded view over a byte array. Parse failures are checked through
 * the PhenotypeFlag log tag that ShadowLog captures.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeFlagTest {
    private final zzcz factory = new zzcz(Uri.parse("content://flags"));

    @Test
    public void parsersAcceptTheirFormAndLogTheRest() {
        zzcv longFlag = new zzcv(factory, "count", 0L, false);
        assertEquals(12L, longFlag.zza("12"));
        // "1.0" is not an integer, so the long parser returns null and logs the value together
        // with the flag name.
        assertNull(longFlag.zza("1.0"));
        assertTrue(ShadowLog.getLogsForTag("PhenotypeFlag").get(0).msg.contains("Invalid long value for count: 1.0"));

        zzcw boolFlag = new zzcw(factory, "on", false, false);
        assertEquals(Boolean.TRUE, boolFlag.zza("true"));
        // "off" parses as false, while "maybe" is neither true nor false and returns null.
        assertEquals(Boolean.FALSE, boolFlag.zza("off"));
        assertNull(boolFlag.zza("maybe"));

        zzcx doubleFlag = new zzcx(factory, "rate", 0.0, false);
        // Surrounding spaces are accepted, and 1.5e3 is 1.5 × 1000 = 1500.0.
        assertEquals(1500.0, doubleFlag.zza(" 1.5e3 "));
        assertNull(doubleFlag.zza("x"));

        zzcy bytesFlag = new zzcy(factory, "ignored", null, false, null);
        // The byte-array flag ends up with this fixed name, not the "ignored" name passed to it.
        assertEquals("getTokenRefactor__blocked_packages", bytesFlag.zzc);
        assertNull(bytesFlag.zza("not base64!"));
        // Four entries, one each from the rejected long, boolean, double and byte-array inputs.
        assertEquals(4, ShadowLog.getLogsForTag("PhenotypeFlag").size());
    }

    @Test
    public void memoizeRunsTheDelegateOnceAndRetriesAfterAThrow() {
        AtomicInteger calls = new AtomicInteger();
        zzdk memo = new zzdk(() -> {
            // Only the first call throws, so the test sees one failure and then the retry.
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first call fails");
            }
            return "value" + calls.get();
        });
        try {
            memo.zza();
            fail();
        } catch (IllegalStateException expected) {
        }
        // The failed call cached nothing, so the delegate runs again, and its second count gives
        // "value2".
        assertEquals("value2", memo.zza());
        assertSame(memo.zza(), memo.zza());
        // Two calls in all, the throw and the one success; the later zza calls reuse the cached
        // value.
        assertEquals(2, calls.get());
        assertEquals("Suppliers.memoize(<supplier that returned value2>)", memo.toString());
    }

    @Test
    public void boundedBytesCheckBothEnds() {
        // Views the first 4 of 5 bytes. Index 3 holds 4, and index 4 exists in the array but lies
        // outside the view, so it is rejected.
        zzdz bytes = new zzdz(new byte[] {1, 2, 3, 4, 5}, 0, 4);
        assertEquals(4, bytes.zza(3));
        assertEquals(4, bytes.zzd());
        try {
            bytes.zza(-1);
            fail();
        } catch (ArrayIndexOutOfBoundsException e) {
            assertEquals("Index < 0: -1", e.getMessage());
        }
        try {
            bytes.zza(4);
            fail();
        } catch (ArrayIndexOutOfBoundsException e) {
            assertEquals("Index > length: 4, 4", e.getMessage());
        }
        assertArrayEquals(new byte[] {1, 2, 3, 4}, new byte[] {bytes.zzb(0), bytes.zzb(1), bytes.zzb(2), bytes.zzb(3)});
    }
}
