/*
 * Declares a closeable interface whose m() takes an e sink and a byte count and returns a long.
 */
package okio;

import java.io.Closeable;

public interface t extends Closeable {

  v a();

  long m(e sink, long byteCount);

}
