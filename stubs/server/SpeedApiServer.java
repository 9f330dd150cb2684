// Stand-in for the app's two remote servers, run from the project's root: java stubs/server/SpeedApiServer.java PORT
// POST /app/speed_api.php, the app-details API, answers app_details from <package_name>.json beside this file;
// POST /envato-purchase/speed_api.php, the licence server, always refuses. Listens on 127.0.0.1 only.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeedApiServer {
    static final Path DIR = Path.of("stubs", "server");

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/app/speed_api.php", SpeedApiServer::appDetails);
        server.createContext("/envato-purchase/speed_api.php", exchange -> reply(exchange, refusal("Invalid purchase key")));
        server.start();
        System.out.println("listening on http://127.0.0.1:" + args[0]);
    }

    static void appDetails(HttpExchange exchange) throws java.io.IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String data = body.split("\r\n\r\n", 2)[1].split("\r\n--")[0];
        String json = new String(Base64.getMimeDecoder().decode(data.trim()), StandardCharsets.UTF_8);
        String packageName = field(json, "package_name");
        Path file = DIR.resolve(packageName + ".json");
        if ("app_details".equals(field(json, "method_name")) && packageName.matches("[\\w.]+") && Files.exists(file)) {
            reply(exchange, Files.readString(file).trim());
        } else {
            reply(exchange, refusal("Unknown app or method"));
        }
    }

    static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    static String refusal(String message) {
        return "{\"success\":\"-1\",\"msg\":\"" + message + "\"}";
    }

    static void reply(HttpExchange exchange, String entry) throws java.io.IOException {
        byte[] out = ("{\"nemosofts\":[" + entry + "]}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }
}
