/*
 * Supplies an RxJava scheduler that runs work on the Android main looper. The instance sits in a
 * holder class, is built on first access, and goes through RxAndroidPlugins hooks both when
 * created and on each getScheduler call.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

public final class AndroidSchedulers {
   private static final Scheduler MAIN_SCHEDULER = RxAndroidPlugins.initMainThreadScheduler(new Callable() {
      public Scheduler getMainScheduler() throws Exception {
         return MainHolder.INSTANCE;
      }

       @Override
       public Object call() throws Exception {
           return this.getMainScheduler();
       }
   });

   public static Scheduler getScheduler() {
      // The hook runs on every call, so a replacement registered later still takes effect.
      return RxAndroidPlugins.onMainThreadScheduler(MAIN_SCHEDULER);
   }

   static final class MainHolder {
      static final Scheduler INSTANCE = new HandlerTaskScheduler(new Handler(Looper.getMainLooper()), false);
   }
}
