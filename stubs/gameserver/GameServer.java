/*
 * Runs an HTTP server on localhost that listens from construction on. /createid.db reads and
 * discards the form, then answers the next value of a synchronized counter that starts at 1.
 * /comment.db stores each URL-decoded form map under a lock that getComments() also takes while
 * copying, then answers OK.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's server, which ExecTask posts to. It listens on localhost only.
 * createid.db answers a new user id on each call, counting up from 1; comment.db keeps each
 * comment's form fields and answers "OK". Run: java gameserver.GameServer [port] (default 18080).
 */
public class GameServer {

    private final HttpServer server;
    private int lastId = 0;
    private final List<Map<String, String>> comments = new ArrayList<>();

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/createid.db", exchange -> {
            readForm(exchange);
            answer(exchange, String.valueOf(nextId()));
        });
        server.createContext("/comment.db", exchange -> {
            Map<String, String> form = readForm(exchange);
            synchronized (comments) {
                comments.add(form);
            }
            answer(exchange, "OK");
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The comments received so far, each as its form fields. */
    public List<Map<String, String>> getComments() {
        synchronized (comments) {
            return new ArrayList<>(comments);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized int nextId() {
        lastId++;
        return lastId;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new GameServer(port);
        System.out.println("game server stand-in on http://localhost:" + port + "/");
    }
}
