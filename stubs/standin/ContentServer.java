package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Stand-in for the app's content server (https://content.example), which can't be had here: a
 * small HTTP server on this machine. POST /api/messages.php answers {"message":[...]} built from
 * messages.tsv, /api/settings.php the splash's ad settings from settings.json, and /images/NAME
 * the placeholder JPEGs in images/. start() also installs the run's URL handler that sends
 * https://content.example to this server; the port is the system property content.server.port.
 */
public final class ContentServer {
    public static final String HOST = "content.example";
    public static final String PORT = "content.server.port";
    public static final File DATA = new File("stubs/standin");

    private ContentServer() {
    }

    public static synchronized int start() throws IOException {
        if (System.getProperty(PORT) == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ContentServer::answer);
            server.start();
            System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new ContentHostHandler() : null);
        }
        return Integer.getInteger(PORT);
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.equals("/api/messages.php")) {
            body = messages().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/settings.php")) {
            body = Files.readAllBytes(new File(DATA, "settings.json").toPath());
        } else if (path.startsWith("/images/") && new File(DATA, path).isFile()) {
            body = Files.readAllBytes(new File(DATA, path).toPath());
            type = "image/jpeg";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Each line of messages.tsv is cat, id, type, msg; an image's msg is its path on this host. */
    static String messages() throws IOException {
        List<String> lines = Files.readAllLines(new File(DATA, "messages.tsv").toPath(), StandardCharsets.UTF_8);
        JSONArray items = new JSONArray();
        try {
            for (String line : lines) {
                String[] fields = line.split("\t", 4);
                String msg = fields[2].equals("2") ? "https://" + HOST + "/" + fields[3] : fields[3];
                items.put(new JSONObject().put("cat", fields[0]).put("id", fields[1]).put("type", fields[2]).put("msg", msg));
            }
            return new JSONObject().put("message", items).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The run's setting: https://content.example goes to this machine's stand-in; no other host is served. */
    static final class ContentHostHandler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (!HOST.equals(url.getHost())) {
                throw new UnknownHostException(url.getHost() + " can't be reached here");
            }
            return new URL("http", "127.0.0.1", Integer.getInteger(PORT), url.getFile()).openConnection();
        }
    }
}
