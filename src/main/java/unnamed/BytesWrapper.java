/*
 * Wraps a byte array as a QueueItem, keeping the given array itself.
 */
package unnamed;

public final class BytesWrapper implements QueueItem {
  public final byte[] data;

  public BytesWrapper(byte[] data) {
    this.data = data;
  }
}
