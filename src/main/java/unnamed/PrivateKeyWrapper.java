/*
 * Exposes an LMS private key through java.security.PrivateKey, with keyData as the key material
 * and attributes as optional extra data. getEncoded builds PKCS#8 bytes with Bouncy Castle's
 * PrivateKeyInfoFactory. Equality and hashing both compare the raw encoding of keyData, so two
 * wrappers with identical key bytes are equal.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

public final class PrivateKeyWrapper implements PrivateKey, Key {
  public transient EncodedAttributes attributes;
  public transient KeyParameters keyData;

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof PrivateKeyWrapper) {
      PrivateKeyWrapper that = (PrivateKeyWrapper) other;
      try {
        return Arrays.equals(this.keyData.getEncoded(), that.keyData.getEncoded());
      } catch (IOException err) {
        // Preconditions.fail is called when the key cannot be encoded; if it returns, the method
        // falls through to false.
        Preconditions.fail("unable to perform equals");
      }
    }
    return false;
  }

  @Override
  public String getAlgorithm() {
    return "LMS";
  }

  @Override
  public String getFormat() {
    return "PKCS#8";
  }

  @Override
  public byte[] getEncoded() {
    byte[] encoded;
    try {
      // A null attributes field passes a null attribute set. An encoding failure makes this method
      // return null rather than throw.
      encoded = PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyData, this.attributes == null ? null : this.attributes.set).getEncoded();
    } catch (IOException e) {
      encoded = (byte[]) null;
    }
    return encoded;
  }

  @Override
  public int hashCode() {
    try {
      // The hash is computed from the same encoded bytes that equals compares, so equal keys hash
      // alike.
      return org.bouncycastle.util.Arrays.hashCode(this.keyData.getEncoded());
    } catch (IOException err) {
      Preconditions.fail("unable to calculate hashCode");
    }
    // Reached only when encoding failed and Preconditions.fail returned.
    return 0;
  }
}
