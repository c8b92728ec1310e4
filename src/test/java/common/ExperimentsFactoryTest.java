package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import stubs.server.StandInServer;

/**
 * Experiments: the app's start (ConfigProvider.warmUp) attaches the REST data source to
 * ExperimentsFactory and fetches user/experiments from the stand-in server; fetch statuses reach
 * ExperimentFetcher's listeners (DreamApplication registers its own there).
 */
@RunWith(RobolectricTestRunner.class)
public class ExperimentsFactoryTest {
  private static final String EXPERIMENTS = "{\"experiments\":[{\"name\":\"new_home\",\"payload\":{\"value\":true,\"limit\":\"5\"}},"
      + "{\"name\":\"should_enable_doput\",\"payload\":{\"show\":true}}]}";

  @BeforeClass
  public static void backend() throws Exception {
    StandInServer.shared().answer("POST /user/experiments", EXPERIMENTS);
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
    }
  }

  @Test
  public void experimentsFetchedFromTheStartAreReadAndKept() throws Exception {
    StandInServer server = StandInServer.shared();
    waitFor(() -> ExperimentsFactory.getBoolean("new_home", "value", false, true));
    assertTrue(ExperimentsFactory.getBoolean("new_home", "value", false, true));
    assertEquals(5L, ExperimentsFactory.getLong("new_home", "limit", 0L, true));
    assertEquals(7L, ExperimentsFactory.getLong("absent", "limit", 7L, true));
    assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/user/experiments")));
    // Kept in the app's (encrypted) settings for the next start.
    assertTrue(DreamApplication.getInstance().getSettings().getString("drs_experiments", "").contains("new_home"));
    // After a fetch the app syncs its flags from the config client: the server's variant turns the
    // certificate-transparency experiment on (a refresh forgets the values this process has read).
    ExperimentsFactory.INSTANCE.observeExperiments();
    waitFor(() -> DreamApplication.getInstance().getSettings().getBoolean("certificate_transparency_experiment_enabled", false));
    assertTrue(DreamApplication.getInstance().getSettings().getBoolean("certificate_transparency_experiment_enabled", false));
  }

  /** A session key that cannot be had ends the fetch with an error, so a later fetch may start. */
  @Test
  public void sessionKeyFailureEndsTheFetchWithAnError() throws Exception {
    List<Throwable> errors = new CopyOnWriteArrayList<>();
    SessionProvider noSession = new SessionProvider() {
      @Override
      public io.reactivex.Observable<String> getSessionKey() {
        return io.reactivex.Observable.error(new IllegalStateException("no session"));
      }

      @Override
      public SessionProvider.StorageHolder getHolder() {
        return () -> null;
      }
    };
    new ExperimentsFactory.DefaultDataSource(new HttpClientProvider(() -> null), noSession, Collections.singletonList("new_home"))
        .fetch(experiments -> kotlin.Unit.INSTANCE, e -> {
          errors.add(e);
          return kotlin.Unit.INSTANCE;
        });
    assertEquals(1, errors.size());
    assertEquals("no session", errors.get(0).getMessage());
  }

  /** A failing fetch is retried three times, and each failure is told to the listeners. */
  @Test
  public void failedFetchIsRetriedThreeTimes() throws Exception {
    StandInServer server = StandInServer.shared();
    waitFor(() -> ExperimentsFactory.getBoolean("new_home", "value", false, true));
    Thread.sleep(500); // the start's own fetch is over
    server.reset();
    server.answer("POST /user/experiments", 500, "{}");
    List<String> statuses = new CopyOnWriteArrayList<>();
    ExperimentFetcher.getInstance().addListener(statuses::add);
    ExperimentsFactory.INSTANCE.updateExperiments(Collections.singletonList("new_home"));
    waitFor(() -> statuses.size() >= 4);
    Thread.sleep(300);
    // A late status of the start's own fetch may arrive too; the retries report failures only.
    assertEquals(Collections.nCopies(4, "fetchFailure"), statuses.stream().filter(s -> !s.equals("fetchSuccess")).collect(java.util.stream.Collectors.toList()));
    assertEquals(4, server.requests().stream().filter(r -> r.path.equals("/user/experiments") && r.body.contains("new_home")).count());
    server.answer("POST /user/experiments", EXPERIMENTS);
  }
}
