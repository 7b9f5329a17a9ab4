/*
 * Runs one of several unrelated actions chosen by kind, with payload cast to the type that action
 * needs. Each case returns either a value or Unit.INSTANCE, and a few return null. A payload that
 * does not match its kind fails with ClassCastException at the cast. Any throwable raised inside a
 * case, checked or not, leaves get() unchanged through sneakyThrow. The second constructor fixes
 * kind to the socket case.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.ssh.service.SshVpnService;
import com.xray.config.XrayProfile;

import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.Response;

public final class MultiTaskCallable implements Supplier {
   public final int kind;
   public final Object payload;

   @Override
   public final Object get() {
      try {
         int type = this.kind;
         Unit unit = Unit.INSTANCE;
         Object target = this.payload;
         switch (type) {
            case 0:
               // Looks up the connectivity system service from the held context and returns it
               // without any further work.
               return (ConnectivityManager) ((ContextHolder) target).context.getSystemService(Context.CONNECTIVITY_SERVICE);
            case 1: {
               StartupCallback callback = (StartupCallback) target;
               // start() runs only when checkTimeout(0L) returns true; in both outcomes the case
               // returns Unit.
               if (StartupTimer.checkTimeout(0L)) {
                  callback.start();
               }
               return unit;
            }
            case 2:
               return ChainFactory.create((ChainSpec) target);
            case 3: {
               WorkSchedulerHost host = (WorkSchedulerHost) target;
               // Hands a new RetryRunnable for this host to the host's own executor and returns at
               // once, without waiting for it to run.
               host.executor().execute(new RetryRunnable(0, host));
               return unit;
            }
            case 4:
               // Returns the payload itself, unchanged.
               return target;
            case 5: {
               ServiceBinding binding = (ServiceBinding) target;
               SshVpnService service = VpnServiceHolder.serviceRef.get();
               // The service is read from a static reference, and when that reference is empty no
               // manager is built and null is returned instead of Unit.
               return service != null ? new ConnectionManager(service, VpnServiceHolder.logger, binding) : null;
            }
            case 6: {
               ((CallbackTask) target).call();
               return unit;
            }
            case 7: {
               ServiceState state = (ServiceState) target;
               VpnServiceHolder holder = VpnServiceHolder.INSTANCE;
               // Shutdown happens only if this state is still the active session and its own
               // active flag is set; any other state makes this a no-op.
               if (VpnServiceHolder.activeSession.get() == state && state.active.get()) {
                  holder.shutdown();
               }
               return unit;
            }
            case 8: {
               PendingNotifications notifications = (PendingNotifications) target;
               // Each subscriber gets the value at most once per version, and never for a version
               // at or below one it has already seen.
               for (Subscriber subscriber : notifications.subscribers) {
                  Object value = notifications.value;
                  long version = notifications.version;
                  AtomicLong seenVersion = subscriber.version;
                  AtomicBoolean active = subscriber.active;
                  // deliver only if the subscriber has not yet seen this version
                  while (active.get()) {
                     long current = seenVersion.get();
                     // Example: the subscriber has seen 5 and this delivery carries 4, so the loop
                     // stops without calling the listener.
                     if (version <= current) {
                        break;
                     }
                     // The compare-and-set claims the version. If another thread changed
                     // seenVersion in between, the loop rereads it and decides again. Example:
                     // seen 3, delivering 5, the swap from 3 to 5 succeeds and the listener runs
                     // once.
                     if (seenVersion.compareAndSet(current, version)) {
                        // active is checked again after the claim, so a subscriber that was
                        // deactivated meanwhile is skipped, although its version still moves
                        // forward.
                        if (active.get()) {
                           subscriber.listener.invoke(value);
                        }
                        break;
                     }
                  }
               }
               return unit;
            }
            case 9: {
               ParcelFileDescriptor descriptor = ((ParcelHolder) target).descriptor;
               // A null descriptor is skipped and any error from close is swallowed, so this case
               // always returns Unit.
               if (descriptor != null) {
                  try {
                     descriptor.close();
                  } catch (Throwable e) {
                  }
               }
               return unit;
            }
            case 10: {
               ParcelFileDescriptor descriptor = ((ParcelOwner) target).descriptor;
               // Same handling as the previous case: a null descriptor is skipped and any error
               // from close is ignored.
               if (descriptor != null) {
                  try {
                     descriptor.close();
                  } catch (Throwable e) {
                  }
               }
               return unit;
            }
            case 11: {
               WorkChain chain = (WorkChain) target;
               String tag = ContinuationUtils.TAG;
               WorkEnvironment environment = chain.environment;
               HashSet visited = new HashSet<>();
               // visited starts as the chain's own ids, and the chain has a cycle if any of those
               // ids also appears among its prerequisites.
               visited.addAll(chain.ids);
               HashSet prerequisites = WorkChain.getPrerequisites(chain);
               Iterator iterator = visited.iterator();
               boolean hasCycle = false;
               while (true) {
                  if (!iterator.hasNext()) {
                     // Reached only when no id matched; visited is emptied before the migration
                     // path begins.
                     visited.removeAll(chain.ids);
                     break;
                  }
                  if (prerequisites.contains((String) iterator.next())) {
                     hasCycle = true;
                     break;
                  }
               }
               if (!hasCycle) {
                  WorkDatabase database = environment.database;
                  Configuration executor = environment.executor;
                  // Migration and the scheduling check run inside one transaction. endTransaction()
                  // is in finally so it runs even when migrate throws, and
                  // setTransactionSuccessful() is reached only on success.
                  database.beginTransaction();
                  boolean needsScheduling;
                  try {
                     ContinuationMigrator.migrate(database, executor, chain);
                     needsScheduling = ContinuationUtils.needsScheduling(chain);
                     database.setTransactionSuccessful();
                  } finally {
                     database.endTransaction();
                  }
                  // Dispatch runs only after the transaction has ended, and only if the check made
                  // inside it asked for scheduling.
                  if (needsScheduling) {
                     SchedulerDispatcher.dispatch(executor, environment.database, environment.settings);
                  }
                  return unit;
               }
               // On a cycle nothing is migrated or scheduled; the cycle is reported and the case
               // returns null instead of Unit.
               CycleReporter.report(chain, ")", "WorkContinuation has cycles (");
               return null;
            }
            case 12: {
               WorkEnvironment environment = (WorkEnvironment) target;
               WorkDatabase database = environment.database;
               Context context = environment.context;
               String tag = JobSchedulerUtils.TAG;
               // On API 34 and later, all jobs are first cancelled through JobSchedulerCompat,
               // before the per-job pass below.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                  JobSchedulerCompat.from(context).cancelAll();
               }
               JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
               ArrayList jobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler);
               // A null or empty pending list skips this pass; otherwise each job is cancelled by
               // its id.
               if (jobs != null && !jobs.isEmpty()) {
                  Iterator jobIterator = jobs.iterator();
                  while (jobIterator.hasNext()) {
                     JobInfo job = (JobInfo) jobIterator.next();
                     JobSchedulerUtils.cancelJob(jobScheduler, job.getId());
                  }
               }
               // After cancelling, the stored scheduled state is reset and the schedulers are
               // dispatched against the same database and settings.
               database.workSpecDao().resetScheduledState();
               SchedulerDispatcher.dispatch(environment.executor, database, environment.settings);
               return unit;
            }
            case 13:
               // Runs the worker synchronously on the calling thread and returns its result.
               return ((Worker) target).doWork();
            case 14: {
               XhttpDownloadInputStream input = (XhttpDownloadInputStream) target;
               int initialWindow = input.initialWindow;
               Response stream = input.initialStream;
               EmptyValue endMarker = EmptyValue.INSTANCE;
               LinkedBlockingQueue queue = input.frameQueue;
               AtomicReference currentStream = input.currentStream;
               AtomicReference failure = input.failure;
               AtomicBoolean closed = input.closed;
               Log.d("XHTTP", "Download worker started");
               // Download loop: the first pass uses initialStream and later passes open new
               // streams. It keeps running until closed is set or a failure is recorded, and every
               // exit sets closed, closes the published stream and queues endMarker.
               while (true) {
                  // attempt counts consecutive opens that returned null. It goes back to zero
                  // after each stream has been read, because the inner break restarts the outer
                  // loop.
                  int attempt = 0;
                  while (true) {
                     done: {
                        Throwable error;
                        failed: {
                           try {
                              // Checked before each open, so a close or a failure set from another
                              // thread ends the loop at the next pass.
                              if (closed.get() || failure.get() != null) {
                                 break done;
                              }
                              if (stream == null) {
                                 // A throw from openStream goes to the failure exit, which tears
                                 // the worker down and rethrows.
                                 stream = input.openStream(attempt);
                              }
                           } catch (Throwable e) {
                              error = e;
                              break failed;
                           }
                           try {
                              if (stream == null) {
                                 // no stream could be opened: try again with the next attempt
                                 if (!closed.get() && failure.get() == null) {
                                    attempt++;
                                    stream = null;
                                    continue;
                                 }
                              } else {
                                 if (!closed.get() && failure.get() == null) {
                                    // Publishing the stream in currentStream lets the exit paths
                                    // below take it back with getAndSet and close it.
                                    currentStream.set(stream);
                                    if (!closed.get() && failure.get() == null) {
                                       try {
                                          // A read exception ends only this stream. If
                                          // shouldReconnect returns false the exception goes to
                                          // handleWorkerError; in both cases the loop continues,
                                          // and the checks at the start of the next pass decide
                                          // whether it stops.
                                          input.readFrames(stream);
                                       } catch (Exception e) {
                                          if (!input.shouldReconnect(e)) {
                                             input.handleWorkerError(e);
                                          }
                                       } finally {
                                          // After every read, successful or not, the stream is
                                          // released and the counters reset. flushThreshold is
                                          // initialWindow raised to at least 1, e.g. 0 becomes 1
                                          // and 64 stays 64.
                                          input.releaseStream(stream);
                                          input.receivedBytes = 0;
                                          input.flushThreshold = initialWindow < 1 ? 1 : initialWindow;
                                       }
                                       stream = null;
                                       break;
                                    }
                                    // closed while publishing: take the stream back and close it
                                    do {
                                       // The stream is closed here only by the thread that swaps
                                       // it out of currentStream. If something else replaced it
                                       // first, the loop ends; close errors are ignored.
                                       if (currentStream.compareAndSet(stream, null)) {
                                          try {
                                             stream.close();
                                             break;
                                          } catch (Throwable e) {
                                             break;
                                          }
                                       }
                                    } while (currentStream.get() == stream);
                                 }
                                 // Closes a stream that was never read, whether publishing was
                                 // skipped or undone.
                                 try {
                                    stream.close();
                                 } catch (Throwable e) {
                                 }
                              }
                              stream = null;
                              break done;
                           } catch (Throwable e) {
                              error = e;
                              stream = null;
                           }
                        }
                        // Failure exit: the same teardown as the normal exit, after which the
                        // original throwable is rethrown.
                        if (stream != null) {
                           try {
                              stream.close();
                           } catch (Throwable e) {
                           }
                        }
                        Log.d("XHTTP", "Download worker finished");
                        closed.set(true);
                        // getAndSet removes the published stream, so anyone reading currentStream
                        // afterwards sees null.
                        Response active = (Response) currentStream.getAndSet(null);
                        if (active != null) {
                           try {
                              active.close();
                           } catch (Throwable e) {
                           }
                        }
                        // The end marker is queued on both exits, after any frames, so frameQueue
                        // always ends with endMarker once the worker stops.
                        queue.offer(endMarker);
                        throw error;
                     }
                     if (stream != null) {
                        try {
                           stream.close();
                        } catch (Throwable e) {
                        }
                     }
                     Log.d("XHTTP", "Download worker finished");
                     closed.set(true);
                     Response active = (Response) currentStream.getAndSet(null);
                     if (active != null) {
                        try {
                           active.close();
                        } catch (Throwable e) {
                        }
                     }
                     queue.offer(endMarker);
                     return unit;
                  }
               }
            }
            case 15: {
               Socket socket = ((SocketProvider) target).socketSupplier.call();
               try {
                  // Turns off Nagle batching on the new socket; if that setting fails, the socket
                  // is still returned.
                  socket.setTcpNoDelay(true);
               } catch (Throwable e) {
               }
               return socket;
            }
            default:
               // Any kind not listed above, including a negative one, builds the payload as an
               // XrayProfile.
               return XrayProfile.build((XrayProfile) target);
         }
      } catch (Throwable thrown) {
         // The caught throwable is not wrapped: checked or unchecked, it is rethrown as it is.
         throw sneakyThrow(thrown);
      }
   }

   public MultiTaskCallable(TaskConfig config, SocketProvider provider) {
      // Selects the socket case, with provider as the payload.
      this.kind = 15;
      this.payload = provider;
   }

   public MultiTaskCallable(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
