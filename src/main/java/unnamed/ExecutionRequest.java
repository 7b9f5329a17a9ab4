/*
 * Mutable request carrying a parent link, items, an enabled flag and a priority. create gives an
 * enabled request at priority 0, and copy derives a child that points back to this request.
 */
package unnamed;

public final class ExecutionRequest {

    public Object parent;

    public Object items;

    public boolean enabled;

    public int priority;

    public static ExecutionRequest create() {

        ExecutionRequest invocationParameters = new ExecutionRequest();
        invocationParameters.enabled = true;
        invocationParameters.priority = 0;

        return invocationParameters;
    }

    public ExecutionRequest copy() {

        boolean hasItems = items != null;
        // A null items field makes checkArgument throw IllegalArgumentException with this message,
        // before anything is copied.
        com.google.common.base.Preconditions.checkArgument(hasItems, "execute parameter required");

        ExecutionItem[] parentItems = (ExecutionItem[]) parent;
        boolean wasEnabled = enabled;
        int currentPriority = priority;

        ExecutionRequest invocationParameters = new ExecutionRequest();
        invocationParameters.parent = this;
        Object copiedItems = parentItems;
        invocationParameters.items = copiedItems;
        // The child is enabled only when this request is enabled and the array read from parent is
        // non-null. For example, enabled true with a null parent gives a disabled child.
        boolean copyEnabled = parentItems != null && wasEnabled;
        invocationParameters.enabled = copyEnabled;
        invocationParameters.priority = currentPriority;

        return invocationParameters;
    }

}
