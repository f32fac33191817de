// Stand-in for the speed test server that PingTask, DownloadTask and UploadTask talk to: a small HTTP server on
// this machine (the JDK's com.sun.net.httpserver). GET /ping answers at once, GET /download?bytes=N sends N
// bytes, and POST /upload reads the whole body and answers with the number of bytes it read.
package speedtestserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class SpeedTestServer implements HttpHandler {
    private final HttpServer server;

    /** Starts the server at the host and port of the given address, such as http://localhost:8765. */
    public SpeedTestServer(String address) throws IOException {
        URI uri = URI.create(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] buffer = new byte[65536];
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/ping")) {
            exchange.sendResponseHeaders(200, -1);
        } else if (path.equals("/download")) {
            long size = Long.parseLong(exchange.getRequestURI().getQuery().replace("bytes=", ""));
            exchange.sendResponseHeaders(200, size);
            try (OutputStream out = exchange.getResponseBody()) {
                for (long left = size; left > 0; left -= buffer.length) {
                    out.write(buffer, 0, (int) Math.min(left, buffer.length));
                }
            }
        } else if (path.equals("/upload")) {
            long size = 0;
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    size += n;
                }
            }
            byte[] answer = Long.toString(size).getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }
}
