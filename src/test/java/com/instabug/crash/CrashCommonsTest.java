package com.instabug.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.contentprovider.APMContentProvider;
import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.anr.b_2;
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
        new APMContentProvider().attachInfo(RuntimeEnvironment.getApplication(), null);
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, new HashMap<>(), null, true, true, false, true, false);
        for (int n = 0; n < 50 && !Instabug.isBuilt(); n++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void crashLocatorListsTheTreesDetectorsBesideTheSdksOnes() {
        int tree = 0;
        for (i detector : CrashLocator.getDetectors()) {
            if (detector instanceof b_2 || detector instanceof EarlyCrashListener || detector instanceof com.instabug.bganr.BackgroundAnrPlugin) tree++;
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
}
