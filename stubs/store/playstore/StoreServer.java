// Stand-in for the app store, which can't be had here: a server on 127.0.0.1 whose every page gives,
// in the form VersionCheckTask reads, the version it was started with.
// Run: java stubs/store/playstore/StoreServer.java <version> [port, 8089 by default]
package playstore;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StoreServer {

    /** Starts the store on the given port, 0 for any free one. */
    public static HttpServer start(String version, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] page = ("<html><body><div itemprop=\"softwareVersion\">" + version + "</div></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Stand-in store on http://127.0.0.1:" + server.getAddress().getPort() + "/ gives version " + args[0]);
    }
}
