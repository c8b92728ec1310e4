/*
 * Queues intents for a service in the same app and delivers them over a bound AppServiceBinder,
 * binding only when a request finds no live binder. send enqueues a Request that has its own
 * timeout, then processQueue drains the queue while the binder is alive; otherwise it starts a
 * single bind and leaves onServiceConnected to resume draining. Each request's task completes when
 * the service finishes it, when its timeout fires, or when binding fails. The queue, binder and
 * binding flag are touched under the instance lock.
 */
package internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppServiceConnection implements ServiceConnection {
   private final Queue<AppServiceConnection.Request> taskQueue = new ArrayDeque<>();
   private final Context context;
   private final ScheduledExecutorService executor;
   /**
    * True from the start of a bind until its onServiceConnected callback, so repeated drains do
    * not start a second bind.
    */
   private boolean isBinding = false;
   private final Intent bindIntent;
   /**
    * Null until the first connection and kept after a disconnect, which is why processQueue also
    * checks isBinderAlive.
    */
   private AppServiceBinder serviceBinder;

   AppServiceConnection(Context context, String action, ScheduledExecutorService executor) {
      // The application context outlives whatever activity or service created this connection.
      this.context = context.getApplicationContext();
      // Setting the package restricts the bind to a service inside this app, which matches the uid
      // check in AppServiceBinder.
      this.bindIntent = (new Intent(action)).setPackage(this.context.getPackageName());
      this.executor = executor;
   }

   AppServiceConnection(Context context, String action) {
      // The default executor runs the request timeouts and the listeners that cancel them.
      this(context, action, new ScheduledThreadPoolExecutor(0, new NamedThreadFactory("Firebase-FirebaseInstanceIdServiceConnection")));
   }

   Task<Void> send(Intent intent) {
      synchronized (this) {
         Log.isLoggable("FirebaseMessaging", 3);
         AppServiceConnection.Request request = new AppServiceConnection.Request(intent);
         // The timeout is armed before queuing, so a request still completes if binding stalls or
         // the service never finishes it.
         request.scheduleTimeout(this.executor);
         this.taskQueue.add(request);
         this.processQueue();
         // The task may already be complete here if processQueue failed every queued request
         // during this call.
         return request.getTask();
      }
   }

   // Hands queued requests to the bound service, binding first when there is no live binder
   private void processQueue() {
      synchronized (this) {
         Log.isLoggable("FirebaseMessaging", 3);
         while (!this.taskQueue.isEmpty()) {
            Log.isLoggable("FirebaseMessaging", 3);
            Binder binder = this.serviceBinder;
            // A dead binder is treated like a missing one; the remaining requests stay queued
            // while a new bind starts.
            if (binder == null || !binder.isBinderAlive()) {
               this.bindToService();
               // Draining resumes from onServiceConnected once the bind completes.
               return;
            }
            Log.isLoggable("FirebaseMessaging", 3);
            AppServiceConnection.Request request = this.taskQueue.poll();
            this.serviceBinder.handleRequest(request);
         }
      }
   }

   private void bindToService() {
      Log.isLoggable("FirebaseMessaging", 3);
      if (!this.isBinding) {
         this.isBinding = true;

         boolean bound;
         try {
            bound = ConnectionTracker.getInstance().bindService(this.context, this.bindIntent, this, 65);
         } catch (SecurityException e) {
            bound = false;
         }

         // Either a false return or a SecurityException resets the flag so a later send can try
         // again, and it finishes every queued request instead of leaving each one to its timeout.
         if (!bound) {
            this.isBinding = false;
            this.failAll();
         }
      }
   }

   private void failAll() {
      while (!this.taskQueue.isEmpty()) {
         // finish only completes the task; the intent is not delivered, and the task still ends
         // with a success result.
         this.taskQueue.poll().finish();
      }
   }

   public void onServiceConnected(ComponentName name, IBinder binder) {
      synchronized (this) {
         Log.isLoggable("FirebaseMessaging", 3);
         this.isBinding = false;
         // Any binder that is not an AppServiceBinder ends the attempt: queued requests are
         // finished, and serviceBinder keeps its earlier value.
         if (!(binder instanceof AppServiceBinder)) {
            this.failAll();
            return;
         }
         this.serviceBinder = (AppServiceBinder) binder;
         this.processQueue();
      }
   }

   public void onServiceDisconnected(ComponentName name) {
      Log.isLoggable("FirebaseMessaging", 3);
      // Drains whatever is still queued; whether it is delivered or a rebind starts depends on
      // isBinderAlive of the stored binder.
      this.processQueue();
   }

   public static class Request {
      private final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
      final Intent intent;

      Request(Intent intent) {
         this.intent = intent;
      }

      // Finishes the request after a timeout; foreground broadcasts use a separate timeout
      void scheduleTimeout(ScheduledExecutorService executor) {
         boolean isForeground = (this.intent.getFlags() & 0x10000000) != 0;
         // The flag bit on the intent selects MessagingTimeouts.FOREGROUND_MILLIS; any other
         // intent waits a fixed 9000 ms, that is 9 s, before it is finished.
         ScheduledFuture<?> timeout = executor.schedule(() -> {
            this.intent.getAction();
            this.finish();
         }, isForeground ? MessagingTimeouts.FOREGROUND_MILLIS : 9000L, TimeUnit.MILLISECONDS);
         // However the task completes, the pending timeout is cancelled, without interrupting it
         // if it is already running.
         this.getTask().addOnCompleteListener(executor, task -> timeout.cancel(false));
      }

      Task<Void> getTask() {
         return this.taskSource.getTask();
      }

      public void finish() {
         // trySetResult lets the timeout, the service and failAll all call finish; only the first
         // call completes the task, and later calls do nothing.
         this.taskSource.trySetResult(null);
      }
   }
}
