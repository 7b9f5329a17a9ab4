/*
 * Packs many small deferred jobs into one Runnable. The kind field, set by a constructor, selects
 * a branch of run(), and target and payload hold that branch's two inputs, which run() casts to
 * the types the branch expects. Branches cover future and value delivery, release-after-run
 * wrappers, cache refresh, crash reporting, adapter selection refresh, token and messaging
 * callbacks, view sizing and log socket reading. Kinds outside 0 to 28, including negatives, fall
 * to the default branch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.LocalSocket;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.math.MathUtils;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 pick a case, and any other value, including negatives,
     * runs the default branch.
     */
    public final int kind;
    /**
     * First input for the chosen branch; its runtime type must match the cast in that branch or
     * run() throws ClassCastException.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 only forward the payload to the sink: a future for 0 and a ready value
            // for 1.
            case 0: {
                ResultSink sink = (ResultSink)this.target;
                ListenableFuture<?> future = (ListenableFuture<?>)this.payload;
                sink.setFuture(future);
                break;
            }
            case 1: {
                ResultSink sink = (ResultSink)this.target;
                ResultValue result = (ResultValue)this.payload;
                sink.setValue(result);
                break;
            }
            case 2: {
                ReleaseHandle handle = (ReleaseHandle)this.target;
                Runnable task = (Runnable)this.payload;
                // finally releases the handle even when the task throws, and the exception still
                // leaves run() after the release. Kind 27 does the same with target and payload
                // swapped.
                try {
                    task.run();
                }
                finally {
                    handle.release();
                }
                return;
            }
            case 3: {
                BhttpConfig config = (BhttpConfig)this.target;
                String host = (String)this.payload;
                // The host is removed from PathCache.refreshing in finally on both success and
                // failure, so the set never keeps the host after this task ends. A failure is only
                // logged and leaves any older map entry as it was.
                ConcurrentHashMap.KeySetView verifying = PathCache.refreshing;
                try {
                    PathSession session = PathCache.open(config);
                    // Entries expire 30 minutes after creation: 30 * 60 * 1000 = 1,800,000 ms
                    // added to the current time.
                    PathCache.map.put(host, new CacheEntry(session, System.currentTimeMillis() + 30 * 60 * 1000L));
                }
                catch (Throwable e) {
                    Log.w("BHTTP", "BHTTP background path validation failed: " + e.getMessage());
                }
                finally {
                    verifying.remove(host);
                }
                return;
            }
            case 4: {
                WorkEnvironment env = (WorkEnvironment)this.target;
                // The scheduler takes the UUID as its string form.
                String workSpec = ((UUID)this.payload).toString();
                WorkScheduler.schedule(env, workSpec);
                break;
            }
            case 5: {
                ActiveHost activeHost = (ActiveHostImpl)this.target;
                Request request = (Request)this.payload;
                // The request is queued on the host's scheduler rather than run inline here.
                activeHost.getScheduler().post(new RequestTask(0, request, activeHost));
                break;
            }
            case 6: {
                LazyProvider provider = (LazyProvider)this.target;
                ValueHolder valueHolder = (ValueHolder)this.payload;
                // provide() may run once: any state other than UNSET is reported through
                // Preconditions.fail, and nothing else happens.
                if (provider.state != LazyProvider.UNSET) {
                    Preconditions.fail("provide() can be called only once.");
                    break;
                }
                ProvideListener listener = null;
                Object object = provider;
                // Under the provider lock the listener is taken and cleared and the value is
                // stored in one step, so no second caller can take the same listener. The listener
                // is then called outside the lock.
                synchronized (object) {
                    listener = provider.listener;
                    provider.listener = null;
                    provider.state = valueHolder;
                }
                listener.onProvided(valueHolder);
                break;
            }
            case 7: {
                DeferredCollection collector = (DeferredCollection)this.target;
                ValueHolder valueHolder = (ValueHolder)this.payload;
                Object object = collector;
                synchronized (object) {
                    // While resolved is null the holder is kept in pending; once resolved exists,
                    // the holder's value is read at once and added. The collector lock orders this
                    // against any other code synchronized on the collector.
                    if (collector.resolved == null) {
                        collector.pending.add(valueHolder);
                    } else {
                        collector.resolved.add(valueHolder.get());
                    }
                }
                break;
            }
            case 8: {
                ConfigListAdapter adapter = (ConfigListAdapter)this.target;
                Integer newSelection = (Integer)this.payload;
                // Rebuilds the id-to-position map. index counts every row, so the positions are
                // adapter positions. Example: [header, config id 5, config id 9] gives {5: 1, 9:
                // 2}.
                IndexMapBuilder builder = new IndexMapBuilder();
                int index = 0;
                for (Object extra : adapter.differ.readOnlyList) {
                    int i = index;
                    index = i + 1;
                    // i goes negative only after int overflow past Integer.MAX_VALUE rows.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ConfigListItem item = (ConfigListItem)extra;
                    if (!(item instanceof ConfigItem)) continue;
                    builder.put(((ConfigItem)item).config.getId(), i);
                }
                // The map is rebuilt before the selection check, so it is fresh even when the
                // selection is unchanged.
                adapter.extras = builder.build();
                Integer oldSelection = adapter.selectedId;
                ConfigListAdapter notifier = adapter;
                // Equal ids, or both null, need no rebind. Otherwise the new row and then the old
                // row each get a partial selection change. Example: old 5 and new 9 with the map
                // above notify position 2, then position 1.
                if (Intrinsics.areEqual(newSelection, oldSelection)) break;
                if (newSelection != null) {
                    Integer position = (Integer)adapter.extras.get(newSelection);
                    if (position != null) {
                        notifier.notifyItemRangeChanged(position, 1, "selection");
                    }
                }
                if (oldSelection != null) {
                    Integer position = (Integer)adapter.extras.get(oldSelection);
                    if (position != null) {
                        notifier.notifyItemRangeChanged(position, 1, "selection");
                    }
                }
                break;
            }
            case 9: {
                List originPairs = (List)this.target;
                ListenerValueHolder listener = (ListenerValueHolder)this.payload;
                for (ConfigPair pair : (List<ConfigPair>)originPairs) {
                    Object value = listener.currentValue;
                    // Each pair gets exactly one publish per run: the read config value when the
                    // config contains the listener's current value, else the shared ConfigAbsent
                    // instance.
                    ConfigResult subscription = pair.config.contains(value) ? new ConfigValue(pair.config.read()) : ConfigAbsent.INSTANCE;
                    ResultChannel source = pair.source;
                    source.getClass();
                    source.publish(subscription);
                }
                break;
            }
            case 10: {
                CrashlyticsController controller = (CrashlyticsController)this.target;
                String key = (String)this.payload;
                controller.updateState(key, Boolean.FALSE);
                break;
            }
            case 11: {
                ControllerHolder holder = (ControllerHolder)this.target;
                String customKey = (String)this.payload;
                AppMeasurementChannelController chan = holder.controller.session;
                chan.getClass();
                // The key passes through truncate with 1024 before the comparison, so the
                // truncated form is what gets compared and stored.
                customKey = ObservableMap.truncate(1024, customKey);
                AtomicMarkableReference reference = (AtomicMarkableReference)chan.cachedValue;
                synchronized (reference) {
                    String oldValue = (String)((AtomicMarkableReference)chan.cachedValue).getReference();
                    // Null-safe equality: an unchanged value returns without storing or
                    // dispatching. A new value is stored with its mark set to true, and only after
                    // the lock is released is a kind 21 DispatchRunnable queued on the writer's
                    // executor.
                    boolean same = customKey == null ? oldValue == null : customKey.equals(oldValue);
                    if (same) {
                        return;
                    }
                    ((AtomicMarkableReference)chan.cachedValue).set(customKey, true);
                }
                ((TaskExecutor)((MetadataWriter)chan.writer).executor).execute(new DispatchRunnable(21, chan));
                break;
            }
            case 12: {
                ControllerHolder holder = (ControllerHolder)this.target;
                Throwable throwable = (Throwable)this.payload;
                Map map = Collections.EMPTY_MAP;
                CrashlyticsController controller = holder.controller;
                // The thread recorded is the one running this task, not necessarily the thread
                // where the throwable arose.
                Thread thread = Thread.currentThread();
                controller.getClass();
                long timestampMillis = System.currentTimeMillis();
                ActiveSession session = controller.activeSession;
                // Writes only when there is no active session object or when that session is not
                // closed; a closed session drops the event silently.
                if (session == null || !session.closed.get()) {
                    // Seconds come from integer division, so 12,345 ms becomes 12 s.
                    long timestampSeconds = timestampMillis / 1000L;
                    String sessionId = controller.getCurrentSessionId();
                    // Without a current session id, the event is dropped after a warning.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable)null);
                        break;
                    }
                    SessionEvent event = new SessionEvent(sessionId, timestampSeconds, map);
                    EventPersister recorder = controller.persister;
                    recorder.getClass();
                    String message = "Persisting non-fatal event for session ".concat(sessionId);
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", message, (Throwable)null);
                    }
                    // Persisted with type error, an empty key map and false as the last argument.
                    recorder.persist(throwable, thread, "error", event, false);
                    break;
                }
                break;
            }
            case 13: {
                PriorityTask priorityTask = (PriorityTask)this.target;
                Runnable task = (Runnable)this.payload;
                // The priority and the optional StrictMode policy are set on the executing thread
                // and are not restored after the task, so they stay on that thread.
                android.os.Process.setThreadPriority(priorityTask.priority);
                StrictMode.ThreadPolicy threadPolicy = priorityTask.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                break;
            }
            case 14: {
                Callable<?> callable = (Callable<?>)this.target;
                ResultCompleter completer = ((TaskPair)this.payload).completer;
                try {
                    // Only Exception is caught and passed to setException; an Error escapes run()
                    // and leaves the completer without a result.
                    completer.setResult(callable.call());
                }
                catch (Exception e) {
                    completer.setException(e);
                }
                break;
            }
            case 15: {
                SocketGuard guard = (SocketGuard)this.target;
                Drawable drawable = (Drawable)this.payload;
                ImageView imageView = (ImageView)guard.view;
                // The height follows the drawable's aspect ratio at the view's inner width,
                // clamped between 96 dp and 45% of the screen height, with the maximum raised to
                // the minimum on short screens. Example: density 2 and a 2000 px screen give a
                // range of 192 to 900; a width of 1000 and a 400 x 600 drawable give 1500, clamped
                // to 900. If any size is zero or less, the height is the 96 dp minimum.
                int availableWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int minHeight = MathKt.roundToInt(imageView.getResources().getDisplayMetrics().density * 96.0f);
                int maxHeight = MathKt.roundToInt(imageView.getResources().getDisplayMetrics().heightPixels * 0.45f);
                if (availableWidth > 0 && intrinsicWidth > 0 && intrinsicHeight > 0) {
                    maxHeight = maxHeight < minHeight ? minHeight : maxHeight;
                    minHeight = MathUtils.clamp(MathKt.roundToInt((float)(availableWidth * intrinsicHeight) / (float)intrinsicWidth), minHeight, maxHeight);
                }
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = minHeight;
                imageView.setLayoutParams(layoutParams);
                break;
            }
            case 16: {
                StreamCall streamCall = (StreamCall)this.target;
                StreamResponse response = (StreamResponse)this.payload;
                ((WorkScheduler)streamCall.sink).deliver(response);
                break;
            }
            case 17: {
                StreamCall streamCall = (StreamCall)this.target;
                IOException ex = (IOException)this.payload;
                WorkScheduler sink = (WorkScheduler)streamCall.sink;
                ResponseBuilder responseBuilder = StreamResponse.builder();
                // Wraps the IOException as the cause of a non-OK status that names the unresolved
                // host, then delivers it as a failed response.
                Status status = Status.BASE.withDescription("Unable to resolve host " + ((RequestInfo)streamCall.info).host).withCause(ex);
                StatusResponse error = new StatusResponse(status, null);
                Checks.checkArgument(status, "cannot use OK status: %s", !status.isOk());
                responseBuilder.response = error;
                StreamResponse streamResponse = new StreamResponse(error, responseBuilder.metadata, responseBuilder.headers);
                sink.deliver(streamResponse);
                break;
            }
            case 18: {
                IntentHandler handler = (IntentHandler)this.target;
                Intent intent = (Intent)this.payload;
                handler.handle(intent);
                break;
            }
            case 19: {
                FirebaseMessaging messaging = (FirebaseMessaging)this.target;
                CallbackHolder holder = (CallbackHolder)this.payload;
                try {
                    // Lets the catch below compile; a(true) may throw an undeclared IOException.
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from a(true) goes to the callback instead of deliver(null);
                    // other exceptions leave run().
                    messaging.a(true);
                    holder.deliver(null);
                }
                catch (IOException e) {
                    holder.callback.onError(e);
                }
                break;
            }
            case 20: {
                TokenSource source = (TokenSource)this.target;
                CallbackHolder holder = (CallbackHolder)this.payload;
                try {
                    // Any Exception from getToken goes to onError, so deliver only ever receives a
                    // fetched token.
                    holder.deliver(source.getToken());
                }
                catch (Exception e) {
                    holder.callback.onError(e);
                }
                break;
            }
            case 21: {
                JobInfoSchedulerService jobSchedulerService = (JobInfoSchedulerService)this.target;
                JobParameters params = (JobParameters)this.payload;
                // false tells the job scheduler not to reschedule this job.
                jobSchedulerService.jobFinished(params, false);
                break;
            }
            case 22: {
                ListenerRegistry registry = (ListenerRegistry)this.target;
                Event event = (Event)this.payload;
                // Listeners are called while registry.lock is held, with the size read once before
                // the loop; each listener gets the event with false.
                synchronized (registry.lock) {
                    ArrayList listeners = registry.listeners;
                    int size = listeners.size();
                    int i = 0;
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((ChangeListener)listener).onEvent(event, false);
                    }
                }
                break;
            }
            case 23: {
                ReportQueue queue = (ReportQueue)this.target;
                CountDownLatch countDownLatch = (CountDownLatch)this.payload;
                try {
                    DataTransport factory = queue.transport;
                    // Schedules the HIGHEST priority transport with 1. Any Exception is swallowed,
                    // and the latch is counted down afterwards, so a thread waiting on it is
                    // released even when scheduling fails.
                    Priority k = Priority.HIGHEST;
                    Transport transport = ((Transport)factory.factory).forPriority(k);
                    AppComponents.get().scheduler.schedule(transport, 1);
                }
                catch (Exception e) {}
                countDownLatch.countDown();
                break;
            }
            case 24: {
                FontCallback callback = (FontCallback)this.target;
                Typeface typeface = (Typeface)this.payload;
                callback.onTypefaceLoaded(typeface);
                break;
            }
            case 25: {
                LocalSocket socket = (LocalSocket)this.target;
                LogSocketServer logSocketServer = (LogSocketServer)this.payload;
                try {
                    try {
                        InputStream inputStream = socket.getInputStream();
                        // Lines are read through an 8192-char buffer until the server stops
                        // running or the stream ends; lines for which LineParser.parse returns
                        // null are skipped.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, TextConstants.CHARSET), 8192);
                        try {
                            // running is checked only between lines, so a readLine that is blocked
                            // on the socket keeps waiting until a line or the end of the stream
                            // arrives.
                            while (((AtomicBoolean)logSocketServer.running).get()) {
                                String string = reader.readLine();
                                if (string == null) break;
                                ParsedLine parsed = LineParser.parse(string);
                                if (parsed == null) continue;
                                ((CoreLogger)logSocketServer.logger).sink.accept(parsed);
                            }
                        }
                        catch (Throwable throwable) {
                            // The reader is closed through Closer.closeWithSuppressed before the
                            // original throwable is rethrown.
                            Closer.closeWithSuppressed(reader, throwable);
                            throw throwable;
                        }
                        reader.close();
                    }
                    finally {
                        // Always removes the socket from the server's set under that set's lock,
                        // then closes the socket, ignoring any error from close.
                        synchronized ((LinkedHashSet)logSocketServer.sockets) {
                            ((LinkedHashSet)logSocketServer.sockets).remove(socket);
                        }
                        try {
                            socket.close();
                        }
                        catch (Throwable ignored) {
                        }
                    }
                }
                catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
                return;
            }
            case 26: {
                Transaction transaction = (Transaction)this.target;
                PendingMessage message = (PendingMessage)this.payload;
                Scheduler scheduler = (Scheduler)transaction.sender;
                scheduler.send(message, 3);
                break;
            }
            case 27: {
                Runnable runnable = (Runnable)this.target;
                ReleaseHandle handle = (ReleaseHandle)this.payload;
                try {
                    runnable.run();
                }
                finally {
                    handle.release();
                }
                return;
            }
            case 28: {
                View foreground = (View)this.target;
                Supplier supplier = (Supplier)this.payload;
                // The scale animation starts on its own, and supplier.get() is called right away,
                // not after the 100 ms animation ends; its result is unused.
                foreground.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L);
                supplier.get();
                break;
            }
            default: {
                EventHandler flushTask = (EventHandler)this.target;
                EventHandler stateUpdateTask = (EventHandler)this.payload;
                Thread thread = Thread.currentThread();
                try {
                    // flushTask runs only when checkTimeout(0L) returns true. stateUpdateTask runs
                    // in finally, even when the check or the flush throws, and both receive the
                    // current thread.
                    if (StartupTimer.checkTimeout(0L)) {
                        flushTask.invoke(thread);
                    }
                    break;
                }
                finally {
                    stateUpdateTask.invoke(thread);
                }
            }
        }
    }

    /**
     * Kind 12: run() records the throwable as a non-fatal event.
     */
    public RunnableTask(ControllerHolder controllerHolder, Throwable throwable) {
        this.kind = 12;
        Map map = Collections.EMPTY_MAP;
        this.target = controllerHolder;
        this.payload = throwable;
    }

    /**
     * Kind 0 task; the int argument is not stored.
     */
    public RunnableTask(ResultSink resultSink, int n, ListenableFuture listenableFuture) {
        this.kind = 0;
        this.target = resultSink;
        this.payload = listenableFuture;
    }

    /**
     * General form: the caller must pass objects of the types that the branch for this kind casts
     * to.
     */
    public RunnableTask(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.payload = object2;
    }

    // Rethrows a checked exception from run(), which cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers need no throws clause.
        // The method never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
