/*
 * Resolver that ignores the context and options and returns the same delegate from every resolve
 * call.
 */
package unnamed;

public final class DelegatingResolver extends Resolver {
   public final ResolverDelegate delegate;

   public DelegatingResolver(ResolverDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Resolution resolve(ResolveContext resolveContext, Options options) {
      return this.delegate;
   }
}
