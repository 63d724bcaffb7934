/*
 * Stand-in for the two image hosts of the team logos, matchserver.example and media-host.example,
 * which can't be had here; stubs/hosts points both names at this machine. It answers a GET for any
 * path ending in /upload_images/<name> with the file stubs/upload_images/<name>, and 404 for
 * anything else. Run it as root from the project root: java stubs/ImageServer.java
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ImageServer {

    public static void main(String[] args) throws Exception {
        Path folder = Paths.get("stubs/upload_images");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int at = path.lastIndexOf("/upload_images/");
            String name = at < 0 ? "" : path.substring(at + "/upload_images/".length());
            Path file = folder.resolve(name);
            if (!exchange.getRequestMethod().equals("GET") || name.isEmpty() || name.contains("/")
                    || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.out.println("image server on 127.0.0.1:80");
    }
}
