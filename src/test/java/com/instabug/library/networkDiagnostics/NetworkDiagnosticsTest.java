package com.instabug.library.networkDiagnostics;

import static org.junit.Assert.assertEquals;

import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache;
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigImpl;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManagerImpl;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCounters;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsSnapshot;
import com.instabug.library.util.threading.PoolProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosticsTest {

    /** The cache the manager is handed: one saved snapshot in memory. */
    static final class MemoryCache implements NetworkDiagnosticsCache {
        NetworkDiagnosticsSnapshot saved;

        @Override public NetworkDiagnosticsSnapshot load() { return saved; }
        @Override public void save(NetworkDiagnosticsSnapshot snapshot) { saved = snapshot; }
        @Override public void clear() { saved = null; }
    }

    @Test
    public void aDayWithMostRequestsFailedIsReportedOnceAfterTheDayRollsOver() throws Exception {
        Date yesterday = new Date(System.currentTimeMillis() - 86_400_000L);
        MemoryCache cache = new MemoryCache();
        cache.saved = new NetworkDiagnosticsSnapshot(new NetworkDiagnosticsCounters(yesterday, 1, 3), new NetworkDiagnosticsCounters());
        NetworkDiagnosticsManagerImpl manager = new NetworkDiagnosticsManagerImpl(PoolProvider.getInstance().getOrderedExecutor(),
                new NetworkDiagnosticsConfigImpl(), cache, Executors.newSingleThreadScheduledExecutor(), Runnable::run);
        List<String> reports = new ArrayList<>();
        manager.loadCachedDiagnostics();
        for (int n = 0; n < 50 && reports.isEmpty(); n++) {
            Thread.sleep(100);
            manager.reportDiagnostics((date, total, failed) -> reports.add(date + "/" + total + "/" + failed));
        }
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(yesterday) + "/4/3", reports.get(0));
        // The reported counts are cleared, so the next report finds nothing to say.
        manager.reportDiagnostics((date, total, failed) -> reports.add("again"));
        assertEquals(1, reports.size());
    }
}
