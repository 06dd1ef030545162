// Replacement for the app's backend, which can't be had here: a small HTTP server on this machine
// (the JDK's com.sun.net.httpserver and Gson only) that does the work of the endpoints of
// network/ApiService.kt that the app's jobs call, with its state in memory (Api.java), the two
// route services (Routes.java) and the website pages the app opens.
//
// Conventions:
// - /api/ is R.string.api_base_url, /images/ base_image_url (uploaded pictures), /route/ route_base_url
//   (OSRM-like), /directions/ directions_base_url (Directions-like); /blog, /shop, /how-it-works,
//   /dashboard, /privacy, /pro and /app are small pages of R.string.website.
// - Requests are form-urlencoded (register is multipart); ids are ints, times epoch seconds.
// - A JsonElement success reply is a JSON object {"message":"success", ...extra fields...}; models and
//   lists come as their JSON, msg/total and notif/total as a bare number, del/user as the string "success",
//   z/del as {"message":"deleted"}.
// - A failure is HTTP 4xx with {"message":"<reason>","error":"<reason>"} (models.ApiError): 401 for a
//   missing, unknown or expired bearer token, and "invalid_credentials" for a wrong password on login.
// - u/sub/check always answers "status":"none": like a licence server stand-in, it grants no
//   subscription, whatever u/billing has recorded.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.fenravex.utrackme.backend.Backend
// on port 8090, or the port given as first argument or -Dbackend.port.
package com.fenravex.utrackme.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    static final Gson GSON = new Gson();

    /** A refused request: its HTTP status and reason. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    /** One request: the path's groups, the form and query fields, uploaded files, the signed-in user. */
    static class Request {
        Matcher path;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token;
        Api.User user;

        /** A required field: missing or blank is refused. */
        String field(String name) {
            String value = fields.get(name);
            if (value == null || value.trim().isEmpty()) throw new Fail(422, "missing_" + name);
            return value.trim();
        }

        String optional(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        int intField(String name) {
            try {
                return Integer.parseInt(field(name));
            } catch (NumberFormatException e) {
                throw new Fail(422, "invalid_" + name);
            }
        }

        long longField(String name) {
            try {
                return Long.parseLong(field(name));
            } catch (NumberFormatException e) {
                throw new Fail(422, "invalid_" + name);
            }
        }

        double doubleField(String name) {
            try {
                return Double.parseDouble(field(name));
            } catch (NumberFormatException e) {
                throw new Fail(422, "invalid_" + name);
            }
        }

        int pathInt(int group) {
            return Integer.parseInt(path.group(group));
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String regex, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Api api = new Api();

    void get(String regex, boolean auth, Handler handler) {
        routes.add(new Route("GET", regex, auth, handler));
    }

    void post(String regex, boolean auth, Handler handler) {
        routes.add(new Route("POST", regex, auth, handler));
    }

    /** {"message":"success"} with the given extra keys and values. */
    static JsonObject ok(Object... keysAndValues) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "success");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            reply.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return reply;
    }

    /** Starts a server on localhost at the given port; it runs until stopped. */
    public static HttpServer start(int port) throws IOException {
        Backend backend = new Backend();
        backend.api.register(backend);
        Routes.register(backend);
        // Replies go out at once instead of waiting for the client's delayed acknowledgement.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::serve);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8090);
        start(port);
        System.out.println("Replacement backend on http://localhost:" + port + "/api/");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                byte[] image = api.images.get(path.substring("/images/".length()));
                if (image == null) throw new Fail(404, "not_found");
                send(exchange, 200, URLConnection.guessContentTypeFromName(path), image);
            } else if (path.startsWith("/api/") || path.startsWith("/route/") || path.startsWith("/directions/")) {
                Object reply = dispatch(exchange, path.startsWith("/api/") ? path.substring(5) : path.substring(1));
                String json = reply instanceof JsonElement ? reply.toString() : GSON.toJson(reply);
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "text/html; charset=utf-8", api.page(path, bearer(exchange)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail fail) {
            JsonObject error = new JsonObject();
            error.addProperty("message", fail.getMessage());
            error.addProperty("error", fail.getMessage());
            send(exchange, fail.status, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", "{\"message\":\"server_error\",\"error\":\"server_error\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(HttpExchange exchange, String path) throws IOException {
        boolean known = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!matcher.matches()) continue;
            known = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            Request request = new Request();
            request.path = matcher;
            readFields(exchange, request);
            if (route.auth) {
                request.token = bearer(exchange);
                request.user = api.userForToken(request.token);
                if (request.user == null) throw new Fail(401, "unauthenticated");
            }
            return route.handler.handle(request);
        }
        throw known ? new Fail(405, "method_not_allowed") : new Fail(404, "not_found");
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static void readFields(HttpExchange exchange, Request request) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), request.fields);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.fields);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        }
    }

    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; a part with a file name is kept under that name. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        // ISO-8859-1 maps each byte to one char, so the bytes of a file survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                request.files.put(file.group(1), bytes);
            } else if (name.find()) {
                request.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
