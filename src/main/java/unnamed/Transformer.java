/*
 * Single-method contract mapping a Request, given its RequestContext, to another Request.
 */
package unnamed;

public interface Transformer {
   Request transform(Request request, RequestContext context);
}
