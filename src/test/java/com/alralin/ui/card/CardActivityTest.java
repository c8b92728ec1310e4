package com.alralin.ui.card;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alralin.cards.CardWebViewActivity;
import com.alralin.commons.cards.ConsentType;
import com.lib.dreampay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.CardPayments;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    private static final String REQUEST = com.alralin.nonui.PayLaterOpsTest.REQUEST;
    private static final String BIN = "{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\","
            + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[16],\"artwork\":[]},"
            + "\"issuer\":\"HDFC\",\"consentType\":\"IMPLICIT\",\"preSelectConsent\":false,"
            + "\"tokenisationMessages\":{\"__typename\":\"TokenisationMessages\",\"consentMessage\":\"Card saved as per RBI rules\"}}}}";

    /** Opens the card form the way the SDK's launcher does and types a card into it. */
    private static CardActivity openAndFill(boolean pay, String cvv) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (pay) CardPayments.startCardPayment(host, 5, REQUEST, "sum");
        else CardPayments.startCardActivity(host, 5, REQUEST, "sum");
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.card_number_input)).setText("4111111111111111");
        ((TextView) activity.findViewById(R.id.validity_input)).setText("12/40");
        if (cvv != null) ((TextView) activity.findViewById(R.id.cvv_input)).setText(cvv);
        return activity;
    }

    @Test
    public void newCardIsLookedUpThenPaidOnTheBankPageTheGatewayReturns() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("CardBinEligibility", BIN);
        server.answer("payAndSaveCardMutation", "{\"data\":{\"payAndSaveCard\":{\"__typename\":\"PayAndSaveCard\",\"url\":\""
                + server.url() + "/acs\",\"message\":\"ok\",\"DPOrderNumber\":\"d1\",\"amount\":250.0}}}");
        CardActivity activity = openAndFill(true, "123");
        View submit = activity.findViewById(R.id.submit_button);
        View consent = activity.findViewById(R.id.consent_view);
        waitFor(() -> consent.getVisibility() == View.VISIBLE);
        assertTrue(submit.isEnabled());
        submit.performClick();

        Intent bankPage = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CardWebViewActivity.class.getName(), bankPage.getComponent().getClassName());
        CardWebViewActivity web = Robolectric.buildActivity(CardWebViewActivity.class, bankPage).setup().get();
        waitFor(() -> shadowOf(web.getWebView()).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/acs", shadowOf(web.getWebView()).getLastLoadedUrl());
        assertTrue(server.requests().stream().anyMatch(r -> "payAndSaveCardMutation".equals(r.operationName)
                && r.body.contains("\"cardNumber\":\"4111111111111111\"") && r.body.contains("\"consentType\":\"IMPLICIT\"")));
    }

    @Test
    public void cardTheServerRefusesToSaveKeepsTheFormWithAnError() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("CardBinEligibility", BIN);
        CardActivity activity = openAndFill(false, null);
        View submit = activity.findViewById(R.id.submit_button);
        waitFor(submit::isEnabled);
        submit.performClick();
        waitFor(() -> activity.findViewById(R.id.snackbar_message) != null);

        TextView message = activity.findViewById(R.id.snackbar_message);
        assertNotNull(message);
        assertEquals("Something went wrong, please try again", message.getText().toString());
        assertTrue(submit.isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void decliningTokenisationOfAnExplicitConsentCardPaysWithoutSavingIt() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("CardBinEligibility", BIN.replace("IMPLICIT", "EXPLICIT").replace("}}}}", "},"
                + "\"tokenisationEnforcedConsentDetails\":{\"__typename\":\"TokenisationEnforcedConsentDetails\","
                + "\"headerText\":\"Save your card?\",\"longMessages\":[\"Saved cards pay faster\"],\"bulletPointers\":[\"Only a token is kept\"]}}}}"));
        CardActivity activity = openAndFill(true, "123");
        View consent = activity.findViewById(R.id.consent_view);
        waitFor(() -> consent.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment sheet = form.getChildFragmentManager().findFragmentByTag("TKMBS");
        assertNotNull(sheet);
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        // Long messages first, then the bullet pointers, each with its indicator.
        androidx.recyclerview.widget.RecyclerView rows = sheet.requireView().findViewById(R.id.recycler_view);
        assertEquals("Saved cards pay faster", ((TextView) rows.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.indicator).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.indicator).getVisibility());
        sheet.requireView().findViewById(R.id.enforced_layout).performClick();

        Intent bankPage = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ConsentType.NONE, bankPage.getSerializableExtra("consent_type"));
    }

    @Test
    public void anUntickedExplicitConsentWithoutTokenisationDetailsPaysWithoutSaving() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("CardBinEligibility", BIN.replace("IMPLICIT", "EXPLICIT"));
        CardActivity activity = openAndFill(true, "123");
        View consent = activity.findViewById(R.id.consent_view);
        waitFor(() -> consent.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.submit_button).performClick();

        Intent bankPage = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ConsentType.NONE, bankPage.getSerializableExtra("consent_type"));
    }
}
