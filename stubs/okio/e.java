// Stand-in for okio's Buffer under its shrunk name okio.e; the shrunk interfaces only name it.
package okio;

public final class e {
}
