package unnamed;

/** Work on a resource for its host, picked by kind; kind 0 recycles the resource. */
public final class RequestTask implements Runnable {
    public final int kind;
    public final Request request;
    public final ActiveHost host;

    public RequestTask(int kind, Request request, ActiveHost host) {
        this.kind = kind;
        this.request = request;
        this.host = host;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("No work for kind " + kind);
        }
        request.recycle();
    }
}
