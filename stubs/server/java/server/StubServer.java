// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The project's stand-in for the app's back end: an HTTP server on 127.0.0.1 that answers the
 * app's calls from records held in memory, seeded from the class path resource "/data.json".
 *
 * <p>Use from a test:
 * <pre>
 *   StubServer server = StubServer.start(8089);
 *   JsonArray suggestions = server.store().records("suggestions"); // read or change in place
 *   String token = server.store().newSession("1001");               // a session without logging in
 *   ...
 *   server.stop();
 * </pre>
 * Every start reseeds from data.json and nothing outlives stop(). Endpoints run while holding the
 * store's monitor; a test that changes records while requests may be in flight should do it inside
 * {@code synchronized (server.store()) { ... }}.
 *
 * <p>To add endpoints: write a class with a static {@code register(StubServer)} that calls
 * {@link #get}, {@link #post} or {@link #postOpen}, and add it to {@link #registerAll()}.
 */
public final class StubServer {

    /** One endpoint. For token routes, req.master() is the master of the session. */
    public interface Endpoint {
        Reply handle(Request req, Store store) throws Exception;
    }

    private static final class Route {
        final Endpoint endpoint;
        final boolean needsToken;

        Route(Endpoint endpoint, boolean needsToken) {
            this.endpoint = endpoint;
            this.needsToken = needsToken;
        }
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(Store store) {
        this.store = store;
        registerAll();
    }

    private void registerAll() {
        LoginEndpoints.register(this);
        SuggestEndpoints.register(this);
        FlowEndpoints.register(this);
        AccountEndpoints.register(this);
        JoinEndpoints.register(this);
        BoatQueueEndpoints.register(this);
        TourCarEndpoints.register(this);
        SightseeingEndpoints.register(this);
        ShopEndpoints.register(this);
        VehicleEndpoints.register(this);
        SettingsEndpoints.register(this);
        CollectEndpoints.register(this);
    }

    /** Seeds a new store from data.json and serves it on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        StubServer server = new StubServer(Store.seeded());
        try {
            server.http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    /** Stops serving at once; the port is free again afterwards. */
    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** The in-memory records and sessions this server answers from. */
    public Store store() {
        return store;
    }

    /** The port actually bound. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** A GET route that needs a live "token" header. Paths have no leading slash. */
    public void get(String path, Endpoint endpoint) {
        route("GET", path, true, endpoint);
    }

    /** A POST route that needs a live "token" header. */
    public void post(String path, Endpoint endpoint) {
        route("POST", path, true, endpoint);
    }

    /** A POST route open to anyone (no token check). */
    public void postOpen(String path, Endpoint endpoint) {
        route("POST", path, false, endpoint);
    }

    public void route(String method, String path, boolean needsToken, Endpoint endpoint) {
        routes.put(method.toUpperCase(Locale.ROOT) + " " + trimSlashes(path),
                new Route(endpoint, needsToken));
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+", "").replaceAll("/+$", "");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = trimSlashes(ex.getRequestURI().getPath());
            if (path.startsWith("file/") && ex.getRequestMethod().equalsIgnoreCase("GET")) {
                sendFile(ex, path.substring("file/".length()));
                return;
            }
            Route route = routes.get(ex.getRequestMethod().toUpperCase(Locale.ROOT) + " " + path);
            if (route == null) {
                send(ex, 404, Reply.refuse("接口不存在: " + path).toJson());
                return;
            }
            Request req = Request.read(ex);
            String body;
            synchronized (store) {
                Reply reply = null;
                if (route.needsToken) {
                    req.master = store.masterOfToken(req.header("token"));
                    if (req.master == null) {
                        reply = Reply.expired();
                    }
                }
                if (reply == null) {
                    reply = route.endpoint.handle(req, store);
                }
                body = reply.toJson(); // inside the lock: the reply may hold live records
            }
            send(ex, 200, body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, Reply.refuse("服务器错误: " + e).toJson());
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An uploaded or seeded image (open to anyone, as the app loads images with no token). */
    private void sendFile(HttpExchange ex, String key) throws IOException {
        byte[] bytes = store.file(key);
        if (bytes == null) {
            send(ex, 404, Reply.refuse("文件不存在: " + key).toJson());
            return;
        }
        ex.getResponseHeaders().set("Content-Type",
                key.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: java server.StubServer [port], default 8089. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        final StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server on http://localhost:" + server.port() + "/");
    }
}
