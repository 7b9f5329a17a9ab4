package unnamed;

/** A server config as the screens show it: its id, category, name, description, mode, order and icon. */
public interface ProfileProvider {
    int getId();

    int getCategoryId();

    String getName();

    String getDescription();

    String getMode();

    int getSorter();

    String getIcon();
}
