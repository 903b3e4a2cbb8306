/*
 * Stand-in for the app's API server (not here): a small HTTP server on 127.0.0.1 that answers
 * every endpoint the app calls from api-data.json, computing each answer: lists paged by page and
 * limit, courses filtered and ordered, the user of the bearer token, share info for an id and page
 * type, share images and uploads it serves, and a Date header on every answer. start() points the
 * app at it through the app.server.url setting, and it prints each request as it received it.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.internal.http.HttpDate;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiServer extends Dispatcher {
    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final String base;
    private final JsonObject data;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<RecordedRequest> received = new CopyOnWriteArrayList<>();
    /**
     * How far the server's clock runs ahead of this machine's, in ms.
     */
    public volatile long clockOffsetMs;
    /**
     * How long the server takes before it answers, in ms.
     */
    public volatile long delayMs;

    private ApiServer() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = server.url("/").toString();
        String json = okio.Okio.buffer(okio.Okio.source(ApiServer.class.getResourceAsStream("api-data.json"))).readUtf8();
        data = gson.fromJson(json.replace("{base}", base), JsonObject.class);
    }

    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer();
        System.setProperty("app.server.url", apiServer.base);
        return apiServer;
    }

    public String url() {
        return base;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public RecordedRequest last(String pathPart) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).getPath().contains(pathPart)) {
                return received.get(i);
            }
        }
        return null;
    }

    /**
     * The title of a page of the site, or the fallback for a page it does not have.
     */
    private String pageTitle(String path, String fallback) {
        JsonElement title = data.getAsJsonObject("pages").get(path);
        return title == null ? fallback : title.getAsString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        received.add(request);
        System.out.println("[api-server] " + request.getRequestLine());
        System.out.print(request.getHeaders().toString().replaceAll("(?m)^", "[api-server]   "));
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        MockResponse response = new MockResponse().setHeadersDelay(delayMs, TimeUnit.MILLISECONDS)
                .setHeader("Date", HttpDate.format(new java.util.Date(System.currentTimeMillis() + clockOffsetMs)));
        if (path.startsWith("api/")) {
            String json = gson.toJson(answer(path.substring(8), url, request));
            return response.setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
        } else if (path.startsWith("files/")) {
            return response.setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(files.computeIfAbsent(path, ApiServer::image)));
        }
        String title = pageTitle(path, path);
        return response.setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + title + "</title></head><body>" + title + "</body></html>");
    }

    private JsonObject envelope(int code, String msg, Object payload) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", gson.toJsonTree(payload));
        return result;
    }

    private JsonObject user(RecordedRequest request) {
        String auth = request.getHeader("Authorization");
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (auth != null && auth.equals("Bearer " + user.getAsJsonObject().get("login_token").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static int intOf(HttpUrl query, String key, int defValue) {
        String value = query.queryParameter(key);
        return value == null || value.isEmpty() ? defValue : Integer.parseInt(value);
    }

    private static List<JsonObject> page(List<JsonObject> items, HttpUrl query) {
        int limit = intOf(query, "limit", 10);
        int from = Math.min(items.size(), (intOf(query, "page", 1) - 1) * limit);
        return items.subList(from, Math.min(items.size(), from + limit));
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        data.getAsJsonArray(name).forEach(item -> items.add(item.getAsJsonObject()));
        return items;
    }

    private JsonObject answer(String endpoint, HttpUrl query, RecordedRequest request) {
        JsonObject user = user(request);
        switch (endpoint) {
            case "config":
                return envelope(200, "ok", data.get("config"));
            case "userInfo":
            case "getUCenterInfo":
                return user == null ? envelope(401, "请先登录", null) : envelope(200, "ok", user);
            case "user/integral/isSign":
                return user == null ? envelope(401, "请先登录", null)
                        : envelope(200, "ok", java.util.Collections.singletonMap("is_sign", user.get("is_sign")));
            case "banner":
                return envelope(200, "ok", data.get("banners"));
            case "recommend/appIndex":
                return envelope(200, "ok", page(list("teachers"), query));
            case "courseClassify":
                return envelope(200, "ok", data.get("classifies"));
            case "attrClassify":
                return envelope(200, "ok", data.get("attrs"));
            case "courseList":
                return envelope(200, "ok", courses(query));
            case "share":
                return share(query);
            case "shareImg":
                return envelope(200, "ok", java.util.Collections.singletonMap("share_img",
                        base + "files/share/" + Integer.toHexString(String.valueOf(query.queryParameter("url")).hashCode()) + ".png"));
            case "upload":
                return upload(request);
            default:
                return envelope(404, "no such endpoint: " + endpoint, null);
        }
    }

    private Map<String, Object> courses(HttpUrl query) {
        int classifyId = intOf(query, "classify_id", 0);
        int courseType = intOf(query, "course_type", 0);
        int filterType = intOf(query, "filter_type", 0);
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject course : list("courses")) {
            int price = course.get("price").getAsInt();
            if ((classifyId == 0 || course.get("classify_id").getAsInt() == classifyId)
                    && (courseType == 0 || course.get("course_type").getAsInt() == courseType)
                    && (filterType == 0 || (filterType == 1) == (price == 0))) {
                courses.add(course);
            }
        }
        int orderBy = intOf(query, "order_by", 0);
        String key = orderBy == 1 ? "created_at" : orderBy == 2 ? "sales" : null;
        if (key != null) {
            courses.sort(Comparator.comparingLong((JsonObject course) -> course.get(key).getAsLong()).reversed());
        }
        Map<String, Object> result = new HashMap<>();
        result.put("total", courses.size());
        result.put("list", page(courses, query));
        return result;
    }

    private JsonObject share(HttpUrl query) {
        String dataId = String.valueOf(query.queryParameter("data_id"));
        String link = query.queryParameter("link") == null ? "" : query.queryParameter("link");
        JsonObject info = new JsonObject();
        JsonElement listName = data.getAsJsonObject("share_pages").get(String.valueOf(query.queryParameter("page_type")));
        if ("2".equals(query.queryParameter("page_type"))) {
            String path = dataId.startsWith(base) ? dataId.substring(base.length()).split("\\?")[0] : dataId;
            info.addProperty("title", pageTitle(path, dataId));
            info.addProperty("url", dataId);
            return envelope(200, "ok", info);
        }
        for (JsonObject item : listName == null ? new ArrayList<JsonObject>() : list(listName.getAsString())) {
            if (item.get("id").getAsString().equals(dataId)) {
                boolean course = item.has("title");
                info.add("title", item.get(course ? "title" : "name"));
                info.add("abstract", item.get(course ? "intro" : "introduction"));
                info.add("image", item.get(course ? "cover" : "avatar"));
                info.addProperty("url", link.isEmpty() ? base + (course ? "course" : "teacher") + "/detail?id=" + dataId : link);
                return envelope(200, "ok", info);
            }
        }
        return envelope(404, "nothing to share", null);
    }

    /**
     * Keeps the file part of a multipart upload and answers the URL it is served at.
     */
    private JsonObject upload(RecordedRequest request) {
        String contentType = request.getHeader("Content-Type");
        if (contentType == null || !contentType.contains("boundary=")) {
            return envelope(400, "no file", null);
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String body = request.getBody().readString(StandardCharsets.ISO_8859_1);
        int nameAt = body.indexOf("filename=\"");
        if (nameAt < 0) {
            return envelope(400, "no file", null);
        }
        String name = body.substring(nameAt + 10, body.indexOf('"', nameAt + 10));
        int start = body.indexOf("\r\n\r\n", nameAt) + 4;
        byte[] file = body.substring(start, body.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
        if (file.length == 0) {
            return envelope(400, "empty file", null);
        }
        String path = "files/upload/" + files.size() + "_" + name;
        files.put(path, file);
        return envelope(200, "ok", base + path);
    }

    private static byte[] image(String path) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(path.hashCode() & 0xffffff);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
