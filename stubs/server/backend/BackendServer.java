package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company's backend, which can't be had here: a small HTTP server on 127.0.0.1 at the
 * port of APP_URL in /assets/config.properties. Its data is in memory, seeded from /seed.json
 * (stubs/server/seed.json). Each API area is one {@link Area} subclass, listed in {@link #AREAS}.
 * One server per JVM: {@link #start()} may be called any number of times.
 */
public final class BackendServer {

    /** The API areas; a new area is one more entry here. */
    private static final Area[] AREAS = {
            new AccountArea(), new UploadArea(), new NoticeArea(), new EmployeeArea(),
            new MessageArea(), new RankArea(), new PathArea(), new KnowledgeArea(), new QuestionArea(), new EvaluationArea(),
            new TrainArea(), new WorkArea()
    };

    /** Name of the session cookie that login sets and every later call must carry. */
    public static final String COOKIE = "JSESSIONID";

    /**
     * System property holding the running server's state (only JDK types, so that a class loader of its
     * own, such as Robolectric's sandbox, finds the same server, data and sessions).
     */
    private static final String STATE = "backend.state";

    private static String sBaseUrl;
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final List<Route> PREFIX_ROUTES = new ArrayList<>();
    /** session token -> employee id */
    private static Map<String, Long> sSessions;

    private BackendServer() {
    }

    public static void main(String[] args) {
        System.out.println("backend: listening on " + start() + " (ctrl-c ends it)");
    }

    /** Starts the server once per JVM and returns its base URL (APP_URL, ending in '/'). */
    @SuppressWarnings("unchecked")
    public static String start() {
        synchronized (System.getProperties()) {
            if (sBaseUrl == null) {
                Map<String, Object> state = (Map<String, Object>) System.getProperties().get(STATE);
                if (state == null) {
                    state = new HashMap<>();
                    serve(state);
                    System.getProperties().put(STATE, state);
                }
                sSessions = (Map<String, Long>) state.get("sessions");
                Store.adopt((Map<String, Object>) state.get("data"));
                sBaseUrl = (String) state.get("url");
            }
            return sBaseUrl;
        }
    }

    private static void serve(Map<String, Object> state) {
        try {
            Properties config = new Properties();
            InputStream in = BackendServer.class.getResourceAsStream("/assets/config.properties");
            if (in == null) {
                throw new IllegalStateException("/assets/config.properties is not on the class path");
            }
            try {
                config.load(in);
            } finally {
                in.close();
            }
            String url = config.getProperty("APP_URL");
            URI uri = URI.create(url);
            sSessions = new ConcurrentHashMap<>();
            state.put("sessions", sSessions);
            state.put("data", Store.load());
            for (Area area : AREAS) {
                area.routes(new Routes());
                area.seeded();
            }
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
            server.createContext("/", new Dispatcher(uri.getPath()));
            // one thread: handlers see and change the data one at a time
            server.setExecutor(Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            state.put("url", url);
        } catch (IOException e) {
            throw new IllegalStateException("backend: can't start: " + e, e);
        }
    }

    /** APP_URL of the running server, ending in '/'. */
    public static String baseUrl() {
        return sBaseUrl;
    }

    /** Back to the seed, every session ended: each test starts from the same data. */
    public static void reset() {
        synchronized (System.getProperties()) {
            start();
            try {
                Store.reload();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sSessions.clear();
            for (Area area : AREAS) {
                area.seeded();
            }
        }
    }

    /** Ends every open session, so that the next call is refused as expired and re-login runs. */
    public static void expireSessions() {
        sSessions.clear();
    }

    static String openSession(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sSessions.put(token, userId);
        return token;
    }

    static void closeSession(String token) {
        if (token != null) {
            sSessions.remove(token);
        }
    }

    /** The first session cookie of the request that is still open, or null. */
    static String sessionOf(List<String> cookieHeaders) {
        if (cookieHeaders == null) {
            return null;
        }
        for (String header : cookieHeaders) {
            for (String pair : header.split("[;,]")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(COOKIE)) {
                    String token = pair.substring(eq + 1).trim();
                    if (sSessions.containsKey(token)) {
                        return token;
                    }
                }
            }
        }
        return null;
    }

    static Long userOf(String token) {
        return token == null ? null : sSessions.get(token);
    }

    /** What an area handler does with a request; it returns a {@link Reply} or any object sent as JSON. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = path;
            this.open = open;
            this.handler = handler;
        }
    }

    /**
     * Where an area registers its endpoints: the path as the Retrofit annotation writes it (relative to
     * APP_URL, no leading '/'), and the annotation's method. Calls need a session unless registered open.
     */
    public static final class Routes {

        public void get(String path, Handler handler) {
            add("GET", path, false, handler);
        }

        public void post(String path, Handler handler) {
            add("POST", path, false, handler);
        }

        /** Answered without a session (login, version, download, served files). */
        public void open(String method, String path, Handler handler) {
            add(method, path, true, handler);
        }

        /** Every path under prefix (ending in '/'), any method, no session needed. */
        public void openPrefix(String prefix, Handler handler) {
            PREFIX_ROUTES.add(new Route(null, prefix, true, handler));
        }

        private void add(String method, String path, boolean open, Handler handler) {
            if (ROUTES.put(path, new Route(method, path, open, handler)) != null) {
                throw new IllegalStateException("backend: " + path + " registered twice");
            }
        }
    }

    private static final class Dispatcher implements HttpHandler {
        private final String mBasePath;

        Dispatcher(String basePath) {
            mBasePath = basePath.endsWith("/") ? basePath : basePath + "/";
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Reply reply;
            try {
                reply = dispatch(exchange);
            } catch (Throwable e) {
                e.printStackTrace();
                reply = Reply.status(500, "服务器内部错误: " + e);
            }
            try {
                byte[] body = reply.body;
                exchange.getResponseHeaders().putAll(reply.headers);
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
                boolean head = "HEAD".equals(exchange.getRequestMethod());
                exchange.sendResponseHeaders(reply.status, head ? -1 : body.length == 0 ? -1 : body.length);
                if (!head && body.length > 0) {
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
            } finally {
                exchange.close();
            }
        }

        private Reply dispatch(HttpExchange exchange) throws Exception {
            String full = exchange.getRequestURI().getPath();
            if (!full.startsWith(mBasePath)) {
                return Reply.status(404, "not found: " + full);
            }
            String path = full.substring(mBasePath.length());
            Route route = ROUTES.get(path);
            if (route == null) {
                for (Route prefix : PREFIX_ROUTES) {
                    if (path.startsWith(prefix.path)) {
                        route = prefix;
                        break;
                    }
                }
            }
            if (route == null) {
                return Reply.status(404, "not found: " + full);
            }
            String method = exchange.getRequestMethod();
            if (route.method != null && !route.method.equals(method)) {
                return Reply.status(405, method + " not allowed on " + full);
            }
            Request req = new Request(exchange, path);
            if (!route.open && req.userId() == null) {
                return Reply.expired();
            }
            Object out = route.handler.handle(req);
            return out instanceof Reply ? (Reply) out : Reply.json(out);
        }
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
