/*
 * Platform signal collector that runs a signal task on the given executor and returns the task of
 * a completion source. That task stays pending until the source is completed. The source is handed
 * only to the SignalTask.
 */
package o;

import android.content.Context;

import com.google.ads.interactivemedia.pal.PlatformSignalCollector;
import com.google.android.gms.internal.atv_ads_framework.zzd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class SignalCollector implements PlatformSignalCollector {
  public SignalCollector() {
    new zzd();
  }

  @Override
  public Task<Map<String, String>> collectSignals(Context context, ExecutorService executor) {
    TaskCompletionSource source = new TaskCompletionSource<>();
    // The work runs on the caller's executor, so collectSignals returns without waiting for
    // signals.
    executor.execute(new SignalTask(source, context));
    return source.getTask();
  }
}
