/*
 * Collects bytes written by callers into numbered chunks and uploads them in parallel through the
 * sender binding, retrying failed posts. Writers fill one shared buffer under a lock. A dispatcher
 * thread cuts the buffer into a chunk after a short batching delay, or at once on flush, close or
 * a full buffer, and hands it through a one-slot queue to a fixed pool of workers, which call the
 * sender with the chunk index and bytes. The first fatal error is recorded once, empties the
 * buffer, stops the workers and reaches the failure callback; later writes, flushes and close
 * rethrow it as an IOException.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class XhttpUploadOutputStream extends OutputStream {
    public final MethodBinding sender;
    /**
     * Retry delays grow linearly from this base: with 50 ms and five attempts, the waits between
     * attempts are 50, 100, 150 and 200 ms, and there is no wait after the last attempt.
     */
    public final long backoffBaseMs;
    public final int maxAttempts;
    public final long closeTimeoutMs;
    public final EventHandler callback;

    /**
     * A chunk never exceeds this size (262144 bytes), because writes only fill the space left and
     * writers block once the buffer is full.
     */
    public final int bufferLimit;
    public final int workerCount;
    /**
     * With capacity one, the dispatcher hands over the next chunk only after a worker has taken
     * the previous one; the queue also carries EmptyValue.INSTANCE sentinels that end workers.
     */
    public final ArrayBlockingQueue<Object> queue;
    public final ReentrantLock lock;
    /**
     * The lock guards dataBuffer, flushRequested and nextChunkIndex; the condition is signalled on
     * every buffer change, flush, close and failure, so both blocked writers and the dispatcher
     * recheck their state.
     */
    public final Condition condition;
    public final ByteArrayOutputStream dataBuffer;

    public final AtomicBoolean closed;
    public final AtomicBoolean cancelled;
    public final AtomicReference<Throwable> failure;
    /**
     * Incremented under the lock once per chunk, so indexes follow write order (0, 1, 2, ...) even
     * when workers send chunks out of order.
     */
    public long nextChunkIndex;
    public boolean flushRequested;

    public final ArrayList<Thread> workers;
    public final Thread dispatcher;

    public XhttpUploadOutputStream(MethodBinding sender, EventHandler failureCallback) {
        this.sender = sender;
        backoffBaseMs = 50L;
        maxAttempts = 5;
        closeTimeoutMs = 500L;
        callback = failureCallback;

        bufferLimit = DEFAULT_BUFFER_LIMIT;
        workerCount = DEFAULT_PARALLELISM;
        queue = new ArrayBlockingQueue<>(1);
        lock = new ReentrantLock();
        condition = lock.newCondition();
        dataBuffer = new ByteArrayOutputStream(bufferLimit);

        closed = new AtomicBoolean(false);
        cancelled = new AtomicBoolean(false);
        failure = new AtomicReference<>(null);

        ArrayList<Thread> threads = new ArrayList<>(workerCount);
        for (int index = 1; index <= workerCount; index++) {
            threads.add(Scheduler.startThread(true, "XhttpUpload-" + index, () -> workerLoop(), 21));
        }
        workers = threads;
        // The dispatcher starts after workers is assigned, because its shutdown step reads that
        // list; workerLoop uses only fields assigned before the loop above.
        dispatcher = Scheduler.startThread(true, "XhttpUploadDispatcher", () -> dispatcherLoop(), 21);
    }

    @Override
    public final void write(int b) throws IOException {
        lock.lock();
        try {
            checkState();
            awaitBufferSpace();
            // Checked again after the wait, because awaitBufferSpace also returns when the stream
            // was closed or failed while the caller was blocked.
            checkState();
            dataBuffer.write(b);
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        ArgumentChecks.checkBounds(b, off, len);
        if (len == 0) return;
        int offset = off;
        int remaining = len;
        while (remaining > 0) {
            lock.lock();
            try {
                checkState();
                awaitBufferSpace();
                checkState();
                int space = bufferLimit - dataBuffer.size();
                int toWrite = Math.min(space, remaining);
                dataBuffer.write(b, offset, toWrite);
                offset += toWrite;
                remaining -= toWrite;
                condition.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        lock.lock();
        try {
            checkState();
            // Flush does not wait for any upload; it only ends the batching delay for bytes
            // already buffered.
            if (dataBuffer.size() == 0) return;
            flushRequested = true;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void close() throws IOException {
        // compareAndSet makes a repeated close return at once without rethrowing the failure.
        if (!closed.compareAndSet(false, true)) return;
        Log.d("XHTTP", "Closing XhttpUploadOutputStream");
        lock.lock();
        try {
            flushRequested = true;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
        // Each join is capped at closeTimeoutMs, and a thread still alive is interrupted, so close
        // takes at most about 2.5 s with four workers and may return before uploads finish.
        joinThread(dispatcher, closeTimeoutMs);
        for (Thread worker : workers) {
            joinThread(worker, closeTimeoutMs);
        }
        Throwable currentFailure = failure.get();
        if (currentFailure != null) throw new IOException("xhttp upload failed", currentFailure);
    }

    public final void checkState() throws IOException {
        Throwable currentFailure = failure.get();
        if (currentFailure != null) throw new IOException("xhttp upload failed", currentFailure);
        // A recorded failure takes precedence over the closed state.
        if (closed.get()) CycleReporter.error("xhttp upload closed");
    }

    public final void awaitBufferSpace() {
        try {
            while (dataBuffer.size() >= bufferLimit) {
                if (closed.get()) return;
                if (failure.get() != null) return;
                // Waits only while the buffer is full, so writers pause until takeChunk empties
                // it; an interrupt is rethrown unchanged through sneakyThrow.
                condition.await();
            }
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // Takes buffered chunks and hands them to the upload workers, then stops the workers.
    private void dispatcherLoop() {
        try {
            while (true) {
                UploadChunk chunk = takeChunk();
                // Null means either a failure was recorded or the stream is closed with nothing
                // left to send.
                if (chunk == null) break;
                enqueueChunk(chunk);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            fail(e);
        }
        // Runs after any exit from the loop: it queues one stop sentinel per worker, so each
        // worker finishes the chunk ahead of its sentinel and then ends.
        for (int i = 0; i < workerCount; i++) {
            awaitQueueSlot();
        }
    }

    // Uploads queued chunks until the stop sentinel arrives.
    private void workerLoop() {
        while (true) {
            Object item;
            try {
                item = queue.take();
            } catch (InterruptedException e) {
                break;
            }
            // The sentinel is matched by identity.
            if (item == EmptyValue.INSTANCE) break;
            uploadChunk((UploadChunk) item);
        }
    }

    public final UploadChunk takeChunk() throws InterruptedException {
        lock.lock();
        try {
            while (dataBuffer.size() == 0 && !closed.get() && failure.get() == null) {
                condition.await();
            }
            if (failure.get() != null) return null;
            // A closed stream that still holds bytes passes this check, so the remainder is cut
            // into one last chunk.
            if (dataBuffer.size() == 0 && closed.get()) return null;

            // Briefly wait for more data so small writes are batched into one chunk
            if (!closed.get() && !flushRequested && dataBuffer.size() < bufferLimit) {
                // With the 1 ms delay, writes arriving within a millisecond join one chunk; a
                // flush, close, full buffer or failure ends the wait early.
                long deadlineNs = System.nanoTime() + UPLOAD_FLUSH_DELAY_MS * 1_000_000L;
                while (dataBuffer.size() < bufferLimit && !flushRequested && !closed.get() && failure.get() == null) {
                    long remainingNs = deadlineNs - System.nanoTime();
                    if (remainingNs <= 0) break;
                    condition.awaitNanos(remainingNs);
                }
            }

            if (failure.get() != null) return null;
            byte[] data = dataBuffer.toByteArray();
            dataBuffer.reset();
            // Clearing flushRequested along with the reset limits a flush to bytes already in this
            // chunk; signalAll wakes writers blocked on a full buffer.
            flushRequested = false;
            UploadChunk chunk = new UploadChunk(nextChunkIndex++, data);
            condition.signalAll();
            return chunk;
        } finally {
            lock.unlock();
        }
    }

    public final void uploadChunk(UploadChunk chunk) {
        // At least one attempt is made even when maxAttempts is zero or negative.
        int attempts = Math.max(maxAttempts, 1);
        Throwable lastError = null;

        for (int attempt = 0; attempt < attempts; attempt++) {
            if (cancelled.get()) {
                lastError = new UploadException("xhttp upload closed", null);
                break;
            }
            Throwable currentFailure = failure.get();
            if (currentFailure != null) {
                lastError = currentFailure;
                break;
            }

            try {
                sender.invoke(chunk.index, chunk.data);
                return;
            } catch (Exception e) {
                lastError = e;
                if (cancelled.get()) {
                    lastError = new UploadException("xhttp upload closed", e);
                    break;
                }
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                    lastError = new UploadException("xhttp upload interrupted", e);
                    break;
                }
                if (e instanceof NonRetryableException) break;

                // A connection abort anywhere in the first causes is not retried
                boolean aborted = false;
                Throwable cause = e;
                // Follows at most eight links of the cause chain and treats a missing message as
                // empty; an IOException wrapping a cause whose message is "Software caused
                // connection abort" matches at depth 1 after lowercasing.
                for (int depth = 0; depth < 8; depth++) {
                    String message = cause != null ? cause.getMessage() : null;
                    if (message == null) message = "";
                    String lowered = message.toLowerCase(Locale.ROOT);
                    if (lowered.contains("software caused connection abort") || lowered.contains("econnaborted")) {
                        aborted = true;
                        break;
                    }
                    cause = cause != null ? cause.getCause() : null;
                }
                if (aborted) break;

                int attemptNumber = attempt + 1;
                Log.w("XHTTP", "Upload chunk " + chunk.index + " failed attempt " + attemptNumber + "/" + attempts + ": " + e.getMessage());
            }

            // Skips the backoff after the last attempt or once another thread has recorded a
            // failure; the next iteration then stops on that failure.
            if (attempt >= attempts - 1 || failure.get() != null) continue;
            long sleepMs = backoffBaseMs * (attempt + 1L);
            if (sleepMs > 0) {
                try {
                    Thread.sleep(sleepMs);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    lastError = new UploadException("xhttp upload interrupted", null);
                    break;
                }
            }
        }

        Throwable err = lastError != null ? lastError : new IOException("xhttp upload post failed after retries");
        // Once the transport has cancelled the upload, its interruption is dropped rather than
        // reported as a failure; a post cut off by a plain close lost its chunk, which is reported.
        if (err instanceof UploadException && cancelled.get()) return;
        Log.e("XHTTP", "Fatal upload failure on chunk " + chunk.index + ": " + err.getMessage(), err);
        fail(err);
    }

    public final void enqueueChunk(UploadChunk chunk) {
        while (true) {
            Throwable currentFailure = failure.get();
            // The failure is thrown unchecked, so dispatcherLoop's catch passes it to fail, where
            // the compareAndSet ignores it and the loop ends.
            if (currentFailure != null) throw sneakyThrow(new IOException("xhttp upload failed", currentFailure));
            try {
                // The 250 ms timeout lets the loop recheck for failure instead of blocking
                // indefinitely when no worker takes the chunk.
                if (queue.offer(chunk, 250, TimeUnit.MILLISECONDS)) return;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                InterruptedIOException interrupted = new InterruptedIOException("xhttp upload dispatcher interrupted");
                interrupted.initCause(e);
                throw sneakyThrow(interrupted);
            }
        }
    }

    public final void awaitQueueSlot() {
        while (true) {
            // No sentinel is queued when no worker is alive, since nothing would take it and the
            // offer loop would keep retrying.
            if (workers.isEmpty()) return;
            boolean anyAlive = false;
            for (Thread worker : workers) {
                if (worker.isAlive()) {
                    anyAlive = true;
                    break;
                }
            }
            if (!anyAlive) return;
            try {
                if (queue.offer(EmptyValue.INSTANCE, 250, TimeUnit.MILLISECONDS)) return;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public final void fail(Throwable error) {
        // Only the first error is kept; later calls return without touching state or calling the
        // callback.
        if (!failure.compareAndSet(null, error)) return;

        lock.lock();
        try {
            dataBuffer.reset();
            condition.signalAll();
        } finally {
            lock.unlock();
        }

        // Clearing drops waiting chunks; these offers do not block, so with capacity one only the
        // first sentinel fits, and the other workers stop through the dispatcher's shutdown
        // sentinels.
        queue.clear();
        for (int i = 0; i < workerCount; i++) {
            queue.offer(EmptyValue.INSTANCE);
        }

        try {
            // The callback runs on the thread that failed, after the state has been reset; any
            // exception it throws is logged and not propagated.
            callback.invoke(error);
        } catch (Exception e) {
            Log.e("XHTTP", "Upload failure callback failed", e);
        }
    }

    private void joinThread(Thread thread, long timeoutMs) {
        try {
            thread.join(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (thread.isAlive()) {
            thread.interrupt();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private static final int DEFAULT_BUFFER_LIMIT = 256 * 1024;
    private static final int DEFAULT_PARALLELISM = 4;
    private static final long UPLOAD_FLUSH_DELAY_MS = 1L;
}
