package common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.app.dream11.utils.MainProcessServerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The process-wide binding to the main process's server service. */
@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void serviceThatCannotBeBoundRunsTheCatchFunction() throws Exception {
    shadowOf(app).declareComponentUnbindable(new ComponentName(app, MainProcessServerService.class));
    CountDownLatch caught = new CountDownLatch(1);
    Thread caller = new Thread(() -> ServerConnection.INSTANCE.runWhenBound(app,
        () -> kotlin.Unit.INSTANCE,
        () -> {
          caught.countDown();
          return kotlin.Unit.INSTANCE;
        }));
    caller.setDaemon(true);
    caller.start();
    assertTrue(caught.await(5, TimeUnit.SECONDS));
    caller.join(5000);
  }

  @Test
  public void twoCallersWaitingForTheBindingBothRunOnceItConnects() throws Exception {
    CountDownLatch ran = new CountDownLatch(2);
    Thread[] callers = new Thread[2];
    for (int i = 0; i < callers.length; i++) {
      callers[i] = new Thread(() -> ServerConnection.INSTANCE.runWhenBound(app,
          () -> {
            ran.countDown();
            return kotlin.Unit.INSTANCE;
          },
          () -> kotlin.Unit.INSTANCE));
      callers[i].setDaemon(true);
      callers[i].start();
    }
    for (Thread caller : callers) {
      while (caller.getState() != Thread.State.WAITING) {
        Thread.sleep(10);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    try {
      assertTrue(ran.await(5, TimeUnit.SECONDS));
    } finally {
      ServerConnection.INSTANCE.onServiceDisconnected(null);
    }
  }
}
