package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.Socket;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Call;
import okhttp3.CipherSuite;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.TlsVersion;

/**
 * The app's CT interceptor (CertificateTransparencyInterceptors.createInterceptor): SCTs embedded
 * in the server certificate, checked against a log list verified by SignatureVerifier. Fixtures
 * in resources/ct: a test CA, a leaf for api.service.example with two SCTs from two test logs,
 * the log list and its RSA signature.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateTransparencyInterceptorsTest {
  private final List<String> results = new ArrayList<>();
  private Application app;
  private List<Certificate> chain;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    System.setProperty("ct.loglist.publickey", new String(read("log_list_key.txt")));
    try (InputStream in = getClass().getResourceAsStream("/ct/chain.pem")) {
      chain = new ArrayList<>(CertificateFactory.getInstance("X.509").generateCertificates(in));
    }
  }

  private byte[] read(String name) throws Exception {
    try (InputStream in = getClass().getResourceAsStream("/ct/" + name)) {
      return in.readAllBytes();
    }
  }

  private Response call(List<Certificate> peer, byte[] logList) throws Exception {
    new ContextCache(app).set(new RawLogListResult.Success(logList, read("log_list.sig")));
    Interceptor interceptor = CertificateTransparencyInterceptors.Companion.createInterceptor(
        (host, trusted, description) -> results.add(host + " " + trusted + " " + description), app);
    return interceptor.intercept(new TlsChain(peer));
  }

  @Test
  public void serverWithTrustedSctsIsLetThrough() throws Exception {
    Response response = call(chain, read("log_list.json"));
    assertEquals(200, response.code());
    assertEquals(Collections.singletonList("api.service.example true Trusted(validScts=2)"), results);
  }

  @Test
  public void logListWithBadSignatureFailsTheCall() throws Exception {
    byte[] list = read("log_list.json");
    list[list.length / 2] ^= 1;
    try {
      call(chain, list);
      fail("call went through");
    } catch (SSLPeerUnverifiedException expected) {
      assertTrue(results.get(0), results.get(0).contains("false") && results.get(0).contains("Signature not valid"));
    }
  }

  @Test
  public void certificateWithoutSctsFailsTheCall() throws Exception {
    try {
      call(chain.subList(1, 2), read("log_list.json"));
      fail("call went through");
    } catch (SSLPeerUnverifiedException expected) {
      assertTrue(results.get(0), results.get(0).contains("NoScts"));
    }
  }

  /** The REST and GraphQL clients get the check only when both settings flags are on. */
  @Test
  public void appClientsCheckOnlyWhenBothFlagsAreOn() throws Exception {
    com.app.dream11.dream11.DreamApplication dream = (com.app.dream11.dream11.DreamApplication) app;
    com.app.dream11.di.module.NetworkModule module = new com.app.dream11.di.module.NetworkModule(app, null);
    dream.getSettings().putBoolean("should_enable_certificate_transparency", false);
    dream.getSettings().putBoolean("certificate_transparency_experiment_enabled", true);
    assertTrue(module.provideOkHttpClient(null, null).networkInterceptors().isEmpty());
    // The experiment flag is also rewritten by the app's sync after each experiments fetch
    // (ExperimentsFactoryTest), which may run meanwhile: set it again until a client is built with it.
    dream.getSettings().putBoolean("should_enable_certificate_transparency", true);
    List<Interceptor> interceptors = Collections.emptyList();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (interceptors.isEmpty() && System.currentTimeMillis() < deadline) {
      dream.getSettings().putBoolean("certificate_transparency_experiment_enabled", true);
      interceptors = module.provideOkHttpClient(null, null).networkInterceptors();
    }
    assertTrue(interceptors.get(0) instanceof CertificateTransparencyInterceptor);
  }

  /** The network chain of a call to https://api.service.example over a TLS connection. */
  private static final class TlsChain implements Interceptor.Chain {
    private final Request request = new Request.Builder().url("https://api.service.example/v1/config").build();
    private final Handshake handshake;

    TlsChain(List<Certificate> peer) {
      handshake = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, peer, Collections.emptyList());
    }

    @Override public Request request() { return request; }

    @Override public Response proceed(Request r) {
      return new Response.Builder().request(r).protocol(Protocol.HTTP_2).code(200).message("OK").build();
    }

    @Override public Connection connection() {
      return new Connection() {
        @Override public Route route() { throw new UnsupportedOperationException(); }
        @Override public Socket socket() { throw new UnsupportedOperationException(); }
        @Override public Handshake handshake() { return handshake; }
        @Override public Protocol protocol() { return Protocol.HTTP_2; }
      };
    }

    @Override public Call call() { throw new UnsupportedOperationException(); }
    @Override public int connectTimeoutMillis() { return 0; }
    @Override public Interceptor.Chain withConnectTimeout(int t, TimeUnit u) { return this; }
    @Override public int readTimeoutMillis() { return 0; }
    @Override public Interceptor.Chain withReadTimeout(int t, TimeUnit u) { return this; }
    @Override public int writeTimeoutMillis() { return 0; }
    @Override public Interceptor.Chain withWriteTimeout(int t, TimeUnit u) { return this; }
  }
}
