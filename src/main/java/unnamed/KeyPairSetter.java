/*
 * Extends JSch's Signature with setters that load private and public keys from raw bytes. Both
 * setters may throw InvalidKeyException.
 */
package unnamed;

import com.jcraft.jsch.Signature;

import java.security.InvalidKeyException;

public interface KeyPairSetter extends Signature {
    void setPrvKey(byte[] bytes) throws InvalidKeyException;

    void setPubKey(byte[] bytes) throws InvalidKeyException;
}
