/*
 * Holds a KeyMaterial, a SecretKeyMaterial and an int version in final fields that the constructor
 * sets once.
 */
package unnamed;

public final class SessionKeyInfo {
   public final KeyMaterial primaryKey;
   public final SecretKeyMaterial secondaryKey;
   public final int version;

   public SessionKeyInfo(KeyMaterial primaryKey, SecretKeyMaterial secondaryKey, int version) {
      this.primaryKey = primaryKey;
      this.secondaryKey = secondaryKey;
      this.version = version;
   }
}
