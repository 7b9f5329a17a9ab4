package unnamed;

import kotlin.jvm.internal.AdaptedFunctionReference;

/** Base of the bound member references that are invoked as callbacks: Kotlin's AdaptedFunctionReference. */
public class AdaptedLambdaBase extends AdaptedFunctionReference {
    public AdaptedLambdaBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
