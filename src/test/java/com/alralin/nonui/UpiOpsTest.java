package com.alralin.nonui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alralin.commons.AvailabilityCode;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.upi.UpiActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpiOpsTest {
    @Test
    public void intentAppNotOnTheDeviceIsReportedNotInstalled() throws Exception {
        UpiOps.INSTANCE.init(RuntimeEnvironment.getApplication());
        List<Response<?>> events = new ArrayList<>();
        UpiOps.INSTANCE.shouldShowUpiSDK(UPI.UPI_INTENT, "", "BHIM", events::add);
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new Response.Complete<>(new UpiAvailability(UPI.UPI_INTENT, false, AvailabilityCode.APP_NOT_INSTALLED)), events.get(0));
    }

    @Test
    public void invalidVpaEndsInTheUpiErrorScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpiOps.INSTANCE.payWithVPA(host, PayLaterOpsTest.REQUEST, "sum", "a@bc", 42);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UpiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GQL02", started.getStringExtra("e_id"));
    }
}
