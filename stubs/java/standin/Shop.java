/*
 * Each shop route is mapped to a handler that reads and changes rows held in memory (users,
 * products, carts, orders, cards, costs, notices and others) and seeded configuration. An order is
 * created as Pending and is paid through payable and then paid. The second order-detail read after
 * payment moves it to Shipped. Confirming receipt sets NoCommented, and adding comments sets
 * Finished.
 */
package standin;

import com.google.gson.*;

import java.awt.image.BufferedImage;
import java.math.*;
import java.nio.charset.StandardCharsets;
import java.text.*;
import java.util.*;
import java.util.regex.*;

import static standin.Server.*;
import static standin.State.*;

/**
 * The shop's endpoints: account, catalogue, favourites, cart, orders and payment, addresses,
 * cards and merchant payments, notices, agent earnings and top-ups.
 */
final class Shop {
    static final Map<String, Bytes> FILES = new HashMap<>();
    static final long DAY = 86_400_000L;

    static void routes() {
        // account
        on("POST", S3, "user/login", false, Shop::loginPwd);
        on("POST", S3, "user/smsLogin", false, Shop::loginSms);
        on("POST", S2, "base/smssend", false, Shop::smsSend);
        on("POST", S4, "user/modityPwd", false, r -> resetPwd(r.p("account"), r.p("code"), r.p("password")));
        on("POST", S1, "user/updatePhone", true, r -> changePhone(r.user, r.p("newPhone"), r.p("code")));
        on("POST", S4, "user/register", false, Shop::register);
        on("GET", S3, "user/loginout/{}", false, Shop::logout);
        on("GET", S1, "user/{}", true, r -> userView(self(r, 0)));
        on("POST", S4, "user/modityInformation", true, Shop::modifyUser);
        on("POST", S4, "user/notice", true, Shop::pushSwitch);
        on("GET", S2, "base/bind/{}/{}/{}", true, r -> bind(self(r, 0), r.arg(1)));
        on("GET", S4, "mine/", true, Shop::counts);
        on("POST", S1, "upload/", true, Shop::upload);
        on("GET", S1, "upload/files/{}", false, r -> file(r.arg(0)));
        // catalogue
        on("GET", S2, "poster/{}", false, r -> o("blocks", seed.getAsJsonObject("posters").has(r.arg(0))
                ? seed.getAsJsonObject("posters").get(r.arg(0)) : new JsonArray()));
        on("GET", S2, "commodity/categroy/tree/{}", false, r -> seed.get("categories"));
        on("GET", S1, "commodity/app", false, Shop::goodsList);
        on("GET", S3, "commodity/like", false, r -> page(sorted(online(), "saleSum", true).stream().map(Shop::goods).toList(), r, 10));
        on("GET", S4, "commodity/newsend", false, r -> page(sorted(filter(online(), "isNew", true), "createDate", true).stream().map(Shop::goods).toList(), r, 6));
        on("GET", S3, "commodity/getDBWords/{}", false, Shop::words);
        on("GET", S1, "topic/listTopicOnLine", false, Shop::topics);
        on("GET", S3, "topic/{}", false, r -> topicView(get("topics", r.argInt(0))));
        on("GET", S3, "commodity/{}", false, Shop::commodity);
        on("GET", S1, "evaluate/{}/list", false, Shop::comments);
        on("GET", S3, "config/setting", false, r -> freightRules());
        on("GET", S2, "config/{}", false, r -> configView(r.arg(0)));
        // favourites and history
        on("POST", S1, "collection/addAndCancel", true, Shop::toggleFavourite);
        on("POST", S1, "collection/batchAddCollFromCart", true, Shop::cartToFavourites);
        on("POST", S1, "collection/judge/", true, Shop::favouriteStatus);
        on("GET", S1, "collection/list", true, r -> liked(r, "favs", "dto"));
        on("GET", S1, "commodity/traceList", true, r -> liked(r, "traces", "commodityInfoDto"));
        // cart and checkout
        on("GET", S1, "cart/app", true, r -> rev(where("carts", "userId", r.uid())).stream().map(Shop::cartView).toList());
        on("POST", S2, "cart/add", true, Shop::addToCart);
        on("POST", S1, "cart/updateNum/{}", true, Shop::cartNum);
        on("DELETE", S1, "cart/del", true, r -> t("carts").removeIf(c -> i(c, "userId") == r.uid() && r.ids("ids").contains(i(c, "id"))) ? null : null);
        on("POST", S2, "cart/needPay", true, Shop::buyNow);
        on("GET", S3, "receiverAddress/{}", true, Shop::defaultAddress);
        on("POST", S1, "config/freight", true, r -> freight(r.p("areaCode", ""), r.pd("price")));
        on("GET", S2, "card/findCardByCartIds", true, r -> usableCards(r.uid(), cartLines(r, r.ids("cartIds"))));
        on("GET", S2, "card/findCardByBuyNow", true, r -> usableCards(r.uid(), List.of(line(r))));
        on("POST", S1, "order", true, Shop::createOrder);
        on("POST", S1, "order/pay/unifiedorder", true, Shop::wxPay);
        on("POST", S3, "order/heilpay", true, Shop::balancePay);
        // orders
        on("GET", S3, "order/list", true, Shop::orders);
        on("GET", S3, "order/{}", true, r -> advance(order(r, r.arg(0))));
        on("POST", S4, "order/delete/{}", true, Shop::deleteOrder);
        on("POST", S4, "order/{}/confirm-receipt", true, Shop::confirmReceipt);
        on("GET", S1, "order/express/{}", true, Shop::express);
        on("POST", S1, "evaluate/add", true, Shop::addComments);
        // addresses
        on("GET", S2, "receiverAddress/listAddress/{}", true, r -> addresses(self(r, 0), false));
        on("POST", S2, "receiverAddress/addOrUpdateAddress", true, r -> saveAddress(r, r.p("id") == null ? null : r.pi("id", 0), r.p("area"), "true".equals(r.p("defaultAddress"))));
        on("POST", S1, "receiverAddress/updateDefaultAddress", true, r -> setDefault(r.uid(), r.pi("id", 0)));
        on("DELETE", S1, "receiverAddress/deleteAddress/{}", true, r -> deleteAddress(r.uid(), r.argInt(0)));
        // cards and merchants
        on("GET", S3, "merchant/cardType/list", false, Shop::merchantCards);
        on("GET", S4, "merchant/type/find", false, r -> seed.get("merchantTypes"));
        on("GET", S4, "merchant/cardType/merchantId/{}", false, Shop::merchantPage);
        on("GET", S4, "merchant/{}", false, r -> merchantView(get("merchants", r.argInt(0))));
        on("GET", S2, "card/type/canReceive", false, Shop::canReceive);
        on("GET", S2, "card/type/canReceiveByCart", false, r -> o("content", shopCardTypes(cartLines(r, r.ids("cartIds")), null)));
        on("GET", S2, "card/commodity/findCardByCommodity/{}", false,
                r -> shopCardTypes(List.of(o("commodityId", r.argInt(0))), null));
        on("GET", S1, "card/type/{}", false, r -> cardTypeView(get("cardTypes", r.argInt(0)), null, null));
        on("POST", S3, "card/type/receive", true, Shop::receiveCard);
        on("POST", S2, "card/pay/buyCard", true, Shop::buyCard);
        on("GET", S3, "merchant/cardType/findByUser", true, Shop::myCards);
        on("GET", S2, "clear/bar/{}", true, Shop::barCode);
        on("GET", S2, "clear/bar/img/{}", false, r -> barImage(r.arg(0)));
        on("GET", S2, "card/cost/card/{}", true, r -> rev(where("costs", "cardId", mine("cards", r.argInt(0), r.uid()).get("id")))
                .stream().map(c -> copy(c, "id", "createDate", "useBalance", "orderNo")).toList());
        on("GET", S2, "card/cost/{}", true, r -> costView(mine("costs", r.argInt(0), r.uid())));
        on("GET", S2, "merchant/bill/order/{}", true, r -> where("costs", "orderNo", r.arg(0), "userId", r.uid()).stream().map(Shop::costView).toList());
        on("GET", S1, "card/{}", true, r -> cardView(mine("cards", r.argInt(0), r.uid())));
        on("GET", S4, "clear/merchant/scan/{}", true, Shop::scan);
        on("POST", S1, "clear/customer/check/", true, Shop::merchantPay);
        on("GET", S3, "card/list", true, r -> rev(where("cards", "userId", r.uid())).stream().map(Shop::cardView).toList());
        on("GET", S3, "card/type/list", false, r -> o("content", t("cardTypes").stream().map(t -> cardTypeView(t, null, null)).toList()));
        // notices, agent, top-ups
        on("GET", S4, "message/user/list", true, Shop::notices);
        on("POST", S4, "message/updateStatus", true, Shop::readNotices);
        on("GET", S4, "agent/pageList", true, r -> page(rev(where("agentIncome", "userId", agent(r))), r, 10));
        on("GET", S4, "agent/withdrawalList", true, r -> page(rev(where("withdrawals", "userId", agent(r))), r, 10));
        on("POST", S1, "agent/withdrawal", true, Shop::agentWithdraw);
        on("GET", S1, "recharge/phone/query", true, r -> carrier(r.p("phone", "")));
        on("POST", S4, "recharge/phone", true, r -> recharge(r, r.p("phone", ""), 1));
        on("POST", S4, "recharge/oil", true, r -> recharge(r, r.p("oilCard", ""), 2));
    }

    // ---- account ----

    /** The token's user, after checking that the path names the same user. */
    static JsonObject self(Req r, int arg) {
        need(r.arg(arg).equals(String.valueOf(r.uid())), "无权访问该用户");
        return r.user;
    }

    static JsonObject userView(JsonObject u) {
        return o("id", i(u, "id"), "accessToken", s(u, "token"), "phone", s(u, "phone"), "username", s(u, "phone"),
                "chinaName", s(u, "chinaName"), "userImage", s(u, "userImage"), "sex", i(u, "sex"), "birthday", u.get("birthday"),
                "balance", star(d(u, "balance")), "roleId", i(u, "roleId"), "pushAd", b(u, "pushAd"),
                "pushOrder", b(u, "pushOrder"), "pushCard", b(u, "pushCard"), "divideTotalAmount", money(d(u, "divideTotal")),
                "usableDivideTotalAmount", money(d(u, "divideUsable")));
    }

    static Object loginPwd(Req r) {
        JsonObject u = one("users", "phone", r.p("account", "-"));
        need(u != null && !s(u, "pwd").isEmpty() && s(u, "pwd").equals(r.p("pwd")), "账号或密码错误");
        return userView(login(u));
    }

    static Object loginSms(Req r) {
        String phone = r.p("account", "");
        checkSms(phone, r.p("validationCode"), true);
        JsonObject u = one("users", "phone", phone);
        return userView(login(u != null ? u : newUser(phone, "", null)));
    }

    static Object smsSend(Req r) {
        String phone = r.p("account", "");
        int type = r.pi("type", 0);
        JsonObject u = one("users", "phone", phone);
        if (type == 2) need(u != null, "该手机号未注册");
        if (type == 5) need(u == null, "该手机号已被使用");
        sendSms(phone);
        return null;
    }

    static Object resetPwd(String phone, String code, String pwd) {
        JsonObject u = one("users", "phone", String.valueOf(phone));
        need(u != null, "该手机号未注册");
        need(pwd != null && pwd.length() >= 6, "密码不能少于6位");
        checkSms(phone, code, true);
        u.addProperty("pwd", pwd);
        return null;
    }

    static Object changePhone(JsonObject u, String phone, String code) {
        need(phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
        need(one("users", "phone", phone) == null, "该手机号已被使用");
        checkSms(phone, code, true);
        u.addProperty("phone", phone);
        return null;
    }

    static Object register(Req r) {
        String phone = r.p("account", ""), invite = r.p("invitationCode", ""), pwd = r.p("password", "");
        need(phone.matches("1\\d{10}"), "请输入正确的手机号");
        need(one("users", "phone", phone) == null, "该手机号已注册");
        need(pwd.length() >= 6, "密码不能少于6位");
        JsonObject inviter = invite.isEmpty() ? null : one("users", "inviteCode", invite);
        need(invite.isEmpty() || inviter != null, "邀请码无效");
        checkSms(phone, r.p("code"), true);
        return userView(login(newUser(phone, pwd, inviter == null ? null : i(inviter, "id"))));
    }

    static Object logout(Req r) {
        JsonObject u = one("users", "token", r.arg(0));
        if (u != null && !r.arg(0).isEmpty()) u.addProperty("token", "");
        return null;
    }

    static Object modifyUser(Req r) {
        need(r.pi("id", r.uid()) == r.uid(), "无权访问该用户");
        if (r.p("nickName") != null) r.user.addProperty("chinaName", r.p("nickName"));
        if (r.p("sex") != null) r.user.addProperty("sex", r.pi("sex", -1));
        if (r.p("birthday") != null) {
            try {
                r.user.addProperty("birthday", new SimpleDateFormat("yyyy-M-d").parse(r.p("birthday")).getTime());
            } catch (ParseException e) {
                need(false, "日期格式错误");
            }
        }
        return null;
    }

    static Object pushSwitch(Req r) {
        String[] keys = {"pushAd", "pushOrder", "pushCard"};
        int type = r.pi("type", 0);
        need(type >= 1 && type <= 3, "参数错误");
        r.user.addProperty(keys[type - 1], "true".equals(r.p("open")));
        return null;
    }

    static Object counts(Req r) {
        int uid = r.uid();
        expiryNotices(uid);
        List<JsonObject> orders = where("orders", "userId", uid);
        int[] n = new int[4];
        String[] st = {"Pending", "Paid", "Shipped", "NoCommented"};
        for (JsonObject o : orders) for (int k = 0; k < 4; k++) if (st[k].equals(s(o, "orderStatus"))) n[k]++;
        return o("userId", uid, "username", s(r.user, "phone"), "userImage", s(r.user, "userImage"),
                "collectionNum", where("favs", "userId", uid).size(), "traceNum", where("traces", "userId", uid).size(),
                "cardNum", where("cards", "userId", uid).stream().filter(Shop::valid).count(),
                "pendingNum", n[0], "paidNum", n[1], "shippedNum", n[2], "noCommentedNum", n[3]);
    }

    /** Multipart field "file": kept in memory and served back from upload/files/{name}. */
    static Object upload(Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        need(bm.find(), "请选择文件");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            String head = part.substring(0, h);
            String data = part.substring(h + 4).replaceFirst("\r\n$", "");
            need(data.length() < 10 << 20, "文件不能超过10M");
            Matcher fn = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(head);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String name = next("files") + (fn.find() && fn.group(1) != null ? fn.group(1).toLowerCase() : "");
            FILES.put(name, new Bytes(ct.find() ? ct.group(1) : "application/octet-stream", data.getBytes(StandardCharsets.ISO_8859_1)));
            return "http://" + r.host + "/api/app/" + (r.path.startsWith("haibe/") ? "haibe/" : "") + "upload/files/" + name;
        }
        throw new Fail(1, "请选择文件");
    }

    static Object file(String name) {
        Bytes b = FILES.get(name);
        need(b != null, "文件不存在");
        return b;
    }

    // ---- catalogue ----

    static List<JsonObject> online() {
        return where("products", "commodityStatus", "online");
    }

    static List<JsonObject> filter(List<JsonObject> l, String k, Object v) {
        return l.stream().filter(x -> s(x, k).equals(String.valueOf(v))).toList();
    }

    static List<JsonObject> sorted(List<JsonObject> l, String field, boolean desc) {
        List<JsonObject> out = new ArrayList<>(l);
        Comparator<JsonObject> c = Comparator.comparing(x -> d(x, field));
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    static JsonObject topic(JsonObject p) {
        JsonObject t = one("topics", "id", i(p, "topicId"));
        long now = now();
        return t != null && s(t, "topicStatus").equals("online") && l(t, "topicOnLineDate") <= now
                && l(t, "topicOffLineDate") > now ? t : null;
    }

    static JsonObject spec(JsonObject p, int specId) {
        for (JsonElement e : p.getAsJsonArray("commoditySpecList")) {
            if (i(e.getAsJsonObject(), "id") == specId) return e.getAsJsonObject();
        }
        throw new Fail(1, "请选择商品规格");
    }

    /** A product as the app reads it: cheapest spec's prices, discount (in 折), topic flags, ratings. */
    static JsonObject goods(JsonObject p) {
        JsonObject c = p.deepCopy(), low = null;
        for (JsonElement e : p.getAsJsonArray("commoditySpecList")) {
            if (low == null || d(e.getAsJsonObject(), "priceSale").compareTo(d(low, "priceSale")) < 0) low = e.getAsJsonObject();
        }
        BigDecimal sale = d(low, "priceSale"), orig = d(low, "priceOriginal");
        JsonObject t = topic(p);
        String type = s(t, "topicType");
        List<JsonObject> cs = where("comments", "commodityId", i(p, "id"));
        put(c, "priceSale", sale);
        put(c, "priceOriginal", orig);
        put(c, "discount", orig.signum() == 0 ? BigDecimal.TEN : sale.multiply(BigDecimal.TEN).divide(orig, 1, RoundingMode.HALF_UP));
        put(c, "topicId", t == null ? 0 : i(t, "id"));
        for (String k : List.of("isReduce", "reduce")) put(c, k, type.equals("reduce"));
        for (String k : List.of("isPromotion", "promotion")) put(c, k, type.equals("promotion"));
        put(c, "topicOnLineIf", t != null);
        for (JsonElement e : c.getAsJsonArray("commoditySpecList")) { // app: name shown, value = attribute value ids
            JsonObject sp = e.getAsJsonObject();
            List<String> ids = new ArrayList<>();
            for (JsonElement a : p.getAsJsonArray("commodityAttributeList")) for (JsonElement v : a.getAsJsonObject()
                    .getAsJsonArray("commodityAttributeValueList")) if (s(v.getAsJsonObject(), "value").equals(s(sp, "value"))) ids.add(s(v.getAsJsonObject(), "id"));
            put(sp, "name", s(sp, "value"));
            put(sp, "value", String.join("-", ids));
        }
        if (!cs.isEmpty()) put(c, "favourable", 100 * cs.stream().filter(x -> i(x, "star") >= 4).count() / cs.size());
        return c;
    }

    static Object goodsList(Req r) {
        String key = r.p("key"), cate = r.p("cateId"), topicId = r.p("topicId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : where("products", "commodityStatus", r.p("commodityStatus", "online"))) {
            JsonObject g = goods(p);
            if (key != null && !s(p, "commodityName").contains(key)) continue;
            if (cate != null && !cate.equals(s(p, "cateId")) && !cate.equals(String.valueOf(parentCate(i(p, "cateId"))))) continue;
            if (topicId != null && !topicId.equals(s(g, "topicId"))) continue;
            if ("true".equals(r.p("isNew")) && !b(p, "isNew")) continue;
            if ("true".equals(r.p("isReduce")) && !b(g, "isReduce")) continue;
            if ("true".equals(r.p("isPromotion")) && !b(g, "isPromotion")) continue;
            l.add(g);
        }
        String sort = r.p("sortType", "sort_time");
        String field = sort.startsWith("sort_sale") ? "saleSum" : sort.startsWith("sort_price") ? "priceSale" : "createDate";
        JsonObject page = page(sorted(l, field, sort.endsWith("_desc")), r, 10);
        return o("commodityList", page.get("content"), "totalPages", page.get("totalPages"), "totalElements", page.get("totalElements"));
    }

    static int parentCate(int cateId) {
        for (JsonElement top : seed.getAsJsonArray("categories")) {
            for (JsonElement ch : top.getAsJsonObject().getAsJsonArray("children")) {
                if (i(ch.getAsJsonObject(), "value") == cateId) return i(top.getAsJsonObject(), "value");
            }
        }
        return 0;
    }

    static Object words(Req r) {
        String kw = r.arg(0);
        return online().stream().filter(p -> s(p, "commodityName").contains(kw)).limit(10)
                .map(p -> o("word", s(p, "commodityName"))).toList();
    }

    static JsonObject topicView(JsonObject t) {
        JsonObject v = t.deepCopy();
        put(v, "commodityQuantity", filter(online(), "topicId", i(t, "id")).size());
        put(v, "topicCardList", new JsonArray());
        return v;
    }

    static Object topics(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : rev(t("topics"))) {
            boolean live = topic(o("topicId", i(t, "id"))) != null;
            if (live && (r.p("topicType") == null || r.p("topicType").equals(s(t, "topicType")))) l.add(topicView(t));
        }
        return page(l, r, 10);
    }

    static Object commodity(Req r) {
        JsonObject p = get("products", r.argInt(0));
        if (r.user != null) trace(r.uid(), i(p, "id"));
        return goods(p);
    }

    static void trace(int uid, int pid) {
        t("traces").removeIf(x -> i(x, "userId") == uid && i(x, "commodityId") == pid);
        insert("traces", o("userId", uid, "commodityId", pid));
    }

    static Object comments(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : rev(where("comments", "commodityId", r.argInt(0)))) {
            boolean img = c.getAsJsonArray("evaluateImages").size() > 0;
            if (!"true".equals(r.p("isImage")) || img) {
                l.add(copy(c, "id", "userNice", "userImage", "star", "content", "specName", "evaluateImages", "createDate"));
            }
        }
        return page(l, r, 10);
    }

    static Object freightRules() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("freight")) list.add(copy(e.getAsJsonObject(), "name", "cost"));
        list.add(o("name", "其他地区", "cost", cfgD("guDingFreight")));
        return o("freightList", list, "guDingFreight", cfgD("guDingFreight"), "manJian", cfgD("manJian"));
    }

    /** Free from the manJian threshold, else the area's rule, else the fixed freight. */
    static BigDecimal freight(String areaCode, BigDecimal amount) {
        if (amount.compareTo(cfgD("manJian")) >= 0) return money(BigDecimal.ZERO);
        for (JsonElement e : seed.getAsJsonArray("freight")) {
            for (JsonElement code : e.getAsJsonObject().getAsJsonArray("codes")) {
                if (areaCode.startsWith(code.getAsString())) return money(d(e.getAsJsonObject(), "cost"));
            }
        }
        return money(cfgD("guDingFreight"));
    }

    static JsonObject configView(String key) {
        need(seed.getAsJsonObject("config").has(key), "配置不存在");
        return o("configKey", key, "configValue", cfg(key), "description", s(seed.getAsJsonObject("configDesc"), key),
                "status", true);
    }

    // ---- favourites ----

    static Object toggleFavourite(Req r) {
        int pid = get("products", r.pi("commodityId", 0)).get("id").getAsInt();
        if (t("favs").removeIf(x -> i(x, "userId") == r.uid() && i(x, "commodityId") == pid)) return false;
        insert("favs", o("userId", r.uid(), "commodityId", pid));
        return true;
    }

    static Object cartToFavourites(Req r) {
        for (JsonObject c : cartRows(r, r.ids("cartIds"))) {
            if (one("favs", "userId", r.uid(), "commodityId", i(c, "commodityId")) == null) {
                insert("favs", o("userId", r.uid(), "commodityId", i(c, "commodityId")));
            }
            t("carts").remove(c);
        }
        return null;
    }

    static Object favouriteStatus(Req r) {
        int pid = get("products", r.pi("commodityId", 0)).get("id").getAsInt();
        trace(r.uid(), pid);
        return one("favs", "userId", r.uid(), "commodityId", pid) != null;
    }

    static Object liked(Req r, String table, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : rev(where(table, "userId", r.uid()))) {
            l.add(o("id", i(x, "id"), key, goods(get("products", i(x, "commodityId"))), "createDate", l(x, "createDate")));
        }
        return page(l, r, 10);
    }

    // ---- cart and pricing ----

    /** A cart row (or a buy-now line) as the app reads it, with its topic share. */
    static JsonObject cartView(JsonObject c) {
        JsonObject p = get("products", i(c, "commodityId")), sp = spec(p, i(c, "specId")), t = topic(p);
        BigDecimal total = money(d(sp, "priceSale").multiply(d(c, "commodityNum")));
        JsonObject ct = t == null ? null : o("topicId", i(t, "id"), "topicName", s(t, "topicName"), "topicType", s(t, "topicType"),
                "topicTotal", total, "fullLimite", d(t, "fullLimite"), "reduce", d(t, "reduce"), "discount", d(t, "discount"),
                "ratePrice", s(t, "topicType").equals("promotion")
                        ? money(total.multiply(BigDecimal.TEN.subtract(d(t, "discount"))).divide(BigDecimal.TEN)) : money(BigDecimal.ZERO));
        return o("id", i(c, "id"), "commodityId", i(p, "id"), "commodityName", s(p, "commodityName"),
                "commodityNum", i(c, "commodityNum"), "commodityStatus", s(p, "commodityStatus"), "mainUrl", s(p, "mainUrl"),
                "priceSale", d(sp, "priceSale"), "priceOriginal", d(sp, "priceOriginal"), "specId", i(sp, "id"),
                "specName", s(sp, "value"), "cartTopic", ct);
    }

    static List<JsonObject> cartRows(Req r, List<Integer> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (int id : ids) {
            JsonObject c = one("carts", "id", id);
            need(c != null && (r.user == null || i(c, "userId") == r.uid()), "购物车商品不存在");
            l.add(c);
        }
        return l;
    }

    static List<JsonObject> cartLines(Req r, List<Integer> ids) {
        return cartRows(r, ids).stream().map(Shop::cartView).toList();
    }

    /** The buy-now line given by commodityId, specId, commoditySum. */
    static JsonObject line(Req r) {
        JsonObject p = get("products", r.pi("commodityId", 0));
        need(s(p, "commodityStatus").equals("online"), "商品已下架");
        int n = r.pi("commoditySum", 1);
        need(n > 0, "数量错误");
        return cartView(o("id", 0, "commodityId", i(p, "id"), "specId", i(spec(p, r.pi("specId", 0)), "id"), "commodityNum", n));
    }

    static Object addToCart(Req r) {
        JsonObject l = line(r);
        JsonObject c = one("carts", "userId", r.uid(), "commodityId", i(l, "commodityId"), "specId", i(l, "specId"));
        if (c != null) c.addProperty("commodityNum", i(c, "commodityNum") + i(l, "commodityNum"));
        else insert("carts", o("userId", r.uid(), "commodityId", i(l, "commodityId"), "specId", i(l, "specId"), "commodityNum", i(l, "commodityNum")));
        return null;
    }

    static Object cartNum(Req r) {
        JsonObject c = mine("carts", r.argInt(0), r.uid());
        need(r.pi("num", 0) > 0, "数量错误");
        c.addProperty("commodityNum", r.pi("num", 1));
        return null;
    }

    /** [goods total, topic discount]; per-topic deductions go to topicsOut as {topicName, ratePrice}. */
    static BigDecimal[] price(List<JsonObject> lines, JsonArray topicsOut) {
        BigDecimal total = BigDecimal.ZERO, off = BigDecimal.ZERO;
        Map<Integer, JsonObject> topics = new LinkedHashMap<>();
        Map<Integer, BigDecimal> sums = new HashMap<>();
        for (JsonObject l : lines) {
            total = total.add(d(l, "priceSale").multiply(d(l, "commodityNum")));
            JsonObject ct = l.get("cartTopic").isJsonObject() ? l.getAsJsonObject("cartTopic") : null;
            if (ct == null) continue;
            topics.put(i(ct, "topicId"), ct);
            sums.merge(i(ct, "topicId"), d(ct, s(ct, "topicType").equals("reduce") ? "topicTotal" : "ratePrice"), BigDecimal::add);
        }
        for (Map.Entry<Integer, JsonObject> e : topics.entrySet()) {
            JsonObject ct = e.getValue();
            BigDecimal cut = sums.get(e.getKey());
            if (s(ct, "topicType").equals("reduce")) {
                int times = d(ct, "fullLimite").signum() > 0 ? cut.intValue() / d(ct, "fullLimite").intValue() : 0;
                cut = d(ct, "reduce").multiply(BigDecimal.valueOf(times));
            }
            if (cut.signum() > 0) {
                off = off.add(cut);
                topicsOut.add(o("topicName", s(ct, "topicName"), "ratePrice", money(cut)));
            }
        }
        return new BigDecimal[]{money(total), money(off)};
    }

    static Object buyNow(Req r) {
        JsonObject l = line(r);
        JsonArray topics = new JsonArray();
        BigDecimal[] p = price(List.of(l), topics);
        BigDecimal paid = p[0].subtract(p[1]), fr = freight("", paid);
        JsonArray cts = new JsonArray();
        if (l.get("cartTopic").isJsonObject()) cts.add(l.get("cartTopic"));
        return o("priceTotal", p[0], "pricePaid", paid, "freight", fr, "total", money(paid.add(fr)),
                "cartRespDtoList", List.of(l), "cartTopic", cts);
    }

    // ---- orders ----

    static Object createOrder(Req r) {
        int uid = r.uid();
        JsonObject buy = r.json.has("buyCommodityInfo") && r.json.get("buyCommodityInfo").isJsonObject() ? r.json.getAsJsonObject("buyCommodityInfo") : null;
        List<Integer> cartIds = r.ids("cartIds");
        List<JsonObject> lines;
        if (buy != null) {
            JsonObject p = get("products", i(buy, "commodityId"));
            need(s(p, "commodityStatus").equals("online") && i(buy, "commoditySum") > 0, "商品已下架");
            lines = List.of(cartView(o("id", 0, "commodityId", i(p, "id"), "specId", i(buy, "specId"), "commodityNum", i(buy, "commoditySum"))));
        } else {
            lines = cartLines(r, cartIds);
        }
        need(!lines.isEmpty(), "请选择商品");
        for (JsonObject l : lines) need(s(l, "commodityStatus").equals("online"), s(l, "commodityName") + "已下架");
        JsonObject ci = r.json.has("consumerInfo") && r.json.get("consumerInfo").isJsonObject() ? r.json.getAsJsonObject("consumerInfo") : null;
        need(ci != null && !s(ci, "name").isEmpty(), "请选择收货地址");
        JsonArray topics = new JsonArray(), pays = new JsonArray(), items = new JsonArray();
        BigDecimal[] p = price(lines, topics);
        BigDecimal goods = p[0].subtract(p[1]), fr = freight(s(ci, "areaCode"), goods), due = goods.add(fr);
        String no = no("D");
        for (int cardId : r.ids("cardIds")) {
            JsonObject card = mine("cards", cardId, uid);
            need(usableCards(uid, lines).stream().anyMatch(c -> i(c, "id") == cardId), "购物卡不可用");
            BigDecimal use = d(card, "balance").min(due);
            if (use.signum() <= 0) continue;
            spendCard(card, use, no, p[0], 0);
            due = due.subtract(use);
            pays.add(o("name", s(cardType(card), "cardTypeName"), "price", money(use)));
        }
        int n = 0;
        for (JsonObject l : lines) {
            items.add(o("id", ++n, "commodityId", i(l, "commodityId"), "name", s(l, "commodityName"), "picture", s(l, "mainUrl"),
                    "commoditySpecName", s(l, "specName"), "count", i(l, "commodityNum"), "salePrice", d(l, "priceSale"),
                    "originalPrice", d(l, "priceOriginal")));
        }
        t("carts").removeIf(c -> i(c, "userId") == uid && cartIds.contains(i(c, "id")));
        JsonObject o = insert("orders", o("orderNo", no, "userId", uid, "orderStatus", "Pending", "priceTotal", p[0],
                "pricePaid", money(due), "due", money(due), "freight", fr, "paymentDate", 0, "deliveryDate", 0, "doneDate", 0,
                "expressNo", "", "orderMessage", r.p("orderMessage", ""), "consignee", copy(ci, "name", "mobile", "address"),
                "commodities", items, "payHistories", pays, "topics", topics));
        notice(uid, "订单提交成功", "您的订单" + no + "已提交", "order", no);
        if (due.signum() == 0) paid("commodity", o, null);
        return o("orderNo", no, "needPay", due.signum() > 0);
    }

    static JsonObject order(Req r, String no) {
        JsonObject o = one("orders", "orderNo", no, "userId", r.uid());
        need(o != null, "订单不存在");
        return o;
    }

    /** Shipping: the order detail shows a Paid order once as Paid; its next detail read ships it (express number, Shipped). */
    static JsonObject advance(JsonObject o) {
        if (s(o, "orderStatus").equals("Paid")) {
            if (b(o, "seenPaid")) {
                o.addProperty("orderStatus", "Shipped");
                o.addProperty("deliveryDate", now());
                o.addProperty("expressNo", "SF" + (1_000_000_000L + next("express")));
                notice(i(o, "userId"), "订单已发货", "您的订单" + s(o, "orderNo") + "已发货", "order", s(o, "orderNo"));
            } else {
                o.addProperty("seenPaid", true);
            }
        }
        return o;
    }

    static Object orders(Req r) {
        String st = r.p("status");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rev(where("orders", "userId", r.uid()))) {
            if (st == null || st.equals(s(o, "orderStatus"))) l.add(o);
        }
        return page(l, r, 10);
    }

    static Object deleteOrder(Req r) {
        JsonObject o = order(r, r.arg(0));
        String st = s(o, "orderStatus");
        need(!st.equals("Paid") && !st.equals("Shipped"), "订单进行中，不能删除");
        if (st.equals("Pending")) {
            for (JsonObject c : where("costs", "orderNo", s(o, "orderNo"))) {
                JsonObject card = get("cards", i(c, "cardId"));
                add(card, "balance", d(c, "useBalance"));
                card.addProperty("status", "normal");
                t("costs").remove(c);
            }
        }
        t("orders").remove(o);
        return null;
    }

    static Object confirmReceipt(Req r) {
        JsonObject o = order(r, r.arg(0));
        need(s(o, "orderStatus").equals("Shipped"), "订单未发货");
        o.addProperty("orderStatus", "NoCommented");
        o.addProperty("doneDate", now());
        return null;
    }

    static Object express(Req r) {
        JsonObject o = one("orders", "expressNo", r.arg(0), "userId", r.uid());
        need(o != null && !r.arg(0).isEmpty(), "暂无物流信息");
        JsonObject ex = seed.getAsJsonObject("express");
        long step = i(ex, "hours") * 3_600_000L, start = l(o, "deliveryDate");
        JsonArray steps = ex.getAsJsonArray("steps"), list = new JsonArray();
        int shown = s(o, "orderStatus").equals("Shipped") ? (int) Math.min(steps.size() - 1, 1 + (now() - start) / step) : steps.size();
        for (int k = shown - 1; k >= 0; k--) list.add(o("status", steps.get(k).getAsString(), "time", fmt(start + k * step)));
        return o("logo", s(ex, "logo"), "company", s(ex, "company"), "expressNo", r.arg(0), "list", list);
    }

    static Object addComments(Req r) {
        JsonObject o = order(r, r.p("orderNo", ""));
        need(s(o, "orderStatus").equals("NoCommented"), "该订单不能评价");
        String name = s(r.user, "chinaName");
        for (JsonElement e : r.json.getAsJsonArray("commodityEvaluates")) {
            JsonObject ev = e.getAsJsonObject(), item = null;
            for (JsonElement it : o.getAsJsonArray("commodities")) if (i(it.getAsJsonObject(), "id") == i(ev, "id")) item = it.getAsJsonObject();
            need(item != null, "商品不存在");
            JsonArray imgs = new JsonArray();
            if (ev.has("evaluateImageParams") && ev.get("evaluateImageParams").isJsonArray()) {
                for (JsonElement im : ev.getAsJsonArray("evaluateImageParams")) {
                    for (Map.Entry<String, JsonElement> f : im.getAsJsonObject().entrySet()) {
                        if (f.getValue().isJsonPrimitive()) imgs.add(o("url", f.getValue().getAsString()));
                    }
                }
            }
            insert("comments", o("commodityId", i(item, "commodityId"), "userId", r.uid(), "userNice",
                    (name.isEmpty() ? "用" : name.substring(0, 1)) + "**", "userImage", s(r.user, "userImage"),
                    "star", Math.max(1, Math.min(5, i(ev, "star"))), "content", s(ev, "content"),
                    "specName", s(item, "commoditySpecName"), "evaluateImages", imgs));
        }
        o.addProperty("orderStatus", "Finished");
        return null;
    }

    // ---- payment ----

    /** The user's unpaid order of the type: commodity (orders), card (cardOrders), charge (recharges). */
    static JsonObject payable(Req r) {
        String type = r.p("orderType", "commodity");
        String table = type.equals("card") ? "cardOrders" : type.equals("charge") ? "recharges" : "orders";
        JsonObject o = one(table, "orderNo", r.p("orderNo", ""), "userId", r.uid());
        need(o != null, "订单不存在");
        need(s(o, "orderStatus").equals("Pending"), "订单已支付");
        return o;
    }

    /** WeChat unified order: prepay fields for the SDK; the order stays unpaid. */
    static Object wxPay(Req r) {
        payable(r);
        // Unlike WeChat Pay's unified order, which returns a prepay id issued by WeChat and a sign
        // computed over the fields with the merchant key, this handler uses a fixed partner id and
        // random hex for the prepay id, nonce and sign, and never contacts WeChat.
        return o("partnerid", "1900000109", "prepayid", "wx" + hex(14), "wxPackage", "Sign=WXPay", "package", "Sign=WXPay",
                "noncestr", hex(16), "timestamp", String.valueOf(now() / 1000), "sign", hex(16).toUpperCase());
    }

    /** "SHL" pay: from the user's in-app balance, when it covers the amount. */
    static Object balancePay(Req r) {
        JsonObject o = payable(r);
        BigDecimal due = d(o, "due");
        need(d(r.user, "balance").compareTo(due) >= 0, "海贝余额不足");
        star(r.user, due.negate(), "商城消费", s(o, "orderNo"));
        paid(r.p("orderType", "commodity"), o, "海贝支付");
        return null;
    }

    static void paid(String type, JsonObject o, String via) {
        int uid = i(o, "userId");
        String no = s(o, "orderNo");
        o.addProperty("orderStatus", "Paid");
        o.addProperty("paymentDate", now());
        if (type.equals("card")) {
            issueCard(uid, get("cardTypes", i(o, "cardTypeId")), i(o, "faceId"), no);
        } else if (type.equals("charge")) {
            o.addProperty("chargeStatus", "success");
            notice(uid, "充值成功", s(o, "phone") + " 充值" + i(o, "price") + "元成功", "charge", no);
        } else {
            if (via != null) o.getAsJsonArray("payHistories").add(o("name", via, "price", d(o, "due")));
            for (JsonElement e : o.getAsJsonArray("commodities")) {
                JsonObject p = get("products", i(e.getAsJsonObject(), "commodityId"));
                p.addProperty("saleSum", i(p, "saleSum") + i(e.getAsJsonObject(), "count"));
            }
            notice(uid, "订单支付成功", "您的订单" + no + "已支付，等待发货", "order", no);
        }
    }

    // ---- addresses (shared with haibe) ----

    static List<JsonObject> addresses(JsonObject u, boolean yesNo) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : where("addresses", "userId", i(u, "id"))) {
            JsonObject v = copy(a, "id", "userName", "userPhone", "area", "areaCode", "areaCodeCity", "areaCodeAreas", "detailedAddress");
            put(v, "defaultAddress", yesNo ? (b(a, "defaultAddress") ? "yes" : "no") : b(a, "defaultAddress"));
            if (b(a, "defaultAddress")) l.add(0, v);
            else l.add(v);
        }
        return l;
    }

    static Object defaultAddress(Req r) {
        List<JsonObject> l = addresses(self(r, 0), false);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds (no id) or updates the user's address from the request's fields. */
    static Object saveAddress(Req r, Integer id, String area, boolean def) {
        int uid = r.uid();
        need(r.p("userName") != null && r.p("detailedAddress") != null, "请填写收货人和详细地址");
        need(r.p("userPhone", "").matches("1\\d{10}"), "请输入正确的手机号");
        need(area != null, "请选择地区");
        JsonObject a = id == null ? insert("addresses", o("userId", uid)) : mine("addresses", id, uid);
        for (String k : List.of("userName", "userPhone", "detailedAddress", "areaCode", "areaCodeCity", "areaCodeAreas")) {
            put(a, k, r.p(k, ""));
        }
        a.addProperty("area", area);
        if (def || where("addresses", "userId", uid).size() == 1) setDefault(uid, i(a, "id"));
        else a.addProperty("defaultAddress", false);
        return null;
    }

    static Object setDefault(int uid, int id) {
        mine("addresses", id, uid);
        for (JsonObject a : where("addresses", "userId", uid)) a.addProperty("defaultAddress", i(a, "id") == id);
        return null;
    }

    static Object deleteAddress(int uid, int id) {
        JsonObject a = mine("addresses", id, uid);
        t("addresses").remove(a);
        List<JsonObject> rest = where("addresses", "userId", uid);
        if (b(a, "defaultAddress") && !rest.isEmpty()) setDefault(uid, i(rest.get(0), "id"));
        return null;
    }

    // ---- cards ----

    static JsonObject cardType(JsonObject card) {
        return get("cardTypes", i(card, "cardTypeId"));
    }

    static JsonObject merchantOf(JsonObject type) {
        return i(type, "merchantId") == 0 ? null : get("merchants", i(type, "merchantId"));
    }

    static boolean valid(JsonObject card) {
        return s(card, "status").equals("normal") && l(card, "overTimeDate") > now() && d(card, "balance").signum() > 0;
    }

    static JsonObject face(JsonObject type, int faceId, BigDecimal faceValue) {
        for (JsonElement e : type.getAsJsonArray("cardFaceList")) {
            JsonObject f = e.getAsJsonObject();
            if (i(f, "id") == faceId || faceValue != null && d(f, "face").compareTo(faceValue) == 0) return f;
        }
        throw new Fail(1, "请选择面值");
    }

    static JsonObject issueCard(int uid, JsonObject type, int faceId, String orderNo) {
        JsonObject f = face(type, faceId, null);
        JsonObject card = insert("cards", o("userId", uid, "cardTypeId", i(type, "id"), "faceId", i(f, "id"),
                "cardNo", "8" + (100_000_000_000L + next("cardNo") * 7919L), "face", d(f, "face"), "salePrice", d(f, "salePrice"),
                "balance", d(f, "face"), "status", "normal", "overTimeDate", now() + i(type, "overTimeDays") * DAY,
                "getType", s(type, "getType"), "merchantId", i(type, "merchantId"), "orderNo", orderNo));
        notice(uid, "卡券到账", "您获得了" + s(type, "cardTypeName") + "(" + d(f, "face") + "元)", "card", String.valueOf(i(card, "id")));
        return card;
    }

    /** Deducts from a card and records the use (shop orders: merchantId 0). */
    static JsonObject spendCard(JsonObject card, BigDecimal use, String orderNo, BigDecimal orderPrice, int merchantId) {
        add(card, "balance", use.negate());
        if (d(card, "balance").signum() == 0) card.addProperty("status", "used");
        card.addProperty("usedDate", now());
        return insert("costs", o("cardId", i(card, "id"), "userId", i(card, "userId"), "orderNo", orderNo, "billNo", no("B"),
                "useBalance", money(use), "orderPrice", money(orderPrice), "merchantId", merchantId, "orderDate", now(), "isCost", true));
    }

    static void expiryNotices(int uid) {
        for (JsonObject c : where("cards", "userId", uid)) {
            if (valid(c) && l(c, "overTimeDate") - now() < 3 * DAY && !b(c, "warned")) {
                c.addProperty("warned", true);
                notice(uid, "购物卡即将过期", s(cardType(c), "cardTypeName") + "将于3天内过期", "card", s(c, "id"));
            }
        }
    }

    /** A card type as CardBean / CardTrickBean read it; distance in km from lat/lng when given. */
    static JsonObject cardTypeView(JsonObject t, String lat, String lng) {
        JsonObject m = merchantOf(t), v = copy(t, "id", "cardName", "cardTypeName", "description", "discount", "overTimeDays",
                "getType", "styleId", "cardFaceList", "merchantId", "newUser", "createDate");
        double dist = 0;
        if (m != null && lat != null && lng != null) {
            double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(d(m, "latitude").doubleValue());
            double dl = Math.toRadians(d(m, "longitude").doubleValue() - Double.parseDouble(lng));
            dist = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl)));
        }
        return set(v, "merchantName", m == null ? "众卡商城" : s(m, "name"), "merchantLogo", s(m, "logo"),
                "merchantAreaNames", s(m, "areaNames"), "distance", BigDecimal.valueOf(dist).setScale(3, RoundingMode.HALF_UP));
    }

    static Object merchantCards(Req r) {
        String name = r.p("merchantName"), typeId = r.p("merchantTypeId"), rec = r.p("isRecommend");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : t("cardTypes")) {
            JsonObject m = merchantOf(t);
            if (m == null || rec != null && !rec.equals(String.valueOf(b(t, "isRecommend")))) continue;
            if (name != null && !s(m, "name").contains(name) && !s(t, "cardTypeName").contains(name)) continue;
            if (typeId != null && !m.getAsJsonArray("typeIds").toString().matches(".*\\b" + typeId + "\\b.*")) continue;
            l.add(t);
        }
        String sort = r.p("cardTypeSort", "news");
        Comparator<JsonObject> c = switch (sort) {
            case "hot" -> Comparator.comparing((JsonObject t) -> d(t, "hot")).reversed();
            case "isRecommend" -> Comparator.comparing((JsonObject t) -> !b(t, "isRecommend"));
            case "discount" -> Comparator.comparing(Shop::bestRate);
            default -> Comparator.comparing((JsonObject t) -> d(t, "createDate")).reversed();
        };
        l.sort(c);
        return page(l.stream().map(t -> cardTypeView(t, r.p("latitude"), r.p("longitude"))).toList(), r, 10);
    }

    static BigDecimal bestRate(JsonObject t) {
        BigDecimal best = BigDecimal.ONE;
        for (JsonElement e : t.getAsJsonArray("cardFaceList")) {
            JsonObject f = e.getAsJsonObject();
            if (d(f, "face").signum() > 0) best = best.min(d(f, "salePrice").divide(d(f, "face"), 4, RoundingMode.HALF_UP));
        }
        return best;
    }

    static JsonObject merchantView(JsonObject m) {
        JsonObject v = copy(m, "id", "name", "logo", "description", "address", "openDate", "phone", "latitude", "longitude");
        JsonArray types = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("typeIds")) types.add(o("name", s(get("merchantTypes", id.getAsInt()), "name")));
        put(v, "businessTypes", types);
        return v;
    }

    static Object merchantPage(Req r) {
        JsonObject m = get("merchants", r.argInt(0));
        return o("merchant", merchantView(m), "cardTypes", where("cardTypes", "merchantId", i(m, "id")).stream()
                .map(t -> cardTypeView(t, null, null)).toList());
    }

    /** Shop (merchantId 0) card types that apply to any of the lines' products (all of them without lines). */
    static List<JsonObject> shopCardTypes(List<JsonObject> lines, Integer uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : where("cardTypes", "merchantId", 0)) {
            JsonArray only = t.getAsJsonArray("commodityIds");
            boolean fits = only.isEmpty() || lines.isEmpty() || lines.stream().anyMatch(x -> only.contains(x.get("commodityId")));
            boolean had = uid != null && s(t, "getType").equals("give") && one("cards", "userId", uid, "cardTypeId", i(t, "id")) != null;
            if (fits && !had) l.add(cardTypeView(t, null, null));
        }
        return l;
    }

    static Object canReceive(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : shopCardTypes(List.of(), r.p("uid") == null ? null : r.pi("uid", 0))) {
            if (!"true".equals(r.p("placement")) || b(get("cardTypes", i(v, "id")), "placement")) l.add(v);
        }
        return o("content", l.subList(0, Math.min(l.size(), r.pi("size", 20))));
    }

    /** The user's valid shop cards that the lines may use (products and minimum order). */
    static List<JsonObject> usableCards(int uid, List<JsonObject> lines) {
        BigDecimal total = price(lines, new JsonArray())[0];
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("cards", "userId", uid, "merchantId", 0)) {
            JsonObject t = cardType(c);
            JsonArray only = t.getAsJsonArray("commodityIds");
            boolean fits = only.isEmpty() || lines.stream().anyMatch(x -> only.contains(x.get("commodityId")));
            if (valid(c) && fits && total.compareTo(d(t, "discount")) >= 0) l.add(cardView(c));
        }
        return l;
    }

    static Object receiveCard(Req r) {
        JsonObject t = get("cardTypes", r.pi("cardTypeId", 0));
        need(s(t, "getType").equals("give"), "该卡券需购买");
        need(one("cards", "userId", r.uid(), "cardTypeId", i(t, "id")) == null, "您已领取过该卡券");
        issueCard(r.uid(), t, i(face(t, -1, r.pd("face")), "id"), "");
        add(t, "hot", BigDecimal.ONE);
        return null;
    }

    static Object buyCard(Req r) {
        JsonObject t = get("cardTypes", r.pi("cardTypeId", 0));
        need(!s(t, "getType").equals("give"), "该卡券可免费领取");
        JsonObject f = face(t, -1, r.pd("face"));
        String no = no("K");
        insert("cardOrders", o("orderNo", no, "userId", r.uid(), "cardTypeId", i(t, "id"), "faceId", i(f, "id"),
                "price", d(f, "salePrice"), "due", money(d(f, "salePrice")), "orderStatus", "Pending"));
        return o("orderNo", no);
    }

    /** A user card with every field the card screens read (MyCardBean, MerchantCardType, UserCard, MerchantScan). */
    static JsonObject cardView(JsonObject c) {
        JsonObject t = cardType(c), m = merchantOf(t), v = copy(c, "id", "userId", "cardTypeId", "faceId", "cardNo", "face",
                "salePrice", "overTimeDate", "createDate", "usedDate", "getType", "merchantId");
        return set(v, "cardId", i(c, "id"), "cardTypeName", s(t, "cardTypeName"), "balance", money(d(c, "balance")),
                "status", l(c, "overTimeDate") <= now() ? "over" : s(c, "status"), "msg", useMsg(t), "lefttime", leftTime(c),
                "leftTime", leftTime(c), "merchantName", m == null ? "众卡商城" : s(m, "name"), "merchantLogo", s(m, "logo"),
                "styleId", i(t, "styleId"), "phone", s(get("users", i(c, "userId")), "phone"), "can", valid(c), "select", false,
                "payLock", false);
    }

    static String leftTime(JsonObject c) {
        long left = l(c, "overTimeDate") - now();
        return left <= 0 ? "已过期" : "剩余" + (left / DAY + 1) + "天";
    }

    static String useMsg(JsonObject t) {
        return d(t, "discount").signum() > 0 ? "满" + d(t, "discount") + "可用" : "";
    }

    static Object myCards(Req r) {
        expiryNotices(r.uid());
        boolean validOnly = !"false".equals(r.p("isValid"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : rev(where("cards", "userId", r.uid()))) {
            if (valid(c) != validOnly) continue;
            l.add(cardView(c));
        }
        return page(l, r, 20);
    }

    /** A one-time code for showing the card at the merchant, plus its bar image URL. */
    static Object barCode(Req r) {
        JsonObject c = mine("cards", r.argInt(0), r.uid());
        need(valid(c), "该卡券已失效");
        String code = s(c, "cardNo") + String.format("%04d", next("bar") % 10000);
        c.addProperty("barCode", code);
        return o("jbarcode", code, "imageName", "http://" + S2 + "/api/app/clear/bar/img/" + code);
    }

    static Object barImage(String code) {
        need(code.matches("\\d{1,40}"), "条码错误");
        BufferedImage img = new BufferedImage(code.length() * 12 + 20, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            int k = (x - 10) / 12, bit = (x - 10) % 12;
            boolean dark = k >= 0 && k < code.length() && bit < 2 + (code.charAt(k) - '0') % 8;
            for (int y = 0; y < 60; y++) img.setRGB(x, y, dark ? 0 : 0xffffff);
        }
        return png(img);
    }

    static JsonObject costView(JsonObject c) {
        JsonObject card = get("cards", i(c, "cardId")), m = i(c, "merchantId") == 0 ? null : get("merchants", i(c, "merchantId"));
        JsonObject v = copy(c, "id", "orderNo", "billNo", "createDate", "orderDate", "orderPrice", "useBalance", "isCost",
                "merchantId", "userId");
        put(v, "cardNo", s(card, "cardNo"));
        put(v, "cardTypeName", s(cardType(card), "cardTypeName"));
        put(v, "face", d(card, "face"));
        put(v, "merchantName", m == null ? "众卡商城" : s(m, "name"));
        put(v, "merchantLogo", s(m, "logo"));
        put(v, "merchantAddr", s(m, "address"));
        return v;
    }

    /** A scanned QR: a merchant page code (code 1 + merchantId), a pay code (amount + my cards there) or neither. */
    static Object scan(Req r) {
        String code = r.arg(0);
        for (JsonObject m : t("merchants")) {
            if (s(m, "pageCode").equals(code)) throw new Fail(1, "商户主页", i(m, "id"));
            for (JsonElement e : m.getAsJsonArray("payCodes")) {
                JsonObject pc = e.getAsJsonObject();
                if (!s(pc, "code").equals(code)) continue;
                need(!b(pc, "expired"), "二维码已过期");
                List<JsonObject> cards = new ArrayList<>();
                for (JsonObject c : where("cards", "userId", r.uid(), "merchantId", i(m, "id"))) {
                    cards.add(cardView(c));
                }
                return o("merchantId", i(m, "id"), "merchantName", s(m, "name"), "address", s(m, "address"),
                        "logo", s(m, "logo"), "price", money(d(pc, "price")), "cardDtoList", cards);
            }
        }
        throw new Fail(2, "无效的二维码");
    }

    /** Pays a merchant from the chosen cards (in order), bills it, credits the merchant's agent. */
    static Object merchantPay(Req r) {
        JsonObject m = get("merchants", r.pi("merchantId", 0));
        BigDecimal price = r.pd("price"), left = price, have = BigDecimal.ZERO;
        need(price.signum() > 0, "金额错误");
        List<JsonObject> cards = new ArrayList<>();
        for (int id : r.ids("cardIds")) {
            JsonObject c = mine("cards", id, r.uid());
            need(valid(c) && i(c, "merchantId") == i(m, "id"), "卡券不可用");
            cards.add(c);
            have = have.add(d(c, "balance"));
        }
        need(have.compareTo(price) >= 0, "卡券余额不足");
        String no = no("M");
        List<JsonObject> costs = new ArrayList<>();
        for (JsonObject c : cards) {
            BigDecimal use = d(c, "balance").min(left);
            if (use.signum() <= 0) break;
            costs.add(costView(spendCard(c, use, no, price, i(m, "id"))));
            left = left.subtract(use);
        }
        JsonObject agent = one("users", "id", i(m, "agentUserId"));
        if (agent != null) {
            BigDecimal cut = money(price.multiply(cfgD("agent_divide_rate")));
            insert("agentIncome", o("userId", i(agent, "id"), "merchantName", s(m, "name"), "divideAmout", cut, "payDate", now()));
            add(agent, "divideTotal", cut);
            add(agent, "divideUsable", cut);
        }
        notice(r.uid(), "卡券核销", "您在" + s(m, "name") + "使用卡券支付" + money(price) + "元", "card", no);
        return o("merchantId", i(m, "id"), "merchantName", s(m, "name"), "merchantAddress", s(m, "address"), "logo", s(m, "logo"),
                "orderNo", no, "orderName", s(m, "name") + "消费", "price", money(price), "status", "pay", "createDate", now(),
                "userId", r.uid(), "costList", costs);
    }

    // ---- notices, agent, top-ups ----

    static Object notices(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : rev(where("notices", "userId", r.uid()))) {
            if (r.p("status") == null || r.p("status").equals(s(n, "status"))) {
                l.add(copy(n, "id", "title", "content", "createDate", "msgType", "orderNo", "status"));
            }
        }
        return page(l, r, 10);
    }

    static Object readNotices(Req r) {
        for (int id : r.ids("ids")) mine("notices", id, r.uid()).addProperty("status", "Read");
        return null;
    }

    static int agent(Req r) {
        need(i(r.user, "roleId") == 4, "您还不是代理商");
        return r.uid();
    }

    static Object agentWithdraw(Req r) {
        agent(r);
        BigDecimal amount = r.pd("withdrawalAmout");
        for (String k : List.of("bankUserName", "bankName", "bankCard")) need(r.p(k) != null, "请填写银行卡信息");
        need(amount.signum() > 0, "请输入提现金额");
        need(d(r.user, "divideUsable").compareTo(amount) >= 0, "可提现金额不足");
        add(r.user, "divideUsable", amount.negate());
        insert("withdrawals", o("userId", r.uid(), "bankUserName", r.p("bankUserName"), "bankName", r.p("bankName"),
                "bankCard", r.p("bankCard"), "withdrawalAmout", money(amount), "status", "unaudited"));
        return null;
    }

    static String carrier(String phone) {
        need(phone.matches("1\\d{10}"), "请输入正确的手机号");
        String c = s(seed.getAsJsonObject("carriers"), phone.substring(0, 3));
        need(!c.isEmpty(), "暂不支持该号段");
        return c;
    }

    /** A phone (type 1) or fuel-card (type 2) top-up order, unpaid until HEILPAY/WX_PAY. */
    static Object recharge(Req r, String account, int type) {
        String pid = r.p("productId", "");
        BigDecimal face = d(seed.getAsJsonObject("rechargeProducts"), pid);
        need(face.signum() > 0 && (type == 1 ? pid.startsWith("1") : pid.startsWith("2")), "充值面额不存在");
        need(r.pd("price").compareTo(face) == 0, "充值金额错误");
        if (type == 1) carrier(account);
        else need(account.matches("\\d{16,19}"), "请输入正确的油卡卡号");
        return insert("recharges", o("orderNo", no("C"), "userId", r.uid(), "phone", account, "face", face.intValue(),
                "price", face.intValue(), "payPrice", face.intValue(), "due", money(face), "productId", pid, "orderType", type,
                "chargeStatus", "unpaid", "orderStatus", "Pending", "orderMessage", (type == 1 ? "话费充值" : "油卡充值") + face.intValue() + "元"));
    }
}
