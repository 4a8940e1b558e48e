// Stand-in for the doctor app's HTTP API (common/ApiUrl.java) and for WeChat's two sign-in
// endpoints, which can't be had here. It answers from in-memory state loaded from seed.json
// beside this folder; every answer is {"Result", "Data", "ErrMsg"} computed from that state.
// A small HTTP/1.1 server on a ServerSocket (the JDK's HttpServer refuses the app's "//path"
// request lines); one request per connection.
// Run alone: java stubserver.StubServer [--force-update]  (port from syz.hostname, default 18765)
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer implements Closeable {

    /** A refusal: answered as Result 0 with this message. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    public interface Route {
        JsonElement handle(Params params) throws Refusal;
    }

    /** A route whose answer is sent as it is: WeChat's JSON or a web page. */
    public interface RawRoute {
        String handle(Params params);
    }

    /** Request params from the query string, a form body or a multipart body, with any files. */
    public static class Params {
        public final Map<String, String> values = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String get(String name) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            return "";
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static StubServer running;

    public final JsonObject state;
    /** Every API answer is Result 99 (a forced update) while this is set. */
    public volatile boolean forceUpdate;
    public final DoctorApi api;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, RawRoute> rawRoutes = new HashMap<>();
    /** Uploaded files by path, served back as they came. */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final int port;
    private final ServerSocket socket;
    private final Thread acceptor;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stub-server");
        thread.setDaemon(true);
        return thread;
    });

    /** One request as read off the socket, and the answer to write back. */
    static class Exchange {
        String method;
        String path;
        String query;
        final Map<String, String> headers = new HashMap<>();
        byte[] body;
        int status = 200;
        String type = "text/plain";
        byte[] answer = new byte[0];
    }

    public StubServer(int port, boolean forceUpdate) throws IOException {
        this.port = port;
        this.state = new JsonObject();
        reset();
        this.forceUpdate = forceUpdate;
        api = new DoctorApi(this);
        api.register();
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    workers.execute(() -> handle(client));
                } catch (IOException closed) {
                    return;
                }
            }
        }, "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void handle(Socket client) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            Exchange exchange = new Exchange();
            String[] request = readLine(in).split(" ");
            exchange.method = request[0];
            String target = request[1];
            int q = target.indexOf('?');
            exchange.path = q < 0 ? target : target.substring(0, q);
            exchange.query = q < 0 ? null : target.substring(q + 1);
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                exchange.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            // Only a body framed by Content-Length is read. A chunked request body, which any
            // HTTP/1.1 server must accept, is seen here as empty, and its chunks are never read.
            int length = Integer.parseInt(exchange.headers.getOrDefault("content-length", "0"));
            exchange.body = in.readNBytes(length);
            synchronized (this) {
                serve(exchange);
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + exchange.status + " X\r\nContent-Type: " + exchange.type
                    + "\r\nContent-Length: " + exchange.answer.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(exchange.answer);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** Puts the state back to the seed file's, and the API's routes back where a test replaced one. */
    public synchronized void reset() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile().toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            state.add(key, seed.get(key));
        }
        uploads.clear();
        forceUpdate = false;
        if (api != null) {
            api.register();
        }
    }

    static File seedFile() {
        return new File(System.getProperty("syz.seed", "stubs/server/seed.json"));
    }

    /** The port that syz.hostname names, so the app and the server meet on one setting. */
    public static int port() {
        return URI.create(System.getProperty("syz.hostname", "http://127.0.0.1:18765/")).getPort();
    }

    /**
     * Starts the server once per class loader; later calls get the same one. Robolectric loads
     * this class again for each sandbox, so the server of another sandbox is closed first: the one
     * running is kept in the system properties, which all class loaders share.
     */
    public static synchronized StubServer ensureStarted() throws IOException {
        Object current = System.getProperties().get(StubServer.class.getName());
        if (running == null || current != running) {
            if (current instanceof Closeable) {
                ((Closeable) current).close();
            }
            running = new StubServer(port(), false);
            System.getProperties().put(StubServer.class.getName(), running);
        }
        return running;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        boolean forceUpdate = args.length > 0 && "--force-update".equals(args[0]);
        new StubServer(port(), forceUpdate);
        System.out.println("stub server on http://127.0.0.1:" + port() + "/" + (forceUpdate ? " (forced update)" : ""));
        Thread.currentThread().join();
    }

    @Override
    /** Closes the port; it is free once the thread blocked in accept has let go of it. */
    public void close() {
        try {
            socket.close();
            acceptor.join(2000);
        } catch (IOException | InterruptedException ignored) {
        }
    }

    public void route(String path, Route route) {
        routes.put(normalize(path), route);
    }

    public void rawRoute(String path, RawRoute route) {
        rawRoutes.put(normalize(path), route);
    }

    /** The URL of a path on this server. */
    String absolute(String path) {
        return path.startsWith("/") ? "http://127.0.0.1:" + port + path : path;
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
    }

    private void serve(Exchange exchange) throws IOException {
        try {
            String path = normalize(URLDecoder.decode(exchange.path, "UTF-8"));
            String rawPath = exchange.path.replaceAll("/+", "/");
            if (uploads.containsKey(rawPath)) {
                exchange.type = "application/octet-stream";
                exchange.answer = uploads.get(rawPath);
                return;
            }
            if (rawRoutes.containsKey(path)) {
                String answer = rawRoutes.get(path).handle(readParams(exchange));
                send(exchange, 200, answer.startsWith("{") ? "application/json; charset=utf-8" : "text/html; charset=utf-8", answer);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", "not found: " + path);
                return;
            }
            Params params = readParams(exchange);
            JsonObject answer = new JsonObject();
            if (forceUpdate) {
                answer.addProperty("Result", 99);
                answer.addProperty("ErrMsg", "请更新到最新版本");
            } else {
                try {
                    JsonElement data = route.handle(params);
                    answer.addProperty("Result", 1);
                    answer.add("Data", data);
                    answer.addProperty("ErrMsg", "操作成功");
                } catch (Refusal refusal) {
                    answer.addProperty("Result", 0);
                    answer.addProperty("ErrMsg", refusal.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString());
        } catch (RuntimeException e) {

            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    static void send(Exchange exchange, int status, String type, String body) {
        exchange.status = status;
        exchange.type = type;
        exchange.answer = body.getBytes(StandardCharsets.UTF_8);
    }

    static Params readParams(Exchange exchange) throws IOException {
        Params params = new Params();
        parseForm(exchange.query, params);
        byte[] body = exchange.body;
        String type = exchange.headers.get("content-type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    static void parseForm(String form, Params params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart body on its boundary; a part with a filename is a file. */
    static void parseMultipart(byte[] body, String boundary, Params params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                params.files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                params.values.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
