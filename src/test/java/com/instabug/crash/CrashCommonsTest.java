package com.instabug.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.anr.AnrDetector;
import com.instabug.anr.diagnostics.AnrIncidentType;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.commons.i;
import com.instabug.commons.metadata.CrashSentDispatcher;
import com.instabug.crash.di.CrashLocator;
import com.instabug.crash.diagnostics.CrashIncidentType;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.early_crash.EarlyCrashListener;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.terminations.diagnostics.TerminationEnabledPredicate;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import com.instabug.anr.di.AnrDependencies;
import com.instabug.commons.models.IncidentMetadata;
import com.instabug.library.model.State;
import com.instabug.terminations.model.TerminationIncident;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import android.app.QueuedWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import o.InstabugManager;

@RunWith(RobolectricTestRunner.class)
public class CrashCommonsTest {

    /** The SDK's pending preference writes finish before Robolectric resets the loopers they were queued on. */
    @After
    public void finishPreferenceWrites() {
        QueuedWork.waitToFinish();
    }

    @Before
    public void startSdk() throws InterruptedException {
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, new HashMap<>(), null, true, true, false, true, false);
        for (int n = 0; n < 50 && !Instabug.isBuilt(); n++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void crashLocatorListsTheTreesDetectorsBesideTheSdksOnes() {
        int tree = 0;
        for (i detector : CrashLocator.getDetectors()) {
            if (detector instanceof AnrDetector || detector instanceof EarlyCrashListener || detector instanceof com.instabug.bganr.BackgroundAnrPlugin) tree++;
        }
        assertEquals(7, CrashLocator.getDetectors().size());
        assertEquals(3, tree);
    }

    @Test
    public void sentCrashReachesTheUserCallbackOnlyWhileTheCallbackFlagIsOn() throws Exception {
        BlockingQueue<CrashMetadata> received = new ArrayBlockingQueue<>(2);
        CommonsLocator.setUserCrashMetadataCallback(received::add);
        CrashMetadata first = new CrashMetadata("1", "E", "Crash", "boom", null, false);
        CrashLocator.getCrashConfigurations().setCrashMetaDataCallbackEnabled(true);
        CrashSentDispatcher.INSTANCE.onCrashSent(first);
        assertEquals(first, received.poll(5, TimeUnit.SECONDS));

        CrashLocator.getCrashConfigurations().setCrashMetaDataCallbackEnabled(false);
        CrashSentDispatcher.INSTANCE.onCrashSent(new CrashMetadata("2", "E", "Crash", "boom", null, false));
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void incidentTypesReportOnlyWhileTheirFeatureIsOn() {
        CrashIncidentType crash = new CrashIncidentType();
        CrashLocator.getCrashConfigurations().setCrashReportingAvailable(true);
        CrashLocator.getCrashConfigurations().setOverrideEnabled(false);
        assertFalse(crash.getReportingPredicate().invoke());
        CrashLocator.getCrashConfigurations().setOverrideEnabled(true);
        assertTrue(crash.getReportingPredicate().invoke());

        CrashReporting.setState(Feature.State.DISABLED);
        assertFalse(new AnrIncidentType().getReportingPredicate().invoke());
        assertFalse(TerminationEnabledPredicate.INSTANCE.invoke());
    }

    /** An ANR the system kept from before the start is cached for sync by the early-ANR collector the background-ANR plugin runs. */
    @Test
    public void anAnrFromTheExitInfoIsCachedForSync() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The server's ANR switches (foreground ANRs, ANR v2) and crash reporting on.
        com.instabug.anr.configuration.b anrSettings = AnrDependencies.getConfigurationsProvider$app();
        anrSettings.c(true);
        anrSettings.d(true);
        anrSettings.b(true);
        com.instabug.crash.di.a.b().d(true);
        com.instabug.crash.di.a.b().a(true);
        String trace = "----- pid 1 at 2024 -----\nDALVIK THREADS (1):\n\"main\" prio=5 tid=1 Blocked\n  at com.app.Foo.bar(Foo.java:42)\n\n----- end 1 -----\n";
        shadowOf(app.getSystemService(ActivityManager.class)).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR).setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                .setTimestamp(System.currentTimeMillis()).setProcessName(app.getPackageName())
                .setTraceInputStream(new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8))).build());
        int cached = com.instabug.anr.cache.a.b();
        AnrDependencies.INSTANCE.createEarlyAnrCollector$app().a(app, new ArrayList<Long>());
        assertEquals(cached + 1, com.instabug.anr.cache.a.b());
    }

    /** A termination keeps the app state in its own folder and reads it back once the in-memory copy is dropped. */
    @Test
    public void aTerminationsStateIsKeptOnDiskAndReadBack() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        TerminationIncident incident = TerminationIncident.Factory.INSTANCE.create(app, 7L, "session-1",
                State.getNonChangingState(app), null, IncidentMetadata.Factory.create());
        File stateFile = new File(incident.getStateUri().getPath());
        assertTrue(stateFile.exists());
        assertTrue(stateFile.getPath().startsWith(incident.getSavingDirOnDisk(app).getPath()));
        incident.clearState();
        incident.loadState(app);
        assertEquals(app.getPackageName(), incident.getState().getAppPackageName());
    }
}
