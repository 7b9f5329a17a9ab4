package unnamed;

/**
 * protobuf-lite GeneratedMessageLite.MethodToInvoke: the operations a generated message runs
 * through its dynamicMethod, in the same order, so ordinals match the real enum.
 */
public enum MessageMethod {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
