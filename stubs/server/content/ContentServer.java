// Stand-in for the app's content servers (appserver, cards and config servers): a small HTTP server
// that answers GET requests with the files under its data folder, by path.
package server.content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Serves {@code <data>/<path>} for a request to {@code /<path>}; the query string is ignored. A path
 * without a file of its own is looked up as {@code <path>.xml}, {@code <path>.json} and
 * {@code <path>/index.xml}. The content type follows the file's first character (XML or JSON), or its
 * name for PNG images; {@code ${server}} in XML and JSON files reads as this server's URL, and their dates
 * are served by {@link DataDates}' rule (relative to the day the server runs). HEAD
 * requests get the headers alone.
 * Listens on the loopback address only.
 *
 * Run: {@code java server.content.ContentServer <port> <data folder>} (port 0 picks a free port).
 */
public class ContentServer {

    private final HttpServer server;
    private final File dataDir;

    private ContentServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
        // the account server's sign-in checks the password and its device profiles keep updates
        // (YCAuthHandler); its other paths are files
        YCAuthHandler accounts = new YCAuthHandler(this.dataDir);
        this.server.createContext("/ycauth/auth", accounts::handle);
        this.server.createContext("/ycauth/register", accounts::handleRegister);
        this.server.createContext("/ycauth/profile2/device/segments/", accounts::handleProfileSegment);
        this.server.createContext("/ycauth/profile2/user/segments/", accounts::handleProfileSegment);
        this.server.createContext("/ycauth/password/reset/", accounts::handlePasswordReset);
        this.server.createContext("/ticketing/seats/", accounts::handleCurrentSeats);
        this.server.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on the port (0 = any free one) for the data folder. */
    public static ContentServer start(int port, File dataDir) throws IOException {
        if (!dataDir.isDirectory()) {
            throw new IOException("no data folder " + dataDir);
        }
        ContentServer contentServer = new ContentServer(port, dataDir);
        contentServer.server.start();
        return contentServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL of the server, e.g. http://localhost:8089 */
    public String getUrl() {
        return "http://localhost:" + getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
            File file = find(path);
            boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
            if (file == null || !head && !"GET".equalsIgnoreCase(exchange.getRequestMethod()) && !"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                byte[] body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
                System.out.println("[content] 404 " + exchange.getRequestMethod() + " " + path);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type = file.getName().endsWith(".png") ? "image/png"
                    : file.getName().matches(".*\\.jpe?g") ? "image/jpeg" : contentType(body);
            if (type.startsWith("text/xml") || type.startsWith("application/json")) {
                // links to this server in the data are written as ${server}; dates follow DataDates' rule
                body = DataDates.shift(new String(body, StandardCharsets.UTF_8).replace("${server}", getUrl())).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) {
                    out.write(body);
                }
            }
            System.out.println("[content] 200 " + exchange.getRequestMethod() + " " + path + " -> " + dataDir.toPath().relativize(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    private File find(String path) throws IOException {
        String[] candidates = {path, path + ".xml", path + ".json", path + "/index.xml", path + "/index.json"};
        for (String candidate : candidates) {
            File file = new File(dataDir, candidate).getCanonicalFile();
            // only files inside the data folder
            if (file.toPath().startsWith(dataDir.toPath()) && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static String contentType(byte[] body) {
        for (byte b : body) {
            if (Character.isWhitespace(b)) {
                continue;
            }
            if (b == '{' || b == '[') {
                return "application/json; charset=utf-8";
            }
            if (b == '<') {
                return "text/xml; charset=utf-8";
            }
            break;
        }
        return "text/plain; charset=utf-8";
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        ContentServer contentServer = start(port, data);
        System.out.println("[content] serving " + contentServer.dataDir + " at " + contentServer.getUrl());
        Thread.currentThread().join();
    }
}
