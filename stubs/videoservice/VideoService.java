/*
 * Stands in for the video service the app asks for its lists: the YouTube Data API v3 search
 * endpoint (GET {base}search?part=snippet&type=video&q=..&maxResults=..&pageToken=..&key=..)
 * and the thumbnails its answers point at. Answers from catalogue.tsv beside this file
 * (search key, video id, title; one video a line) and serves thumb.png for every thumbnail.
 * Run from the project root: java stubs/videoservice/VideoService.java [port]  (default 8089),
 * then start the app with -Dvideo.service.url=http://127.0.0.1:PORT/
 * Tests start it in-process with VideoService.start(0).
 */
package videoservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoService {
    static final Path DIR = Path.of("stubs/videoservice");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Video service on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the service on 127.0.0.1:port (0 picks a free port); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        Map<String, List<String[]>> catalogue = new HashMap<>();
        for (String line : Files.readAllLines(DIR.resolve("catalogue.tsv"))) {
            String[] video = line.split("\t");
            if (video.length == 3)
                catalogue.computeIfAbsent(video[0], k -> new ArrayList<>()).add(video);
        }
        byte[] thumb = Files.readAllBytes(DIR.resolve("thumb.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/search", ex -> search(ex, catalogue));
        server.createContext("/vi/", ex -> send(ex, 200, "image/png", thumb));
        server.start();
        return server;
    }

    static void search(HttpExchange ex, Map<String, List<String[]>> catalogue) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        // Refused requests get the real service's error object.
        if (q.getOrDefault("key", "").isEmpty()) {
            error(ex, 403, "forbidden", "The request is missing a valid API key.");
            return;
        }
        // Any value of part passes here, and type is never read, whereas the real service checks
        // the values of part.
        if (!q.containsKey("part")) {
            error(ex, 400, "required", "Required parameter: part");
            return;
        }
        String token = q.getOrDefault("pageToken", "");
        String max = q.getOrDefault("maxResults", "5");
        if (!max.matches("\\d{1,2}") || Integer.parseInt(max) > 50) {
            error(ex, 400, "invalidValue", "Invalid value for maxResults");
            return;
        }
        if (!token.isEmpty() && !token.matches("CA\\d{1,4}")) {
            error(ex, 400, "invalidPageToken", "The request specifies an invalid page token.");
            return;
        }
        // An unknown key finds nothing: an empty list, as the real service answers.
        List<String[]> found = catalogue.getOrDefault(q.getOrDefault("q", ""), List.of());
        // Here a page token is "CA" followed by the item offset, so "CA10" starts at the eleventh
        // video; the real service's tokens carry no such meaning for the client.
        int from = Math.min(token.isEmpty() ? 0 : Integer.parseInt(token.substring(2)), found.size());
        int to = Math.min(from + Integer.parseInt(max), found.size());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/vi/";
        StringBuilder items = new StringBuilder();
        for (String[] video : found.subList(from, to)) {
            String thumbs = "";
            for (String size : new String[]{"default", "medium", "high"})
                thumbs += (thumbs.isEmpty() ? "" : ",") + "\"" + size + "\":{\"url\":\"" + base + video[1] + "/" + size + ".png\"}";
            items.append(items.length() == 0 ? "" : ",").append("{\"kind\":\"youtube#searchResult\",\"id\":{\"kind\":\"youtube#video\",\"videoId\":\"")
                    .append(video[1]).append("\"},\"snippet\":{\"title\":\"").append(quote(video[2]))
                    .append("\",\"thumbnails\":{").append(thumbs).append("}}}");
        }
        String next = to < found.size() ? "\"nextPageToken\":\"CA" + to + "\"," : "";
        // totalResults here is the exact count of matching videos, where the real service gives an
        // estimate.
        String body = "{\"kind\":\"youtube#searchListResponse\"," + next + "\"pageInfo\":{\"totalResults\":" + found.size()
                + ",\"resultsPerPage\":" + max + "},\"items\":[" + items + "]}";
        send(ex, 200, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void error(HttpExchange ex, int code, String reason, String message) throws IOException {
        String body = "{\"error\":{\"code\":" + code + ",\"message\":\"" + message + "\",\"errors\":[{\"message\":\""
                + message + "\",\"domain\":\"global\",\"reason\":\"" + reason + "\"}]}}";
        send(ex, code, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static String quote(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
