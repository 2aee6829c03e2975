/*
 * Stub server: a small stand-in for the app's backend, which can't be had. It is not part of the
 * app. It serves, on 127.0.0.1, the API paths and actions the app calls (api/..., JSON envelope
 * {CODE, MESSAGE, RESULT|VALUES, ...}, HTTP 200 for every handled request), the Places
 * autocomplete path (/maps/api/place/autocomplete/json) from a list of place names, and
 * /images/<name>.png as small solid-colour PNGs (uploaded photos are served back as stored).
 * State is in memory and loaded fresh on every start from the seed files in stubs/data
 * (users, venues with events, activity, countries, places). Point the app at it with the system
 * property briretra.server=<url()>.
 *
 * Start: StubServer.start(0) in tests (any free port), or run main with an optional port
 * (default 8765); main prints the URL.
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Paths the app calls before it has a token; every other api/ path needs a valid accessToken header (else CODE 401). */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "api/country", "api/otp", "api/login", "api/forgotpassword"));
    /** Paths sent through the token calls before a token exists (sign-up, number change on the OTP screen): token not checked. */
    private static final Set<String> TOKEN_OPTIONAL = new HashSet<>(Arrays.asList("api/signup", "api/updatemobile"));

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final String url;

    private StubServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        store = Store.load(mapper);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        new AccountApi(store, url).register(routes);
        new SocialApi(store, url).register(routes);
        new VenueApi(store, url).register(routes);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server with fresh seed state on the port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:port */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8765;
        StubServer server = start(port);
        System.out.println(server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
            } else if (path.startsWith("/maps/api/place/autocomplete/")) {
                places(ex);
            } else {
                api(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", mapper.writeValueAsBytes(Api.env(500, "Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws Exception {
        Req r = Req.parse(ex, mapper);
        Api.Handler h = routes.get(r.path);
        if (h == null) {
            send(ex, 404, "application/json", mapper.writeValueAsBytes(Api.env(404, "No such path: /" + r.path)));
            return;
        }
        Object body;
        synchronized (store) {
            Integer tokenUser = r.token == null ? null : store.tokens.get(r.token);
            if (!OPEN.contains(r.path) && !TOKEN_OPTIONAL.contains(r.path) && tokenUser == null) {
                body = Api.env(401, r.token == null ? "Access token missing" : "Invalid access token");
            } else {
                body = h.handle(r);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(body));
    }

    /** Place names from the seed list whose text contains input. */
    private void places(HttpExchange ex) throws IOException {
        String input = "";
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.startsWith("input=")) input = URLDecoder.decode(pair.substring(6), "UTF-8").trim();
            }
        }
        List<Object> predictions = new ArrayList<>();
        synchronized (store) {
            int n = 0;
            for (String place : store.places) {
                if (!input.isEmpty() && place.toLowerCase(Locale.ROOT).contains(input.toLowerCase(Locale.ROOT))) {
                    predictions.add(Api.obj("description", place, "place_id", "place-" + (++n)));
                }
            }
        }
        Object body = Api.obj("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        send(ex, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(body));
    }

    /** An uploaded file as stored, or a 64x64 PNG in a colour taken from the name. */
    private void image(HttpExchange ex, String name) throws IOException {
        byte[] stored;
        synchronized (store) {
            stored = store.uploads.get(name);
        }
        if (stored != null) {
            String lower = name.toLowerCase(Locale.ROOT);
            String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                    : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
            send(ex, 200, type, stored);
            return;
        }
        int hash = name.hashCode();
        Color c = Color.getHSBColor((hash & 0xffff) / 65535f, 0.45f + ((hash >>> 16) & 0xff) / 255f * 0.4f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }
}
