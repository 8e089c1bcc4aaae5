/*
 * Backend replacement for the app's server (which can't be had here): a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that answers the endpoints of net.NetInter below
 * the context path /footmark/, in the JSON shapes the app's beans read, working on an in-memory
 * Store seeded from seed.json. Unknown paths answer 404 with a JSON error. With the system
 * property backend.verbose=true every request line is logged to stderr.
 *
 * Use: BackendServer s = BackendServer.start(0); ... s.baseUrl() ... s.stop();
 * Command line: java -cp <classes>:<gson> backend.BackendServer [port]
 */
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class BackendServer {

    public static final String CONTEXT = "/footmark/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final boolean verbose = Boolean.getBoolean("backend.verbose");

    private BackendServer(int port) throws IOException {
        store = Store.fromSeed();
        StartEndpoints.register(routes, store);
        AttendanceEndpoints.register(routes, store);
        ContractDataEndpoints.register(routes, store);
        TabEndpoints.register(routes, store);
        LaborRoomEndpoints.register(routes, store);
        HomeEndpoints.register(routes, store);
        InvoiceRefundEndpoints.register(routes, store);
        OrderEndpoints.register(routes, store);
        OaEndpoints.register(routes, store);
        ContractEndpoints.register(routes, store);
        DealerEndpoints.register(routes, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext(CONTEXT, this::serve);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/footmark/ - the Retrofit base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + CONTEXT;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The in-memory data, for tests that look at or change what the server holds. */
    public Store store() {
        return store;
    }

    /**
     * Makes version/getVersionCodeAndUrl announce this version (the app offers an update when the
     * code is above its own versionCode) and its download serve a matching package.
     */
    public void setLatestVersion(int code, String name) {
        store.setVersion(code, name, null);
    }

    /** "METHOD path" of every request served so far (path below /footmark/), oldest first. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = null;
        try {
            if (rawPath.startsWith(CONTEXT)) {
                path = URLDecoder.decode(rawPath.substring(CONTEXT.length()), StandardCharsets.UTF_8);
                while (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
            }
            Endpoint endpoint = path == null ? null : find(path);
            if (endpoint == null) {
                drain(exchange.getRequestBody());
                reply = "/".equals(rawPath) ? HomeEndpoints.h5Page() : Reply.notFound(rawPath);
            } else {
                Request request = new Request(method, path, headers(exchange.getRequestHeaders()),
                        exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"),
                        readAll(exchange.getRequestBody()));
                synchronized (requestLog) {
                    requestLog.add(method + " " + path);
                }
                for (Request.Upload upload : request.uploads()) {
                    store.recordUpload(upload);
                }
                reply = endpoint.handle(request);
                if (reply == null) {
                    reply = Reply.notFound(rawPath);
                }
            }
        } catch (Exception e) {
            reply = Reply.serverError(e);
            if (verbose) {
                e.printStackTrace();
            }
        }
        if (verbose) {
            System.err.println("[backend] " + method + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(method);
        exchange.sendResponseHeaders(reply.status, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head && reply.body.length > 0) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Endpoint find(String path) {
        Endpoint exact = routes.get(path);
        if (exact != null) {
            return exact;
        }
        for (Map.Entry<String, Endpoint> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    private static Map<String, String> headers(Headers h) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                map.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void drain(InputStream in) throws IOException {
        byte[] buf = new byte[8192];
        while (in.read(buf) > 0) {
            // discard
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
