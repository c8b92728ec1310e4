package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/** Runs app tasks on a background thread (execute) or on the main thread (post). */
public final class TaskRunner {
  private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "d11-task");
    thread.setDaemon(true);
    return thread;
  });
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private TaskRunner() {
  }

  /** A task that throws is logged; the runner goes on. */
  public static void execute(Function0<?> task) {
    BACKGROUND.execute(() -> run(task));
  }

  public static void post(Function0<?> task) {
    MAIN.post(() -> run(task));
  }

  private static void run(Function0<?> task) {
    try {
      task.invoke();
    } catch (Throwable t) {
      AppLog.logError(t);
    }
  }
}
