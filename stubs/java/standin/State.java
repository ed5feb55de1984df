/*
 * Keeps named tables of JSON rows in static maps, filled by load from a seed file that also
 * supplies the config values read by cfg, so load must run before other calls. Rows get ids from
 * per-table counters, and values are read back as strings, numbers or booleans with empty or zero
 * defaults.
 */
package standin;

import com.google.gson.*;

import java.io.IOException;
import java.math.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * The stand-in's in-memory state: named tables of JSON rows (users, carts, orders, cards, trades...),
 * seeded from the data file, plus the helpers every area shares (rows, numbers, paging, SMS codes,
 * notices and wallet records). Callers hold the State class lock.
 */
final class State {
    static JsonObject seed;
    private static final Map<String, List<JsonObject>> T = new HashMap<>();
    private static final Map<String, Integer> SEQ = new HashMap<>();
    private static final SecureRandom RND = new SecureRandom();

    static void load(Path file) throws IOException {
        T.clear();
        SEQ.clear();
        seed = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        for (String k : List.of("topics", "products", "comments", "merchantTypes", "merchants", "cardTypes", "articles",
                "users", "addresses", "starRecs", "rewardRecs", "strengthRecs")) {
            for (JsonElement e : seed.getAsJsonArray(k)) insert(k, e.getAsJsonObject().deepCopy());
        }
        for (JsonObject u : t("users")) userDefaults(u);
        for (JsonObject u : t("users")) {
            JsonObject inviter = one("users", "id", i(u, "inviterId"));
            if (inviter != null && s(u, "auth").equals("SUCCESS")) {
                reward(inviter, cfgD("invite_reward_star"), "inviteRewardwithdraw", "邀请奖励", "", i(u, "id"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("userCards")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject card = Shop.issueCard(i(c, "userId"), get("cardTypes", i(c, "cardTypeId")), i(c, "faceId"), "");
            if (c.has("days")) card.addProperty("overTimeDate", now() + i(c, "days") * Shop.DAY);
        }
        for (JsonElement e : seed.getAsJsonArray("trades")) {
            JsonObject tr = e.getAsJsonObject();
            Haibe.offer(get("users", i(tr, "userId")), d(tr, "starSum"), d(tr, "unitPrice"), s(tr, "canPayType"));
        }
        for (JsonElement e : seed.getAsJsonArray("mallOrders")) Haibe.mallOrder(e.getAsJsonObject());
    }

    // ---- rows ----

    static List<JsonObject> t(String table) {
        return T.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static int next(String table) {
        return SEQ.merge(table, 1, Integer::sum);
    }

    static JsonObject insert(String table, JsonObject row) {
        if (row.has("id")) SEQ.merge(table, i(row, "id"), Math::max);
        else row.addProperty("id", next(table));
        if (!row.has("createDate")) row.addProperty("createDate", now());
        t(table).add(row);
        return row;
    }

    static List<JsonObject> where(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) {
            boolean ok = true;
            for (int k = 0; k < kv.length && ok; k += 2) ok = s(row, (String) kv[k]).equals(String.valueOf(kv[k + 1]));
            if (ok) out.add(row);
        }
        return out;
    }

    static JsonObject one(String table, Object... kv) {
        List<JsonObject> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The row with this id, or a refusal. */
    static JsonObject get(String table, int id) {
        JsonObject row = one(table, "id", id);
        need(row != null, "数据不存在");
        return row;
    }

    /** The row with this id that belongs to the user, or a refusal. */
    static JsonObject mine(String table, int id, int uid) {
        JsonObject row = one(table, "id", id, "userId", uid);
        need(row != null, "数据不存在");
        return row;
    }

    static <X> List<X> rev(List<X> l) {
        List<X> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static void need(boolean ok, String message) {
        if (!ok) throw new Server.Fail(1, message);
    }

    // ---- values ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return d(o, k).intValue();
    }

    static long l(JsonObject o, String k) {
        return d(o, k).longValue();
    }

    static BigDecimal d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    static JsonObject o(Object... kv) {
        return set(new JsonObject(), kv);
    }

    /** Sets the key/value pairs on o. */
    static JsonObject set(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) put(o, (String) kv[k], kv[k + 1]);
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) {
        o.add(k, v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : Server.G.toJsonTree(v));
        return o;
    }

    /** A new object holding the listed members of src. */
    static JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    static void add(JsonObject o, String k, BigDecimal delta) {
        o.addProperty(k, d(o, k).add(delta));
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal star(BigDecimal v) {
        return v.setScale(5, RoundingMode.HALF_UP);
    }

    static String cfg(String key) {
        return s(seed.getAsJsonObject("config"), key);
    }

    static BigDecimal cfgD(String key) {
        return new BigDecimal(cfg(key));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Midnight (local time) of the day holding ms. */
    static long day(long ms) {
        long off = TimeZone.getDefault().getOffset(ms);
        return (ms + off) / 86_400_000L * 86_400_000L - off;
    }

    static String fmt(long ms) {
        return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** A fresh order/serial number: prefix, time, sequence. */
    static String no(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", next("no") % 10000);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A page of rows after an optional sort=field,asc|desc (page is 0-based). */
    static JsonObject page(List<JsonObject> rows, Server.Req r, int defSize) {
        List<JsonObject> list = new ArrayList<>(rows);
        String sort = r.p("sort");
        if (sort != null) {
            String[] f = sort.split(",");
            int dir = f.length > 1 && f[1].trim().equalsIgnoreCase("desc") ? -1 : 1;
            list.sort((a, b) -> dir * compare(s(a, f[0]), s(b, f[0])));
        }
        int size = Math.max(1, r.pi("size", defSize)), page = Math.max(0, r.pi("page", 0));
        int from = Math.min(list.size(), page * size), to = Math.min(list.size(), from + size);
        List<JsonObject> content = list.subList(from, to);
        return o("content", content, "totalPages", (list.size() + size - 1) / size, "totalElements", list.size(),
                "numberOfElements", content.size(), "number", page, "size", size);
    }

    private static int compare(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    // ---- users ----

    static JsonObject newUser(String phone, String pwd, Integer inviterId) {
        JsonObject u = insert("users", o("phone", phone, "pwd", pwd, "inviterId", inviterId));
        userDefaults(u);
        return u;
    }

    private static void userDefaults(JsonObject u) {
        String phone = s(u, "phone");
        long cycle = cfgD("wak_hours").longValue() * 3600_000L;
        Object[] defaults = {"chinaName", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "userImage", "",
                "sex", -1, "roleId", 1, "pushAd", true, "pushOrder", true, "pushCard", true,
                "balance", 0, "frozen", 0, "rewardStar", 0, "strength", 0, "auth", "NO", "tradePwd", "",
                "inviteCode", "YZ" + (100000 + i(u, "id")), "address", "SHL" + hex(16), "privateKey", hex(32),
                "divideTotal", 0, "divideUsable", 0, "wakAt", now() - cycle, "userAddress", "", "cardNo", "",
                "alipayUrl", "", "wxUrl", "", "token", ""};
        for (int k = 0; k < defaults.length; k += 2) {
            if (!u.has((String) defaults[k])) put(u, (String) defaults[k], defaults[k + 1]);
        }
    }

    static JsonObject login(JsonObject u) {
        u.addProperty("token", hex(16));
        return u;
    }

    static String masked(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---- SMS gateway ----

    static void sendSms(String phone) {
        need(phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        System.setProperty("standin.sms." + phone, code);
        System.out.println("SMS " + phone + " " + code);
    }

    /** Checks the code last sent to the phone; consume=true makes it single-use. */
    static void checkSms(String phone, String code, boolean consume) {
        need(code != null && code.equals(Server.lastSmsCode(phone)), "验证码错误");
        if (consume) System.clearProperty("standin.sms." + phone);
    }

    // ---- notices, messages and wallet records ----

    static void notice(int uid, String title, String content, String type, String orderNo) {
        insert("notices", o("userId", uid, "title", title, "content", content, "msgType", type, "orderNo", orderNo,
                "status", "Unread"));
    }

    static void msg(int uid, String content, String orderNo) {
        insert("msgs", o("userId", uid, "content", content, "msgType", "order", "orderNo", orderNo));
    }

    /** Moves the SHL (star) balance and records it. */
    static void star(JsonObject u, BigDecimal amount, String title, String orderNo) {
        add(u, "balance", amount);
        insert("starRecs", o("userId", i(u, "id"), "sno", no("S"), "balance", star(amount.abs()),
                "type", amount.signum() < 0 ? "sub" : "add", "orderNo", orderNo, "changeTitle", title));
    }

    /** Moves the reward balance and records it under a record type (systemget, withdraw, tribute...). */
    static void reward(JsonObject u, BigDecimal amount, String type, String title, String orderNo, Integer ref) {
        add(u, "rewardStar", amount);
        insert("rewardRecs", o("userId", i(u, "id"), "amount", star(amount), "type", type, "changeTitle", title,
                "orderNo", orderNo, "serialNumber", no("R"), "ref", ref));
    }

    static void strength(JsonObject u, int delta, String title) {
        u.addProperty("strength", i(u, "strength") + delta);
        insert("strengthRecs", o("userId", i(u, "id"), "message", title, "changeTitle", title, "strength", delta,
                "balance", i(u, "strength"), "type", delta < 0 ? "sub" : "add"));
    }

    /** Checks the user's 6-digit trade password. */
    static void tradePwd(JsonObject u, String pwd) {
        need(!s(u, "tradePwd").isEmpty(), "请先设置交易密码");
        need(s(u, "tradePwd").equals(pwd), "交易密码错误");
    }
}
