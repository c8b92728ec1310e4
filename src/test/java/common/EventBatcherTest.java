package common;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** The in-house event batching: full batches go at once, nothing is lost offline or across a pause. */
@RunWith(RobolectricTestRunner.class)
public class EventBatcherTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Collection<String>> sent = new CopyOnWriteArrayList<>();
  private final EventBatcher batcher = new EventBatcher(app, e -> { throw new AssertionError(e); }, batch -> {
    sent.add(batch);
    return kotlin.Unit.INSTANCE;
  });

  @Test
  public void fullBatchIsSentAtOnceAndTheRestOnFlush() throws Exception {
    batcher.setBatchSize(3);
    for (int i = 1; i <= 4; i++) {
      batcher.trackEvent("Event " + i, Collections.singletonMap("n", i));
    }
    waitFor(() -> sent.size() == 1);
    assertEquals(3, sent.get(0).size());
    assertTrue(sent.get(0).iterator().next().contains("\"eventName\":\"Event 1\""));
    assertTrue(sent.get(0).iterator().next().contains("\"props\":{\"n\":1}"));
    batcher.flush();
    waitFor(() -> sent.size() == 2);
    assertEquals(1, sent.get(1).size());
    assertTrue(batcher.isScheduled());
  }

  @Test
  public void batchWhoseSendFailsIsReportedAndSentOnTheNextFlush() throws Exception {
    List<Throwable> reported = new CopyOnWriteArrayList<>();
    AtomicBoolean failing = new AtomicBoolean(true);
    EventBatcher flaky = new EventBatcher(app, reported::add, batch -> {
      if (failing.getAndSet(false)) {
        throw new IllegalStateException("send failed");
      }
      sent.add(new ArrayList<>(batch));
      return kotlin.Unit.INSTANCE;
    });
    flaky.trackEvent("A", Collections.emptyMap());
    flaky.trackEvent("B", Collections.emptyMap());
    flaky.flush();
    waitFor(() -> reported.size() == 1);
    flaky.flush();
    waitFor(() -> sent.size() == 1);
    assertEquals(2, sent.get(0).size());
    assertTrue(new ArrayList<>(sent.get(0)).get(0).contains("\"A\"") && new ArrayList<>(sent.get(0)).get(1).contains("\"B\""));
  }

  @Test
  public void offlineEventsStayQueuedAndSurviveAPause() throws Exception {
    new EventDatabase(app).getEvents(); // the table exists before the batching thread opens it too
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    android.net.NetworkInfo online = cm.getActiveNetworkInfo();
    shadowOf(cm).setActiveNetworkInfo(null);
    batcher.trackEvent("A", Collections.emptyMap());
    batcher.trackEvent("B", Collections.emptyMap());
    batcher.flush();
    batcher.flushToDatabase();
    waitFor(() -> new EventDatabase(app).getEvents().size() == 2);
    assertTrue(sent.isEmpty());
    // Back online, a new batcher (next start) loads them back, in order, and sends them.
    shadowOf(cm).setActiveNetworkInfo(online);
    EventBatcher next = new EventBatcher(app, e -> { throw new AssertionError(e); }, batch -> {
      sent.add(new ArrayList<>(batch));
      return kotlin.Unit.INSTANCE;
    });
    next.loadFromDatabase();
    Thread.sleep(100);
    next.flush();
    waitFor(() -> sent.size() == 1);
    assertEquals(2, sent.get(0).size());
    assertTrue(new ArrayList<>(sent.get(0)).get(0).contains("\"A\"") && new ArrayList<>(sent.get(0)).get(1).contains("\"B\""));
    assertTrue(new EventDatabase(app).getEvents().isEmpty());
  }
}
