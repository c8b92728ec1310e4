package com.alralin.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ExtensionsTest {
    @Test
    public void finishWithErrorResultReplacesForeignErrorsWithUnknown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKt.finishWithErrorResult(activity, new IllegalStateException("boom"));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        Result result = new Gson().fromJson(shadow.getResultIntent().getStringExtra("result"), Result.class);
        assertNull(result.getData());
        assertEquals(ErrorResult.unknown().getCode(), result.getError().getCode());
    }

    @Test
    public void finishWithErrorResultKeepsTheSdkError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKt.finishWithErrorResult(activity, new ErrorResult("FE004", "Transaction failed"));
        Result result = new Gson().fromJson(Shadows.shadowOf(activity).getResultIntent().getStringExtra("result"), Result.class);
        assertEquals("FE004", result.getError().getCode());
    }

    @Test
    public void asAuthModelDecodesUrlSafeBase64Json() {
        String json = "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"amount\":12.5,\"customer\":{\"id\":\"c1\"}}";
        String request = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        AuthModel model = ExtensionsKt.asAuthModel(request);
        assertEquals("m", model.getMerchantKey());
        assertEquals(12.5, model.getAmount(), 0.0);
        assertEquals("c1", model.getCustomer().getId());
    }
}
