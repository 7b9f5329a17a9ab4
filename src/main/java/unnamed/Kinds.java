package unnamed;

/**
 * The kinds of serialized types that name lookups tell apart: a class's elements are properties,
 * an enum's are enum values.
 */
public enum Kinds {
    CLASS,
    ENUM
}
