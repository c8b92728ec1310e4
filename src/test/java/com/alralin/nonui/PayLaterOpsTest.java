package com.alralin.nonui;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.Response;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import internal.AnalyticsManager;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayLaterOpsTest {
    public static final String REQUEST = Base64.encodeToString(
            "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":250.0,\"orderNumber\":\"o1\",\"customer\":{\"id\":\"c1\"}}"
                    .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);

    private static List<Response<?>> eligibility() throws Exception {
        List<Response<?>> events = new ArrayList<>();
        PayLaterOps.INSTANCE.getEligibility(REQUEST, "sum", events::add, PayLaterEnum.LAZY_PAY);
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    @Test
    public void eligibilityComesFromTheGateway() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("bnplEligibility",
                "{\"data\":{\"bnplEligibility\":{\"__typename\":\"BnplEligibility\",\"isEligible\":true,\"isLinked\":false}}}");
        List<Response<?>> events = eligibility();
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>(new PayLaterAvailbilityDetails(true, false)), events.get(1));
    }

    @Test
    public void gatewayErrorReachesTheListenerAsErrorResult() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("bnplEligibility",
                "{\"errors\":[{\"message\":\"denied\",\"error\":{\"code\":\"BNPL01\",\"message\":\"Not eligible\"}}]}");
        server.answer("POST /contentListener", "{}");
        AnalyticsManager.Companion.init(RuntimeEnvironment.getApplication());
        List<Response<?>> events = eligibility();
        Throwable error = ((Response.Error<?>) events.get(1)).getThrowable();
        assertTrue(error instanceof ErrorResult);
        assertEquals("BNPL01", ((ErrorResult) error).getCode());
        // o/PayLinkAnalytics: the LazyPay event carries the refusal and its code.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.body.contains("\"name\":\"lp_eligibility_check_response\"")
                && r.body.contains("\"txn_eligibility\":false") && r.body.contains("\"code_number\":\"BNPL01\"")));
    }

    @Test
    public void initiatePaymentEmitsLoadingThroughItsSubscribeHookFirst() throws Exception {
        StandInServer.shared().answer("bnplInitiatePayment",
                "{\"data\":{\"bnplInitiatePayment\":{\"__typename\":\"BnplInitiatePayment\",\"dueDate\":\"2025-01-31\",\"txnRefNo\":\"t1\"}}}");
        List<Response<?>> events = new ArrayList<>();
        PayLaterOps.INSTANCE.initiatePayment(REQUEST, "sum", null, events::add, PayLaterEnum.LAZY_PAY);
        waitFor(() -> events.size() >= 2);
        // o/InitiateLoadingAction, the subscribe hook, sends Loading before the gateway's answer.
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>(new PayLaterInitiatePaymentResult("2025-01-31", "t1")), events.get(1));
    }

    @Test
    public void autoDebitEmitsLoadingThroughItsSubscribeHookFirst() throws Exception {
        StandInServer.shared().answer("bnplAutoDebitPay",
                "{\"errors\":[{\"message\":\"denied\",\"error\":{\"code\":\"BNPL01\",\"message\":\"Not eligible\"}}]}");
        List<Response<?>> events = new ArrayList<>();
        PayLaterOps.INSTANCE.autoDebit(REQUEST, "sum", null, events::add, PayLaterEnum.LAZY_PAY);
        waitFor(() -> events.size() >= 2);
        // o/ResponseAcceptor, the subscribe hook, sends Loading before the gateway's answer.
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertTrue(events.get(1) instanceof Response.Error);
    }
}
