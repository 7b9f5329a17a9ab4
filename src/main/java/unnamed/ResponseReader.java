/*
 * Splits written bytes into chunks of at most chunkSize, numbers each chunk from a shared counter
 * and queues it for worker tasks that run on a fixed pool started in the constructor. One lock
 * guards all shared state. Writers wait on its condition while pendingChunks is at or above
 * maxQueued, and are woken when a chunk is queued, a failure is recorded or the stream closes. The
 * first failure passed to fail is kept and reported by later write, flush and close calls. close
 * queues the remainder, shuts the pool down and waits up to shutdownTimeoutMs.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ResponseReader extends OutputStream {

    public final RequestState client;
    public final long retryDelayMs;
    public final int maxRetries;
    public final long shutdownTimeoutMs;
    public final FailureLogger sink;

    public final ReentrantLock lock;
    public final Condition notFull;
    public final ByteArrayOutputStream buffer;
    public final ChunkDeque queue;
    public final AtomicLong sequence;
    public final ExecutorService workers;
    public final int chunkSize;
    public final int maxThreads;
    public final int maxQueued;

    public int pendingChunks;
    public boolean closed;
    public boolean stopped;
    public boolean finished;
    public boolean interrupted;
    public Throwable failure;

    public ResponseReader(RequestState s, int i, int j, FailureLogger f) {
        client = s;
        retryDelayMs = 150L;
        maxRetries = 10;
        shutdownTimeoutMs = 5000L;
        sink = f;

        // A worker count below one is raised to one.
        int parallelism = j < 1 ? 1 : j;

        BhttpConfig cfg = (BhttpConfig) s.config;
        int configuredLimit = cfg.concurrencyLimit();
        int maxThreads = 16;
        // Non-positive limits fall back to the default; larger ones are capped at 16.
        if (configuredLimit > 0 && configuredLimit <= 16) {
            maxThreads = configuredLimit;
        }
        this.maxThreads = maxThreads;

        // Twice threads times workers. With the default 16 threads and 2 workers, up to 64 chunks
        // can be pending.
        this.maxQueued = this.maxThreads * parallelism * 2;
        this.sequence = new AtomicLong();

        this.lock = new ReentrantLock();
        this.notFull = lock.newCondition();

        // A chunk size below one becomes one byte.
        int safeChunkSize = i < 1 ? 1 : i;
        this.chunkSize = safeChunkSize;
        this.buffer = new ByteArrayOutputStream(safeChunkSize);
        this.queue = new ChunkDeque();

        this.workers = Executors.newFixedThreadPool(parallelism, new NamedThreadFactory(2));

        // One DispatchRunnable per pool thread starts as soon as the stream is built.
        for (int n = 0; n < parallelism; n++) {
            workers.execute(new DispatchRunnable(2, this));
        }
    }

    /**
     * The caller must hold the lock, which Condition.await requires. Waiting ends early once a
     * failure is set, but not on close, and an InterruptedException is rethrown undeclared.
     */
    public final void awaitCapacity() {
        try {
            while (pendingChunks >= maxQueued && failure == null) {
                notFull.await();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void close() throws IOException {
        ExecutorService svc;
        long deadline;
        boolean terminated;

        lock.lock();
        try {
            // A second close returns at once without rechecking failure.
            if (closed) return;
            Log.d("BHTTP", "Closing BhttpUploadOutputStream");
            // The partial last chunk is queued before closed is set, and waiting threads are then
            // woken.
            flushBuffer(true);
            closed = true;
            notFull.signalAll();
        } finally {
            lock.unlock();
        }

        // The pool is shut down and awaited without holding the lock.
        deadline = shutdownTimeoutMs;
        svc = workers;
        svc.shutdown();

        try {
            terminated = svc.awaitTermination(deadline, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            // An interrupted or failed wait counts as not terminated.
            terminated = false;
        }

        if (!terminated) {
            // A timeout becomes the failure only if none is recorded yet, then running tasks are
            // interrupted, and the check below reports the failure as an IOException.
            fail(new IOException("BHTTP upload workers did not finish within " + deadline + "ms"));
            svc.shutdownNow();
        }

        lock.lock();
        try {
            if (failure != null) throw new IOException("BHTTP upload failed", failure);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void flush() throws IOException {
        lock.lock();
        try {
            checkState();
            flushBuffer(true);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The caller must hold the lock. Without force only a full chunk is queued, and with force any
     * non-empty buffer is queued.
     */
    public final void flushBuffer(boolean force) {
        int size = buffer.size();
        if (size == 0 || failure != null) return;
        if (!force && size < chunkSize) return;

        awaitCapacity();

        // A failure recorded while waiting for capacity leaves the bytes in the buffer.
        if (failure != null) return;

        // The number is taken at enqueue time, so chunk numbers follow the order the bytes were
        // written.
        queue.addLast(new UploadChunk(sequence.getAndIncrement(), buffer.toByteArray()));
        buffer.reset();
        pendingChunks++;
        notFull.signalAll();
    }

    public final void checkState() throws IOException {
        // A recorded failure is reported before the closed state is checked.
        Throwable cause = failure;
        if (cause != null) throw new IOException("BHTTP upload failed", cause);
        if (!closed) return;
        CycleReporter.error("BHTTP upload stream closed");
    }

    public final boolean isFailed() {
        lock.lock();
        try {
            return failure != null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only the first cause is kept, and false means a failure was already recorded. Waiting
     * writers are woken so they can see it.
     */
    public final boolean fail(Throwable cause) {
        lock.lock();
        try {
            if (failure != null) return false;
            failure = cause;
            notFull.signalAll();
            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        // Bounds are checked before locking. Each pass copies at most the buffer's free space, so
        // with chunkSize 4, ten bytes into an empty buffer queue two chunks of 4 and leave 2
        // buffered.
        ArgumentChecks.checkBounds(data, offset, length);
        if (length == 0) return;

        int written = 0;
        while (written < length) {
            int writeStart = offset + written;
            int remaining = length - written;

            lock.lock();
            try {
                checkState();
                awaitCapacity();
                // Checked again because a failure or close may have happened while waiting.
                checkState();

                int freeSpace = chunkSize - buffer.size();
                int toCopy = remaining < freeSpace ? remaining : freeSpace;
                buffer.write(data, writeStart, toCopy);
                flushBuffer(false);
                written += toCopy;
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public void write(int b) throws IOException {
        lock.lock();
        try {
            checkState();
            awaitCapacity();
            checkState();
            // The chunk is queued as soon as this byte fills it.
            buffer.write(b);
            flushBuffer(false);
        } finally {
            lock.unlock();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
