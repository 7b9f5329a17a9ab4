package unnamed;

/** A request to apply the remote config document that value holds. */
public final class RemoteConfigManagerRequest {
    public final String value;

    public RemoteConfigManagerRequest(String value) {
        this.value = value;
    }
}
