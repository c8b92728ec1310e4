package o;

import static org.junit.Assert.assertEquals;

import com.alralin.commons.ErrorResult;
import com.alralin.graphql.type.BNPL;
import com.alralin.graphql.type.Customer;
import com.apollographql.apollo.api.Input;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Transport failures of the payments GraphQL calls reach subscribers as ErrorResult codes. */
@RunWith(RobolectricTestRunner.class)
public class AlraLinServiceTest {
    private static ErrorResult eligibilityError(AlraLinService service) {
        TestObserver<?> observer = service.getBnplEligibility("m1", "a1",
                new Customer("c1", Input.absent(), Input.absent(), Input.absent()), BNPL.LAZYPAY, 250.0, "sum", "req").test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return (ErrorResult) observer.errors().get(0);
    }

    @Test
    public void httpErrorBodyGivesTheGatewaysCode() throws Exception {
        StandInServer.shared().answer("bnplEligibility", 502,
                "{\"errors\":[{\"error\":{\"code\":\"PG502\",\"message\":\"Gateway down\"}}]}");
        ErrorResult error = eligibilityError(GraphQlProvider.graphQlInterface());
        assertEquals("PG502", error.getCode());
        assertEquals("Gateway down", error.getDescription());
    }

    @Test
    public void unreachableServerIsFE001() throws Exception {
        String url = System.getProperty("payments.graphql.url");
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        System.setProperty("payments.graphql.url", "http://127.0.0.1:" + closed.getLocalPort() + "/graphql");
        closed.close();
        try {
            assertEquals("FE001", eligibilityError(new AlraLinService(new OkHttpClient())).getCode());
        } finally {
            if (url == null) System.clearProperty("payments.graphql.url"); else System.setProperty("payments.graphql.url", url);
        }
    }
}
