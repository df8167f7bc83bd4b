// Stands in for the app's catalogue server: serves the preset crosshair list for the app's package
// name from catalogue.json beside this file, and a plain placeholder image for each preset's url.
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * POST /crosshairs/request_by_package_name with a JSON body naming the package answers the JSON
 * array stored under that package in the data file ([] for an unknown package), each url made
 * absolute on this server. GET /images/N.png answers a 96x96 white cross whose bars are N + 2
 * pixels thick.
 *
 * Start: java stubs/catalogue/CatalogueServer.java [port] [data file]; port 8088 and the
 * catalogue.json beside this file by default. Port 0 picks a free port; the port is printed.
 */
public final class CatalogueServer {
    private static final Pattern STRING_VALUE = Pattern.compile("\"[^\"]*\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs", "catalogue", "catalogue.json");
        HttpServer server = start(port, data);
        System.out.println("catalogue server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the server on localhost; stop it with server.stop(0).
     */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/crosshairs/request_by_package_name", exchange -> list(exchange, data));
        server.createContext("/images/", CatalogueServer::image);
        server.start();
        return server;
    }

    private static void list(HttpExchange exchange, Path data) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher matcher = STRING_VALUE.matcher(body);
        String packageName = matcher.find() ? matcher.group(1) : "";
        String list = presets(Files.readString(data, StandardCharsets.UTF_8), packageName);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        list = list.replaceAll("(\"url\"\\s*:\\s*\")/", "$1" + Matcher.quoteReplacement(base) + "/");
        send(exchange, "application/json", list.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The JSON array written after "packageName": in the data file.
     */
    private static String presets(String file, String packageName) {
        Matcher key = Pattern.compile("\"" + Pattern.quote(packageName) + "\"\\s*:\\s*\\[").matcher(file);
        if (packageName.isEmpty() || !key.find()) {
            return "[]";
        }
        int start = key.end() - 1;
        int depth = 0;
        for (int i = start; i < file.length(); i++) {
            char c = file.charAt(i);
            if (c == '[') {
                depth++;
            } else if (c == ']' && --depth == 0) {
                return file.substring(start, i + 1);
            }
        }
        return "[]";
    }

    private static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".png", "");
        int thickness = (name.matches("\\d+") ? Integer.parseInt(name) : 0) + 2;
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(48 - thickness / 2, 8, thickness, 80);
        g.fillRect(8, 48 - thickness / 2, 80, thickness);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
