package unnamed;

/** What a RefreshResult pairs with its refresh flag; its callers use no member of it. */
public final class RefreshBundle {
}
