/*
 * Value pairing a signal object with string content. Equality needs the very same signal instance
 * and equal content, and the hash is the content hash plus 31 times the signal hash, which keeps
 * it consistent with equals.
 */
package unnamed;

public final class SignalEnvelope {
  public final AppGlobals signal;
  public final String content;

  public SignalEnvelope(AppGlobals signal, String content) {
    this.signal = signal;
    this.content = content;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SignalEnvelope) {
        SignalEnvelope envelope = (SignalEnvelope)other;
        if (this.signal == envelope.signal && this.content.equals(envelope.content)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return this.content.hashCode() + this.signal.hashCode() * 31;
  }

  @Override
  public String toString() {
    return "Envelope(signal=" + this.signal + ", content=" + this.content + ')';
  }
}
