package unnamed;

/**
 * The arguments of a call that has no implementation.
 */
public final class InvocationArgs {
}
