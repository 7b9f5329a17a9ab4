package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Told when a report has been handed to datatransport: a failure goes to the holder's callback;
 * on success a report sent just after start flushes the queue at once (waiting up to 2 s), and
 * the report is delivered.
 */
public final class SendListener implements TransportScheduleCallback {
    public final ReportQueue queue;
    public final CallbackHolder holder;
    public final boolean recentStart;
    public final CrashReport report;

    public SendListener(ReportQueue queue, CallbackHolder holder, boolean recentStart, CrashReport report) {
        this.queue = queue;
        this.holder = holder;
        this.recentStart = recentStart;
        this.report = report;
    }

    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            holder.callback.onError(error);
            return;
        }
        if (recentStart) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new RunnableTask(23, queue, latch)).start();
            try {
                latch.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        holder.deliver(report);
    }
}
