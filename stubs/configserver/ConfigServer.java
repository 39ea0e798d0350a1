package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's config server (ApiConfig.baseUrl names a fixed address that is never
 * called): an HTTP server on loopback answering api/queryConfigByKey?key= and
 * api/getPolicy?umengid= from a JSON data file with two objects, "queryConfigByKey" and
 * "getPolicy", each mapping a key to its reply. An unknown key gets {"code":0}.
 * Run: ConfigServer PORT DATA_FILE; the app finds it through -Dapi.baseUrl=http://127.0.0.1:PORT/m/
 */
public class ConfigServer {
    private final HttpServer server;

    public ConfigServer(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> answer(exchange, data, "queryConfigByKey", "key"));
        server.createContext("/m/api/getPolicy", exchange -> answer(exchange, data, "getPolicy", "umengid"));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, JsonObject data, String api, String parameter) throws IOException {
        String key = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(parameter)) {
                key = URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        JsonObject replies = data.getAsJsonObject(api);
        String reply = key != null && replies.has(key) ? replies.get(key).toString() : "{\"code\":0,\"msg\":\"unknown key\"}";
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("config server on 127.0.0.1:" + server.port());
    }
}
