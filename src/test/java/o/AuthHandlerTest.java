package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import common.SettingsStore;
import stubs.server.StandInServer;

/**
 * A 401 from the REST backend: the app's authenticator refreshes the access token (POST /refreshToken
 * with the stored refresh token, shared.AccountRepository), stores the new one and sends the request
 * again with it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthHandlerTest {
  @BeforeClass
  public static void backend() throws Exception {
    StandInServer.shared();
  }

  @Test
  public void expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
    StandInServer server = StandInServer.shared();
    server.answer("POST /refreshToken", "{\"accessToken\":\"new-token\"}");
    server.register("/configData", request -> {
      List<String> auth = request.headers.get("Authorization");
      return auth != null && auth.contains("new-token") ? StandInServer.Reply.json(200, "{}") : StandInServer.Reply.json(401, "{}");
    });
    SettingsStore settings = DreamApplication.getInstance().getSettings();
    settings.putString("access_token", "old-token");
    settings.putString("refresh_token", "refresh-1");

    retrofit2.Response<?> reply = ServiceFactory.getInstance().getServices().getHttpClient().getApi()
        .getClientConfigData(Collections.emptyMap()).execute();

    assertEquals(200, reply.code());
    assertEquals("new-token", settings.getString("access_token", ""));
    assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/refreshToken") && r.body.contains("refresh-1")));
  }
}
