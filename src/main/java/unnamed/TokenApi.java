package unnamed;

/**
 * The backend call that registers the device's messaging token.
 */
public interface TokenApi {
    void registerToken(String deviceId, String token) throws Exception;
}
