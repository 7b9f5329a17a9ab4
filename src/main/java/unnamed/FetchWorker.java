package unnamed;

/** One download fetcher of a BhttpInputStream; its slot in activeWorkers is freed when it ends. */
public final class FetchWorker implements Runnable {
    public final BhttpInputStream stream;
    public final boolean growing;

    public FetchWorker(BhttpInputStream stream, boolean growing) {
        this.stream = stream;
        this.growing = growing;
    }

    @Override
    public void run() {
        try {
            stream.fetchLoop(growing);
        } finally {
            stream.activeWorkers.decrementAndGet();
        }
    }
}
