// Stand-in server for every backend the app talks to (loopback only; answers what the run sets).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for every server the app talks to (the app's GraphQL gateway and REST backend, the
 * payments GraphQL backend, and whatever other areas register). It listens on 127.0.0.1 only and
 * answers from data the run gives it: a GraphQL request is answered by its operation name, any
 * other request by its path ("METHOD /path" or "/path"); areas with more to do register a
 * {@link Handler} for a path prefix. Nothing is answered that the run did not set: an unknown
 * request gets 404.
 *
 * <p>{@link #useAsBackend()} points the app's base-URL settings (system properties named in
 * {@link #SETTINGS}) at this server, so no code changes per run and no real host is reached.
 */
public final class StandInServer {

    /** The base-URL settings the app's URL providers read, and the path each maps to here. */
    public static final String APP_GRAPHQL_URL = "app.graphql.url";
    public static final String APP_REST_URL = "app.rest.url";
    public static final String PAYMENTS_GRAPHQL_URL = "payments.graphql.url";
    public static final Map<String, String> SETTINGS = Collections.unmodifiableMap(new LinkedHashMap<String, String>() {{
        put(APP_GRAPHQL_URL, "/graphql");
        put(APP_REST_URL, "/");
        put(PAYMENTS_GRAPHQL_URL, "/payments/graphql");
        put("payments.analytics.url", "/payments/analytics/");
        put("analytics.events.url", "/events/");
        put("firebase.remoteconfig.url", "/remote-config");
        put("storyly.api.url", "/storyly/");
        put("giphy.api.url", "/giphy/");
    }});

    private static final Pattern OPERATION_NAME = Pattern.compile("\"operationName\"\\s*:\\s*\"([^\"]+)\"");

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;
        /** The GraphQL operation name from the body, or null for a request that carries none. */
        public final String operationName;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            Matcher m = OPERATION_NAME.matcher(body);
            this.operationName = m.find() ? m.group(1) : null;
        }
    }

    /** What the server sends back. */
    public static final class Reply {
        public final int status;
        public final String body;
        public final String contentType;
        /** A binary body (sent instead of body when set). */
        public final byte[] bytes;

        public Reply(int status, String body, String contentType) {
            this(status, body, contentType, null);
        }

        public Reply(int status, byte[] bytes, String contentType) {
            this(status, "", contentType, bytes);
        }

        private Reply(int status, String body, String contentType, byte[] bytes) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Reply json(int status, String body) {
            return new Reply(status, body, "application/json; charset=utf-8");
        }
    }

    /** A handler another area registers for a path prefix; null means "not mine". */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private static StandInServer shared;

    private final HttpServer server;
    private final Map<String, Reply> answers = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on the given port (0: any free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** The one server of this process, started on first use and pointed to by the settings. */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start(Integer.getInteger("stubs.server.port", 0));
        }
        // Each Robolectric sandbox holds its own server; the settings are JVM-wide, so they point
        // at the server of the sandbox that asks.
        return shared.useAsBackend();
    }

    /** http://127.0.0.1:port (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Sets every base-URL setting to this server. */
    public StandInServer useAsBackend() {
        for (Map.Entry<String, String> e : SETTINGS.entrySet()) {
            String path = e.getValue();
            System.setProperty(e.getKey(), url() + ("/".equals(path) ? "/" : path));
        }
        return this;
    }

    /** Answers the GraphQL operation or the path ("/p" or "GET /p") with a 200 JSON body. */
    public StandInServer answer(String operationOrPath, String json) {
        return answer(operationOrPath, 200, json);
    }

    public StandInServer answer(String operationOrPath, int status, String body) {
        answers.put(operationOrPath, Reply.json(status, body));
        return this;
    }

    /** Registers a handler for every request whose path starts with the prefix. */
    public StandInServer register(String pathPrefix, Handler handler) {
        handlers.put(pathPrefix, handler);
        return this;
    }

    /** Forgets the answers and the recorded requests (handlers stay). */
    public void reset() {
        answers.clear();
        requests.clear();
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
        synchronized (StandInServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), read(exchange.getRequestBody()));
            requests.add(request);
            Reply reply = reply(request);
            if (reply == null) {
                reply = Reply.json(404, "{\"errors\":[{\"message\":\"stand-in server: nothing set for "
                        + (request.operationName != null ? request.operationName : request.method + " " + request.path) + "\"}]}");
            }
            byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply reply(Request request) throws IOException {
        List<Map.Entry<String, Handler>> registered;
        synchronized (handlers) {
            registered = new ArrayList<>(handlers.entrySet());
        }
        for (Map.Entry<String, Handler> e : registered) {
            if (request.path.startsWith(e.getKey())) {
                Reply reply = e.getValue().handle(request);
                if (reply != null) {
                    return reply;
                }
            }
        }
        Reply reply = request.operationName != null ? answers.get(request.operationName) : null;
        if (reply == null) {
            reply = answers.get(request.method + " " + request.path);
        }
        if (reply == null) {
            reply = answers.get(request.path);
        }
        return reply;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
