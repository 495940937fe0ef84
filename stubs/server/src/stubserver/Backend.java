// Stand-in for the app's backend: the state (users, tokens, sms codes, money, data file) and one handler per path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Backend {

    private static final long CODE_TTL = 10 * 60 * 1000L;
    private static final long TOKEN_TTL = 30 * 24 * 3600L;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final String origin;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private String msg;

    static class User {
        int id, pid, groupId, score;
        String username, nickname, mobile, password, code, avatar, openid, registrationId, relationId = "",
                specialId = "", kefuWechat, kefuQrcode;
        long createtime;
        double money;
        Map<String, Object> zfb;
        List<String> favorites = new ArrayList<>();
    }

    static class Withdrawal {
        long id, createtime, updatetime;
        int user_id;
        double money;
        String alipay_order_id, status, memo;
    }

    static class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Fail(String msg) {
            this("0", msg, null);
        }
    }

    Backend(String json, String origin) {
        this.data = new JsonParser().parse(json).getAsJsonObject();
        this.origin = origin;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.pid = o.get("pid").getAsInt();
            u.groupId = o.get("group_id").getAsInt();
            u.username = o.get("username").getAsString();
            u.nickname = o.get("nickname").getAsString();
            u.mobile = o.get("mobile").getAsString();
            u.password = o.get("password").getAsString();
            u.code = o.get("code").getAsString();
            u.money = o.get("money").getAsDouble();
            u.createtime = epoch(o.get("days_ago").getAsInt());
            u.avatar = origin + "/files/avatar_" + u.id + ".png";
            if (o.has("zfb")) {
                u.zfb = map("user_id", u.id, "name", str(o.getAsJsonObject("zfb"), "name"),
                        "account", str(o.getAsJsonObject("zfb"), "account"), "createtime", u.createtime);
            }
            users.put(u.id, u);
        }
        for (JsonElement e : data.getAsJsonArray("withdrawals")) {
            JsonObject o = e.getAsJsonObject();
            Withdrawal w = new Withdrawal();
            w.id = withdrawals.size() + 1;
            w.user_id = o.get("user_id").getAsInt();
            w.money = o.get("money").getAsDouble();
            w.status = str(o, "status");
            w.memo = str(o, "memo");
            w.alipay_order_id = str(o, "alipay_order_id");
            w.createtime = epoch(o.get("days_ago").getAsInt());
            w.updatetime = w.createtime + 3600;
            withdrawals.add(w);
        }
    }

    // ---- entry points used by StubServer ----

    synchronized String handle(String route, Map<String, String> p, String fileName, byte[] fileBytes) {
        msg = "success";
        Object d;
        try {
            d = route.equals("/api/common/upload") ? upload(p, fileName, fileBytes) : dispatch(route, p);
        } catch (Fail f) {
            return gson.toJson(map("code", f.code, "msg", f.getMessage(), "data", f.data, "time", now()));
        }
        if (d == NO_ROUTE) {
            return null;
        }
        return gson.toJson(map("code", "1", "msg", msg, "data", d, "time", now()));
    }

    synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized String page(String path) {
        String[] parts = path.split("/");
        if (parts.length != 3) {
            return null;
        }
        if (parts[1].equals("notice")) {
            for (JsonElement e : data.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "id").equals(parts[2])) {
                    return html(str(n, "title"), str(n, "content"));
                }
            }
        } else if (parts[1].equals("share")) {
            JsonObject g = product(parts[2]);
            if (g != null) {
                return html(str(g, "title"), "券后价 ¥" + money(afterCoupon(g)) + "<br><img src=\"" + str(g, "pict_url") + "\">");
            }
        }
        return null;
    }

    private static final Object NO_ROUTE = new Object();

    private Object dispatch(String route, Map<String, String> p) {
        switch (route) {
            // ---- sms and checks ----
            case "/api/sms/send":
                return sendSms(p.get("mobile"), s(p, "event"));
            case "/api/sms/check":
                checkCode(p.get("mobile"), s(p, "event"), p.get("captcha"), false);
                verified.put(s(p, "mobile"), System.currentTimeMillis());
                return null;
            case "/api/validate/check_code_or_mobile": {
                User u = byInvite(s(p, "code"));
                if (u == null) {
                    throw new Fail("邀请码不存在");
                }
                return map("avatar", u.avatar, "nickname", u.nickname);
            }
            case "/api/validate/check_mobile_exist": // success: the mobile is still free
                if (byMobile(s(p, "mobile")) != null) {
                    throw new Fail("该手机号已注册");
                }
                return null;
            // ---- sign in, sign up, sessions ----
            case "/api/user/login": {
                User u = byAccount(s(p, "account"));
                if (u == null || !matches(u.password, s(p, "password"))) {
                    throw new Fail("账号或密码错误");
                }
                return login(u);
            }
            case "/api/user/mobilelogin": {
                User u = byMobile(s(p, "mobile"));
                if (u == null) {
                    throw new Fail("该手机号未注册");
                }
                useCode(u.mobile, p.get("captcha"));
                return login(u);
            }
            case "/api/user/wechatlogin": {
                for (User u : users.values()) {
                    if (!s(p, "openid").isEmpty() && s(p, "openid").equals(u.openid)) {
                        return login(u);
                    }
                }
                throw new Fail("1035", "该微信尚未绑定账号", null);
            }
            case "/api/user/wechatbind": {
                User u = auth(p);
                if (s(p, "openid").isEmpty()) {
                    throw new Fail("微信授权信息缺失");
                }
                u.openid = p.get("openid");
                return login(u);
            }
            case "/api/user/register":
                return register(p);
            case "/api/user/resetpwd": {
                User u = byMobile(s(p, "mobile"));
                if (u == null) {
                    throw new Fail("该手机号未注册");
                }
                if (s(p, "newpassword").length() < 6) {
                    throw new Fail("密码至少6位");
                }
                useCode(u.mobile, p.get("captcha"));
                u.password = p.get("newpassword");
                dropTokens(u);
                return login(u);
            }
            case "/api/token/refresh": {
                User u = auth(p);
                dropToken(p.get("token"));
                return login(u);
            }
            case "/api/user/logout":
                auth(p);
                dropToken(p.get("token"));
                msg = "已退出登录";
                return null;
            case "/api/user/saveRegistrationId":
                auth(p).registrationId = p.get("registrationId");
                return null;
            case "/api/user/changemobile":
                changeMobile(auth(p), s(p, "mobile"), p.get("captcha"));
                return null;
            case "/api/user/profile": {
                User u = auth(p);
                User other = byAccount(s(p, "username"));
                if (!s(p, "username").isEmpty() && other != null && other != u) {
                    throw new Fail("用户名已被占用");
                }
                u.username = s(p, "username").isEmpty() ? u.username : p.get("username");
                u.nickname = s(p, "nickname").isEmpty() ? u.nickname : p.get("nickname");
                u.avatar = s(p, "avatar").isEmpty() ? u.avatar : p.get("avatar");
                msg = "资料已更新";
                return null;
            }
            case "/api/user/taobaoauth": {
                User u = auth(p);
                if (s(p, "code").isEmpty()) {
                    throw new Fail("授权码缺失");
                }
                u.relationId = "2" + (100000 + u.id);
                u.specialId = "3" + (100000 + u.id);
                msg = "授权成功";
                return null;
            }
            // ---- favourites ----
            case "/api/goods/favorites": {
                User u = auth(p);
                String id = s(p, "item_id");
                if (product(id) == null) {
                    throw new Fail("商品不存在");
                }
                u.favorites.remove(id);
                if (s(p, "status").equals("add")) {
                    u.favorites.add(0, id);
                    msg = "收藏成功";
                } else if (s(p, "status").equals("cancel")) {
                    msg = "已取消收藏";
                } else {
                    throw new Fail("参数错误");
                }
                return null;
            }
            case "/api/goods/checkItemFavorites":
                // A visitor without a token simply has no favourites; a bad token still gets 1005.
                return map("status", !s(p, "token").isEmpty() && auth(p).favorites.contains(s(p, "item_id")));
            case "/api/goods/getFavorites": {
                User u = auth(p);
                return page(u.favorites.stream().map(this::product).filter(g -> g != null).collect(Collectors.toList()), p);
            }
            // ---- settings, money ----
            case "/api/setting/bindZfb": {
                User u = auth(p);
                if (s(p, "name").isEmpty() || s(p, "account").isEmpty()) {
                    throw new Fail("请填写支付宝姓名和账号");
                }
                useCode(s(p, "mobile"), p.get("captcha"));
                u.zfb = map("user_id", u.id, "name", p.get("name"), "account", p.get("account"), "createtime", now());
                msg = "绑定成功";
                return null;
            }
            case "/api/setting/getSettingInfo": {
                User u = auth(p);
                return map("weixin", u.openid != null, "taobao", !u.relationId.isEmpty(), "zfb", u.zfb,
                        "kefu_wechat", kefu(u, "kefu_wechat"), "kefu_qrcode", kefu(u, "kefu_qrcode"));
            }
            case "/api/setting/getKefuInfo": {
                User u = auth(p);
                return map("kefu_wechat", kefu(u, "kefu_wechat"), "kefu_qrcode", kefu(u, "kefu_qrcode"));
            }
            case "/api/setting/uploadKefuInfo": {
                User u = auth(p);
                u.kefuQrcode = p.getOrDefault("kefu_qrcode", u.kefuQrcode);
                u.kefuWechat = p.getOrDefault("kefu_wechat", u.kefuWechat);
                msg = "保存成功";
                return null;
            }
            case "/api/setting/getCashInfo": {
                User u = auth(p);
                JsonObject cash = data.getAsJsonObject("cash");
                return map("money", round(u.money), "lowest", cash.get("lowest").getAsDouble(),
                        "fee", cash.get("fee").getAsDouble(), "zfb", u.zfb);
            }
            case "/api/user/requestCash":
                return requestCash(auth(p), s(p, "money"));
            case "/api/setting/getCashWithdrawalRecord": {
                User u = auth(p);
                return withdrawals.stream().filter(w -> w.user_id == u.id)
                        .sorted(Comparator.comparingLong((Withdrawal w) -> w.id).reversed()).collect(Collectors.toList());
            }
            case "/api/setting/getVersionInfo":
                if (!s(p, "type").equals("android")) {
                    throw new Fail("不支持的客户端类型");
                }
                return data.get("version");
            case "/api/setting/getInvitationInfo": {
                User u = auth(p);
                JsonObject inv = data.getAsJsonObject("invitation").deepCopy();
                inv.addProperty("download_url", str(inv, "download_url") + "?code=" + u.code);
                return inv;
            }
            case "/api/user/getConfig": {
                JsonObject c = data.getAsJsonObject("config").deepCopy();
                User u = s(p, "token").isEmpty() ? null : auth(p);
                c.addProperty("relation_id", u == null ? "" : u.relationId);
                c.addProperty("special_id", u == null ? "" : u.specialId);
                return c;
            }
            // ---- earnings and team ----
            case "/api/user/getGeneralInfo":
                return generalInfo(auth(p));
            case "/api/user/getCommissionInfo": {
                User u = auth(p);
                String date = s(p, "date").equals("null") ? "" : s(p, "date");
                List<Map<String, Object>> l = earnings(u).stream()
                        .filter(e -> e.get("createtime").toString().startsWith(date)).collect(Collectors.toList());
                double total = l.stream().mapToDouble(e -> (Double) e.get("money")).sum();
                boolean settled = !l.isEmpty() && l.stream().allMatch(e -> (Integer) e.get("status") == 3);
                return map("total_shouyi", round(total), "is_jiesuan", settled, "details", page(l, p));
            }
            case "/api/order/getOrder":
                return ownOrders(auth(p), p);
            case "/api/order/getWeiquanOrders": {
                User u = auth(p);
                String date = s(p, "date").equals("null") ? "" : s(p, "date");
                List<Object> l = new ArrayList<>();
                for (JsonObject o : orders()) {
                    Double share = shares(o).get(u.id);
                    if (o.has("weiquan") && share != null && str(o, "create_time").startsWith(date)) {
                        l.add(map("item_title", str(o, "item_title"), "trade_id", str(o, "trade_id"),
                                "pict_url", str(o, "pict_url"), "user_id", u.id,
                                "date", str(o, "create_time").substring(0, 10), "money", money(share)));
                    }
                }
                return page(l, p);
            }
            case "/api/user/getAllChildren":
                return page(fans(auth(p), 0), p);
            case "/api/user/getChildren":
                return page(fans(auth(p), 1), p);
            case "/api/user/getRecommendChildren":
                return page(fans(auth(p), 2), p);
            case "/api/yys/getUserCount":
                return userCount(operator(p));
            case "/api/yys/getOrderInfoByDate":
                return incomeByDate(operator(p), s(p, "start_date"), s(p, "end_date"));
            case "/api/yys/getMemberByDate":
                return memberByDate(operator(p), s(p, "start_date"), s(p, "end_date"));
            case "/api/yys/getOrder":
                return teamOrders(operator(p), p);
            case "/api/user/ifOperator": {
                User u = auth(p);
                JsonObject t = data.getAsJsonObject("operator_info");
                return map("zsfs", str(t, "zsfs"), "jjfs", str(t, "jjfs"), "yygsy", str(t, "yygsy"),
                        "my_zsfs", fans(u, 1).size(), "my_jjfs", fans(u, 2).size(),
                        "my_yygsy", round(earningsTotal(u)), "state", u.groupId == 2 ? 1 : 0);
            }
            case "/api/user/upgrade":
                return upgrade(auth(p));
            // ---- goods ----
            case "/api/search/getHot": {
                List<JsonObject> l = list("hot");
                l.sort(Comparator.comparingInt((JsonObject h) -> h.get("num").getAsInt()).reversed());
                return l;
            }
            case "/api/search/get":
                return search(p);
            case "/api/category/getCategory": {
                int parent = i(p, "categoryId", 0);
                return filter(list("categories"), c -> c.get("parent_id").getAsInt() == parent);
            }
            case "/api/common/getBanner":
                return filter(list("banners"), b -> str(b, "status").equals(s(p, "status")));
            case "/api/goods/getProductList":
                return page(sort(inCategory(i(p, "categoryId", 0)), i(p, "sort", 1)), p);
            case "/api/activity/getList": {
                int a = i(p, "activityId", 0);
                return page(sort(filter(products(), g -> g.has("activity_id") && g.get("activity_id").getAsInt() == a),
                        i(p, "sort", 1)), p);
            }
            case "/api/goods/guessLike": {
                JsonObject g = product(s(p, "item_id"));
                if (g == null) {
                    throw new Fail("商品不存在");
                }
                String top = str(g, "level_one_category_id");
                return sort(filter(products(), o -> str(o, "level_one_category_id").equals(top)
                        && !str(o, "item_id").equals(str(g, "item_id"))), 8);
            }
            case "/api/index/getIndex":
                return index(p);
            case "/api/goods/getProductDetails": {
                JsonObject g = product(s(p, "productId"));
                if (g == null) {
                    throw new Fail("商品不存在或已下架");
                }
                return g;
            }
            case "/api/goods/getShareInfo":
                return shareInfo(s(p, "item_id"), p);
            case "/api/goods/getBatchShareInfo": {
                List<Object> l = new ArrayList<>();
                for (String id : s(p, "item_ids").split(",")) {
                    l.add(shareInfo(id.trim(), p));
                }
                return l;
            }
            // ---- content ----
            case "/api/notice/get": {
                List<Object> l = new ArrayList<>();
                for (JsonObject n : list("notices")) {
                    l.add(map("id", n.get("id").getAsInt(), "title", str(n, "title"),
                            "url", origin + "/notice/" + str(n, "id"), "publishtime", epoch(n.get("days_ago").getAsInt())));
                }
                return l;
            }
            case "/api/bbs/getBbsChannel":
                return list("bbs_channels");
            case "/api/bbs/getBbsList":
                return page(community(i(p, "categoryid", 0)), p);
            // ---- older /frontend/web routes, picked by r ----
            case "?r=register/code": {
                User u = byAccount(s(p, "account"));
                String mobile = !s(p, "phone").isEmpty() ? p.get("phone") : u != null ? u.mobile : s(p, "account");
                return sendSms(mobile, "code" + s(p, "type"));
            }
            case "?r=register/check-password": {
                User u = byAccount(s(p, "account"));
                if (u == null || !matches(u.password, s(p, "auth_token"))) {
                    throw new Fail("密码错误");
                }
                return null;
            }
            case "?r=register/phone": {
                User u = byAccount(s(p, "account"));
                if (u == null || !matches(u.password, s(p, "auth_token"))) {
                    throw new Fail("密码错误");
                }
                changeMobile(u, s(p, "phone_new"), p.get("code"));
                return null;
            }
            case "?r=register/reset": {
                User u = byAccount(s(p, "account"));
                if (u == null) {
                    throw new Fail("账号不存在");
                }
                if (s(p, "auth_token").isEmpty()) {
                    throw new Fail("请输入新密码");
                }
                useCode(u.mobile, p.get("code"));
                u.password = p.get("auth_token");
                dropTokens(u);
                return login(u);
            }
            case "?r=register/password": {
                User u = auth(p);
                if (!s(p, "account").isEmpty() && byAccount(p.get("account")) != u) {
                    throw new Fail("账号与登录用户不符");
                }
                if (!matches(u.password, s(p, "auth_token_old"))) {
                    throw new Fail("原密码错误");
                }
                if (s(p, "auth_token").isEmpty()) {
                    throw new Fail("请输入新密码");
                }
                u.password = p.get("auth_token");
                msg = "密码已修改";
                return null;
            }
            case "?r=user/update": {
                User u = auth(p);
                JsonObject d = p.containsKey("data") ? new JsonParser().parse(p.get("data")).getAsJsonObject() : new JsonObject();
                if (d.has("username")) {
                    u.username = str(d, "username");
                }
                if (d.has("nickname")) {
                    u.nickname = str(d, "nickname");
                }
                u.avatar = p.getOrDefault("album", u.avatar);
                return map("data", userJson(u, p.get("token")), "pets", new ArrayList<>());
            }
            case "?r=user/view": {
                User u = users.get(i(p, "uid", 0));
                if (u == null) {
                    throw new Fail("用户不存在");
                }
                return map("data", userJson(u, null), "pets", new ArrayList<>());
            }
            case "?r=report":
                reports.add(new HashMap<>(p));
                return null;
            case "?r=user/feedback": {
                auth(p);
                if (s(p, "content").trim().isEmpty()) {
                    throw new Fail("请填写反馈内容");
                }
                feedbacks.add(new HashMap<>(p));
                msg = "感谢您的反馈";
                return null;
            }
            default:
                return NO_ROUTE;
        }
    }

    // ---- accounts ----

    private Object register(Map<String, String> p) {
        String mobile = s(p, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        if (byMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        String username = s(p, "username").isEmpty() ? mobile : p.get("username");
        if (byAccount(username) != null) {
            throw new Fail("用户名已被占用");
        }
        if (s(p, "password").length() < 6) {
            throw new Fail("密码至少6位");
        }
        User parent = null;
        if (!s(p, "code").isEmpty()) {
            parent = byInvite(p.get("code"));
            if (parent == null) {
                throw new Fail("邀请码不存在");
            }
        }
        // The mobile is proven either by an earlier /api/sms/check or by a captcha sent along.
        Long at = verified.get(mobile);
        if (p.containsKey("captcha")) {
            useCode(mobile, p.get("captcha"));
        } else if (at == null || System.currentTimeMillis() - at > CODE_TTL) {
            throw new Fail("请先验证手机号");
        }
        verified.remove(mobile);
        User u = new User();
        u.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        u.pid = parent == null ? 0 : parent.id;
        u.groupId = 1;
        u.username = username;
        u.nickname = "用户" + mobile.substring(7);
        u.mobile = mobile;
        u.password = p.get("password");
        do {
            u.code = String.format("%06d", random.nextInt(1000000));
        } while (byInvite(u.code) != null);
        u.avatar = origin + "/files/avatar_default.png";
        u.createtime = now();
        u.openid = p.get("openid");
        users.put(u.id, u);
        msg = "注册成功";
        return login(u);
    }

    private Object login(User u) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, u.id);
        tokenExpiry.put(token, now() + TOKEN_TTL);
        return map("userinfo", userJson(u, token));
    }

    private Map<String, Object> userJson(User u, String token) {
        Long exp = token == null ? null : tokenExpiry.get(token);
        return map("id", u.id, "user_id", u.id, "username", u.username, "nickname", u.nickname, "mobile", u.mobile,
                "avatar", u.avatar, "score", u.score, "token", token, "code", u.code, "createtime", u.createtime,
                "expiretime", exp, "expires_in", exp == null ? null : TOKEN_TTL, "special_id", u.specialId,
                "group_id", u.groupId);
    }

    private User auth(Map<String, String> p) {
        String token = s(p, "token");
        Integer id = tokens.get(token);
        if (id == null || tokenExpiry.get(token) < now()) {
            dropToken(token);
            throw new Fail("1005", token.isEmpty() ? "请先登录" : "登录已失效，请重新登录", null);
        }
        return users.get(id);
    }

    private User operator(Map<String, String> p) {
        User u = auth(p);
        if (u.groupId != 2) {
            throw new Fail("您还不是运营商");
        }
        return u;
    }

    private void dropToken(String token) {
        tokens.remove(token);
        tokenExpiry.remove(token);
    }

    private void dropTokens(User u) {
        new ArrayList<>(tokens.keySet()).stream().filter(t -> tokens.get(t) == u.id).forEach(this::dropToken);
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private User byAccount(String account) {
        return users.values().stream().filter(u -> u.mobile.equals(account) || u.username.equals(account))
                .findFirst().orElse(null);
    }

    private User byInvite(String code) {
        return users.values().stream().filter(u -> u.code.equalsIgnoreCase(code) || u.mobile.equals(code))
                .findFirst().orElse(null);
    }

    private boolean matches(String password, String given) {
        return password.equals(given) || md5(password).equalsIgnoreCase(given);
    }

    private void changeMobile(User u, String mobile, String captcha) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        if (byMobile(mobile) != null) {
            throw new Fail("该手机号已被使用");
        }
        useCode(mobile, captcha);
        u.mobile = mobile;
        msg = "手机号已更换";
    }

    // ---- sms codes ----

    private Object sendSms(String mobile, String event) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        boolean known = byMobile(mobile) != null;
        if (known && (event.equals("register") || event.equals("changemobile"))) {
            throw new Fail("该手机号已注册");
        }
        if (!known && (event.equals("resetpwd") || event.equals("mobilelogin"))) {
            throw new Fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + event, code);
        codes.put(mobile, code);
        codeTimes.put(mobile + "|" + event, System.currentTimeMillis());
        codeTimes.put(mobile, System.currentTimeMillis());
        msg = "验证码已发送";
        return null;
    }

    /** Checks a code issued for mobile+event; event null means the last code sent to the mobile. */
    private void checkCode(String mobile, String event, String captcha, boolean use) {
        String key = event == null ? mobile : mobile + "|" + event;
        String code = codes.get(key);
        Long at = codeTimes.get(key);
        if (code == null || captcha == null || !code.equals(captcha.trim())) {
            throw new Fail("验证码错误");
        }
        if (System.currentTimeMillis() - at > CODE_TTL) {
            throw new Fail("验证码已过期");
        }
        if (use) {
            codes.keySet().removeIf(k -> k.equals(mobile) || k.startsWith(mobile + "|"));
        }
    }

    private void useCode(String mobile, String captcha) {
        checkCode(mobile, null, captcha, true);
    }

    // ---- money ----

    private Object requestCash(User u, String amount) {
        double m;
        try {
            m = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        double lowest = data.getAsJsonObject("cash").get("lowest").getAsDouble();
        if (u.zfb == null) {
            throw new Fail("请先绑定支付宝");
        }
        if (m < lowest) {
            throw new Fail("提现金额不能低于" + money(lowest) + "元");
        }
        if (m > round(u.money) + 1e-9) {
            throw new Fail("余额不足，当前可提现" + money(u.money) + "元");
        }
        u.money = round(u.money - m);
        Withdrawal w = new Withdrawal();
        w.id = withdrawals.size() + 1;
        w.user_id = u.id;
        w.money = round(m);
        w.status = "0";
        w.memo = "审核中";
        w.alipay_order_id = "";
        w.createtime = now();
        w.updatetime = w.createtime;
        withdrawals.add(w);
        msg = "提现申请已提交";
        return null;
    }

    private Object upgrade(User u) {
        if (u.groupId == 2) {
            throw new Fail("您已经是运营商");
        }
        JsonObject need = data.getAsJsonObject("upgrade");
        int zs = fans(u, 1).size();
        int jj = fans(u, 2).size();
        double sy = earningsTotal(u);
        Map<String, Object> progress = map("zsfs", zs + "/" + need.get("zsfs").getAsInt(),
                "jjfs", jj + "/" + need.get("jjfs").getAsInt(), "yygsy", money(sy) + "/" + money(need.get("yygsy").getAsDouble()));
        if (zs < need.get("zsfs").getAsInt() || jj < need.get("jjfs").getAsInt() || sy < need.get("yygsy").getAsDouble()) {
            throw new Fail("3", "未达到升级条件", progress);
        }
        u.groupId = 2;
        msg = "升级成功";
        return progress;
    }

    // ---- orders and earnings ----

    /** The orders of the data file with product fields joined and dates made relative to today. */
    private List<JsonObject> orders() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list("orders")) {
            JsonObject g = product(str(o, "item_id"));
            int num = o.has("num") ? o.get("num").getAsInt() : 1;
            double paid = afterCoupon(g) * num;
            int daysAgo = o.get("days_ago").getAsInt();
            o.addProperty("item_title", str(g, "title"));
            o.addProperty("pict_url", str(g, "pict_url"));
            o.addProperty("alipay_total_price", money(paid));
            o.addProperty("commission", paid * g.get("commission_rate").getAsDouble() / 10000);
            o.addProperty("create_time", day(daysAgo) + " " + (o.has("time") ? str(o, "time") : "10:00:00"));
            o.addProperty("earning_time", o.get("tk_status").getAsInt() == 3 ? day(Math.max(0, daysAgo - 7)) : "");
            l.add(o);
        }
        l.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        return l;
    }

    /** Who earns what from an order: buyer, parent, grandparent and the nearest operator above the buyer. */
    private Map<Integer, Double> shares(JsonObject o) {
        Map<Integer, Double> m = new LinkedHashMap<>();
        double c = o.get("tk_status").getAsInt() == 13 ? 0 : o.get("commission").getAsDouble();
        JsonObject cfg = data.getAsJsonObject("config");
        User buyer = users.get(o.get("user_id").getAsInt());
        m.merge(buyer.id, c * cfg.get("user_rate").getAsDouble(), Double::sum);
        User parent = users.get(buyer.pid);
        if (parent != null) {
            m.merge(parent.id, c * cfg.get("parent_user_rate").getAsDouble(), Double::sum);
            User grand = users.get(parent.pid);
            if (grand != null) {
                m.merge(grand.id, c * data.get("second_rate").getAsDouble(), Double::sum);
            }
        }
        for (User up = parent; up != null; up = users.get(up.pid)) {
            if (up.groupId == 2) {
                m.merge(up.id, c * cfg.get("agent_rate").getAsDouble(), Double::sum);
                break;
            }
        }
        return m;
    }

    private List<Map<String, Object>> earnings(User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject o : orders()) {
            Double share = shares(o).get(u.id);
            int status = o.get("tk_status").getAsInt();
            if (share != null && status != 13) {
                l.add(map("user_id", u.id, "createtime", str(o, "create_time"), "money", round(share),
                        "price", Double.parseDouble(str(o, "alipay_total_price")), "image", str(o, "pict_url"),
                        "item_title", str(o, "item_title"), "real_money", status == 3 ? round(share) : 0.0,
                        "jiesuantime", str(o, "earning_time"), "type", o.get("user_id").getAsInt() == u.id ? 1 : 2,
                        "status", status));
            }
        }
        return l;
    }

    private double earningsTotal(User u) {
        return earnings(u).stream().mapToDouble(e -> (Double) e.get("money")).sum();
    }

    private Object generalInfo(User u) {
        List<Map<String, Object>> e = earnings(u);
        String today = day(0), yesterday = day(1), month = today.substring(0, 7);
        String lastMonth = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        Map<String, Object> m = map("money", round(u.money),
                "cumulative_money", sum(e, x -> (Integer) x.get("status") == 3));
        for (Object[] span : new Object[][]{{"today", today}, {"yesterday", yesterday}, {"month", month}, {"last_month", lastMonth}}) {
            String key = (String) span[0], prefix = (String) span[1];
            Predicate<Map<String, Object>> in = x -> x.get("createtime").toString().startsWith(prefix);
            m.put(key + "_money", sum(e, in));
            m.put(key + "_money_count", (int) e.stream().filter(in).count());
        }
        Predicate<Map<String, Object>> last = x -> x.get("createtime").toString().startsWith(lastMonth);
        m.put("last_month_real_money", sum(e, last.and(x -> (Integer) x.get("status") == 3)));
        m.put("last_month_real_money_count", (int) e.stream().filter(last.and(x -> (Integer) x.get("status") == 3)).count());
        m.put("today_else_money", sum(e, x -> x.get("createtime").toString().startsWith(today) && (Integer) x.get("type") == 2));
        m.put("yesterday_else_money", sum(e, x -> x.get("createtime").toString().startsWith(yesterday) && (Integer) x.get("type") == 2));
        return m;
    }

    private Object ownOrders(User u, Map<String, String> p) {
        List<Object> l = new ArrayList<>();
        for (JsonObject o : orders()) {
            Double share = shares(o).get(u.id);
            if (share != null && statusMatches(o, s(p, "status")) && inRange(str(o, "create_time"), p)) {
                l.add(map("image", str(o, "pict_url"), "create_time", str(o, "create_time"),
                        "tk_status", o.get("tk_status").getAsInt(), "item_title", str(o, "item_title"),
                        "num_iid", str(o, "item_id"), "earning_time", str(o, "earning_time"),
                        "type", o.get("user_id").getAsInt() == u.id ? 1 : 2, "trade_id", str(o, "trade_id"),
                        "money", money(share), "alipay_total_price", str(o, "alipay_total_price")));
            }
        }
        return page(l, p);
    }

    private Object teamOrders(User u, Map<String, String> p) {
        List<Integer> team = fans(u, 0).stream().map(f -> (Integer) f.get("id")).collect(Collectors.toList());
        team.add(u.id);
        JsonObject cfg = data.getAsJsonObject("config");
        List<Object> l = new ArrayList<>();
        for (JsonObject o : orders()) {
            User buyer = users.get(o.get("user_id").getAsInt());
            if (!team.contains(buyer.id) || !statusMatches(o, s(p, "tk_status")) || !inRange(str(o, "create_time"), p)) {
                continue;
            }
            double c = o.get("tk_status").getAsInt() == 13 ? 0 : o.get("commission").getAsDouble();
            User yj = users.get(buyer.pid);
            User sj = yj == null ? null : users.get(yj.pid);
            User yys = yj;
            while (yys != null && yys.groupId != 2) {
                yys = users.get(yys.pid);
            }
            Map<String, Object> info = map("type", buyer.id == u.id ? "1" : "2",
                    "yyssy", money(yys == null ? 0 : c * cfg.get("agent_rate").getAsDouble()),
                    "yjsy", money(yj == null ? 0 : c * cfg.get("parent_user_rate").getAsDouble()),
                    "sjsy", money(sj == null ? 0 : c * data.get("second_rate").getAsDouble()),
                    "yjnick", yj == null ? "" : yj.mobile, "sjnick", sj == null ? "" : sj.nickname);
            l.add(map("pict_url", str(o, "pict_url"), "type", buyer.id == u.id ? "1" : "2",
                    "item_title", str(o, "item_title"), "num_iid", str(o, "item_id"),
                    "tk_status", str(o, "tk_status"), "earning_time", str(o, "earning_time"),
                    "create_time", str(o, "create_time"), "alipay_total_price", str(o, "alipay_total_price"),
                    "trade_id", str(o, "trade_id"), "money", money(shares(o).getOrDefault(u.id, 0.0)),
                    "item_num", o.has("num") ? o.get("num").getAsInt() : 1, "info", info));
        }
        return page(l, p);
    }

    /** Status 0, 1 (the app's "all" tab) or empty means all; 12 (paid) also takes 14 (received). */
    private boolean statusMatches(JsonObject o, String status) {
        String st = str(o, "tk_status");
        return status.isEmpty() || status.equals("0") || status.equals("1") || status.equals(st) || (status.equals("12") && st.equals("14"));
    }

    /** level 0: whole team, 1: direct fans, 2: fans of direct fans. */
    private List<Map<String, Object>> fans(User u, int level) {
        List<Map<String, Object>> l = new ArrayList<>();
        List<User> direct = users.values().stream().filter(f -> f.pid == u.id).collect(Collectors.toList());
        List<User> next = direct;
        for (int depth = 1; !next.isEmpty(); depth++) {
            if (level == 0 || level == depth) {
                for (User f : next) {
                    l.add(map("id", f.id, "group_id", f.groupId, "nickname", f.nickname, "mobile", f.mobile,
                            "avatar", rel(f.avatar), "createtime", f.createtime, "pid", f.pid));
                }
            }
            List<Integer> ids = next.stream().map(f -> f.id).collect(Collectors.toList());
            next = users.values().stream().filter(f -> ids.contains(f.pid)).collect(Collectors.toList());
        }
        l.sort(Comparator.comparingLong((Map<String, Object> f) -> (Long) f.get("createtime")).reversed());
        return l;
    }

    private Object userCount(User u) {
        List<Map<String, Object>> all = fans(u, 0);
        List<Integer> buyers = orders().stream().filter(o -> o.get("tk_status").getAsInt() != 13)
                .map(o -> o.get("user_id").getAsInt()).collect(Collectors.toList());
        int ordered = (int) all.stream().filter(f -> buyers.contains((Integer) f.get("id"))).count();
        return map("wcdfs", all.size() - ordered, "ycdfs", ordered, "tjfs", fans(u, 2).size(),
                "zsfs", fans(u, 1).size(), "all", all.size(),
                "zsyys", (int) fans(u, 1).stream().filter(f -> (Integer) f.get("group_id") == 2).count());
    }

    private Object incomeByDate(User u, String start, String end) {
        Map<String, String> range = stringMap("start_date", start, "end_date", end);
        List<Integer> team = fans(u, 0).stream().map(f -> (Integer) f.get("id")).collect(Collectors.toList());
        double td = 0, wd = 0;
        int tdn = 0, wdn = 0;
        for (JsonObject o : orders()) {
            int buyer = o.get("user_id").getAsInt();
            if (o.get("tk_status").getAsInt() == 13 || !inRange(str(o, "create_time"), range)) {
                continue;
            }
            double share = shares(o).getOrDefault(u.id, 0.0);
            if (buyer == u.id) {
                wd += share;
                wdn++;
            } else if (team.contains(buyer)) {
                td += share;
                tdn++;
            }
        }
        return map("tdygsy", round(td), "tdfkbs", tdn, "wdygsy", round(wd), "wdfkbs", wdn);
    }

    private Object memberByDate(User u, String start, String end) {
        Map<String, String> range = stringMap("start_date", start, "end_date", end);
        int[] counts = new int[4];
        for (int level = 1; level <= 2; level++) {
            for (Map<String, Object> f : fans(u, level)) {
                int id = (Integer) f.get("id");
                String joined = Instant.ofEpochSecond((Long) f.get("createtime")).atZone(ZoneId.systemDefault()).toLocalDate().toString();
                if (inRange(joined, range)) {
                    counts[level + 1]++;
                }
                counts[level - 1] += (int) orders().stream().filter(o -> o.get("user_id").getAsInt() == id
                        && o.get("tk_status").getAsInt() != 13 && inRange(str(o, "create_time"), range)).count();
            }
        }
        return map("zsxzdd", counts[0], "tjxzdd", counts[1], "zsxzfs", counts[2], "tjxzfs", counts[3]);
    }

    // ---- goods ----

    private List<JsonObject> products() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : list("products")) {
            l.add(expand(g));
        }
        return l;
    }

    private JsonObject product(String itemId) {
        for (JsonObject g : list("products")) {
            if (str(g, "item_id").equals(itemId)) {
                return expand(g);
            }
        }
        return null;
    }

    /** Fills in the fields derived from the shop, the category and the item id. */
    private JsonObject expand(JsonObject g) {
        JsonObject shop = data.getAsJsonArray("shops").get(g.get("shop").getAsInt()).getAsJsonObject();
        for (String k : shop.keySet()) {
            g.add(k, shop.get(k));
        }
        g.remove("shop");
        String id = str(g, "item_id");
        JsonObject sub = category(g.get("category_id").getAsInt());
        JsonObject top = category(sub.get("parent_id").getAsInt());
        g.addProperty("category_name", str(sub, "name"));
        g.addProperty("level_one_category_id", str(top, "id"));
        g.addProperty("level_one_category_name", str(top, "name"));
        g.addProperty("pict_url", origin + "/files/p" + id + ".png");
        JsonArray images = new JsonArray();
        images.add(origin + "/files/p" + id + ".png");
        images.add(origin + "/files/p" + id + "_2.png");
        g.add("small_images", images);
        g.addProperty("tk_total_sales", g.get("volume").getAsInt());
        if (!g.has("short_title")) {
            g.addProperty("short_title", str(g, "title"));
        }
        if (g.has("coupon_amount")) {
            g.addProperty("coupon_info", "满" + str(g, "zk_final_price").replaceAll("\\..*", "") + "元减" + str(g, "coupon_amount") + "元");
            g.addProperty("coupon_start_time", day(3));
            g.addProperty("coupon_end_time", day(-27));
            g.addProperty("coupon_share_url", origin.replaceFirst("^https?:", "") + "/coupon/" + id);
        }
        return g;
    }

    private JsonObject category(int id) {
        for (JsonObject c : list("categories")) {
            if (c.get("id").getAsInt() == id) {
                return c;
            }
        }
        throw new IllegalStateException("data.json: no category " + id);
    }

    private double afterCoupon(JsonObject g) {
        double price = Double.parseDouble(str(g, "zk_final_price"));
        return g.has("coupon_amount") ? price - Double.parseDouble(str(g, "coupon_amount")) : price;
    }

    private List<JsonObject> inCategory(int categoryId) {
        return filter(products(), g -> categoryId == 0 || str(g, "category_id").equals("" + categoryId)
                || str(g, "level_one_category_id").equals("" + categoryId));
    }

    /**
     * Sort codes: 1 data-file order (综合), 2 commission rate ascending, 3 commission rate descending,
     * 4 earnings (price after coupon x rate) descending, 5/6 price after coupon ascending/descending,
     * 7/8 sales ascending/descending.
     */
    private List<JsonObject> sort(List<JsonObject> l, int code) {
        Comparator<JsonObject> rate = Comparator.comparingDouble(g -> g.get("commission_rate").getAsDouble());
        Comparator<JsonObject> price = Comparator.comparingDouble(this::afterCoupon);
        Comparator<JsonObject> sales = Comparator.comparingInt(g -> g.get("volume").getAsInt());
        Comparator<JsonObject> c = code == 2 ? rate : code == 3 ? rate.reversed()
                : code == 4 ? Comparator.comparingDouble((JsonObject g) -> afterCoupon(g) * g.get("commission_rate").getAsDouble()).reversed()
                : code == 5 ? price : code == 6 ? price.reversed() : code == 7 ? sales : code == 8 ? sales.reversed() : null;
        if (c != null) {
            l.sort(c);
        }
        return l;
    }

    private Object search(Map<String, String> p) {
        String q = s(p, "q").equals("null") ? "" : s(p, "q").trim();
        if (q.isEmpty()) {
            throw new Fail("请输入搜索内容");
        }
        for (JsonElement e : data.getAsJsonArray("hot")) {
            JsonObject h = e.getAsJsonObject();
            if (str(h, "keyword").equals(q)) {
                h.addProperty("num", h.get("num").getAsInt() + 1);
                h.addProperty("updatetime", now());
            }
        }
        String[] words = q.toLowerCase().split("\\s+");
        boolean coupon = s(p, "has_coupon").equals("true");
        List<JsonObject> l = filter(products(), g -> (!coupon || g.has("coupon_amount"))
                && Arrays.stream(words).allMatch(w -> (str(g, "title") + " " + str(g, "short_title")).toLowerCase().contains(w)));
        return page(sort(l, i(p, "sort", 1)), p);
    }

    private Object index(Map<String, String> p) {
        int cat = i(p, "categoryId", 0);
        boolean first = i(p, "pageNo", 1) <= 1;
        List<Object> banners = first ? new ArrayList<>(filter(list("banners"), b -> b.get("category_id").getAsInt() == cat)) : new ArrayList<>();
        List<Object> recommend = page(sort(inCategory(cat), i(p, "sort", 1)), p);
        if (cat == 0) {
            return map("activity", first ? list("activities") : new ArrayList<>(), "banner", banners,
                    "recommend", recommend, "toutiao", first ? list("toutiao") : new ArrayList<>());
        }
        return map("category", first ? filter(list("categories"), c -> c.get("parent_id").getAsInt() == cat) : new ArrayList<>(),
                "banner", banners, "recommend", recommend);
    }

    private Object shareInfo(String itemId, Map<String, String> p) {
        JsonObject g = product(itemId);
        if (g == null) {
            throw new Fail("商品不存在");
        }
        User u = s(p, "token").isEmpty() ? null : auth(p);
        String url = origin + "/share/" + itemId + (u == null ? "" : "?code=" + u.code);
        String text = str(g, "title") + "\n【在售价】¥" + str(g, "zk_final_price") + "\n【券后价】¥" + money(afterCoupon(g))
                + (u == null ? "" : "\n【邀请码】" + u.code);
        return map("url", url, "model", text);
    }

    private List<Object> community(int categoryId) {
        List<Object> l = new ArrayList<>();
        for (JsonObject b : list("bbs")) {
            if (categoryId != 0 && b.get("categoryid").getAsInt() != categoryId) {
                continue;
            }
            User author = users.get(b.get("user_id").getAsInt());
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement id : b.getAsJsonArray("goods")) {
                JsonObject g = product(id.getAsString());
                g.addProperty("pict_url", rel(str(g, "pict_url")));
                goods.add(g);
            }
            List<String> images = new ArrayList<>();
            for (JsonElement im : b.getAsJsonArray("images")) {
                images.add(rel(im.getAsString()));
            }
            l.add(map("id", b.get("id").getAsInt(), "avatar", rel(author.avatar), "nickname", author.nickname,
                    "content", str(b, "content"), "share", b.get("share").getAsInt(), "copy", str(b, "copy"),
                    "createtime", epoch(b.get("days_ago").getAsInt()), "goods", goods, "goods_count", goods.size(),
                    "images", images));
        }
        return l;
    }

    private String kefu(User u, String key) {
        String own = key.equals("kefu_wechat") ? u.kefuWechat : u.kefuQrcode;
        if (own != null) {
            return own;
        }
        User parent = users.get(u.pid);
        return parent != null ? kefu(parent, key) : str(data.getAsJsonObject("kefu"), key);
    }

    // ---- upload ----

    private Object upload(Map<String, String> p, String fileName, byte[] bytes) {
        auth(p);
        if (bytes == null) {
            throw new Fail("请选择要上传的文件");
        }
        String ext = fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        String name = "u" + new BigInteger(64, random).toString(16) + ext.toLowerCase();
        files.put(name, bytes);
        msg = "上传成功";
        return map("url", origin + "/files/" + name);
    }

    // ---- small helpers ----

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            l.add(e.getAsJsonObject().deepCopy());
        }
        return l;
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> keep) {
        return l.stream().filter(keep).collect(Collectors.toList());
    }

    /** pageNo (or page) from 1, pageSize defaults to 20. */
    private static List<Object> page(List<?> l, Map<String, String> p) {
        int size = Math.max(1, i(p, "pageSize", 20));
        int page = Math.max(1, i(p, "pageNo", i(p, "page", 1)));
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static boolean inRange(String dateTime, Map<String, String> p) {
        String d = dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
        String start = s(p, "start_date"), end = s(p, "end_date");
        return (start.isEmpty() || start.equals("null") || d.compareTo(start) >= 0)
                && (end.isEmpty() || end.equals("null") || d.compareTo(end) <= 0);
    }

    /** Paths relative to the server root, for the fields the app prefixes with its own host. */
    private String rel(String url) {
        return url != null && url.startsWith(origin + "/") ? url.substring(origin.length() + 1) : url;
    }

    private static double sum(List<Map<String, Object>> l, Predicate<Map<String, Object>> keep) {
        return round(l.stream().filter(keep).mapToDouble(x -> (Double) x.get("money")).sum());
    }

    private static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private static int i(Map<String, String> p, String k, int def) {
        try {
            return Integer.parseInt(s(p, k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) {
            m.put((String) kv[n], kv[n + 1]);
        }
        return m;
    }

    private static Map<String, String> stringMap(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int n = 0; n < kv.length; n += 2) {
            m.put(kv[n], kv[n + 1]);
        }
        return m;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    private static long epoch(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
    }
}
