// Stand-in for the app's own server: answers the app's requests on loopback from data it holds.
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's requests post JSON to {@code <base url>/<name>}. The answer for a name is, first, a
 * handler registered in code with {@link #route}, else the file {@code <name>-<type>.json} when the
 * posted body has a {@code type} field, else {@code <name>-<field>-<value>.json} or {@code <name>-<field>.json}
 * when the body has a field of that name (holding that string value) (callers of one name that send
 * other bodies read other shapes), else {@code <name>.json},
 * under the data folder
 * ({@code stubs/server/data}, or the system property {@code stubs.server.data}); a file stored under the
 * request's own name (an image) is sent as it is; other names get 404. Every data answer has {@code {base}}
 * in it replaced by this server's address, so its links fetch the files stored here. Parts add their requests by adding a data file or a {@code route(...)} call of their own.
 * {@link #start()} publishes the base URL as the system property {@link #BASE_URL_PROPERTY}, which
 * the app's HostConfig reads.
 */
public final class AppServer {
    public static final String BASE_URL_PROPERTY = "app.base.url";

    /** Makes the answer for one request from its path name and posted body. */
    public interface Handler {
        String answer(String name, String body) throws IOException;
    }

    /** One request as it arrived. */
    public static final class Request {
        public final String name;
        public final String body;

        Request(String name, String body) {
            this.name = name;
            this.body = body;
        }
    }

    private static final Pattern TYPE_FIELD = Pattern.compile("\"type\"\\s*:\\s*\"?([A-Za-z0-9_]+)");
    private static final Pattern FIELD = Pattern.compile("\"([A-Za-z0-9_]+)\"\\s*:\\s*(?:\"([A-Za-z0-9_+=]+)\")?");

    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final Path dataDir;
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private AppServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Registers a handler for a request name, taking precedence over a data file. */
    public static void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    /** Drops a handler registered with {@link #route}, so the data file answers again. */
    public static void unroute(String name) {
        routes.remove(name);
    }

    public static AppServer start() throws IOException {
        Path data = Paths.get(System.getProperty("stubs.server.data", "stubs/server/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AppServer app = new AppServer(http, data);
        http.createContext("/", app::handle);
        http.start();
        // A theme's page posts the theme's id alone (under a hidden key): requestThemeDetail-<id>.json answers.
        route("requestThemeDetail", (name, body) -> new String(Files.readAllBytes(data.resolve(
                name + "-" + body.replaceAll("\\D", "") + ".json")), StandardCharsets.UTF_8));
        System.setProperty(BASE_URL_PROPERTY, app.baseUrl());
        return app;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The requests answered so far, oldest first. */
    public List<Request> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(BASE_URL_PROPERTY);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String body = read(exchange.getRequestBody());
        requests.add(new Request(name, body));
        int status = 200;
        Handler handler = routes.get(name);
        Path file = dataDir.resolve(name + ".json").normalize();
        for (Matcher field = FIELD.matcher(body); field.find(); ) {
            Path byField = dataDir.resolve(name + "-" + field.group(1) + ".json").normalize();
            if (Files.isRegularFile(byField)) file = byField;
            Path byValue = dataDir.resolve(name + "-" + field.group(1) + "-" + field.group(2) + ".json").normalize();
            if (field.group(2) != null && Files.isRegularFile(byValue)) file = byValue;
        }
        Matcher type = TYPE_FIELD.matcher(body);
        if (type.find()) {
            Path typed = dataDir.resolve(name + "-" + type.group(1) + ".json").normalize();
            if (Files.isRegularFile(typed)) file = typed;
        }
        Path stored = dataDir.resolve(name).normalize();
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";
        if (handler != null) {
            bytes = linked(handler.answer(name, body));
        } else if (!name.isEmpty() && file.startsWith(dataDir) && Files.isRegularFile(file)) {
            bytes = linked(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } else if (!name.isEmpty() && stored.startsWith(dataDir) && Files.isRegularFile(stored)) {
            // A file stored under the request's own name (an image an answer links to) goes out as it is.
            bytes = Files.readAllBytes(stored);
            contentType = null;
        } else {
            status = 404;
            bytes = ("{\"code\":404,\"msg\":\"no data for " + name.replace("\"", "") + "\",\"success\":false}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A data answer with its file links ({base}) pointed at this server. */
    private byte[] linked(String answer) {
        return answer.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
        return buffer.toString(StandardCharsets.UTF_8.name());
    }
}
