/*
 * Declares a single accessor for an object's descriptor.
 */
package unnamed;

public interface Described
{
    Descriptor getDescriptor();
}
