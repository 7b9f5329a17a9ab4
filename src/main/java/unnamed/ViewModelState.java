package unnamed;

/** A snapshot of what the native main screen shows: the credentials, the selected config, the endpoint count and the VPN state. */
public final class ViewModelState {
    public final String username;
    public final String password;
    public final String uuid;
    public final ProfileProvider config;
    public final int endpointCount;
    public final String connectionState;

    public ViewModelState(String username, String password, String uuid, ProfileProvider config, int endpointCount, String connectionState) {
        this.username = username;
        this.password = password;
        this.uuid = uuid;
        this.config = config;
        this.endpointCount = endpointCount;
        this.connectionState = connectionState;
    }
}
