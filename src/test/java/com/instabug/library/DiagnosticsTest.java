package com.instabug.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventCursorMapper;
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventJsonMapper;
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventsRequestMapper;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;
import com.instabug.library.logging.disklogs.DiskLogsUtils;
import com.instabug.library.networkv2.request.RequestParameter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import kotlin.Pair;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    @Test
    public void sdkEventsRequestIsEmptyWhileTheServerFlagIsOff() throws Exception {
        Pair request = new SdkEventsRequestMapper().buildRequest();
        RequestParameter param = (RequestParameter) request.getFirst();
        assertEquals("sdk_events", param.getKey());
        assertEquals(0, ((JSONArray) param.getValue()).length());
        assertEquals(Boolean.TRUE, request.getSecond());
    }

    @Test
    public void sdkEventsMapFromTheTableAndDropBlankOrUncountedOnes() throws Exception {
        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "count"});
        cursor.addRow(new Object[]{"invocation", 3});
        cursor.addRow(new Object[]{" ", 2});
        cursor.addRow(new Object[]{"zero", 0});
        JSONArray json = SdkEventJsonMapper.toJsonArray(new SdkEventCursorMapper().toSdkEvents(cursor));
        assertEquals(Arrays.asList(new SdkEvent("invocation", 3)), SdkEventJsonMapper.fromJsonArray(json));
    }

    @Test
    public void diskLogsRotateByDayAndDeleteTheOldestFile() throws Exception {
        // The SDK stamps files with the real clock; Android's DateUtils reads Robolectric's.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));
        File dir = Files.createTempDirectory("logs").toFile();
        File today = DiskLogsUtils.getLatestLogFile(dir);
        assertTrue(today.getName().endsWith(".txt") && DiskLogsUtils.isFileFromToday(today));
        assertEquals(today, DiskLogsUtils.getLatestLogFile(dir));
        File old = new File(dir, "1000.txt");
        assertTrue(old.createNewFile() && old.setLastModified(1000L));
        assertFalse(DiskLogsUtils.isFileFromToday(old));
        DiskLogsUtils.deleteOldestFile(dir);
        assertFalse(old.exists());
        assertTrue(today.exists());
        assertFalse(DiskLogsUtils.isSizeExceeded(dir));
    }
}
