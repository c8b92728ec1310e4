/*
 * Binder that passes each request's intent to a TaskSender and finishes the request once the
 * sender's task completes.
 */
package internal;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class AppServiceBinder extends Binder {
   private final TaskSender sender;

   public AppServiceBinder(TaskSender sender) {
      this.sender = sender;
   }

   void handleRequest(AppServiceConnection.Request request) {
      // Only callers running under this app's own uid may hand in requests; any other caller gets
      // a SecurityException.
      if (Binder.getCallingUid() != android.os.Process.myUid()) {
         throw new SecurityException("Binding only allowed within app");
      } else {
         Log.isLoggable("FirebaseMessaging", 3);
         // Runnable::run runs the listener on the completing thread, and finish runs whether the
         // task succeeded, failed or was cancelled.
         this.sender.sendIntent(request.intent).addOnCompleteListener(Runnable::run, task -> request.finish());
      }
   }

   public interface TaskSender {
      Task<Void> sendIntent(Intent intent);
   }
}
