// Stand-in for okhttp's Android socket adapter base under its shrunk name
// okhttp3.internal.platform.android.f: keeps the socket class it adapts.
package okhttp3.internal.platform.android;

public class f {
    public final Class<?> socketClass;

    public f(Class<?> socketClass) {
        this.socketClass = socketClass;
    }
}
