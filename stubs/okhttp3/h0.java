// Stand-in for okhttp (shrunk name kept, no served jar holds it): Route, an address a connection can take.
package okhttp3;

public final class h0 {
    public final String host;
    public final int port;

    public h0(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
