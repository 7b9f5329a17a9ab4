/*
 * InputStream that hands out the payloads of a framed HTTP download read by a background worker
 * thread. The constructor opens the first response and starts that thread. readFrames checks a
 * fixed prefix, parses 12-byte headers and payloads, requires consecutive sequence numbers,
 * reports progress to binding and passes payloads through a two-slot queue. read drains the
 * current payload and then blocks on the queue. fail and close both clear the queue and push
 * EmptyValue so a blocked reader wakes and sees the failure or the closed flag. openStream resumes
 * at the next expected sequence with bounded retries.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;

public final class XhttpDownloadInputStream extends InputStream {
  public final FailureCallback streamOpener;
  public final MethodBinding binding;
  public final byte[] prefix;
  public final int bufferSize;
  public final int initialWindow;
  public final int maxWindow;
  public final RetryPolicy retryPolicy;
  public final EventHandler errorListener;

  /**
   * Capacity 2 caps how far the worker can run ahead of the reader.
   */
  public final LinkedBlockingQueue frameQueue = new LinkedBlockingQueue(2);

  public final AtomicBoolean closed = new AtomicBoolean(false);
  /**
   * Zero means read waits for a frame with no time limit.
   */
  public final AtomicInteger readTimeoutMs = new AtomicInteger(0);
  /**
   * Holds only the first recorded failure; read rethrows it.
   */
  public final AtomicReference failure = new AtomicReference(null);
  public final AtomicReference currentStream = new AtomicReference(null);

  // 8-byte sequence number followed by a 4-byte payload length
  public final byte[] headerBuffer = new byte[12];
  public final byte[] singleByte = new byte[1];

  /**
   * Next frame sequence expected, and also the resume point passed to streamOpener.
   */
  public long sequence;
  public int receivedBytes;
  public int flushThreshold;
  /**
   * The unread rest of the payload that read is draining.
   */
  public ByteArrayInputStream pendingBytes = new ByteArrayInputStream(new byte[0]);
  public final Response initialStream;

  public XhttpDownloadInputStream(
    FailureCallback streamOpener,
    MethodBinding binding,
    FailureCallback errorListener) {
    byte[] bytes = ":\r\n\r\n".getBytes(TextConstants.CHARSET);
    RetryPolicy policy = new RetryPolicy();

    this.streamOpener = streamOpener;
    this.binding = binding;
    this.prefix = bytes;
    this.bufferSize = 32768;
    this.initialWindow = 262144;
    this.maxWindow = 1048576;
    this.retryPolicy = policy;
    this.errorListener = errorListener;
    // The flush threshold starts at the initial window, 262144 bytes.
    this.flushThreshold = this.initialWindow;
    Log.d("XHTTP", "Opening download stream");
    // The first response is opened on the calling thread with a null sequence, before the worker
    // starts.
    this.initialStream = (Response)this.streamOpener.invoke((Long)null);
    Scheduler.startThread(true, "XhttpDownload", new MultiTaskCallable(14, this), 21);
  }

  public void fail(IOException error) {
    // Once closed, failures are ignored, so close never triggers the error listener.
    if (this.closed.get()) {
      return;
    }

    // Only the first error is stored; if another thread stored one first, the loop ends and this
    // error is dropped.
    do {
      if (this.failure.compareAndSet(null, error)) {
        // Clearing first makes room, so the wake-up marker always fits into the two-slot queue.
        this.frameQueue.clear();
        this.frameQueue.offer(EmptyValue.INSTANCE);
        Response current = (Response)this.currentStream.getAndSet(null);
        if (current != null) {
          try {
            current.close();
          } catch (Throwable e) {
          }
        }

        try {
          this.errorListener.invoke(error);
        } catch (Throwable e) {
        }

        return;
      }
    } while (this.failure.get() == null);
  }

  /**
   * Returns null on any failure, after either recording a fatal error or waiting out the retry
   * delay.
   */
  public Response openStream(int failures) {
    try {
      Log.d("XHTTP", "Opening new HTTP download stream...");
      Long sequence = this.sequence;
      Log.d("XHTTP", "Opening download stream");
      return (Response)this.streamOpener.invoke(sequence);
    } catch (Exception it) {
      if (this.closed.get()) {
        return null;
      }

      // An aborted connection anywhere in the cause chain is not retried.
      boolean aborted = false;
      Throwable cause = it;

      // Walks the exception and at most seven of its causes.
      for (int depth = 0; depth < 8; ++depth) {
        String message;
        if (cause != null) {
          message = cause.getMessage();
        } else {
          message = null;
        }

        if (message == null) {
          message = "";
        }

        if (StringUtils.contains(message, "Software caused connection abort", true) || StringUtils.contains(message, "ECONNABORTED", true)) {
          aborted = true;
          break;
        }

        if (cause != null) {
          cause = cause.getCause();
        } else {
          cause = null;
        }
      }

      if (!aborted && !(it instanceof NonRetryableException) && !(it instanceof InterruptedException) && !(it instanceof InterruptedIOException)) {
        int nextFailures = failures + 1;
        // Example: failures 5 makes nextFailures 6, which is fatal; up to five failed attempts in
        // a row are tolerated.
        if (nextFailures >= 6) {
          this.handleWorkerError(new IOException(KeyTypeFormatter.format(nextFailures, "xhttp download resume failed after ", " attempts"), it));
          return null;
        }

        long delay;
        // Delays: failures 0 retries at once, 1 waits 500 ms, 2 waits 1000 ms, 3 and above are
        // capped at 2000 ms.
        if (nextFailures <= 1) {
          delay = 0L;
        } else {
          int shift = failures - 1;
          if (shift > 20) {
            shift = 20;
          }

          delay = 500L << shift;
          if (delay > 2000L) {
            delay = 2000L;
          }
        }

        String message = it.getMessage();
        if (message == null) {
          message = it.toString();
        }

        if (delay == 0L) {
          Log.w("XHTTP", "Failed to open download stream: " + message + ". Retrying immediately...");
        } else {
          Log.w("XHTTP", "Failed to open download stream: " + message + ". Retrying in " + delay + "ms...");
        }

        boolean proceed = false;
        // An interrupted sleep, or a close before retrying, leaves proceed false.
        if (delay > 0L && !this.closed.get()) {
          try {
            Thread.sleep(delay);
            proceed = true;
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
          }
        } else {
          proceed = !this.closed.get();
        }

        if (!proceed) {
          // handleWorkerError drops this when the stream is already closed.
          this.handleWorkerError(new InterruptedIOException("xhttp download retry interrupted"));
        }

        // Even when a retry is due, null is returned; the next attempt is left to the caller of
        // openStream.
        return null;
      }

      this.handleWorkerError(it);
      return null;
    }
  }

  /**
   * Clears currentStream only while it still holds this stream, then closes the given stream
   * either way.
   */
  public void releaseStream(Response stream) {
    AtomicReference current;
    do {
      current = this.currentStream;
    } while (!current.compareAndSet(stream, null) && current.get() == stream);

    try {
      stream.close();
    } catch (Throwable e) {
    }
  }

  /**
   * True only for an IOException that is not an interruption, while open, with no connection-abort
   * message in the first eight causes.
   */
  public boolean shouldReconnect(Exception failure) {
    boolean reconnect;
    if (!this.closed.get() && !(failure instanceof InterruptedException) && !(failure instanceof InterruptedIOException) && failure instanceof IOException) {
      Throwable cause = failure;

      for (int depth = 0; depth < 8; ++depth) {
        String message;
        if (cause != null) {
          message = cause.getMessage();
        } else {
          message = null;
        }

        if (message == null) {
          message = "";
        }

        if (StringUtils.contains(message, "Software caused connection abort", true) || StringUtils.contains(message, "ECONNABORTED", true)) {
          reconnect = false;
          return reconnect;
        }

        if (cause != null) {
          cause = cause.getCause();
        } else {
          cause = null;
        }
      }

      StringBuilder text = new StringBuilder();
      text.append("Download stream interrupted at sequence ");
      text.append(this.sequence);
      text.append(": ");
      text.append(failure.getMessage());
      text.append(". Reconnecting...");
      Log.w("XHTTP", text.toString());
      reconnect = true;
    } else {
      reconnect = false;
    }

    return reconnect;
  }

  public void readFrames(Response stream) throws IOException {
    int size;
    // The buffer size is clamped to at least 1.
    InputStream input = new BufferedInputStream(stream.body().source().inputStream(),
      (size = this.bufferSize) < 1 ? 1 : size);

    DataInputStream data = new DataInputStream(input);

    byte[] expectedPrefix = this.prefix;
    // Each response must begin with the prefix byte for byte; a short or different prefix is
    // reported and ends reading.
    if (expectedPrefix.length != 0) {
      int prefixLength = expectedPrefix.length;

      for (int index = 0; index < prefixLength; ++index) {
        byte expected = expectedPrefix[index];
        int value = input.read();
        if (value == -1) {
          CycleReporter.error("incomplete xhttp download prefix");
          return;
        }

        if ((byte) value != expected) {
          CycleReporter.error("invalid xhttp download prefix");
          return;
        }
      }
    }

    while (true) {
      if (this.closed.get()) {
        return;
      }

      if (this.failure.get() != null) {
        return;
      }

      // The first header byte is read alone, so a clean end between frames stops the loop while a
      // cut inside a header throws.
      int first = input.read();
      SequencedFrame frame2;
      if (first == -1) {
        frame2 = null;
      } else {
        byte[] header = this.headerBuffer;
        header[0] = (byte) first;
        try {
          data.readFully(header, 1, header.length - 1);
        } catch (EOFException e) {
          throw new IOException("incomplete xhttp download frame header", e);
        }

        long frameSequence = 0L;
        // Big-endian: header bytes 0,0,0,0,0,0,0,5 then 0,0,0,16 give sequence 5 and length 16.
        for (int i = 0; i < 8; i++) {
          frameSequence = frameSequence << 8 | header[i] & 0xffL;
        }

        int frameLength = 0;
        for (int i = 0; i < 4; i++) {
          frameLength = frameLength << 8 | header[8 + i] & 0xff;
        }

        // Payloads of 0 to 4194304 bytes are accepted; a length whose top bit is set comes out
        // negative and is rejected.
        if (frameLength < 0 || frameLength >= 4194305) {
          CycleReporter.error(KeyTypeFormatter.format(frameLength, "invalid xhttp download frame size: ", ""));
          return;
        }

        byte[] body = new byte[frameLength];
        try {
          data.readFully(body);
        } catch (EOFException e) {
          throw new IOException("incomplete xhttp download frame payload", e);
        }

        frame2 = new SequencedFrame(frameSequence, body);
      }

      if (frame2 == null) {
        return;
      }

      byte[] payload = frame2.payload;

      // Lower sequences repeat frames already delivered, as after a resume, and are skipped; a
      // higher one means frames were lost.
      if (frame2.sequence < sequence) {
        continue;
      }

      if (frame2.sequence > sequence) {
        throw new IOException("xhttp download sequence gap: expected " + sequence + ", got " + frame2.sequence);
      }

      sequence = sequence + 1L;
      receivedBytes = receivedBytes + payload.length;
      // Once enough bytes arrived, ask for a flush and double the threshold up to the max window.
      boolean triggerAutoNotification = receivedBytes >= flushThreshold;
      // Example: the threshold goes from 262144 to 524288, then to 1048576, and stays there; bytes
      // past the threshold are not carried into the next count.
      if (triggerAutoNotification) {
        receivedBytes = 0;
        int minWindow = initialWindow < 1 ? 1 : initialWindow;
        int maxWindow2 = maxWindow >= minWindow ? maxWindow : minWindow;
        flushThreshold = (int) Math.min(maxWindow2, flushThreshold * 2L);
      }

      // binding receives the next expected sequence, already incremented, and whether a flush is
      // due.
      binding.invoke(sequence, triggerAutoNotification);
      if (!closed.get() && failure.get() == null) {
        BytesWrapper frame = new BytesWrapper(payload);
        while (!closed.get() && failure.get() == null) {
          try {
            // Offering in 100 ms steps lets a full queue still notice close or failure.
            if (frameQueue.offer(frame, 100L, TimeUnit.MILLISECONDS)) {
              break;
            }
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            InterruptedIOException error = new InterruptedIOException("xhttp download worker interrupted");
            error.initCause(e);
            fail(error);
            return;
          }
        }
      }
    }
  }

  /**
   * Does nothing once closed. Interruptions restore the thread's interrupt flag and are recorded
   * as InterruptedIOException, and other non-IO exceptions are wrapped.
   */
  public void handleWorkerError(Exception error) {
    if (!this.closed.get()) {
      if (!(error instanceof InterruptedException) && !(error instanceof InterruptedIOException)) {
        Log.e("XHTTP", "Fatal error in download worker: " + error.getMessage(), error);
        IOException ioError;
        if (error instanceof IOException) {
          ioError = (IOException) error;
        } else {
          ioError = null;
        }

        this.fail(ioError == null ? new IOException("xhttp download worker failed", error) : ioError);
      } else {
        Thread.currentThread().interrupt();
        if (!this.closed.get()) {
          InterruptedIOException interrupted = new InterruptedIOException("xhttp download worker interrupted");
          interrupted.initCause(error);
          this.fail(interrupted);
        }
      }

    }
  }

  @Override
  public int read() throws IOException {
    byte[] value = this.singleByte;
    int count = this.read(value, 0, 1);
    int result;
    if (count == -1) {
      result = -1;
    } else {
      // Masking turns the signed byte into 0 to 255, so only end of stream yields -1.
      result = value[0] & 255;
    }

    return result;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    ArgumentChecks.checkBounds(buffer, offset, length);
    // A zero-length read returns 0 without waiting.
    if (length == 0) {
      return 0;
    } else {
      while (true) {
        // A recorded failure takes precedence over returning end of stream.
        IOException error = (IOException)this.failure.get();
        if (error != null) {
          throw error;
        }

        if (this.closed.get()) {
          this.pendingBytes = new ByteArrayInputStream(new byte[0]);
          return -1;
        }

        // The length is positive here, so an exhausted payload gives -1 and the loop falls through
        // to fetch the next frame.
        int read = this.pendingBytes.read(buffer, offset, length);
        if (read > 0) {
          return read;
        }

        int timeoutMs = this.readTimeoutMs.get();
        QueueItem item;
        try {
          if (timeoutMs == 0) {
            item = (QueueItem)this.frameQueue.take();
          } else {
            item = (QueueItem)this.frameQueue.poll((long)timeoutMs, TimeUnit.MILLISECONDS);
            if (item == null) {
              throw new SocketTimeoutException("xhttp read timed out");
            }
          }
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          InterruptedIOException interrupted = new InterruptedIOException("interrupted while waiting xhttp download frame");
          interrupted.initCause(e);
          throw interrupted;
        }

        // Checked again after waking, because the EmptyValue marker carries no data and signals
        // failure or close.
        IOException laterError = (IOException)this.failure.get();
        if (laterError != null) {
          throw laterError;
        }

        if (this.closed.get()) {
          this.pendingBytes = new ByteArrayInputStream(new byte[0]);
          return -1;
        }

        if (item instanceof BytesWrapper) {
          this.pendingBytes = new ByteArrayInputStream(((BytesWrapper)item).data);
          continue;
        }

        // EmptyValue loops back, where the checks above end the read; any other item type is
        // treated as unreachable.
        if (!item.equals(EmptyValue.INSTANCE)) {
          Fail.unreachable();
          return 0;
        }
      }
    }
  }

  @Override
  public void close() {
    // compareAndSet runs the shutdown once; it wakes a blocked reader the same way fail does but
    // records no failure.
    if (this.closed.compareAndSet(false, true)) {
      Log.d("XHTTP", "Closing XhttpDownloadInputStream");
      this.pendingBytes = new ByteArrayInputStream(new byte[0]);
      this.frameQueue.clear();
      this.frameQueue.offer(EmptyValue.INSTANCE);
      Response current = (Response)this.currentStream.getAndSet(null);
      if (current != null) {
        try {
          current.close();
        } catch (Throwable e) {

        }

      }
    }
  }
}
