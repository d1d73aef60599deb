// Part of the backend stand-in (no outside SDK): the answers to the app's requests and the state behind them.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Computes each answer from the request, the catalogue and the accounts kept in memory: accounts
 * by yid (the cookie), by device token (tourists) and by WeChat openid; per account the cash
 * balance, the claimed red packets, the last watched episode of each drama and the reward waiting
 * for win_submit; a tourist of a device the catalogue lists under reviewer_dev_tokens is an
 * app-store reviewer. Answers are {code, message, data}; code 1 is success, -777 a banned account.
 * Each episode holds one red packet; red_count is the number a drama has left for the account.
 */
final class Api {
    private static final Gson GSON = new Gson();
    /** The first bytes of an MP4 file: the media is a placeholder, not a playable clip. */
    private static final byte[] MEDIA = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final String base;
    private final JsonObject catalogue;
    private final Map<String, JsonObject> dramas = new LinkedHashMap<>();
    private final Map<String, Account> byYid = new HashMap<>();
    private final Map<String, Account> byDevToken = new HashMap<>();
    private final Map<String, Account> byOpenid = new HashMap<>();
    private int nextUserId = 100001;
    private long clock;

    private static final class Account {
        String yid, userId, userName, nickname, avatar = "";
        boolean tourist, banned, reviewer;
        long created = System.currentTimeMillis();
        double balance;
        int claims;
        String lastDrama;
        final Map<String, Progress> progress = new HashMap<>();
        Map<String, Object> reward;
    }

    private static final class Progress {
        int playCount = 1;
        long order;
        final TreeSet<Integer> unlocked = new TreeSet<>();
    }

    Api(String base, JsonObject catalogue) {
        this.base = base;
        this.catalogue = catalogue;
        for (JsonElement e : catalogue.getAsJsonArray("dramas")) {
            dramas.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    synchronized void ban(String yid) {
        Account a = byYid.get(yid);
        if (a != null) a.banned = true;
    }

    /** The JSON answer for an API path, or null for an unknown path. */
    synchronized String answer(String path, String yid, JsonObject req) {
        Account acc = yid == null ? null : byYid.get(yid);
        if (acc != null && acc.banned) return fail(-777, "账号已被封禁");
        switch (path) {
            case "/login/auto_submit":
                if (acc == null) return fail(0, "登录已失效，请重新登录");
                return ok(map("yid", acc.yid, "user_name", acc.userName, "user_id", acc.userId, "is_tourist", acc.tourist));
            case "/login/tourists_submit":
                return touristLogin(str(req, "dev_token"));
            case "/login/wechat_submit":
                return weChatLogin(str(req, "wechat_code"));
            case "/login/tourists_bind_wechat":
                return bindWeChat(acc, str(req, "wechat_code"));
            case "/behaviors/info":
                return acc == null ? fail(0, "请先登录") : ok(info(acc));
            case "/video/video_types":
                return ok(map("video_types", catalogue.get("video_types")));
            case "/video/choice_skits":
                return choice(acc, num(req, "page", 0), str(req, "s_type"));
            case "/video/discover":
                return discover(acc, num(req, "page", 0));
            case "/video/history_skits":
                return history(acc, num(req, "page", 0), num(req, "page_num", 20));
            case "/video/continue_skit":
                return ok(map("continue_skit", acc == null || acc.lastDrama == null
                        ? new HashMap<>() : skit(acc, dramas.get(acc.lastDrama))));
            case "/video/video":
            case "/video/content":
                return detail(acc, str(req, "skit_id"), path.endsWith("content"));
            case "/video/play_video":
                return play(acc, str(req, "skit_id"), num(req, "count", 0));
            case "/video/win_reward":
                return winReward(acc, str(req, "skit_id"), num(req, "count", 0));
            case "/video/win_submit":
                return winSubmit(acc, req.has("is_ad") && req.get("is_ad").getAsBoolean());
            case "/config/app_config":
                return config(str(req, "channel"));
            default:
                return null;
        }
    }

    private String touristLogin(String devToken) {
        if (devToken.isEmpty()) return fail(0, "缺少设备标识");
        Account a = byDevToken.get(devToken);
        if (a == null) {
            a = newAccount(true);
            a.userName = "游客" + a.userId;
            a.nickname = a.userName;
            a.reviewer = catalogue.getAsJsonArray("reviewer_dev_tokens").contains(new JsonPrimitive(devToken));
            byDevToken.put(devToken, a);
        }
        return ok(map("yid", a.yid, "user_name", a.userName, "user_id", a.userId));
    }

    /** The stand-in's WeChat: the authorisation code stands for the user's openid. */
    private String weChatLogin(String code) {
        if (code.isEmpty()) return fail(0, "微信授权失败");
        // Unlike WeChat, where an authorisation code is single-use and must be exchanged for the
        // openid, the same code here logs in to the same account every time.
        Account a = byOpenid.get(code);
        boolean register = a == null;
        if (register) {
            a = newAccount(false);
            weChat(a, code);
        }
        return ok(map("yid", a.yid, "user_id", a.userId, "nickname", a.nickname, "wechat_register", register));
    }

    private String bindWeChat(Account acc, String code) {
        if (acc == null) return fail(0, "请先登录");
        if (code.isEmpty()) return fail(0, "微信授权失败");
        Account owner = byOpenid.get(code);
        if (owner == acc) {
            return reply(2, "已绑定", map("yid", acc.yid, "user_id", acc.userId, "nickname", acc.nickname, "headimgurl", acc.avatar));
        }
        if (owner != null) {
            return reply(8888, "该微信已注册", map("user", map("yid", owner.yid, "_id", owner.userId,
                    "nick_name", owner.nickname), "headimgurl", owner.avatar));
        }
        if (!acc.tourist) return fail(0, "账号已绑定微信");
        weChat(acc, code);
        return ok(map("yid", acc.yid, "user_id", acc.userId, "nickname", acc.nickname, "headimgurl", acc.avatar));
    }

    private Account newAccount(boolean tourist) {
        Account a = new Account();
        a.userId = String.valueOf(nextUserId++);
        a.yid = java.util.UUID.randomUUID().toString().replace("-", "");
        a.tourist = tourist;
        byYid.put(a.yid, a);
        return a;
    }

    private void weChat(Account a, String openid) {
        a.tourist = false;
        a.nickname = "微信用户" + a.userId;
        a.userName = a.nickname;
        a.avatar = base + "/covers/avatar_" + a.userId + ".png";
        byOpenid.put(openid, a);
    }

    private Map<String, Object> info(Account a) {
        JsonObject pages = catalogue.getAsJsonObject("pages");
        Map<String, Object> urls = new LinkedHashMap<>();
        urls.put("user_agreement_url", pages.has("agreement") ? base + "/web/agreement" : "");
        urls.put("privacy_agreement_url", pages.has("privacy") ? base + "/web/privacy" : "");
        urls.put("cancel_url", pages.has("cancel") ? base + "/web/cancel" : "");
        urls.put("help_url", pages.has("help") ? base + "/web/help" : "");
        Map<String, Object> m = map("cash_balance", a.balance, "is_tourists", a.tourist, "headimgurl", a.avatar,
                "nickname", a.nickname, "gender", "", "extra_cash_reward", "",
                "reviewer_flag", a.reviewer ? 1 : 0, "is_reviewer", a.reviewer ? "1" : "0", "create_time", String.valueOf(a.created / 1000),
                "extract_ratio", "", "bubble_info", "", "user_level", Math.min(a.claims / 10 + 1, 10), "reco_switch", 1);
        m.put("url_conf", urls);
        m.put("ab_flag", map("optimization_flag", 1));
        return m;
    }

    /** The channel's app config from the catalogue, else its "default". */
    private String config(String channel) {
        JsonObject all = catalogue.getAsJsonObject("app_config");
        return ok(all.has(channel) ? all.getAsJsonObject(channel) : all.getAsJsonObject("default"));
    }

    private String choice(Account acc, int page, String type) {
        List<Object> all = new ArrayList<>();
        for (JsonObject d : dramas.values()) {
            boolean match = type.isEmpty() || type.equals("推荐");
            for (JsonElement t : d.getAsJsonArray("types")) match |= t.getAsString().equals(type);
            if (match) all.add(skit(acc, d));
        }
        return ok(map("choice_skits", page(all, page, pageSize()), "total_page", pages(all.size(), pageSize())));
    }

    private String discover(Account acc, int page) {
        List<Object> all = new ArrayList<>();
        for (JsonObject d : dramas.values()) {
            Map<String, Object> s = skit(acc, d);
            int episode = (Integer) s.get("play_count");
            s.put("url_prefix", s.get("play_url"));
            s.put("is_in", progress(acc, d).unlocked.contains(episode) ? 1 : 0);
            all.add(s);
        }
        return ok(map("res_data", page(all, page, pageSize()), "total_page", pages(all.size(), pageSize())));
    }

    private String history(Account acc, int page, int size) {
        List<Progress> seen = new ArrayList<>();
        Map<Progress, String> ids = new HashMap<>();
        if (acc != null) {
            for (Map.Entry<String, Progress> e : acc.progress.entrySet()) {
                if (e.getValue().order > 0) {
                    seen.add(e.getValue());
                    ids.put(e.getValue(), e.getKey());
                }
            }
        }
        seen.sort((x, y) -> Long.compare(y.order, x.order));
        List<Object> all = new ArrayList<>();
        for (Progress p : seen) all.add(skit(acc, dramas.get(ids.get(p))));
        return ok(map("history_skits", page(all, page, Math.max(size, 1))));
    }

    private String detail(Account acc, String id, boolean content) {
        JsonObject d = dramas.get(id);
        if (d == null) return fail(0, "剧集不存在");
        Map<String, Object> s = skit(acc, d);
        s.put("collect_skits_status", 0);
        if (!content) return ok(map("res_data", s));
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= episodes(d); i++) urls.add("ep" + i + ".mp4");
        return ok(map("cdn", base + "/media/" + id + "/", "total", episodes(d), "content_urls", urls, "res_data", s));
    }

    private String play(Account acc, String id, int count) {
        JsonObject d = dramas.get(id);
        if (d == null || count < 1 || count > episodes(d)) return fail(0, "剧集不存在");
        if (acc == null) return fail(0, "请先登录");
        Progress p = acc.progress.computeIfAbsent(id, k -> new Progress());
        p.playCount = count;
        p.order = ++clock;
        acc.lastDrama = id;
        return ok(new HashMap<>());
    }

    /**
     * The red packet of one episode: the drama's reward plus a cent for each episode of the ten,
     * five times that when an ad is watched. It waits in the account until win_submit, which pays
     * the ad amount when its request says is_ad (CashAnimUtils.requestReward) and else the plain one.
     */
    private String winReward(Account acc, String id, int count) {
        JsonObject d = dramas.get(id);
        if (d == null || count < 1 || count > episodes(d)) return fail(0, "剧集不存在");
        if (acc == null) return fail(0, "请先登录");
        if (progress(acc, d).unlocked.contains(count)) return fail(2, "本集红包已领取");
        double only = cents(d.get("reward").getAsDouble() + 0.01 * ((count - 1) % 10));
        acc.reward = map("skit_id", id, "count", count, "cash", only, "ad_cash", cents(only * 5));
        Map<String, Object> big = map("only_level_cash", String.format(Locale.US, "%.2f", only),
                "video_level_cash", String.format(Locale.US, "%.2f", acc.reward.get("ad_cash")), "circle_count", acc.claims + 1);
        return ok(map("show_big_red_info", big, "show_force_video", false));
    }

    private String winSubmit(Account acc, boolean ad) {
        if (acc == null) return fail(0, "请先登录");
        if (acc.reward == null) return fail(0, "没有可领取的红包");
        double cash = (Double) acc.reward.get(ad ? "ad_cash" : "cash");
        acc.progress.computeIfAbsent((String) acc.reward.get("skit_id"), k -> new Progress())
                .unlocked.add((Integer) acc.reward.get("count"));
        acc.reward = null;
        acc.balance = cents(acc.balance + cash);
        acc.claims++;
        return ok(map("cash_balance", acc.balance, "cash_reward", cash, "guide", acc.claims == 1));
    }

    /** One drama as the beans read it, with the account's progress in it. */
    private Map<String, Object> skit(Account acc, JsonObject d) {
        String id = d.get("id").getAsString();
        Progress p = progress(acc, d);
        return map("tv_id", id, "title", d.get("title").getAsString(), "desc", d.get("desc").getAsString(),
                "cover_image", base + "/covers/" + id + ".png", "total", episodes(d), "play_count", p.playCount,
                "red_count", episodes(d) - p.unlocked.size(), "unlock_list", new ArrayList<>(p.unlocked),
                "tv_type", d.getAsJsonArray("types").get(0).getAsString(),
                "url_prefix", base + "/media/" + id + "/ep%%.mp4", "play_url", base + "/media/" + id + "/ep" + p.playCount + ".mp4");
    }

    private Progress progress(Account acc, JsonObject d) {
        Progress p = acc == null ? null : acc.progress.get(d.get("id").getAsString());
        return p == null ? new Progress() : p;
    }

    /** A cover: /covers/{drama id}.png in the drama's colour, /covers/avatar_{user id}.png. */
    synchronized byte[] picture(String name) {
        if (!name.endsWith(".png")) return null;
        String id = name.substring(0, name.length() - 4);
        if (dramas.containsKey(id)) {
            return Png.cover(Integer.parseInt(dramas.get(id).get("color").getAsString().substring(1), 16), 180, 240);
        }
        if (id.startsWith("avatar_")) return Png.cover(0x3A7BD5 ^ (id.hashCode() & 0x3F3F3F), 96, 96);
        return null;
    }

    /** /media/{drama id}/ep{n}.mp4 for each episode n of the drama. */
    synchronized byte[] media(String name) {
        String[] parts = name.split("/");
        JsonObject d = parts.length == 2 ? dramas.get(parts[0]) : null;
        if (d == null || !parts[1].matches("ep\\d+\\.mp4")) return null;
        int n = Integer.parseInt(parts[1].substring(2, parts[1].length() - 4));
        return n >= 1 && n <= episodes(d) ? MEDIA : null;
    }

    synchronized byte[] page(String name) {
        JsonObject pages = catalogue.getAsJsonObject("pages");
        if (!pages.has(name)) return null;
        String title = pages.get(name).getAsString();
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private int pageSize() {
        return catalogue.get("page_size").getAsInt();
    }

    private static int episodes(JsonObject d) {
        return d.get("episodes").getAsInt();
    }

    private static List<Object> page(List<Object> all, int page, int size) {
        int from = Math.min(Math.max(page, 0) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            return o.has(key) ? o.get(key).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String ok(Object data) {
        return reply(1, "success", data);
    }

    private static String fail(int code, String message) {
        return reply(code, message, new HashMap<>());
    }

    private static String reply(int code, String message, Object data) {
        return GSON.toJson(map("code", code, "message", message, "data", data));
    }
}
