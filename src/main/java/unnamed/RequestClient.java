package unnamed;

public interface RequestClient extends ClientBase {
    Exception getError();

    ClientConnection openConnection(String url, ConnectionOptions options, boolean useCache, ConnectionCallback callback);
}
