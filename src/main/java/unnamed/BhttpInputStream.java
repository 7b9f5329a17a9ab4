/*
 * Turns a download split into numbered chunks into one ordered byte stream, fetching chunks in
 * parallel on a pool of worker threads through the session's requestChunk and requestChunks calls.
 * Workers in fetchLoop claim batches of chunk indices inside a read-ahead window, fetch them
 * through fetchBatch and fetchChunks, and park the results in pendingChunks keyed by index. read
 * drains them strictly in index order through advanceChunk. The fields closed, failure,
 * pendingChunks, retryQueue, nextBatchIndex and consumeIndex are guarded by lock, and the single
 * notEmpty condition wakes both the reader and waiting workers. The pipeline size is halved when a
 * request fails and grows slowly after a quiet spell, and extra workers are added while full-sized
 * chunks keep arriving.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class BhttpInputStream extends InputStream {
    /**
     * Base retry delay, multiplied by attempt number plus one: the second attempt (attempt 1)
     * sleeps 300 ms and the third 450 ms.
     */
    public final long retryDelayMillis;
    /**
     * Attempts per batch for ordinary workers; fetchBatch caps growing workers at 2 attempts.
     */
    public final int maxRetries;
    public final FailureLogger listener;

    /**
     * Upper bound on activeWorkers and the fetch pool's thread count.
     */
    public final int maxConnections;
    /**
     * Number of indices sent in one requestChunks call and the largest batch a worker claims; it
     * is halved on failure and grown by a quarter, never above maxPipelineSize.
     */
    public final AtomicInteger pipelineSize;
    /**
     * Counts successful requests made at least 15 s after the last failure; every 8th such request
     * triggers a pipeline increase.
     */
    public final AtomicInteger stalledCount;
    /**
     * Despite the name, this is set to the time of the most recent failed attempt, which
     * maybeGrowPipeline measures the quiet period from.
     */
    public final AtomicLong lastGrowthNanos;
    /**
     * nanoTime deadline before which no extra worker is spawned; a failing growing worker pushes
     * it 30 s ahead.
     */
    public final AtomicLong growthBlockedUntil;
    /**
     * Largest number of chunks that may be claimed beyond consumeIndex at once.
     */
    public final int bufferWindow;

    public final ReentrantLock lock;
    public final Condition notEmpty;
    /**
     * Downloaded chunks not yet read, keyed by chunk index so the lowest pending index is found
     * directly.
     */
    public final TreeMap pendingChunks;
    /**
     * Batches of indices (long[]) handed back by failed growing workers; fetchLoop takes these
     * before claiming new indices so no index is skipped.
     */
    public final ArrayDeque retryQueue;
    public final ExecutorService fetchExecutor;
    public final AtomicInteger activeWorkers;
    public final ExecutorService controlExecutor;
    /**
     * Progress is reported each time this many chunks have been consumed.
     */
    public final int signalInterval;
    /**
     * Highest consumed index already reported; getAndSet lets only a strictly larger index trigger
     * a new report, so reports never repeat or go backwards.
     */
    public final AtomicLong lastSignalled;
    public final RequestState session;
    public final int maxPipelineSize;
    /**
     * First index not yet handed to any worker.
     */
    public long nextBatchIndex;
    /**
     * Index of the chunk the reader needs next.
     */
    public long consumeIndex;
    public byte[] currentChunk;
    public int readPos;
    public final byte[] singleByte;

    public boolean closed;
    public IOException failure;

    public BhttpInputStream(RequestState session, int useConnections, FailureLogger failureListener) {
        super();
        BhttpConfig config = (BhttpConfig) session.config;
        this.session = session;
        this.retryDelayMillis = 150L;
        this.maxRetries = 10;
        this.listener = failureListener;
        // Values below 1 are coerced to one connection.
        this.maxConnections = useConnections >= 1 ? useConnections : 1;
        this.pipelineSize = new AtomicInteger(config.pipelineDepth());
        this.maxPipelineSize = config.pipelineDepth();
        this.stalledCount = new AtomicInteger();
        this.lastGrowthNanos = new AtomicLong(0);
        this.growthBlockedUntil = new AtomicLong(0);
        // Example: pipeline 4 and 2 connections give a connection window of 16; a 1 MiB buffer of
        // 64 KiB chunks holds 16 chunks, so bufferWindow = min(16, max(16, 4)) = 16. The buffer
        // term is never below one chunk or one pipeline.
        int connectionWindow = (pipelineSize.get() * maxConnections) * 2;
        int bufferBytes = config.bufferBytes;
        int chunkSize = config.chunkSize();
        int chunksInBuffer = (bufferBytes < chunkSize ? chunkSize : bufferBytes) / config.chunkSize();
        int currentPipeline = pipelineSize.get();
        this.bufferWindow = Math.min(connectionWindow, chunksInBuffer < currentPipeline ? currentPipeline : chunksInBuffer);
        this.lock = new ReentrantLock();
        this.notEmpty = lock.newCondition();
        KeyValuePair[] initialEntries = new KeyValuePair[0];
        TreeMap chunkMap = new TreeMap<>();
        MapUtils.putAll(chunkMap, initialEntries);
        this.pendingChunks = chunkMap;
        this.retryQueue = new ArrayDeque();
        this.fetchExecutor = Executors.newFixedThreadPool(maxConnections, new NamedThreadFactory(0));
        this.activeWorkers = new AtomicInteger();
        this.controlExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
        // Example: 64 KiB chunks give 256 KiB / 64 KiB = 4, which is raised to the minimum of 16.
        this.signalInterval = RangesKt.coerceIn((256 * 1024) / config.chunkSize(), 16, 256);
        this.lastSignalled = new AtomicLong(-1L);
        this.currentChunk = new byte[0];
        this.singleByte = new byte[1];
        // At most 4 workers start here; more are added by spawnWorker(true) as chunks prove
        // full-sized.
        int threadCount = Math.min(maxConnections, 4);
        for (int i = 0; i < threadCount; i++) {
            spawnWorker(false);
        }
    }

    @Override
    public final int read() {
        // The loop body runs at most once: it returns the unsigned byte, or falls through to -1 at
        // end of stream.
        for (int value = read(singleByte, 0, 1); value >= 0; value = 0) {
            return singleByte[0] & 0xFF;
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        ArgumentChecks.checkBounds(buffer, offset, length);
        if (length == 0) {
            return 0;
        }

        lock.lock();
        try {
            while (true) {
                // Even after close, a recorded failure is thrown in preference to returning -1.
                boolean streamClosed = closed;
                IOException terminalFailure = failure;

                if (!streamClosed) {
                    if (terminalFailure != null) {
                        throw sneakyThrow(terminalFailure);
                    }

                    int bytesToCopy;
                    // Copies only from the current chunk, so a call may return fewer bytes than
                    // requested rather than spanning chunks.
                    if (readPos < currentChunk.length) {
                        bytesToCopy = Math.min(length, currentChunk.length - readPos);
                        System.arraycopy(currentChunk, readPos, buffer, offset, bytesToCopy);
                        readPos += bytesToCopy;
                    } else {
                        bytesToCopy = 0;
                    }
                    if (bytesToCopy > 0) {
                        return bytesToCopy;
                    }

                    // When the current chunk is exhausted, the next in-order chunk is swapped in;
                    // if it has not arrived, the reader waits for a worker or close to signal.
                    if (advanceChunk()) {
                        continue;
                    }
                    try {
                        notEmpty.await();
                    } catch (InterruptedException interruptedException) {
                        // Restores the interrupt flag before surfacing the interrupt as an
                        // InterruptedIOException.
                        Thread.currentThread().interrupt();
                        InterruptedIOException interruptedIOException = new InterruptedIOException("BHTTP download interrupted");
                        interruptedIOException.initCause(interruptedException);
                        throw sneakyThrow(interruptedIOException);
                    }
                } else {
                    if (terminalFailure != null) {
                        throw sneakyThrow(terminalFailure);
                    }
                    return -1;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Caller must hold lock. Returns false while the chunk at consumeIndex is missing, even if
     * later chunks are already buffered.
     */
    public final boolean advanceChunk() {
        byte[] chunk = (byte[]) pendingChunks.remove(Long.valueOf(consumeIndex));
        if (chunk == null) {
            return false;
        }

        this.currentChunk = chunk;
        this.readPos = 0;
        long consumed = consumeIndex;
        long next = consumed + 1;
        this.consumeIndex = next;

        // Example with signalInterval 16: consuming index 15 makes next 16, so index 15 is
        // reported once on controlExecutor.
        if (next % signalInterval == 0 && consumed > lastSignalled.getAndSet(consumed)) {
            ProgressTask task = new ProgressTask(this, consumed, 1);
            controlExecutor.execute(task);
        }
        // Advancing consumeIndex opens room in the window, so workers blocked in fetchLoop are
        // woken too.
        notEmpty.signalAll();
        return true;
    }

    @Override
    public final void close() {
        lock.lock();
        try {
            // A second close returns at once.
            if (closed) {
                return;
            }
            this.closed = true;
            // Dropping buffered data makes later reads return -1, or throw a recorded failure.
            this.pendingChunks.clear();
            this.retryQueue.clear();
            this.currentChunk = new byte[0];
            this.readPos = 0;
            this.notEmpty.signalAll();
        } finally {
            lock.unlock();
        }

        // Interrupts pool threads, so workers blocked in await or a retry sleep stop.
        fetchExecutor.shutdownNow();
        long lastConsumed = consumeIndex - 1;

        // Reports the last consumed index once more, unless already reported, with mode 0 instead
        // of the 1 used during reading; a rejected submission is ignored.
        if (lastConsumed >= 0 && lastConsumed > lastSignalled.getAndSet(lastConsumed)) {
            try {
                controlExecutor.execute(new ProgressTask(this, lastConsumed, 0));
            } catch (Throwable ignored) {
            }
        }
        controlExecutor.shutdown();
        try {
            // Waits at most 100 ms per executor, so close does not block until in-flight requests
            // end.
            fetchExecutor.awaitTermination(100L, TimeUnit.MILLISECONDS);
            controlExecutor.awaitTermination(100L, TimeUnit.MILLISECONDS);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reserves a slot in activeWorkers with compareAndSet before submitting, so concurrent callers
     * cannot exceed maxConnections; the slot is released if submission throws, for example after
     * the pool is shut down.
     */
    public final void spawnWorker(boolean growing) {
        while (!isStopped()) {
            AtomicInteger counter = activeWorkers;
            int current = counter.get();
            if (current >= maxConnections) {
                break;
            }
            if (!counter.compareAndSet(current, current + 1)) {
                continue;
            }

            Object result;
            try {
                fetchExecutor.execute(new FetchWorker(this, growing));
                result = Unit.INSTANCE;
            } catch (Throwable error) {
                result = new Failure(error);
            }
            if (result instanceof Failure) {
                counter.decrementAndGet();
            }
            break;
        }
    }

    /**
     * growing is true for workers added by spawnWorker(true): they stop after any batch without a
     * full-sized chunk, and on failure return their batch to retryQueue instead of failing the
     * stream.
     */
    public final void fetchLoop(boolean growing) {
        AtomicLong blockedUntil = growthBlockedUntil;

        while (true) {
            long[] batch;
            lock.lock();
            try {
                // Wait until there is room in the read-ahead window or work to retry.
                while (!closed && failure == null && retryQueue.isEmpty()
                        && nextBatchIndex - consumeIndex >= bufferWindow) {
                    try {
                        notEmpty.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        InterruptedIOException interruptedIOException = new InterruptedIOException("BHTTP download interrupted");
                        interruptedIOException.initCause(e);
                        throw sneakyThrow(interruptedIOException);
                    }
                }
                // A null batch, chosen when the stream is closed, failed or cancelled, makes the
                // worker exit.
                if (!closed && failure == null && !((AtomicBoolean) session.cancelled).get()) {
                    if (!retryQueue.isEmpty()) {
                        batch = (long[]) retryQueue.removeFirst();
                    } else {
                        // Example: window 16, nextBatchIndex 20, consumeIndex 8 leave 4 free
                        // slots; with pipeline 8 the batch is indices 20 to 23 and nextBatchIndex
                        // becomes 24.
                        int available = (int) (bufferWindow - (nextBatchIndex - consumeIndex));
                        int size = Math.min(pipelineSize.get(), available);
                        long nextStart = nextBatchIndex;
                        nextBatchIndex = size + nextStart;
                        batch = new long[size];
                        for (int i = 0; i < size; i++) {
                            batch[i] = i + nextStart;
                        }
                    }
                } else {
                    batch = null;
                }
            } finally {
                lock.unlock();
            }

            if (batch == null) {
                return;
            }

            ArrayList downloaded;
            try {
                downloaded = fetchBatch(batch, growing);
            } catch (Throwable thrown) {
                // Only IOExceptions are handled here; anything else propagates out of the worker.
                if (!(thrown instanceof IOException)) {
                    throw sneakyThrow(thrown);
                }
                IOException downloadError = (IOException) thrown;
                if (!isStopped()) {
                    // A growing worker's failure blocks growth for 30 s and puts its batch at the
                    // front of retryQueue so another worker fetches it; a CancelledException skips
                    // this and follows the terminal path.
                    if (growing && !(downloadError instanceof CancelledException)) {
                        blockedUntil.set(System.nanoTime() + 30_000_000_000L);
                        lock.lock();
                        try {
                            if (!closed && failure == null) {
                                retryQueue.addFirst(batch);
                                notEmpty.signalAll();
                            }
                        } finally {
                            lock.unlock();
                        }
                        Log.w("BHTTP", "BHTTP download connection growth stopped: " + downloadError.getMessage());
                        return;
                    }

                    // Only the first failure is recorded, since it is set only while failure is
                    // null, so the log and listener run at most once; read then throws that
                    // failure.
                    boolean recorded = false;
                    lock.lock();
                    try {
                        if (!closed && failure == null) {
                            failure = downloadError;
                            notEmpty.signalAll();
                            recorded = true;
                        }
                    } finally {
                        lock.unlock();
                    }

                    if (recorded) {
                        Log.e("BHTTP", "Fatal BHTTP download failure: " + downloadError.getMessage(), downloadError);
                        FailureLogger failureListener = listener;
                        if (failureListener != null)
                            failureListener.invoke(downloadError);
                    }
                }
                return;
            }

            lock.lock();
            try {
                if (!closed && failure == null) {
                    int idx = 0;
                    // downloaded is matched to batch by position; indices already passed by the
                    // reader are dropped, and putIfAbsent keeps the first copy of an index fetched
                    // twice.
                    for (long index : batch) {
                        if (index >= consumeIndex) {
                            pendingChunks.putIfAbsent(index, downloaded.get(idx));
                        }
                        idx++;
                    }
                    notEmpty.signalAll();
                }
            } finally {
                lock.unlock();
            }

            // A batch counts as healthy when any chunk is at least 75% of chunkSize; with
            // 65536-byte chunks the threshold is 49152 bytes.
            boolean grew = false;
            if (!downloaded.isEmpty()) {
                int chunkCount = downloaded.size();
                for (int idx = 0; idx < chunkCount; idx++) {
                    byte[] chunk = (byte[]) downloaded.get(idx);
                    int threshold = ((BhttpConfig) session.config).chunkSize() * 75 / 100;
                    threshold = threshold >= 1 ? threshold : 1;
                    if (chunk.length >= threshold) {
                        grew = true;
                        break;
                    }
                }
            }

            // Growth is allowed only after the deadline set by a failed growing worker has passed.
            if (grew && System.nanoTime() >= blockedUntil.get()) {
                spawnWorker(true);
            }
            // Ordinary workers keep looping; growing ones exit after a batch of only short chunks.
            if (growing && !grew) {
                return;
            }
        }
    }

    public final ArrayList fetchBatch(long[] batch, boolean growing) {
        // With maxRetries 10, an ordinary worker gets 10 attempts and a growing one min(10, 2) =
        // 2; values below 1 become 1.
        int totalAttempts = maxRetries;

        if (growing) {
            if (totalAttempts < 1) {
                totalAttempts = 1;
            }
            totalAttempts = Math.min(totalAttempts, 2);
        } else if (totalAttempts < 1) {
            totalAttempts = 1;
        }

        Throwable lastError = null;
        for (int attempt = 0; attempt < totalAttempts; attempt++) {
            lock.lock();
            boolean expired;
            try {
                expired = failure != null;
            } finally {
                lock.unlock();
            }

            // Checked before each attempt so a stream failure or cancellation stops retries at
            // once.
            if (expired || ((AtomicBoolean) session.cancelled).get()) {
                throw sneakyThrow(new InterruptedIOException("BHTTP download cancelled"));
            }

            try {
                return fetchChunks(batch);
            } catch (Throwable errorCaught) {
                // Cancellation is propagated unchanged and never retried.
                if (errorCaught instanceof CancelledException) {
                    throw sneakyThrow(errorCaught);
                }
                lastError = errorCaught;

                // An aborted connection is not retried; look for it through the cause chain.
                boolean connectionDropped = false;
                Throwable cause = lastError;
                int depth = 0;
                // Walks at most 8 links of the cause chain; once it runs out of causes, the
                // remaining iterations see an empty message and match nothing.
                while (depth < 8) {
                    String errorMsg;
                    if (cause != null) {
                        errorMsg = cause.getMessage();
                    } else {
                        errorMsg = null;
                    }
                    if (errorMsg == null) {
                        errorMsg = "";
                    }

                    if (!StringUtils.contains(errorMsg, "Software caused connection abort", true) &&
                            !StringUtils.contains(errorMsg, "ECONNABORTED", true)) {
                        if (cause != null) {
                            cause = cause.getCause();
                        } else {
                            cause = null;
                        }
                        depth++;
                    } else {
                        connectionDropped = true;
                        break;
                    }
                }

                if (connectionDropped)
                    throw sneakyThrow(lastError);

                // Each failure restarts the quiet period and the success count, so the pipeline
                // grows again only after 15 s and 8 more successful requests.
                lastGrowthNanos.set(System.nanoTime());
                stalledCount.set(0);

                // Halving happens only when the failed request was no larger than the current
                // pipeline, so several workers failing at the old size reduce it once: pipeline 8
                // failing on 8 drops to 4, and another failure reported at size 8 leaves 4.
                if (batch.length > 1 && pipelineSize.get() > 1) {
                    BatchFailedException fail = lastError instanceof BatchFailedException ? (BatchFailedException) lastError : null;
                    int failedSize = fail != null ? fail.batchSize : batch.length;

                    if (failedSize <= pipelineSize.get()) {
                        while (true) {
                            int current = pipelineSize.get();
                            if (current <= 1)
                                break;

                            int reduced = Math.max(current / 2, 1);
                            if (pipelineSize.compareAndSet(current, reduced)) {
                                Log.w("BHTTP", "BHTTP download pipeline reduced by path: " + current + " -> " + reduced);
                                break;
                            }
                        }
                    }
                }

                // The last attempt and a stopped or cancelled stream end the loop without retry.
                boolean canRetry = attempt < totalAttempts - 1 && !isStopped() && !((AtomicBoolean) session.cancelled).get();

                if (canRetry) {
                    // The first retry runs immediately; later ones sleep as described for
                    // retryDelayMillis.
                    if (attempt == 0) {
                        StringBuilder infoBuilder = new StringBuilder("Download batch ");
                        infoBuilder.append(ByteArrays.first(batch));
                        infoBuilder.append("..");
                        infoBuilder.append(ByteArrays.last(batch));
                        infoBuilder.append(" socket stale, retrying: ");
                        infoBuilder.append(lastError.getMessage());
                        infoBuilder.append(" immediately...");
                        Log.d("BHTTP", infoBuilder.toString());
                    }

                    if (attempt > 0) {
                        Log.d("BHTTP", "Download batch " + ByteArrays.first(batch) + ".." + ByteArrays.last(batch) + " socket stale, retrying: " + lastError.getMessage());
                        long sleepTime = (attempt + 1L) * retryDelayMillis;
                        if (sleepTime > 0 && !isStopped()) {
                            try {
                                Thread.sleep(sleepTime);
                            } catch (InterruptedException iex) {
                                Thread.currentThread().interrupt();
                                InterruptedIOException timeoutEx = new InterruptedIOException("BHTTP download retry interrupted");
                                timeoutEx.initCause(iex);
                                throw sneakyThrow(timeoutEx);
                            }
                        }
                    }
                }
            }
        }

        // Every attempt failed: the last error becomes the cause of the thrown IOException.
        long firstIndex = ByteArrays.first(batch);
        long lastIndex = ByteArrays.last(batch);
        String endMsg = StringBuilders.build(new StringBuilder("BHTTP download batch ").append(firstIndex).append(".."),
                lastIndex, " failed after retries");
        throw sneakyThrow(new IOException(endMsg, lastError));
    }

    public final ArrayList fetchChunks(long[] batch) {
        // Read once so the whole batch is split with one size even if another thread changes it.
        int pipeline = pipelineSize.get();

        // With a single index or pipeline 1, each index is requested on its own through
        // requestChunk, in batch order.
        if (batch.length <= 1 || pipeline <= 1) {
            ArrayList results = new ArrayList<>(batch.length);
            for (long chunkIndex : batch) {
                byte[] data = session.requestChunk((byte) 2, chunkIndex, null);
                maybeGrowPipeline();
                results.add(data);
            }
            return results;
        }

        if (pipeline <= 0) {
            Preconditions.throwIllegalArgument(KeyTypeFormatter.concat(pipeline, "size ", " must be greater than zero."));
            return null;
        }

        int totalSize = batch.length;
        // Example: 10 indices with pipeline 4 give ceil(10 / 4) = 3 sub-batches of 4, 4 and 2.
        int chunkCount = totalSize / pipeline + (totalSize % pipeline == 0 ? 0 : 1);
        ArrayList subBatches = new ArrayList(chunkCount);

        // The offset >= 0 test stops the loop if adding pipeline overflows int.
        for (int offset = 0; offset >= 0 && offset < totalSize; offset += pipeline) {
            int remaining = totalSize - offset;
            int nextCnt = pipeline <= remaining ? pipeline : remaining;

            ArrayList tempSub = new ArrayList(nextCnt);
            for (int i = 0; i < nextCnt; i++) {
                tempSub.add(Long.valueOf(batch[i + offset]));
            }
            subBatches.add(tempSub);
        }

        ArrayList finalResults = new ArrayList();
        Iterator subIter = subBatches.iterator();

        while (subIter.hasNext()) {
            List contentList = (List) subIter.next();
            List parsedList;

            try {
                parsedList = session.requestChunks(CollectionConversions.toLongArray(contentList));
                maybeGrowPipeline();
            } catch (Throwable ioErr) {
                if (ioErr instanceof CancelledException) {
                    throw sneakyThrow(ioErr);
                }
                // Carries the failed sub-batch size so fetchBatch can tell which pipeline size
                // failed.
                throw sneakyThrow(new BatchFailedException(contentList.size(), ioErr));
            }

            // Sub-batch results are appended in order, so finalResults lines up with batch by
            // position.
            CollectionUtils.addAll(parsedList, finalResults);
        }

        return finalResults;
    }

    /**
     * True once the stream is closed, has failed, or the session is cancelled.
     */
    public final boolean isStopped() {
        lock.lock();
        boolean stopActive = true;
        try {
            boolean baseStatus = closed || failure != null;
            if (((AtomicBoolean) session.cancelled).get()) {
                stopActive = true;
            } else {
                stopActive = baseStatus;
            }
        } finally {
            lock.unlock();
        }
        return stopActive;
    }

    /**
     * Called after each successful request. Only after 15 s without a failure does every 8th call
     * raise the size by a quarter, at least 1 and capped at maxPipelineSize: 4 becomes 5, 8
     * becomes 10.
     */
    public final void maybeGrowPipeline() {
        AtomicInteger pipelineSize = this.pipelineSize;
        int currentSize = pipelineSize.get();
        int maxSize = this.maxPipelineSize;

        if (currentSize >= maxSize)
            return;

        long now = System.nanoTime();
        if (now - this.lastGrowthNanos.get() >= 15_000_000_000L) {
            AtomicInteger hits = this.stalledCount;
            if (hits.incrementAndGet() >= 8) {
                hits.set(0);
                while (true) {
                    int current = pipelineSize.get();
                    if (current >= maxSize)
                        return;

                    int expected = Math.min(maxSize, current + Math.max(1, current / 4));
                    if (pipelineSize.compareAndSet(current, expected)) {
                        Log.i("BHTTP", "BHTTP download pipeline increased: " + current + " -> " + expected);
                        return;
                    }
                }
            }
        }
    }

    // Rethrows checked exceptions from methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
