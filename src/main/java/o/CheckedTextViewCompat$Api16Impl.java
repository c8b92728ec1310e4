package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class CheckedTextViewCompat$Api16Impl {
   /**
    * The callable is what reads MainHolder, so the Handler on the main Looper is created only when
    * the callable runs.
    */
   private static final CheckedTextViewCompat$Api21Impl MAIN_SCHEDULER = getButtonDrawable.initMainThreadScheduler(new Callable() {
      public CheckedTextViewCompat$Api21Impl getMainScheduler() throws Exception {
         return MainHolder.INSTANCE;
      }

       @Override
       public Object call() throws Exception {
           return this.getMainScheduler();
       }
   });

   public static CheckedTextViewCompat$Api21Impl getScheduler() {
      return getButtonDrawable.onMainThreadScheduler(MAIN_SCHEDULER);
   }

   /**
    * Holder class: INSTANCE is built when this class is first loaded.
    */
   static final class MainHolder {
      static final CheckedTextViewCompat$Api21Impl INSTANCE = new CompoundButtonCompat$Api23Impl(new Handler(Looper.getMainLooper()));
   }
}
