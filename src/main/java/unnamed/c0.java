package unnamed;

/** BouncyCastle ASN1Primitive as u.b() returns it; each implementation is a real ASN1Primitive. */
public interface c0 {
}
