/*
 * Imitates the app's backend hosts in-process behind one loopback front port. Each connection's
 * request head is read and routed to one of three places: an internal HttpsServer, an internal
 * HttpServer, or a WebSocket loop on the socket itself. Both internal servers pass every exchange
 * to the same handler, which parses it into a Req and matches host, method and path segments
 * against the routes that on() registered. That handler answers inside a JSON envelope while
 * holding the lock on State.class. start() loads State and registers the Shop and Haibe routes
 * before any listener opens, so the first request already finds them.
 */
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;

/**
 * Stand-in for the app's backend: every *.example host the presenters name, the https host
 * pay-api.example and the WebSocket ws://socket.example:8856/ws, all on one loopback port.
 * The front socket reads each request head: CONNECT is tunnelled into a local HttpsServer
 * (key store stubs/standin.p12), a WebSocket upgrade is served on the socket itself, anything
 * else (absolute-form proxy requests) is piped into a local HttpServer. Routes are host + method
 * + path after /api/app/ (Shop, Haibe); state lives in memory (State), seeded from
 * stubs/data/seed.json (or -Dstandin.seed). Replies are {code, message, data}.
 * The SMS gateway's outbox is {@link #lastSmsCode}: each sent code is also printed as "SMS phone code".
 */
public final class Server {
    static final String S1 = "shop-api.example", S2 = "api.store.example", S3 = "store.example", S4 = "shop.example",
            H5 = "api.shop.example", H6 = "api.backend.example", H7 = "pay-api.example";
    static final Gson G = new Gson();
    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        return t;
    });
    private static final List<Route> ROUTES = new ArrayList<>();
    private static int plainPort, tlsPort;

    /** A handler's answer: data plus a message other than "success". */
    record Env(Object data, String message) {
    }

    /** A non-JSON answer (uploaded files, images). */
    record Bytes(String type, byte[] data) {
    }

    /** An error answer: code 1 for refusals, -100 for a missing or unknown token. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, Object data) {
            super(message, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    interface Handler {
        Object run(Req r);
    }

    private record Route(String method, String host, String[] segs, boolean auth, Handler h) {
    }

    private Server() {
    }

    /** Starts the stand-in once per JVM (guarded by a system property, as class loaders may load this twice). */
    public static void start(int port) {
        synchronized (System.getProperties()) {
            if (System.getProperty("standin.port") != null) return;
            try {
                State.load(Paths.get(System.getProperty("standin.seed", "stubs/data/seed.json")));
                Shop.routes();
                Haibe.routes();
                HttpServer plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
                plain.createContext("/", Server::handle);
                plain.setExecutor(POOL);
                plain.start();
                plainPort = plain.getAddress().getPort();
                tlsPort = startTls();
                ServerSocket front = new ServerSocket(port, 50, InetAddress.getByName(System.getProperty("standin.host", "127.0.0.1")));
                POOL.execute(() -> accept(front));
                System.setProperty("standin.port", String.valueOf(port));
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server failed to start", e);
            }
        }
    }

    /** Puts the state back to the seed (the tests start each case from it). */
    public static void reset() throws java.io.IOException {
        synchronized (State.class) {
            State.load(Paths.get(System.getProperty("standin.seed", "stubs/data/seed.json")));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8856);
        System.out.println("stand-in listening on 127.0.0.1:" + System.getProperty("standin.port"));
        Thread.currentThread().join();
    }

    /** The last SMS code "sent" to the phone (the SMS gateway's outbox), or null. */
    public static String lastSmsCode(String phone) {
        return System.getProperty("standin.sms." + phone);
    }

    /** The push client id last bound to the user with this phone (the push sender's address book), or null. */
    public static String boundClientId(String phone) {
        return System.getProperty("standin.cid." + phone);
    }

    /** Records a push binding (base/bind/{uid}/{cid}/0) on the user; answers no data. */
    static Object bind(JsonObject user, String cid) {
        user.addProperty("cid", cid);
        System.setProperty("standin.cid." + user.get("phone").getAsString(), cid);
        return null;
    }

    static void on(String method, String host, String pattern, boolean auth, Handler h) {
        ROUTES.add(new Route(method, host, pattern.split("/", -1), auth, h));
    }

    private static int startTls() throws Exception {
        char[] pw = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("standin.keystore", "stubs/standin.p12")))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine(); // initialise the JSSE provider now, before any other provider is put first
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        tls.setHttpsConfigurator(new HttpsConfigurator(ctx));
        tls.createContext("/", Server::handle);
        tls.setExecutor(POOL);
        tls.start();
        return tls.getAddress().getPort();
    }

    private static void accept(ServerSocket front) {
        while (true) {
            try {
                Socket s = front.accept();
                POOL.execute(() -> front(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void front(Socket s) {
        try {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c, seen = 0;
            while (seen < 4 && (c = in.read()) >= 0) {
                head.write(c);
                seen = c == (seen % 2 == 0 ? '\r' : '\n') ? seen + 1 : c == '\r' ? 1 : 0;
            }
            String h = head.toString(StandardCharsets.ISO_8859_1);
            if (h.startsWith("CONNECT ")) {
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                pipe(s, new Socket(InetAddress.getLoopbackAddress(), tlsPort), new byte[0]);
            } else if (h.toLowerCase().contains("\nupgrade: websocket")) {
                webSocket(s, h);
            } else if (!h.isEmpty()) {
                pipe(s, new Socket(InetAddress.getLoopbackAddress(), plainPort), head.toByteArray());
            } else {
                s.close();
            }
        } catch (Exception e) {
            close(s);
        }
    }

    private static void pipe(Socket a, Socket b, byte[] first) throws IOException {
        b.getOutputStream().write(first);
        POOL.execute(() -> copy(b, a));
        copy(a, b);
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side went away
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** RFC 6455: handshake, then masked client frames in, unmasked server frames out. */
    private static void webSocket(Socket s, String head) throws Exception {
        String key = "";
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
        }
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        DataInputStream in = new DataInputStream(s.getInputStream());
        try {
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte(), op = b0 & 15;
                long len = b1 & 127;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                // RFC 6455 requires a server to close the connection when a client frame is not
                // masked. This stub reads such a frame anyway, and the all-zero mask then leaves
                // the payload unchanged.
                if ((b1 & 128) != 0) in.readFully(mask);
                byte[] data = new byte[(int) len];
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                // The FIN bit is never read, and only close, ping and text opcodes get an answer.
                // Continuation and binary frames are read and then dropped. So when a text message
                // is split over several frames, only its first frame reaches Haibe.wsReply,
                // whereas RFC 6455 treats the frames as one message.
                if (op == 8) {
                    frame(out, 8, data);
                    break;
                } else if (op == 9) {
                    frame(out, 10, data);
                } else if (op == 1) {
                    String reply;
                    synchronized (State.class) {
                        reply = Haibe.wsReply(new String(data, StandardCharsets.UTF_8));
                    }
                    if (reply != null) frame(out, 1, reply.getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            close(s);
        }
    }

    private static void frame(OutputStream out, int op, byte[] d) throws IOException {
        out.write(0x80 | op);
        if (d.length < 126) {
            out.write(d.length);
        } else {
            out.write(126);
            out.write(d.length >> 8);
            out.write(d.length & 255);
        }
        out.write(d);
        out.flush();
    }

    /** Requests being answered, JVM-wide, so a test driver can wait for the replies. */
    private static final java.util.concurrent.atomic.AtomicInteger INFLIGHT = (java.util.concurrent.atomic.AtomicInteger)
            System.getProperties().computeIfAbsent("standin.inflight", k -> new java.util.concurrent.atomic.AtomicInteger());

    private static void handle(HttpExchange x) throws IOException {
        INFLIGHT.incrementAndGet();
        try {
            answer(x);
        } finally {
            INFLIGHT.decrementAndGet();
        }
    }

    private static void answer(HttpExchange x) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            Req r = new Req(x);
            Object res;
            synchronized (State.class) {
                res = dispatch(r);
            }
            if (res == null && !r.matched) {
                status = 404;
                out = "{\"code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (res instanceof Bytes b) {
                type = b.type();
                out = b.data();
            } else if (res instanceof Env e) {
                out = envelope(0, e.message(), e.data());
            } else {
                out = envelope(0, "success", res);
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), f.data);
        } catch (NumberFormatException | ArithmeticException e) {
            out = envelope(1, "请输入正确的数值", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(1, "服务器错误", null);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out);
        }
    }

    private static byte[] envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement e ? e : G.toJsonTree(data));
        return G.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Object dispatch(Req r) {
        for (String a : r.tokens) {
            String t = a.replaceFirst("(?i)^bearer\\s*", "");
            if (r.user == null && !t.isEmpty()) r.user = State.one("users", "token", t);
        }
        for (Route rt : ROUTES) {
            if (!rt.method.equals(r.method) || !rt.host.equals(r.host) || !r.match(rt.segs)) continue;
            r.matched = true;
            if (rt.auth && r.user == null) throw new Fail(-100, "登录失效，请重新登录");
            return rt.h.run(r);
        }
        return null;
    }

    static Bytes png(BufferedImage img) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            return new Bytes("image/png", b.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: host, method, path after /api/app/, query and body parameters, the token's user. */
    static final class Req {
        final String method, host, path;
        final Map<String, String> q = new HashMap<>();
        final byte[] raw;
        final String contentType;
        final List<String> args = new ArrayList<>();
        private final List<String> tokens;
        JsonObject json = new JsonObject();
        JsonObject user;
        boolean matched;

        Req(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            String h = x.getRequestHeaders().getFirst("Host");
            if (h == null) h = String.valueOf(x.getRequestURI().getHost());
            host = h.replaceAll(":\\d+$", "").toLowerCase();
            String p = x.getRequestURI().getPath();
            path = p.startsWith("/api/app/") ? p.substring(9) : p;
            try (InputStream in = x.getRequestBody()) {
                raw = in.readAllBytes();
            }
            contentType = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            form(x.getRequestURI().getRawQuery());
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) json = JsonParser.parseString(body).getAsJsonObject();
            else if (contentType.startsWith("application/x-www-form-urlencoded")) form(body);
            tokens = x.getRequestHeaders().getOrDefault("Authorization", List.of());
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        boolean match(String[] segs) {
            String[] p = path.split("/", -1);
            boolean openEnd = segs.length == p.length + 1 && "{}".equals(segs[segs.length - 1]);
            if (segs.length != p.length && !openEnd) return false;
            List<String> got = new ArrayList<>();
            for (int i = 0; i < segs.length; i++) {
                String v = i < p.length ? p[i] : "";
                if (segs[i].equals("{}")) got.add(v);
                else if (!segs[i].equals(v)) return false;
            }
            args.clear();
            args.addAll(got);
            return true;
        }

        String arg(int i) {
            return args.get(i);
        }

        int argInt(int i) {
            return Integer.parseInt(args.get(i));
        }

        /** A parameter from the query, a form body or the JSON body; null when absent or empty. */
        String p(String k) {
            String v = q.get(k);
            if (v == null && json.has(k) && !json.get(k).isJsonNull()) {
                JsonElement e = json.get(k);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String p(String k, String def) {
            String v = p(k);
            return v == null ? def : v;
        }

        int pi(String k, int def) {
            try {
                return Integer.parseInt(p(k, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        java.math.BigDecimal pd(String k) {
            return new java.math.BigDecimal(p(k, "-").trim());
        }

        /** Ids sent as "1,2,3" (query) or as a JSON array. */
        List<Integer> ids(String k) {
            List<Integer> out = new ArrayList<>();
            JsonElement e = json.get(k);
            String s = e != null && e.isJsonArray() ? e.toString() : p(k, "");
            for (String part : s.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (!part.isEmpty()) out.add(Integer.parseInt(part));
            }
            return out;
        }

        int uid() {
            return user.get("id").getAsInt();
        }
    }
}
