/*
 * Declares a read interface that extends t and ReadableByteChannel. Its fixed-size reads (byte,
 * short, int, long, counted strings and h values) and skip declare EOFException. p matches against
 * the candidates held in an m.
 */
package okio;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface g extends t, ReadableByteChannel {

  e d();

  boolean e();

  void n(long byteCount) throws EOFException;

  short readShort() throws EOFException;

  long o() throws EOFException;


  int readInt() throws EOFException;

  h b(long byteCount) throws EOFException;

  String k() throws EOFException;

  String f(long byteCount) throws EOFException;

  byte[] c();

  String h(Charset charset);

  void skip(long byteCount) throws EOFException;

  byte readByte() throws EOFException;

  int p(m candidates) throws EOFException;

}
