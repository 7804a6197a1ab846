/*
 * Declares a closeable, flushable interface whose i() takes an e source and a byte count.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface s extends Closeable, Flushable {

  v a();

  void i(e source, long byteCount);

  void flush() throws IOException;

  void close();

}
