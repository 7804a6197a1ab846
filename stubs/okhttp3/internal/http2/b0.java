// Stand-in for okhttp's shrunk HTTP/2 class okhttp3.internal.http2.b0; the kotlin facade only
// fills arrays with it.
package okhttp3.internal.http2;

public final class b0 {
}
