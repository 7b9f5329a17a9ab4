/*
 * Base class whose constructor sets the inherited state field to zero.
 */
package unnamed;

public abstract class DefaultStateBase extends StatefulBase {
    public DefaultStateBase() {
        state = 0;
    }
}
