package com.alralin.ui.upi;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alralin.nonui.PayLaterOpsTest;
import com.lib.dreampay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import o.UpiLauncher;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UPIOptionListActivityTest {

    @Test
    public void withNoUpiAppTheUpiIdIsCollectedAndThePaymentResultGoesBack() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("upiCollectAvailability", "{\"data\":{\"upiCollectAvailability\":{\"__typename\":\"UpiCollectAvailability\",\"isDisabled\":false,\"health\":null}}}");
        server.answer("GetUpiIntentAppList", "{\"data\":{\"upiIntentApps\":[]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpiLauncher.startUpiOptionList(host, 11, PayLaterOpsTest.REQUEST, "sum");
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        UPIOptionListActivity screen = Robolectric.buildActivity(UPIOptionListActivity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.input) != null);
        ((EditText) screen.findViewById(R.id.input)).setText("name.1@okbank");
        screen.findViewById(R.id.submit_button).performClick();
        ShadowActivity.IntentForResult collect = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.alralin.upi.UpiWebViewActivity", collect.intent.getComponent().getClassName());

        shadowOf(screen).receiveResult(collect.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"data\":{\"orderId\":\"o1\"}}"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("result").contains("o1"));
    }

    @Test
    public void whenCollectAvailabilityFailsAndNoAppIsFoundTheEmptyViewShows() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("upiCollectAvailability", 500, "{\"errors\":[{\"message\":\"down\"}]}");
        server.answer("GetUpiIntentAppList", "{\"data\":{\"upiIntentApps\":[]}}");
        Intent intent = UPIOptionListActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), PayLaterOpsTest.REQUEST, "sum");
        UPIOptionListActivity screen = Robolectric.buildActivity(UPIOptionListActivity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.content_layout).getVisibility());
        assertEquals(null, screen.findViewById(R.id.input));
    }
}
