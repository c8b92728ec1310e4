/*
 * Runs queued jobs one at a time, sending each by its operation letter to a fetch or download call
 * on the MessagingClient and waiting for the outcome. scheduleIfNeeded starts a run only when the
 * queue yields a job and no run is marked running. scheduleRun then puts a
 * CursorWindowCompat$Api15Impl runnable on the executor with a doubled delay. runNext drains the
 * queue until it is empty or a job fails, and each finished job completes a waiter in
 * pendingTasks. The running flag uses this object's lock, while pendingTasks uses its own.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class MessagingJobScheduler {
    /**
     * Upper bound for the backoff, 28800 seconds.
     */
    private static final long MAX_DELAY_SECONDS = TimeUnit.HOURS.toSeconds(8);
    /**
     * Maps the string from a job's InstrumentAction() to its waiters in arrival order.
     */
    private final Map<String, ArrayDeque<TaskCompletionSource<Void>>> pendingTasks = new androidx.collection.ArrayMap<>();
    /**
     * Set by scheduleRun and accessed only through isRunning and setRunning, under this object's
     * lock.
     */
    private boolean running = false;
    private final MessagingOptions options;
    private final MessagingSettings settings;
    private final DatabaseUtilsCompat queue;
    private final MessagingClient client;
    private final Context context;
    private final ScheduledExecutorService executor;

    private MessagingJobScheduler(MessagingOptions options, MessagingSettings settings, DatabaseUtilsCompat queue, MessagingClient client, Context context,
            ScheduledExecutorService executor) {
        this.options = options;
        this.settings = settings;
        this.queue = queue;
        this.client = client;
        this.context = context;
        this.executor = executor;
    }

    /**
     * Builds the scheduler on the executor, so DatabaseUtilsCompat.values(context, executor) runs
     * there; callers get a Task rather than an instance.
     */
    static Task<MessagingJobScheduler> create(MessagingOptions options, MessagingSettings settings, MessagingClient client, final Context context,
            ScheduledExecutorService executor) {
        return Tasks.call(executor,
                () -> new MessagingJobScheduler(options, settings, DatabaseUtilsCompat.values(context, executor), client, context, executor)
        );
    }

    /**
     * True when the queue yields a next job; a null from values() means nothing is pending.
     */
    boolean hasPendingJobs() {
        return queue.values() != null;
    }

    void scheduleIfNeeded() {
        if (hasPendingJobs()) {
            scheduleNext();
        }
    }

    private void scheduleNext() {
        if (!isRunning()) {
            scheduleRun(0);
        }
    }

    void scheduleRun(long delay) {
        // the following run backs off to twice this delay, between 30 seconds and 8 hours
        long nextDelay = Math.min(Math.max(30, 2 * delay), MAX_DELAY_SECONDS);
        // For delay 0 the runnable gets 30, for 20 it gets 40, and for 20000 it is capped at
        // 28800. The flag is set after scheduling, so later scheduleNext calls skip starting
        // another run.
        schedule(new CursorWindowCompat$Api15Impl(this, context, settings, nextDelay), delay);
        setRunning(true);
    }

    void schedule(Runnable runnable, long delay) {
        executor.schedule(runnable, delay, TimeUnit.SECONDS);
    }

    /**
     * Returns true once the queue is empty and false at the first job that handleJob reports as
     * not done; exceptions that handleJob rethrows reach the caller.
     */
    boolean runNext() throws IOException {
        while (true) {
            CursorWindowCompat$Api28Impl job;
            // Only fetching the next job is locked; the network work in handleJob runs outside the
            // lock.
            synchronized (this) {
                job = queue.values();
                if (job == null) {
                    isLoggable();
                    return true;
                }
            }
            if (handleJob(job)) {
                // These two steps run only after the job succeeded, so a failed job is neither
                // passed to queue.Instrument nor completes a waiter.
                queue.Instrument(job);
                notifyWaiter(job);
            } else {
                return false;
            }
        }
    }

    private void notifyWaiter(CursorWindowCompat$Api28Impl job) {
        synchronized (this.pendingTasks) {
            String fisFid = job.InstrumentAction();
            if (this.pendingTasks.containsKey(fisFid)) {
                ArrayDeque<TaskCompletionSource<Void>> tasks = this.pendingTasks.get(fisFid);
                // Each finished job completes only the oldest waiter for its key, and the key is
                // removed once its deque is empty.
                TaskCompletionSource<Void> task = tasks.poll();
                if (task != null) {
                    task.setResult(null);
                }
                if (tasks.isEmpty()) {
                    this.pendingTasks.remove(fisFid);
                }
            }
        }

    }

    boolean handleJob(CursorWindowCompat$Api28Impl job) throws IOException {
        try {
            String operation = job.valueOf();
            byte index = -1;
            // Matches by hash first and then by equals: 83 and 85 are the hash codes of "S" and
            // "U", giving index 0 for fetch and 1 for download.
            switch (operation.hashCode()) {
                case 83:
                    if (operation.equals("S")) {
                        index = 0;
                    }
                    break;
                case 85:
                    if (operation.equals("U")) {
                        index = 1;
                    }
            }

            switch (index) {
                case 0:
                    this.fetchForKey(job.Instrument());
                    if (isLoggable()) {
                        job.Instrument();
                    }
                    break;
                case 1:
                    this.downloadForKey(job.Instrument());
                    if (isLoggable()) {
                        job.Instrument();
                    }
                    break;
                // Unknown operations are still reported as handled, so runNext moves past them.
                default:
                    isLoggable();
            }

            return true;
        } catch (IOException e) {
            // SERVICE_NOT_AVAILABLE, INTERNAL_SERVER_ERROR and a null message return false, so
            // runNext stops; any other message is rethrown.
            if (!"SERVICE_NOT_AVAILABLE".equals(e.getMessage()) && !"INTERNAL_SERVER_ERROR".equals(e.getMessage())) {
                if (e.getMessage() == null) {
                    return false;
                } else {
                    throw e;
                }
            } else {
                e.getMessage();
                return false;
            }
        }
    }

    private void fetchForKey(String key) throws IOException {
        awaitTask(this.client.fetch(options.getToken(), key));
    }

    private void downloadForKey(String key) throws IOException {
        awaitTask(this.client.download(options.getToken(), key));
    }

   private static <T> void awaitTask(Task<T> task) throws IOException {
      try {
         Tasks.await(task, 30L, TimeUnit.SECONDS);
      } catch (ExecutionException e) {
         // Unwraps the task failure: IOExceptions and RuntimeExceptions are rethrown as they are,
         // and anything else is wrapped in an IOException.
         Throwable throwable = e.getCause();
         if (throwable instanceof IOException) {
            throw (IOException)throwable;
         }

         if (!(throwable instanceof RuntimeException)) {
            throw new IOException(e);
         }

         throw (RuntimeException)throwable;
      } catch (InterruptedException | TimeoutException e) {
         // Interrupts and the 30 second timeout carry the SERVICE_NOT_AVAILABLE message, which
         // handleJob turns into a false result instead of an exception.
         throw new IOException("SERVICE_NOT_AVAILABLE", e);
      }

   }

    boolean isRunning() {
        synchronized (this) {
            return running;
        }
    }

    void setRunning(boolean running) {
        synchronized (this) {
            this.running = running;
        }
    }

    /**
     * True when the FirebaseMessaging tag is enabled at level 3, Log.DEBUG.
     */
    static boolean isLoggable() {
        return Log.isLoggable("FirebaseMessaging", 3) ||
               Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3);
    }
}
