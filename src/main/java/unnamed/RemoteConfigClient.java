package unnamed;

/** Keeps the remote config document that was last loaded. */
public final class RemoteConfigClient {
    public String value;

    public void load(String document) {
        this.value = document;
    }

    public String current() {
        return value;
    }

    /** The client itself: it holds no other source to refresh from. */
    public RemoteConfigClient get(boolean refresh) {
        return this;
    }
}
