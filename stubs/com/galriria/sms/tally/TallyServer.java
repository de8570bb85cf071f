package com.galriria.sms.tally;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the payment SDK's tally server: listens on localhost, records each tally's raw
 * query, prints its apiKey and did, and answers 200. Run: java -cp target/classes
 * com.galriria.sms.tally.TallyServer [port], the port of the manifest's UpayTallyUrl (8917).
 */
public class TallyServer {
    public final List<String> queries = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    public TallyServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getRawQuery();
                queries.add(query);
                String apiKey = null;
                String did = null;
                for (String pair : String.valueOf(query).split("&")) {
                    String[] kv = pair.split("=", 2);
                    String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : null;
                    if (kv[0].equals("apiKey")) {
                        apiKey = value;
                    } else if (kv[0].equals("did")) {
                        did = value;
                    }
                }
                System.out.println("tally: apiKey=" + apiKey + " did=" + did);
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8917;
        new TallyServer(port);
        System.out.println("tally server on localhost:" + port);
    }
}
