package payments;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.Response;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Linking and unlinking wallets over the payments GraphQL (stand-in server). */
@RunWith(RobolectricTestRunner.class)
public class WalletLinkTest {
    private static final String REQUEST = Base64.encodeToString(
            "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":250.0,\"orderNumber\":\"o1\",\"customer\":{\"id\":\"c1\"}}"
                    .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);

    private static void await(List<Response<?>> events, int count) throws Exception {
        waitFor(() -> events.size() >= count);
    }

    @Test
    public void otpSentThenVerifiedLinksTheWallet() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"vt1\"}}}");
        server.answer("WalletOtpValidateMutation", "{\"data\":{\"walletOtpValidate\":{\"__typename\":\"WalletOtpValidate\",\"isLinked\":true,\"balance\":120.5,\"paymentPartnerMeta\":null}}}");
        MobikwikOtp otp = new MobikwikOtp(REQUEST, "sum");
        List<Response<?>> sent = new ArrayList<>();
        otp.sendOtp("9999999999", false, e -> sent.add(e));
        await(sent, 2);
        assertEquals(Response.Loading.INSTANCE, sent.get(0));
        assertEquals(new Response.Complete<>(new SendOtpResult("9999999999", "vt1")), sent.get(1));

        List<Response<?>> verified = new ArrayList<>();
        otp.verifyOtp("123456", "vt1", e -> verified.add(e));
        await(verified, 2);
        assertEquals(new Response.Complete<>(new WalletDetails(Wallet.MOBIKWIK, true, 120.5, null, true, null, null, null, null)), verified.get(1));
    }

    @Test
    public void refusedUnlinkReachesTheListener() throws Exception {
        StandInServer.shared().answer("UnlinkWallet", "{\"errors\":[{\"message\":\"no\",\"error\":{\"code\":\"WL04\",\"message\":\"Wallet not linked\"}}]}");
        List<Response<?>> events = new ArrayList<>();
        new MobikwikUnlink(REQUEST, "sum").unlinkWallet(e -> events.add(e));
        await(events, 2);
        assertEquals(new Response.Error(new ErrorResult("WL04", "Wallet not linked")), events.get(1));
    }

    @Test
    public void phonePeUnlinkCompletesWithTheServersMessage() throws Exception {
        StandInServer.shared().answer("UnlinkWallet", "{\"data\":{\"unlinkWallet\":{\"__typename\":\"UnlinkWallet\",\"message\":\"Wallet unlinked\"}}}");
        List<Response<?>> events = new ArrayList<>();
        new o.UnlinkWalletPresenter(REQUEST, "sum").unlinkWallet(e -> events.add(e));
        await(events, 2);
        assertEquals(new Response.Complete<>(new com.alralin.commons.wallets.UnlinkResult("Wallet unlinked")), events.get(1));
    }

    @Test
    public void alralinUnlinkEmitsLoadingThroughItsSubscribeHookFirst() throws Exception {
        StandInServer.shared().answer("UnlinkWallet", "{\"data\":{\"unlinkWallet\":{\"__typename\":\"UnlinkWallet\",\"message\":\"Wallet unlinked\"}}}");
        List<Response<?>> events = new ArrayList<>();
        new o.AlraLinUnlinkFlow(REQUEST, "sum").unlinkWallet(e -> events.add(e));
        await(events, 2);
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>(new com.alralin.commons.wallets.UnlinkResult("Wallet unlinked")), events.get(1));
    }

    @Test
    public void kycCheckEmitsLoadingThroughItsSubscribeHookFirst() throws Exception {
        StandInServer.shared().answer("WalletValidateOtpWithKyc", "{\"data\":{\"walletValidateOtpWithKyc\":{\"__typename\":\"WalletValidateOtpWithKyc\","
                + "\"isLinked\":true,\"debitPossible\":true,\"topupPossible\":true,\"displayMessage\":null,\"balance\":0.0,\"paymentPartnerMeta\":null}}}");
        List<Response<?>> events = new ArrayList<>();
        com.alralin.commons.wallets.DreamXWalletInfo info = new com.alralin.commons.wallets.DreamXWalletInfo(
                new com.alralin.commons.wallets.KycInfo("ABCDE1234F", "Asha", "Rao", "1990-01-01"), false, null);
        new o.WalletKycVerifier(REQUEST, "sum").verifyOtpWithKyc("482193", "v9", info, e -> events.add(e));
        await(events, 2);
        // o/KycLoadingConsumer, the subscribe hook, sends Loading before the gateway's answer.
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>(new WalletDetails(Wallet.ALRALIN, true, 0.0, null, true, null, null, null, null)), events.get(1));
    }
}
