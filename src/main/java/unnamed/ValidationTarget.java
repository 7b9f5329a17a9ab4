package unnamed;

/** Something a Validator checks; an ECPoint. */
public interface ValidationTarget {
}
