// The backend stand-in (no outside SDK): the app's server api.example / server.example on this machine.
package backend;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A small HTTP server on 127.0.0.1 that answers every path the app posts to (see Api) and serves
 * the cover pictures, the episode media and the agreement pages it links to, from the catalogue
 * file stubs/backend/catalogue.json (or the file named by -Dkjdr.catalogue).
 * start() runs it in this process on a free port and points the app's hosts at it; ban is the
 * operator's action that tests use.
 */
public final class Backend {
    private static HttpServer server;
    private static String base;
    private static volatile Api api;

    /**
     * Starts the server unless it runs already, clears its accounts (a fresh backend for each
     * caller), sets -Dkjdr.backend to it and returns its base URL, e.g. http://127.0.0.1:40123.
     */
    public static synchronized String start() {
        try {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                base = "http://127.0.0.1:" + server.getAddress().getPort();
                server.createContext("/", Backend::handle);
                server.start();
            }
            api = new Api(base, catalogue());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(RetrofitHttpManager.BACKEND_PROPERTY, base);
        return base;
    }

    /** Bans the account of this yid: its requests are answered with code -777 from now on. */
    public static void ban(String yid) {
        api.ban(yid);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Api current = api;
            byte[] body;
            String type;
            if (path.startsWith("/covers/")) {
                body = current.picture(path.substring(8));
                type = "image/png";
            } else if (path.startsWith("/media/")) {
                body = current.media(path.substring(7));
                type = "video/mp4";
            } else if (path.startsWith("/web/")) {
                body = current.page(path.substring(5));
                type = "text/html; charset=utf-8";
            } else {
                String answer = current.answer(path, cookie(ex, "yid"), businessData(ex));
                body = answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return null;
    }

    /** The catalogue: stubs/backend/catalogue.json, or the file named by -Dkjdr.catalogue. */
    public static JsonObject catalogue() throws IOException {
        String file = System.getProperty("kjdr.catalogue", "stubs/backend/catalogue.json");
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** The form field business_data as JSON: plain, or AES (AesUtils) when it is not JSON. */
    private static JsonObject businessData(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String data = "";
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals("business_data")) {
                data = URLDecoder.decode(kv[1], "UTF-8").trim();
            }
        }
        if (data.isEmpty()) return new JsonObject();
        if (!data.startsWith("{")) data = AesUtils.decrypt(data);
        return JsonParser.parseString(data).getAsJsonObject();
    }
}
