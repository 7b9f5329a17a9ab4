package unnamed;

/** An action item view's popup callback (ActionMenuItemView.PopupCallback); an ItemOwner. */
public interface MenuItemListener {
}
