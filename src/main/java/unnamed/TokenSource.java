package unnamed;

/** Where a messaging token is read from. */
public interface TokenSource {
    String getToken() throws Exception;
}
