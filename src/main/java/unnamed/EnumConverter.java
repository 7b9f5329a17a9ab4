package unnamed;

/** protobuf-lite Internal.ListAdapter.Converter as a type. */
public interface EnumConverter {
}
