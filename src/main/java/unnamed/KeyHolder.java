package unnamed;

import com.jcraft.jsch.KeyPair;

/** JSch's IdentityFile as LocalIdentityRepository keeps it: the key it holds, cleared on removal. */
public final class KeyHolder {
    public Key key;

    /** A JSch KeyPair, seen through the members the identity repository uses. */
    public static final class Key {
        public final KeyPair pair;
        /** Whether the private key was still encrypted when the key was taken in. */
        public final boolean pinned;

        public Key(KeyPair pair) {
            this.pair = pair;
            this.pinned = pair.isEncrypted();
        }

        /** The public key blob, or null when the key has none. */
        public byte[] getKeyBytes() {
            return pair.getPublicKeyBlob();
        }

        /** The signature of data in the key's default algorithm. */
        public byte[] sign(byte[] data) {
            return pair.getSignature(data);
        }

        /** The signature of data in the named algorithm (e.g. rsa-sha2-256). */
        public byte[] signWithAlgorithm(String algorithm, byte[] data) {
            return pair.getSignature(data, algorithm);
        }

        /** Wipes the key material. */
        public void destroy() {
            pair.dispose();
        }
    }
}
