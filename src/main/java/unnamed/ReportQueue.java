/*
 * Sends crash reports through a DataTransport and tracks a delay level that rises while the
 * single-thread work queue stays full and falls while it has room. The constructor sizes that
 * queue from RetryConfig. updateDelayLevel recomputes the level from the time passed and the
 * queue's fill. sendReport wraps each report as an urgent event and hands it to the transport with
 * a SendListener.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportQueue {
   public final ArrayBlockingQueue pendingQueue;
   public final ThreadPoolExecutor executor;
   public final double maxQueueSize;
   public final double backoffFactor;
   public final long startTimeMs;
   public final int queueCapacity;
   public int delayLevel;
   public long lastUpdateMs;
   public final DataTransport transport;
   public final long retryIntervalMs;
   public final ReportCallback listener;

   public ReportQueue(DataTransport transport, RetryConfig config, ReportCallback listener) {
      double maxQueueSize = config.maxQueueSize;
      double backoffFactor = config.backoffFactor;
      // Seconds are converted to milliseconds, e.g. 30 becomes 30000.
      long retryIntervalMs = config.retryIntervalSec * 1000L;
      this.maxQueueSize = maxQueueSize;
      this.backoffFactor = backoffFactor;
      this.retryIntervalMs = retryIntervalMs;
      this.transport = transport;
      this.listener = listener;
      this.startTimeMs = SystemClock.elapsedRealtime();
      // The configured size is truncated, e.g. 4.9 gives a capacity of 4; ArrayBlockingQueue
      // rejects a capacity below 1.
      this.queueCapacity = (int) this.maxQueueSize;
      this.pendingQueue = new ArrayBlockingQueue<>(this.queueCapacity);
      // With one core thread and one maximum thread, one task runs while the rest wait in
      // pendingQueue, so that queue's size is the backlog.
      this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.pendingQueue);
      this.delayLevel = 0;
      this.lastUpdateMs = 0L;
   }

   public final int updateDelayLevel() {
      if (this.lastUpdateMs == 0L) {
         this.lastUpdateMs = System.currentTimeMillis();
      }

      // Counts whole intervals since the last level change, e.g. 150000 ms over a 60000 ms
      // interval gives 2. Partial intervals carry over because lastUpdateMs moves only when the
      // level changes.
      int elapsedIntervals = (int)((System.currentTimeMillis() - this.lastUpdateMs) / this.retryIntervalMs);
      int level = this.delayLevel;
      int newLevel;
      // A full queue raises the level by that many intervals, capped at 100; otherwise the level
      // drops by them, floored at 0.
      if (this.pendingQueue.size() == this.queueCapacity) {
         newLevel = Math.min(100, level + elapsedIntervals);
      } else {
         newLevel = Math.max(0, level - elapsedIntervals);
      }

      if (this.delayLevel != newLevel) {
         this.delayLevel = newLevel;
         this.lastUpdateMs = System.currentTimeMillis();
      }

      return newLevel;
   }

   public final void sendReport(CrashReport report, CallbackHolder callback) {
      String message = "Sending report through Google DataTransport: " + report.id;
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
         Log.d("FirebaseCrashlytics", message, null);
      }

      // True when the send happens within 2000 ms of construction, measured on the elapsed
      // realtime clock; SendListener receives this flag with the report.
      boolean recentStart = SystemClock.elapsedRealtime() - this.startTimeMs < 2000L;
      ReportMetadata metadata = report.metadata;
      com.google.android.datatransport.Event event = com.google.android.datatransport.Event.ofUrgent(metadata);
      SendListener sendListener = new SendListener(this, callback, recentStart, report);
      this.transport.send(event, sendListener);
   }
}
