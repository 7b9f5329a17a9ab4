package unnamed;

/** Type of SessionKeyInfo's second key; its library is not known and no member of it is called. */
public interface SecretKeyMaterial {
}
