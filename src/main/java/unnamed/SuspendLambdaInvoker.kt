package unnamed

/**
 * A suspend lambda called with its receiver and its continuation (the Function2 that a compiled
 * suspend lambda with a receiver is).
 */
typealias SuspendLambdaInvoker = (Any?, Any?) -> Any?
