package unnamed;

/**
 * Gson's JsonElement as the tree extends it: the real com.google.gson.JsonElement, whose getAs...
 * accessors throw UnsupportedOperationException unless a subclass gives them. Its only subclass,
 * JsonPrimitive, holds an immutable value, so a deep copy is the element itself, as Gson's own
 * JsonPrimitive answers.
 */
@SuppressWarnings("deprecation")
public abstract class JsonElement extends com.google.gson.JsonElement {
    @Override
    public JsonElement deepCopy() {
        return this;
    }

    /**
     * The element as JSON text. Gson writes only its own element classes, so the text is that of
     * Gson's JsonPrimitive holding the same value.
     */
    @Override
    public String toString() {
        Object value = ((JsonPrimitive) this).value;
        com.google.gson.JsonPrimitive same = value instanceof Boolean
                ? new com.google.gson.JsonPrimitive((Boolean) value)
                : value instanceof Number
                        ? new com.google.gson.JsonPrimitive((Number) value)
                        : new com.google.gson.JsonPrimitive((String) value);
        return same.toString();
    }
}
