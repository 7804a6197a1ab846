/*
 * Calls the Kotlin collection and text helpers from Java, passing the final int mask by hand. The
 * tests expect a set bit to replace the matching argument with its default, and a clear bit to use
 * the argument as passed, even when it is null.
 */
package kotlin.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

import org.junit.Test;

public class FacadeDefaultsTest {
    private final List<Object> items = Arrays.asList(1, 2, 3);

    @Test
    public void joinTakesTheDefaultsItsBitsSelect() {
        assertEquals("1, 2, 3", CollectionsKt.j(items, null, null, null, null, 1 | 2 | 4 | 8 | 16 | 32));
        assertEquals("[1|2|3]", CollectionsKt.j(items, "|", "[", "]", null, 8 | 16 | 32));
        assertEquals("<...>", CollectionsKt.j(items, ",", "<", ">", null, 16 | 32));
        assertThrows(NullPointerException.class, () -> CollectionsKt.j(items, null, "", "", null, 2 | 4 | 8 | 16));
        assertThrows(NullPointerException.class, () -> CollectionsKt.j(items, ",", "", "", null, 1 | 2 | 4 | 8));
        // the stdlib's own calls still resolve through the facade
        assertEquals(Arrays.asList(1, 2), CollectionsKt.dropLast(items, 1));
    }

    @Test
    public void stringHelpersTakeTheDefaultStartAndLimit() {
        // With bit 2 set the passed 3 is ignored and 0 comes back; with mask 0 the 3 is used and
        // the answer is 4.
        assertEquals(0, StringsKt.h("a.b.a", 'a', 3, 2));
        assertEquals(4, StringsKt.h("a.b.a", 'a', 3, 0));
        assertEquals(4, StringsKt.j("a.b.a", 'a', 1, 2));
        assertEquals(0, StringsKt.j("a.b.a", 'a', 1, 0));
        // With bit 4 set the limit 2 is dropped and all three parts return; with mask 0 it holds,
        // which leaves "b,c" together.
        assertEquals(Arrays.asList("a", "b", "c"), StringsKt.u("a,b,c", new String[] {","}, 2, 4));
        assertEquals(Arrays.asList("a", "b,c"), StringsKt.u("a,b,c", new String[] {","}, 2, 0));
    }
}
