/*
 * Declares a flushable, closeable write interface that also is a WritableByteChannel; every write
 * method returns an f, so calls can be chained.
 */
package okio;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface f extends s, WritableByteChannel {

  void flush() throws IOException;

  f g(String text);

  f writeByte(int value);

  f writeInt(int value);

  f writeShort(int value);

  f l(h bytes);

  f write(byte[] source);

  f j(long value);

}
