package unnamed;

/** Called for each activity to attach a draw listener. */
public interface ActivityHook {
    void attachDrawListener(HostActivity activity);
}
