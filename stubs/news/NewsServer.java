package news;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's two news servers, newsfeed.example (the list) and newsportal.example
 * (a story and its pictures), which can't be had here. It serves on loopback as the JVM's HTTP
 * proxy, so the app's URLs stay as written. Its stories come from a data file, a line each:
 * id, title, detail and picture file, tab-separated; the pictures are the files beside it.
 */
public class NewsServer
{
    private static final String PICTURES = "http://newsportal.example/images/";

    public static HttpServer startAsProxy(String dataFile) throws IOException {
        final Path data = Paths.get(dataFile).toAbsolutePath();
        final List<String[]> stories = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                stories.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            byte[] body;
            try {
                if (path.endsWith("/json.svc/getnews")) {
                    JSONArray list = new JSONArray();
                    for (String[] story : stories) {
                        list.put(new JSONObject().put("news_id", story[0]).put("news_title", story[1])
                                .put("news_detail", story[2]).put("news_simage", PICTURES + story[3]));
                    }
                    body = new JSONObject().put("getnewsResult", list).toString().getBytes(StandardCharsets.UTF_8);
                } else if (path.endsWith("/AndroidNews.aspx")) {
                    String nid = parameter(uri.getQuery(), "nid");
                    JSONArray found = new JSONArray();
                    for (String[] story : stories) {
                        if (story[0].equals(nid)) {
                            found.put(new JSONObject().put("News_Title", story[1]).put("News_Detail", story[2])
                                    .put("News_BigImg", PICTURES + story[3]));
                        }
                    }
                    body = found.toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    Path name = Paths.get(path).getFileName();
                    Path file = name == null ? null : data.resolveSibling(name);
                    if (file == null || !path.startsWith("/images/") || !Files.isRegularFile(file)) {
                        exchange.sendResponseHeaders(404, -1);
                        exchange.close();
                        return;
                    }
                    body = Files.readAllBytes(file);
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static String parameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }
}
