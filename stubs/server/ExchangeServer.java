// Stand-in for the app's exchange server, which can't be had here: a plain JDK HTTP server that
// appends each order it is posted (form fields mode and value) as a line "mode value" to the
// orders file and answers 1. Run: java stubs/server/ExchangeServer.java PORT ORDERS_FILE
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class ExchangeServer {

    public static HttpServer start(int port, Path orders) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                form.put(field[0], field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
            }
            synchronized (ExchangeServer.class) {
                Files.writeString(orders, form.get("mode") + " " + form.get("value") + "\n",
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            byte[] answer = "1".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Exchange server on 127.0.0.1:" + args[0] + ", orders in " + args[1]);
    }
}
