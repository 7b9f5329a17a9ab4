package unnamed;

/** The MenuItemListener of an action item: the controller that owns its submenu popup. */
public class ItemOwner implements MenuItemListener {
    public final ExpandedActionController owner;

    public ItemOwner(ExpandedActionController owner) {
        this.owner = owner;
    }
}
