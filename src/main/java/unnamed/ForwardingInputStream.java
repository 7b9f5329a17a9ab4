/*
 * An abstract FilterInputStream whose single-array read goes straight to the wrapped stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ForwardingInputStream extends FilterInputStream {

  public ForwardingInputStream(InputStream in) {
    super(in);
  }

  /**
   * FilterInputStream.read(byte[]) normally routes through this object's read(b, 0, b.length);
   * this override skips that, so a subclass override of the three-argument read is not reached
   * from here.
   */
  @Override
  public int read(byte[] b) throws IOException {
    return in.read(b);
  }
}
