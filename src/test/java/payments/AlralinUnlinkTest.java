package payments;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.alralin.commons.Response;
import com.alralin.commons.wallets.UnlinkResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** The Alralin wallet unlink (o.MotionEffect): Loading through its subscribe hook app.EffectConsumer, then the result. */
@RunWith(RobolectricTestRunner.class)
public class AlralinUnlinkTest {
    private static final String REQUEST = Base64.encodeToString(
            "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":250.0,\"orderNumber\":\"o1\",\"customer\":{\"id\":\"c1\"}}"
                    .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);

    @Test
    public void loadingThenTheServersMessage() throws Exception {
        StandInServer.shared().answer("UnlinkWallet", "{\"data\":{\"unlinkWallet\":{\"__typename\":\"UnlinkWallet\",\"message\":\"Wallet unlinked\"}}}");
        List<Response<?>> events = new ArrayList<>();
        new o.MotionEffect(REQUEST, "sum").unlinkWallet(e -> events.add(e));
        waitFor(() -> events.size() >= 2);
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>(new UnlinkResult("Wallet unlinked")), events.get(1));
    }
}
