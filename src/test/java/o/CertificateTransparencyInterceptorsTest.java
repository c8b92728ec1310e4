package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.appmattus.certificatetransparency.internal.verifier.CertificateTransparencyInterceptor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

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
import stubs.server.StandInServer;

/**
 * The app's CT interceptor (CertificateTransparencyInterceptors.createInterceptor, appmattus
 * certificate transparency): SCTs embedded in the server certificate, checked against the log list
 * the stand-in server serves under the setting ct.loglist.url (log_list.zip), verified with the key
 * in ct.loglist.publickey. Fixtures in resources/ct: a test CA (made trusted here), a leaf for
 * api.service.example with three SCTs from three test logs of three operators, the log list and
 * the RSA key pair that signs it (the list is signed here with the current time as its timestamp).
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateTransparencyInterceptorsTest {
  private final List<String> results = new ArrayList<>();
  private Application app;
  private List<Certificate> chain;

  private StandInServer server;
  private static File trustStore;

  private static List<Certificate> readChain() throws Exception {
    try (InputStream in = CertificateTransparencyInterceptorsTest.class.getResourceAsStream("/ct/chain.pem")) {
      return new ArrayList<>(CertificateFactory.getInstance("X.509").generateCertificates(in));
    }
  }

  /**
   * The platform trust store holds the test CA, as a real server's CA would be. One store for the
   * whole class: the JDK keeps one trust store for every thread of the JVM, and other threads
   * (clients built by earlier tests' app starts) reading it while it changes could hand a check
   * here the previous store.
   */
  @BeforeClass
  public static void trustTheTestCa() throws Exception {
    KeyStore store = KeyStore.getInstance("JKS");
    store.load(null, null);
    store.setCertificateEntry("test-ca", readChain().get(1));
    trustStore = File.createTempFile("ct-trust", ".jks");
    try (FileOutputStream out = new FileOutputStream(trustStore)) {
      store.store(out, "changeit".toCharArray());
    }
    System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    System.setProperty("javax.net.ssl.trustStoreType", "JKS");
  }

  @AfterClass
  public static void forgetTheTestCa() {
    for (String key : new String[] {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"}) {
      System.clearProperty(key);
    }
    trustStore.delete();
  }

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    chain = readChain();
    server = StandInServer.start(0);
    System.setProperty("ct.loglist.url", server.url() + "/ct/");
    System.setProperty("ct.loglist.publickey", new String(read("log_list_key.txt"), StandardCharsets.UTF_8));
  }

  @After
  public void tearDown() {
    server.stop();
    System.clearProperty("ct.loglist.url");
    System.clearProperty("ct.loglist.publickey");
  }

  private byte[] read(String name) throws Exception {
    try (InputStream in = getClass().getResourceAsStream("/ct/" + name)) {
      return in.readAllBytes();
    }
  }

  /** The log list with the current time as its timestamp, signed with the test signing key. */
  private byte[] logList() throws Exception {
    return new String(read("log_list.json"), StandardCharsets.UTF_8)
        .replace("2025-06-01T00:00:00Z", Instant.now().toString()).getBytes(StandardCharsets.UTF_8);
  }

  private byte[] sign(byte[] list) throws Exception {
    byte[] key = Base64.getDecoder().decode(new String(read("log_list_signing_key.txt"), StandardCharsets.UTF_8).trim());
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
    signature.update(list);
    return signature.sign();
  }

  /** The stand-in server serves log_list.zip (the list and its signature) under ct.loglist.url. */
  private void serve(byte[] list, byte[] sig) throws Exception {
    ByteArrayOutputStream zip = new ByteArrayOutputStream();
    try (ZipOutputStream out = new ZipOutputStream(zip)) {
      out.putNextEntry(new ZipEntry("log_list.json"));
      out.write(list);
      out.putNextEntry(new ZipEntry("log_list.sig"));
      out.write(sig);
    }
    byte[] bytes = zip.toByteArray();
    server.register("/ct/", request -> "/ct/log_list.zip".equals(request.path)
        ? new StandInServer.Reply(200, bytes, "application/zip") : null);
  }

  private Response call(List<Certificate> peer) throws Exception {
    Interceptor interceptor = CertificateTransparencyInterceptors.Companion.createInterceptor(
        (host, trusted, description) -> results.add(host + " " + trusted + " " + description), app);
    return interceptor.intercept(new TlsChain(peer));
  }

  @Test
  public void serverWithTrustedSctsIsLetThrough() throws Exception {
    byte[] list = logList();
    serve(list, sign(list));
    Response response = call(chain);
    assertEquals(200, response.code());
    assertEquals(1, results.size());
    assertTrue(results.get(0), results.get(0).startsWith("api.service.example true Success: SCT trusted logs"));
  }

  @Test
  public void logListWithBadSignatureFailsTheCall() throws Exception {
    byte[] list = logList();
    byte[] sig = sign(list);
    list[list.length / 2] ^= 1;
    serve(list, sig);
    try {
      call(chain);
      fail("call went through");
    } catch (SSLPeerUnverifiedException expected) {
      assertTrue(results.get(0), results.get(0).startsWith("api.service.example false") && results.get(0).contains("signature"));
    }
  }

  @Test
  public void certificateWithoutSctsFailsTheCall() throws Exception {
    byte[] list = logList();
    serve(list, sign(list));
    try {
      call(chain.subList(1, 2));
      fail("call went through");
    } catch (SSLPeerUnverifiedException expected) {
      assertTrue(results.get(0), results.get(0).startsWith("api.service.example false") && results.get(0).contains("does not have any Signed Certificate Timestamps"));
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
        // A TLS socket (unconnected): the interceptor checks only that the connection is TLS.
        @Override public Socket socket() {
          try {
            return SSLSocketFactory.getDefault().createSocket();
          } catch (java.io.IOException e) {
            throw new AssertionError(e);
          }
        }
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
