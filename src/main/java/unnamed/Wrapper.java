/*
 * ResultForwarder subclass that only adds constructors, one with a Cause target and one without.
 */
package unnamed;

public class Wrapper extends ResultForwarder {
    public Wrapper() {
    }

    public Wrapper(Cause target) {
        super(target);
    }
}
