/*
 * Implements the haibe/ endpoints over the JSON tables of State, which routes() registers with on,
 * and the WebSocket's mining snapshot. The endpoints cover profile and passwords, and a real-name
 * status that moves from NO to SUCCESS, or to MORE and then, once the fee is paid, to FAIL, which
 * may try again. They also cover daily sign-in, timed mining cycles, the reward and SHL wallets,
 * trades between users, mall orders, addresses and invitations. A trade moves add, get, buy_paid,
 * done, and a move to up or cancel hands the frozen amount back to the seller; trade and trades
 * pass each record through expire, which cancels a taken trade left unpaid past its deadline. Mall
 * orders move Pending, Paid, Shipped: a Paid order is shipped on its second detail read.
 */
package standin;

import com.google.gson.*;

import java.math.*;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;

import static standin.Server.*;
import static standin.State.*;

/**
 * The "haibe" star wallet's endpoints (paths under /api/app/haibe/): profile and security,
 * real-name verification, sign-in and mining, wallets and records, SHL trades between users,
 * invitations, mall orders, addresses; and the WebSocket's mining snapshot.
 */
final class Haibe {
    static final String H = "haibe/";

    static void routes() {
        // profile and security
        on("GET", H5, H + "user/modifyUserImg", true, r -> put(r.user, "userImage", r.p("userImg", "")) == null ? null : null);
        on("GET", H5, H + "user/myStarWalletInfo", true, Haibe::starWallet);
        on("GET", H5, H + "user/{}", true, r -> userView(Shop.self(r, 0)));
        on("POST", S1, H + "user/setmodityTPwd", true, Haibe::setTradePwd);
        on("POST", S1, H + "user/myinviteCode", true, r -> o("inviteCode", s(r.user, "inviteCode"),
                "appUrl", cfg("app_url") + "?inviteCode=" + s(r.user, "inviteCode")));
        on("POST", S1, H + "user/inviteReward", true, Haibe::inviteHistory);
        on("POST", S1, H + "user/{}", true, Haibe::modifyUser);
        on("POST", H5, H + "upload/", true, Shop::upload);
        on("GET", H5, H + "upload/files/{}", false, r -> Shop.file(r.arg(0)));
        on("POST", H7, H + "base/smssend", false, Shop::smsSend);
        on("POST", H7, H + "user/updatePhone", true, r -> Shop.changePhone(r.user, r.p("newPhone"), r.p("code")));
        on("POST", H7, H + "user/setPwd", true, Haibe::setPwd);
        on("POST", H7, H + "user/resetPwd", false, r -> Shop.resetPwd(r.p("account"), r.p("validationCode"), r.p("password")));
        on("POST", H6, H + "user/checkPayPwd", true, r -> {
            checkSms(s(r.user, "phone"), r.p("code"), false);
            return null;
        });
        on("GET", H6, H + "base/bind/{}/{}/{}", true, r -> bind(Shop.self(r, 0), r.arg(1)));
        on("GET", H6, H + "base/cancelBind/{}", true, r -> r.arg(0).equals(s(r.user, "cid")) ? put(r.user, "cid", "") == null ? null : null : null);
        // real name, sign-in, mining
        on("GET", H7, H + "user/realNameAuth", true, Haibe::realName);
        on("GET", H7, H + "user/findByStatusCode", true, Haibe::realNameResult);
        on("POST", H6, H + "user/authentication", true, Haibe::idCard);
        on("POST", S1, H + "star/trade/payForSys", true, Haibe::payForSys);
        on("POST", H7, H + "user/sign/", true, Haibe::sign);
        on("POST", S1, H + "wak/get", true, Haibe::collect);
        // config, articles, ranking, messages
        on("GET", H6, H + "config/{}", true, r -> Shop.configView(r.arg(0)));
        on("GET", H6, H + "article/list", true, r -> page(rev(where("articles", "type", r.p("type", "NOTICE"))), r, 10));
        on("GET", H7, H + "star/starRanking", true, Haibe::ranking);
        on("GET", H7, H + "message/user/list", true, r -> page(rev(where("msgs", "userId", r.uid())), r, 20));
        // wallets
        on("GET", H6, H + "user/myBalanceWalletInfo", true, Haibe::rewardWallet);
        on("PUT", H6, H + "balance/find", true, r -> page(rev(where("rewardRecs", "userId", r.uid())), r, 20));
        on("GET", H6, H + "strength/strength/find", true, r -> page(rev(where("strengthRecs", "userId", r.uid())), r, 20));
        on("POST", H6, H + "user/findPriKey", true, r -> {
            tradePwd(r.user, r.p("transaction"));
            return new Env(s(r.user, "privateKey"), s(r.user, "privateKey"));
        });
        on("GET", H6, H + "user/withdrawalPageData", true, r -> o("minWithdrawalNum", cfg("withdraw_min"),
                "rewardStar", star(d(r.user, "rewardStar")), "explain", cfg("withdraw_explain"), "withdrawalAfterNum", withdrawsLeft(r.user)));
        on("POST", H5, H + "user/withdraw", true, Haibe::withdraw);
        // SHL trades
        on("GET", H5, H + "star/trade/startTradeReport", true, Haibe::report);
        on("GET", H5, H + "star/trade/getStarSellTrade", true, r -> page(trades(t -> s(t, "status").equals(r.p("status", "add"))), r, 10));
        on("GET", H5, H + "star/trade/starTradesFind", true, Haibe::myTrades);
        on("POST", H5, H + "star/trade/createOrder", true, r -> {
            tradePwd(r.user, r.p("pwd"));
            need(s(r.user, "auth").equals("SUCCESS"), "请先完成实名认证");
            return tradeView(offer(r.user, r.pd("starSum"), r.pd("unitPrice"), r.p("canPayType", "ALL")));
        });
        on("POST", H7, H + "star/trade/receiveOrder", true, Haibe::take);
        on("GET", H5, H + "star/trade/{}", true, Haibe::tradeDetail);
        on("POST", H7, H + "star/trade/userPay", true, Haibe::buyerPaid);
        on("POST", H7, H + "star/trade/sellCheck", true, Haibe::sellerConfirm);
        on("POST", H7, H + "star/trade/cancel", true, Haibe::cancel);
        on("POST", H7, H + "star/trade/setPayUrl", true, Haibe::setPayUrl);
        // mall
        on("POST", H6, H + "star/trade/setPayUrl", false, Haibe::mallCreate);
        on("GET", S1, H + "order/online/list/app", true, Haibe::mallOrders);
        on("GET", H6, H + "order/online/{}/user", true, r -> mallView(ship(mall(r, r.arg(0)))));
        on("POST", H7, H + "order/online/pay", true, Haibe::mallPay);
        on("GET", H6, H + "commodity/findOne/{}", false, Haibe::good);
        // addresses and areas
        on("GET", H7, H + "receiverAddress/listAddress/{}", true, r -> Shop.addresses(Shop.self(r, 0), true));
        on("POST", S1, H + "receiverAddress/addOrUpdateAddress", true, r -> Shop.saveAddress(r, r.p("id") == null ? null : r.pi("id", 0),
                r.p("areaCodeAreas"), "yes".equals(r.p("defaultAddress")) || "true".equals(r.p("defaultAddress"))));
        on("PATCH", S1, H + "user/receive/{}", true, r -> Shop.saveAddress(r, r.argInt(0), r.p("areaCodeAreas"), "yes".equals(r.p("defaultAddress"))));
        on("POST", S1, H + "receiverAddress/updateDefaultAddress/", true, r -> Shop.setDefault(r.uid(), r.pi("id", 0)));
        on("DELETE", S1, H + "receiverAddress/deleteAddress/{}", true, r -> Shop.deleteAddress(r.uid(), r.argInt(0)));
        on("GET", S1, H + "area/area/province/city/district", true, r -> seed.get("areas"));
        // invitations
        on("GET", S1, H + "user/inviteRewardRecord", true, Haibe::inviteRecords);
        on("GET", H6, H + "user/downUserList", true, Haibe::invitees);
    }

    // ---- profile, security ----

    static JsonObject userView(JsonObject u) {
        return o("id", i(u, "id"), "username", s(u, "phone"), "chinaName", s(u, "chinaName"), "userImage", s(u, "userImage"),
                "cardNo", s(u, "cardNo"), "sex", i(u, "sex"), "birthday", u.get("birthday"), "userAddress", s(u, "userAddress"),
                "invitationCode", s(u, "inviteCode"), "balance", star(d(u, "balance")), "rewardStar", star(d(u, "rewardStar")),
                "strength", i(u, "strength"), "alipayUrl", s(u, "alipayUrl"), "wxUrl", s(u, "wxUrl"),
                "hasChargePwd", !s(u, "tradePwd").isEmpty());
    }

    static Object modifyUser(Req r) {
        JsonObject u = Shop.self(r, 0);
        for (String k : List.of("chinaName", "userImage", "userAddress")) if (r.p(k) != null) u.addProperty(k, r.p(k));
        if (r.p("nickName") != null) u.addProperty("chinaName", r.p("nickName"));
        if (r.p("sex") != null) u.addProperty("sex", r.pi("sex", -1));
        if (r.p("birthday") != null) u.addProperty("birthday", r.pd("birthday").longValue());
        return null;
    }

    static Object setPwd(Req r) {
        String old = s(r.user, "pwd");
        need(old.isEmpty() || old.equals(r.p("oldPwd")), "原密码错误");
        need(r.p("newPwd", "").length() >= 6, "密码不能少于6位");
        r.user.addProperty("pwd", r.p("newPwd"));
        return null;
    }

    static Object setTradePwd(Req r) {
        need(r.p("transactionPwd", "").matches("\\d{6}"), "交易密码为6位数字");
        checkSms(s(r.user, "phone"), r.p("code"), true);
        r.user.addProperty("tradePwd", r.p("transactionPwd"));
        return null;
    }

    // ---- real name: NO -> (RPSDK) -> SUCCESS, or MORE -> fee paid -> FAIL (may retry) ----

    static Object realName(Req r) {
        JsonObject u = r.user;
        String st = s(u, "auth"), msg;
        if (st.equals("SUCCESS")) {
            msg = "已完成实名认证";
        } else if (st.equals("MORE")) {
            msg = "实名认证未通过，再次认证需支付" + cfg("real_auth_fee") + "海贝手续费";
        } else {
            msg = "RP" + hex(12);
            u.addProperty("authToken", msg);
        }
        return o("status", st, "message", msg);
    }

    static Object realNameResult(Req r) {
        JsonObject u = r.user;
        int code = r.pi("statusCode", 0);
        need(code == 1 || code == 3 || code == -1, "参数错误");
        need(!s(u, "auth").equals("SUCCESS"), "已完成实名认证");
        if (code == -1) return null;
        need(!s(u, "authToken").isEmpty(), "请先发起实名认证");
        u.addProperty("authToken", "");
        if (code == 3) {
            u.addProperty("auth", "MORE");
            return null;
        }
        u.addProperty("auth", "SUCCESS");
        strength(u, Integer.parseInt(cfg("strength_work_auth")), "实名认证奖励");
        JsonObject inviter = one("users", "id", i(u, "inviterId"));
        if (inviter != null) {
            reward(inviter, cfgD("invite_reward_star"), "inviteRewardwithdraw", "邀请奖励", "", i(u, "id"));
            reward(u, cfgD("InvitationCode_atte_reward"), "authRewardwithdraw", "实名认证奖励", "", null);
        }
        return null;
    }

    static Object idCard(Req r) {
        need(r.p("cardNo", "").matches("\\d{17}[\\dXx]"), "请输入正确的身份证号");
        need(r.p("chinaName") != null, "请输入姓名");
        r.user.addProperty("cardNo", r.p("cardNo"));
        r.user.addProperty("chinaName", r.p("chinaName"));
        return null;
    }

    static Object payForSys(Req r) {
        need("realNameAuth".equals(r.p("type")), "参数错误");
        tradePwd(r.user, r.p("transactionPwd"));
        need(s(r.user, "auth").equals("MORE"), "当前无需支付认证费用");
        BigDecimal fee = cfgD("real_auth_fee");
        need(d(r.user, "balance").compareTo(fee) >= 0, "海贝余额不足");
        State.star(r.user, fee.negate(), "实名认证手续费", "");
        r.user.addProperty("auth", "FAIL");
        return null;
    }

    static Object sign(Req r) {
        String today = LocalDate.now().toString();
        need(!today.equals(s(r.user, "signDay")), "你今天已经签到过了");
        r.user.addProperty("signDay", today);
        strength(r.user, Integer.parseInt(cfg("strength_work_sign")), "每日签到");
        return null;
    }

    static long cycleSeconds() {
        return cfgD("wak_hours").longValue() * 3600;
    }

    static long secondsLeft(JsonObject u) {
        return Math.max(0, cycleSeconds() - (now() - l(u, "wakAt")) / 1000);
    }

    /** Collects a finished mining cycle: wak_star × (1 + strength/100) into the reward wallet; the inviter gets a tribute. */
    static Object collect(Req r) {
        JsonObject u = r.user;
        need(s(u, "auth").equals("SUCCESS"), "请先完成实名认证");
        need(secondsLeft(u) == 0, "还未到领取时间");
        BigDecimal got = star(cfgD("wak_star").multiply(BigDecimal.valueOf(100 + i(u, "strength"))).divide(BigDecimal.valueOf(100)));
        reward(u, got, "systemget", "挖矿收益", "", null);
        u.addProperty("wakAt", now());
        JsonObject inviter = one("users", "id", i(u, "inviterId"));
        if (inviter != null) reward(inviter, star(got.multiply(cfgD("tribute_rate"))), "tribute", "好友进贡", "", i(u, "id"));
        return star(got);
    }

    /** The WebSocket's reply to {token, username}: that user's mining snapshot, or null for an unknown token. */
    static String wsReply(String text) {
        try {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            JsonObject u = s(m, "token").isEmpty() ? null : one("users", "token", s(m, "token"));
            if (u == null) return null;
            return G.toJson(o("username", s(u, "phone"), "totalBalance", star(d(u, "balance").add(d(u, "rewardStar"))).toPlainString(),
                    "lastOutStar", secondsLeft(u), "totalWkTime", cycleSeconds()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Object ranking(Req r) {
        List<JsonObject> l = new ArrayList<>(t("users"));
        l.sort((a, b) -> d(b, "balance").compareTo(d(a, "balance")));
        return o("strength", i(r.user, "strength"), "starRankingsList", l.stream().limit(10)
                .map(u -> o("chinaName", s(u, "chinaName"), "balance", star(d(u, "balance")), "strength", i(u, "strength"))).toList());
    }

    // ---- wallets ----

    static Object starWallet(Req r) {
        String type = r.p("type");
        List<JsonObject> l = rev(where("starRecs", "userId", r.uid())).stream().filter(x -> type == null || type.equals(s(x, "type"))).toList();
        JsonObject page = page(l, r, 20);
        return o("yzBtc", star(d(r.user, "balance")).toPlainString(), "frozenNum", trades(t -> i(t, "userId") == r.uid() && s(t, "status").equals("add")).size(),
                "address", s(r.user, "address"), "userBalanceList", page.get("content"),
                "numberOfElements", page.get("numberOfElements"), "totalPages", page.get("totalPages"));
    }

    static Object rewardWallet(Req r) {
        String type = r.p("type");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : rev(where("rewardRecs", "userId", r.uid()))) {
            int sign = d(x, "amount").signum();
            if (type == null || type.equals("add") && sign > 0 || type.equals("sub") && sign < 0 || type.equals(s(x, "type"))) {
                JsonObject v = x.deepCopy(); // the app signs a row by type add/sub
                v.addProperty("type", sign > 0 ? "add" : "sub");
                v.addProperty("amount", star(d(x, "amount").abs()));
                l.add(v);
            }
        }
        JsonObject page = page(l, r, 20);
        return o("totalBalance", star(d(r.user, "rewardStar")), "withdrawNum", withdrawsLeft(r.user),
                "recordList", page.get("content"), "totalPages", page.get("totalPages"));
    }

    static int withdrawsLeft(JsonObject u) {
        String week = new SimpleDateFormat("YYYY-ww").format(new Date());
        long done = where("rewardRecs", "userId", i(u, "id"), "type", "withdraw").stream()
                .filter(x -> week.equals(new SimpleDateFormat("YYYY-ww").format(new Date(l(x, "createDate"))))).count();
        return (int) Math.max(0, Integer.parseInt(cfg("withdraw_week_times")) - done);
    }

    /** Reward balance into the SHL wallet. */
    static Object withdraw(Req r) {
        BigDecimal n = r.pd("starNum");
        need(n.compareTo(cfgD("withdraw_min")) >= 0, "提取数量不能少于" + cfg("withdraw_min"));
        need(d(r.user, "rewardStar").compareTo(n) >= 0, "奖励余额不足");
        need(withdrawsLeft(r.user) > 0, "本周提取次数已用完");
        String no = no("W");
        reward(r.user, n.negate(), "withdraw", "提取到钱包", no, null);
        State.star(r.user, n, "奖励提取", no);
        return null;
    }

    // ---- SHL trades: add (offer) -> get (taken) -> buy_paid -> done; cancel / up return the frozen stars ----

    /** Publishes a sell offer, freezing starSum plus the fee. */
    static JsonObject offer(JsonObject u, BigDecimal sum, BigDecimal unit, String payType) {
        need(sum.compareTo(cfgD("create_order_min_star_num")) >= 0, "最低挂卖数量" + cfg("create_order_min_star_num"));
        need(unit.signum() > 0 && sum.multiply(unit).compareTo(BigDecimal.ONE) >= 0, "交易总价不能低于1元");
        need(List.of("ALL", "ALIPAY", "WECHAT").contains(payType), "请选择收款方式");
        need(payType.equals("WECHAT") || !s(u, "alipayUrl").isEmpty(), "请先设置支付宝收款码");
        need(payType.equals("ALIPAY") || !s(u, "wxUrl").isEmpty(), "请先设置微信收款码");
        BigDecimal total = star(sum.multiply(BigDecimal.valueOf(100).add(cfgD("user_star_transaction_fee"))).divide(BigDecimal.valueOf(100)));
        need(d(u, "balance").compareTo(total) >= 0, "海贝余额不足");
        String no = no("T");
        State.star(u, total.negate(), "挂卖冻结", no);
        add(u, "frozen", total);
        return insert("trades", o("orderNo", no, "userId", i(u, "id"), "status", "add", "canPayType", payType, "payType", "",
                "unitPrice", money(unit), "starSum", star(sum), "totalStar", total, "totalPrice", money(sum.multiply(unit)),
                "getDate", 0, "payDate", 0, "doneDate", 0, "overTimeDate", 0, "buyUserId", 0, "message", ""));
    }

    /** Unpaid taken orders past their deadline are cancelled. */
    static JsonObject expire(JsonObject t) {
        if (s(t, "status").equals("get") && l(t, "overTimeDate") < now()) close(t, "cancel", "订单超时未付款，已自动取消");
        return t;
    }

    static void close(JsonObject t, String status, String why) {
        JsonObject seller = get("users", i(t, "userId"));
        t.addProperty("status", status);
        State.star(seller, d(t, "totalStar"), "挂单取消退回", s(t, "orderNo"));
        add(seller, "frozen", d(t, "totalStar").negate());
        msg(i(t, "userId"), why, s(t, "orderNo"));
        if (i(t, "buyUserId") > 0) msg(i(t, "buyUserId"), why, s(t, "orderNo"));
    }

    static List<JsonObject> trades(Predicate<JsonObject> keep) {
        return rev(t("trades")).stream().map(Haibe::expire).filter(keep).map(Haibe::tradeView).toList();
    }

    static JsonObject tradeView(JsonObject t) {
        return copy(t, "orderNo", "userId", "status", "canPayType", "payType", "unitPrice", "starSum", "totalStar", "totalPrice",
                "createDate", "getDate", "payDate", "doneDate", "overTimeDate", "buyUserId");
    }

    static Object myTrades(Req r) {
        int uid = r.uid();
        String st = r.p("status");
        boolean noOffers = "false".equals(r.p("add"));
        return page(trades(t -> (r.p("buyUserId") != null ? i(t, "buyUserId") == uid : r.p("sellUserId") != null ? i(t, "userId") == uid
                : i(t, "userId") == uid || i(t, "buyUserId") == uid)
                && (st == null || st.equals(s(t, "status"))) && !(noOffers && s(t, "status").equals("add"))), r, 10);
    }

    static JsonObject trade(Req r) {
        JsonObject t = one("trades", "orderNo", r.p("orderNo", r.args.isEmpty() ? "" : r.arg(0)));
        need(t != null, "交易不存在");
        return expire(t);
    }

    static Object tradeDetail(Req r) {
        JsonObject t = trade(r), seller = get("users", i(t, "userId")), buyer = one("users", "id", i(t, "buyUserId"));
        need(s(t, "status").equals("add") || i(t, "userId") == r.uid() || i(t, "buyUserId") == r.uid(), "无权查看该交易");
        JsonObject v = tradeView(t);
        put(v, "payUrl", s(seller, s(t, "payType").equals("WECHAT") ? "wxUrl" : "alipayUrl"));
        put(v, "sellName", s(seller, "chinaName"));
        put(v, "sellPhone", s(seller, "phone"));
        put(v, "buyName", s(buyer, "chinaName"));
        put(v, "buyPhone", s(buyer, "phone"));
        put(v, "message", s(t, "message"));
        return v;
    }

    static Object take(Req r) {
        JsonObject t = trade(r);
        String pay = r.p("payType", "");
        need(s(t, "status").equals("add"), "该挂单已被接单");
        need(i(t, "userId") != r.uid(), "不能购买自己发布的海贝");
        tradePwd(r.user, r.p("pwd"));
        need(s(r.user, "auth").equals("SUCCESS"), "请先完成实名认证");
        need(List.of("ALIPAY", "WECHAT").contains(pay) && (s(t, "canPayType").equals("ALL") || s(t, "canPayType").equals(pay)), "不支持该付款方式");
        set(t, "status", "get", "buyUserId", r.uid(), "payType", pay, "getDate", now(),
                "overTimeDate", now() + Long.parseLong(cfg("trade_pay_minutes")) * 60_000);
        msg(i(t, "userId"), "您的挂单已被接单，等待买家付款", s(t, "orderNo"));
        msg(r.uid(), "接单成功，请在" + cfg("trade_pay_minutes") + "分钟内付款", s(t, "orderNo"));
        return tradeView(t);
    }


    static Object buyerPaid(Req r) {
        JsonObject t = trade(r);
        need(i(t, "buyUserId") == r.uid(), "无权操作该交易");
        need(s(t, "status").equals("get"), "当前状态不能确认付款");
        tradePwd(r.user, r.p("pwd"));
        set(t, "status", "buy_paid", "payDate", now(), "message", r.p("message", ""));
        msg(i(t, "userId"), "买家已付款，请确认收款", s(t, "orderNo"));
        return null;
    }

    static Object sellerConfirm(Req r) {
        JsonObject t = trade(r);
        need(i(t, "userId") == r.uid(), "无权操作该交易");
        need(s(t, "status").equals("buy_paid"), "买家尚未付款");
        tradePwd(r.user, r.p("pwd"));
        add(r.user, "frozen", d(t, "totalStar").negate());
        State.star(get("users", i(t, "buyUserId")), d(t, "starSum"), "买入海贝", s(t, "orderNo"));
        set(t, "status", "done", "doneDate", now());
        msg(i(t, "buyUserId"), "卖家已确认收款，海贝已到账", s(t, "orderNo"));
        msg(r.uid(), "交易完成", s(t, "orderNo"));
        return null;
    }

    static Object cancel(Req r) {
        JsonObject t = trade(r);
        String st = s(t, "status");
        boolean seller = i(t, "userId") == r.uid(), buyer = i(t, "buyUserId") == r.uid();
        if ("0".equals(r.p("type"))) {
            need(seller && st.equals("add"), "只能撤销自己未成交的挂单");
            close(t, "up", "挂单已撤销");
        } else {
            need(st.equals("get") && (seller || buyer) || st.equals("buy_paid") && buyer, "当前状态不能取消交易");
            close(t, "cancel", "交易已取消");
        }
        return null;
    }

    static Object setPayUrl(Req r) {
        tradePwd(r.user, r.p("pwd"));
        need(r.p("url") != null, "请上传收款码");
        need(List.of("ALIPAY", "WECHAT").contains(r.p("payType", "")), "请选择收款方式");
        r.user.addProperty(r.p("payType").equals("WECHAT") ? "wxUrl" : "alipayUrl", r.p("url"));
        return null;
    }

    /** Daily average prices: the seed's history plus each day's completed trades. */
    static Object report(Req r) {
        Map<Long, List<BigDecimal>> days = new TreeMap<>();
        long today = day(now());
        for (JsonElement e : seed.getAsJsonArray("tradeReport")) {
            JsonObject p = e.getAsJsonObject();
            days.computeIfAbsent(today - l(p, "daysAgo") * 86_400_000L, k -> new ArrayList<>()).add(d(p, "averagePrice"));
        }
        for (JsonObject t : where("trades", "status", "done")) {
            days.computeIfAbsent(day(l(t, "doneDate")), k -> new ArrayList<>()).add(d(t, "unitPrice"));
        }
        List<JsonObject> l = new ArrayList<>();
        days.forEach((day, p) -> l.add(o("createDate", day, "averagePrice",
                p.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(p.size()), 2, RoundingMode.HALF_UP))));
        return page(l, r, 30);
    }

    // ---- mall orders (priced in SHL, paid with the trade password) ----

    static JsonObject mallOrder(JsonObject m) {
        JsonObject p = get("products", i(m, "commodityId")), sp = Shop.spec(p, i(m, "specId"));
        int n = Math.max(1, i(m, "count"));
        String no = no("H");
        return insert("mallOrders", o("orderNo", no, "userId", i(m, "userId"), "status", "Pending", "orderDateTime", fmt(now()),
                "paymentDateTime", "", "deliveryDateTime", "", "expressCompany", "", "expressNo", "", "energy", 0,
                "pricePaid", money(d(sp, "priceSale").multiply(BigDecimal.valueOf(n))), "orderConsignee", m.get("consignee"),
                "orderCommodityList", List.of(o("commodityName", s(p, "commodityName"), "commoditySpecName", s(sp, "value"),
                        "count", n, "discountPrice", d(sp, "priceSale"), "originalPrice", d(sp, "priceOriginal"), "picture", s(p, "mainUrl")))));
    }

    static Object mallCreate(Req r) {
        JsonObject buy = r.json.has("buyCommodityInfo") ? r.json.getAsJsonObject("buyCommodityInfo") : new JsonObject();
        JsonObject ci = r.json.has("consumerInfo") ? r.json.getAsJsonObject("consumerInfo") : null;
        need(ci != null && !s(ci, "name").isEmpty(), "请选择收货地址");
        get("users", r.pi("userId", 0));
        JsonObject m = mallOrder(o("userId", r.pi("userId", 0), "commodityId", i(buy, "commodityId"), "specId", i(buy, "specId"),
                "count", i(buy, "commoditySum"), "consignee", copy(ci, "name", "mobile", "address")));
        return o("orderNo", s(m, "orderNo"), "needPay", d(m, "pricePaid").signum() > 0);
    }

    static JsonObject mall(Req r, String no) {
        JsonObject m = one("mallOrders", "orderNo", no, "userId", r.uid());
        need(m != null, "订单不存在");
        return m;
    }

    /** As for shop orders: the detail shows a Paid order once as Paid, its next detail read ships it. */
    static JsonObject ship(JsonObject m) {
        if (s(m, "status").equals("Paid")) {
            if (b(m, "seenPaid")) set(m, "status", "Shipped", "deliveryDateTime", fmt(now()), "expressCompany",
                    s(seed.getAsJsonObject("express"), "company"), "expressNo", "SF" + (1_000_000_000L + next("express")));
            else m.addProperty("seenPaid", true);
        }
        return m;
    }

    static JsonObject mallView(JsonObject m) {
        JsonObject v = m.deepCopy();
        put(v, "orderStatus", Map.of("Pending", "未付款", "Paid", "待发货", "Shipped", "已完成").get(s(m, "status")));
        return v;
    }

    static Object mallOrders(Req r) {
        String st = r.p("status");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : rev(where("mallOrders", "userId", r.uid()))) {
            if (st == null || st.equals(s(m, "status"))) l.add(mallView(m));
        }
        return page(l, r, 20);
    }

    static Object mallPay(Req r) {
        JsonObject m = mall(r, r.p("orderNo", ""));
        need(s(m, "status").equals("Pending"), "订单已支付");
        tradePwd(r.user, r.p("payPwd"));
        need(d(r.user, "balance").compareTo(d(m, "pricePaid")) >= 0, "海贝余额不足");
        State.star(r.user, d(m, "pricePaid").negate(), "商城兑换", s(m, "orderNo"));
        set(m, "status", "Paid", "paymentDateTime", fmt(now()));
        return null;
    }

    static Object good(Req r) {
        JsonObject g = Shop.goods(get("products", r.argInt(0)));
        String cate = "";
        for (JsonElement top : seed.getAsJsonArray("categories")) {
            for (JsonElement ch : top.getAsJsonObject().getAsJsonArray("children")) {
                if (i(ch.getAsJsonObject(), "value") == i(g, "cateId")) cate = s(ch.getAsJsonObject(), "label");
            }
        }
        JsonObject v = copy(g, "id", "commodityName", "mainUrl", "priceSale", "priceOriginal", "cateId");
        put(v, "cateName", cate);
        return v;
    }

    // ---- invitations ----

    static BigDecimal earned(int uid, String type, Integer from) {
        return where("rewardRecs", "userId", uid, "type", type).stream().filter(x -> from == null || i(x, "ref") == from)
                .map(x -> d(x, "amount")).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static Object inviteHistory(Req r) {
        int uid = r.uid(), per = Integer.parseInt(cfg("invite_reward_star")), fit = 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : where("users", "inviterId", uid)) {
            boolean ok = s(u, "auth").equals("SUCCESS");
            if (ok) fit++;
            list.add(o("headPortraitUrl", s(u, "userImage"), "userName", s(u, "chinaName"), "note", ok ? "已实名" : "未实名",
                    "starValue", ok ? per : 0, "phone", masked(s(u, "phone")), "inviteTime", l(u, "createDate"),
                    "rewardStatus", ok ? "已发放" : "待实名", "userId", i(u, "id"), "rewardDate", ok ? l(u, "createDate") : 0));
        }
        return o("totalInviteStar", star(earned(uid, "inviteRewardwithdraw", null)).toPlainString(),
                "totalTributeStar", star(earned(uid, "tribute", null)).toPlainString(), "rewardExplain", cfg("invite_explain"),
                "totalInviteUserNum", String.valueOf(list.size()), "onceMoreInviteUser", String.valueOf(list.size() - fit),
                "rewardStar", per, "fitRewardUserNum", String.valueOf(fit), "totalRewardStar", fit * per, "inviteUserList", list);
    }

    static Object inviteRecords(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : rev(where("rewardRecs", "userId", r.uid(), "type", "inviteRewardwithdraw"))) {
            JsonObject u = one("users", "id", i(x, "ref"));
            l.add(o("headPortraitUrl", s(u, "userImage"), "userName", s(u, "chinaName"), "phone", masked(s(u, "phone")),
                    "note", s(x, "changeTitle"), "starValue", d(x, "amount").intValue(), "rewardDate", l(x, "createDate")));
        }
        return l;
    }

    static Object invitees(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : rev(where("users", "inviterId", r.uid()))) {
            List<JsonObject> got = where("rewardRecs", "userId", r.uid(), "ref", i(u, "id"));
            l.add(o("userName", s(u, "chinaName"), "phone", masked(s(u, "phone")),
                    "rewardStar", star(earned(r.uid(), "tribute", i(u, "id"))),
                    "rewardTime", got.isEmpty() ? l(u, "createDate") : l(got.get(got.size() - 1), "createDate"),
                    "totalReward", star(got.stream().map(x -> d(x, "amount")).reduce(BigDecimal.ZERO, BigDecimal::add))));
        }
        return page(l, r, 20);
    }
}
