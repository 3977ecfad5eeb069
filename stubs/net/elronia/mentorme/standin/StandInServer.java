/*
 * A stand-in for the app's own server, written from the app's calls (config.Url, the request
 * classes in server.request, the transformers and the api models). It runs in-process on the
 * JDK's HTTP server, bound to 127.0.0.1 on a free port, keeps everything in memory and is seeded
 * at each start from seed.json beside this file. Nothing here reaches another address.
 */
package net.elronia.mentorme.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts and stops the stand-in. start() returns the base URL ("http://127.0.0.1:PORT/") to hand
 * to config.Url.setBaseUrl; each start begins again from the seed. Requests are served one at a
 * time on a single thread, so the store needs no locking.
 */
public class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    /** Starts the server (once; a second call returns the running one's URL). */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            Store store = Store.load(url);
            Api api = new Api(store);
            http.createContext("/", exchange -> handle(api, store, exchange));
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            });
            http.setExecutor(executor);
            http.start();
            server = http;
            baseUrl = url;
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("The stand-in server could not start: " + e.getMessage(), e);
        }
    }

    /** Stops the server; its data is dropped. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
        }
    }

    /** The running server's base URL, or null. */
    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    private static void handle(Api api, Store store, HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(store, exchange, path);
                return;
            }
            Req req = Req.read(exchange);
            int code = 200;
            JsonObject reply;
            try {
                reply = api.handle(path.startsWith("/") ? path.substring(1) : path, req);
            } catch (Fail fail) {
                code = fail.code;
                reply = fail.body();
            }
            send(exchange, code, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", false);
            reply.addProperty("msg", "Server error: " + e);
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Uploaded and seeded files under /files/NAME, and event pages under /events/ID. */
    private static void serveFile(Store store, HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/files/")) {
            Store.Upload file = store.files.get(path.substring("/files/".length()));
            if (file != null) {
                send(exchange, 200, file.contentType, file.bytes);
                return;
            }
        } else if (path.startsWith("/events/")) {
            Store.Event event = store.event(Api.toInt(path.substring("/events/".length())));
            if (event != null) {
                String html = "<html><head><title>" + event.title + "</title></head><body><h1>" + event.title
                        + "</h1>" + event.content + "</body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * One call: its text parameters (multipart form parts or a JSON object), its file parts, the
     * Authorization header and, once checked, the signed-in user.
     */
    static class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Store.Upload> files = new HashMap<>();
        String authorization;
        Store.User user;

        /** The parameter, trimmed; null when missing. */
        String get(String key) {
            String value = params.get(key);
            return value == null ? null : value.trim();
        }

        /** The parameter, or "" when missing. */
        String text(String key) {
            String value = get(key);
            return value == null ? "" : value;
        }

        int num(String key) {
            return Api.toInt(get(key));
        }

        static Req read(HttpExchange exchange) throws IOException {
            Req req = new Req();
            req.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return req;
            }
            if (type.toLowerCase().startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) {
                    req.readMultipart(body, m.group(1));
                }
            } else if (type.toLowerCase().contains("json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                        if (!entry.getValue().isJsonNull()) {
                            req.params.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                                    ? entry.getValue().getAsString() : entry.getValue().toString());
                        }
                    }
                }
            }
            return req;
        }

        /** Splits a multipart/form-data body on its boundary into text and file parts. */
        private void readMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headersEnd = indexOf(body, headerEnd, start);
                if (next < 0 || headersEnd < 0 || headersEnd > next) {
                    break;
                }
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = attribute(headers, "name");
                String filename = attribute(headers, "filename");
                if (name != null && filename != null) {
                    Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    files.put(name, new Store.Upload(filename, m.find() ? m.group(1).trim() : Store.mimeType(filename), content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attribute(String headers, String key) {
            Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /**
     * A refused call: the HTTP code, the message and, for a failed validation, the messages per
     * field.
     */
    static class Fail extends RuntimeException {
        final int code;
        final JsonObject errors;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, JsonObject errors) {
            super(msg);
            this.code = code;
            this.errors = errors;
        }

        JsonObject body() {
            JsonObject body = new JsonObject();
            body.addProperty("status", false);
            body.addProperty("msg", getMessage());
            if (errors != null) {
                body.add("errors", errors);
            }
            return body;
        }
    }
}
