package unnamed;

/**
 * The settings of one BHTTP session: the target, chunk and window sizes, the socket sources, the
 * network it was made for and, once probed, the path it goes over.
 */
public final class BhttpConfig {
    public final String host;
    public final int port;
    public final int chunkSize;
    public final int datagramSize;
    public final int pipelineDepth;
    /** The probed path; null until PathCache.resolve sets it. */
    public final PathSession path;
    public final int concurrencyLimit;
    public final int bufferBytes;
    public final int writeWindow;
    public final int readAhead;
    public final Object socketSupplier;
    public final int connectTimeoutMs;
    public final boolean keepAlive;
    public final String networkFingerprint;
    public final boolean preferDatagrams;
    /** Makes the session's sockets: a Function0 giving an unconnected Socket kept out of the VPN. */
    public final Object socketFactory;
    public final Object callback;

    public BhttpConfig(String host, int port, int chunkSize, int datagramSize, int pipelineDepth, PathSession path,
            int concurrencyLimit, int bufferBytes, int writeWindow, int readAhead, Object socketSupplier,
            int connectTimeoutMs, boolean keepAlive, String networkFingerprint, boolean preferDatagrams,
            Object socketFactory, Object callback) {
        this.host = host;
        this.port = port;
        this.chunkSize = chunkSize;
        this.datagramSize = datagramSize;
        this.pipelineDepth = pipelineDepth;
        this.path = path;
        this.concurrencyLimit = concurrencyLimit;
        this.bufferBytes = bufferBytes;
        this.writeWindow = writeWindow;
        this.readAhead = readAhead;
        this.socketSupplier = socketSupplier;
        this.connectTimeoutMs = connectTimeoutMs;
        this.keepAlive = keepAlive;
        this.networkFingerprint = networkFingerprint;
        this.preferDatagrams = preferDatagrams;
        this.socketFactory = socketFactory;
        this.callback = callback;
    }

    public int chunkSize() {
        return chunkSize;
    }

    public int pipelineDepth() {
        return pipelineDepth;
    }

    public int concurrencyLimit() {
        return concurrencyLimit;
    }

    /** This config over the given path. */
    public BhttpConfig withPath(PathSession path) {
        return new BhttpConfig(host, port, chunkSize, datagramSize, pipelineDepth, path, concurrencyLimit, bufferBytes,
                writeWindow, readAhead, socketSupplier, connectTimeoutMs, keepAlive, networkFingerprint,
                preferDatagrams, socketFactory, callback);
    }
}
