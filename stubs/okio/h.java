// Stand-in for okio's ByteString under its shrunk name okio.h, which no served jar holds:
// immutable bytes in a, compared as unsigned bytes.
package okio;

import java.util.Arrays;

public final class h implements Comparable<h> {
    public final byte[] a;

    public h(byte[] data) {
        this.a = data;
    }

    @Override public int compareTo(h other) {
        return Arrays.compareUnsigned(a, other.a);
    }

    @Override public boolean equals(Object other) {
        return other instanceof h && Arrays.equals(a, ((h) other).a);
    }

    @Override public int hashCode() {
        return Arrays.hashCode(a);
    }
}
