package unnamed;

/** A popup that can be shown and dismissed (appcompat ShowableListMenu). */
public interface PopupCallback {
    void show();

    void dismiss();

    boolean isShowing();
}
