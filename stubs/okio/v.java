// Stand-in for okio's Timeout under its shrunk name okio.v; the shrunk interfaces only name it.
package okio;

public class v {
}
