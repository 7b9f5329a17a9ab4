package unnamed;

/** protobuf-lite ArrayDecoders.Registers as a type. */
public final class DecoderRegisters {
}
