/*
 * Stand-in for the prinera back end's API, served by StandInServer at "/prinera/". It keeps real
 * state in memory, seeded from prinera-data.json beside this file: users signed in by phone and
 * verify code, their resumes (profile, self introduction, works, education), job-seeking status,
 * push switches, applications and invitations, plus the job and company catalogue. Every reply
 * is JSON {"code":0,"message":"","data":...}; a non-zero code carries the reason.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Serves the JSON API and a few static pages under "/prinera/", keeping all state in memory after
 * the constructor loads prinera-data.json; companies are read first, so each job can copy its
 * company's name, addresses and logo, and then the seeded users are created. handle() merges query
 * and form-body parameters, with body values winning, and calls route() while holding the instance
 * lock. Paths that need no sign-in are answered first; all others look up the "token" parameter in
 * usersByToken, so a client must call code/send, then login or register with the received code,
 * and use the returned token afterwards. Verify codes live in a static map shared by every
 * instance and are read back through sentCode; a code that matches is removed, so each code signs
 * in only once. A single nextId counter numbers devices, users and resume entries alike. Unknown
 * paths get a 404 reply, and a JSONException or RuntimeException becomes a reply with code 500.
 */
public class PrineraApi implements HttpHandler {

    static final int CODE_BAD_REQUEST = 1;
    static final int CODE_NOT_SIGNED_IN = 1001;
    static final int CODE_WRONG_VERIFY_CODE = 1002;
    static final int CODE_NOT_FOUND = 1004;
    static final int CODE_ALREADY_APPLIED = 2005;

    /** The last verify code "sent by SMS" to each phone: the stand-in's SMS inbox. */
    private static final Map<String, String> sentCodes = new HashMap<String, String>();

    private final JSONObject seed;
    private final Map<String, JSONObject> jobs = new LinkedHashMap<String, JSONObject>();
    private final Map<String, JSONObject> companies = new HashMap<String, JSONObject>();
    private final Map<String, JSONObject> usersByPhone = new HashMap<String, JSONObject>();
    private final Map<String, JSONObject> usersByToken = new HashMap<String, JSONObject>();
    private final Map<String, String> devices = new HashMap<String, String>();
    private final Random random = new Random();
    private int nextId = 1;
    /** This server's address as the client reached it, for the absolute links in replies. */
    private String serverBase = "";

    PrineraApi() {
        try {
            seed = new JSONObject(readSeed());
            JSONArray c = seed.getJSONArray("companies");
            for (int i = 0; i < c.length(); i++) {
                companies.put(c.getJSONObject(i).getString("id"), c.getJSONObject(i));
            }
            JSONArray j = seed.getJSONArray("jobs");
            for (int i = 0; i < j.length(); i++) {
                JSONObject job = j.getJSONObject(i);
                JSONObject company = companies.get(job.getString("company_id"));
                job.put("id", job.getString("job_id"));
                job.put("company_name", company.getString("company_name"));
                job.put("address", company.getString("address"));
                job.put("work_address", company.getString("work_address"));
                job.put("occupation", company.getString("occupation"));
                job.put("job_type", company.getString("job_type"));
                job.put("logo_url", company.getString("logo_url"));
                job.put("requirement", job.getString("display_demand"));
                jobs.put(job.getString("job_id"), job);
            }
            JSONArray u = seed.getJSONArray("users");
            for (int i = 0; i < u.length(); i++) {
                JSONObject s = u.getJSONObject(i);
                JSONObject user = newUser(s.getString("phone"));
                JSONObject profile = user.getJSONObject("profile");
                java.util.Iterator<String> keys = s.getJSONObject("profile").keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    profile.put(key, s.getJSONObject("profile").get(key));
                }
                JSONArray inv = s.optJSONArray("invitations");
                for (int k = 0; inv != null && k < inv.length(); k++) {
                    user.getJSONArray("invitations").put(listItem(jobs.get(inv.getString(k)), "2026-12-01"));
                }
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("prinera seed data unreadable", e);
        }
    }

    /** The verify code last sent to {@code phone}, as the user would read it from the SMS. */
    public static synchronized String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    private static String readSeed() throws IOException {
        InputStream in = PrineraApi.class.getResourceAsStream("prinera-data.json");
        if (in == null) {
            in = new FileInputStream("stubs/standin/server/prinera-data.json");
        }
        try {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/prinera/".length());
        if (file.startsWith("h5/") || file.startsWith("download/")) {
            // A web page linking the app's apk, and the apk (an empty zip archive stands for it).
            byte[] body = file.startsWith("h5/") ? ("<html><head><title>" + file.substring(3) + "</title></head><body><a href=\""
                    + seed.optJSONObject("latestVersion").optString("downloadUrl") + "\">下载</a></body></html>").getBytes(StandardCharsets.UTF_8)
                    : Arrays.copyOf(new byte[] {'P', 'K', 5, 6}, 22);
            exchange.getResponseHeaders().set("Content-Type", file.startsWith("h5/") ? "text/html; charset=utf-8" : "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            return;
        }
        JSONObject reply;
        int status = 200;
        try {
            Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
            p.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String path = exchange.getRequestURI().getPath().substring("/prinera/".length());
            synchronized (this) {
                serverBase = "http://" + exchange.getRequestHeaders().getFirst("Host");
                reply = route(path, p);
            }
            if (reply == null) {
                status = 404;
                reply = error(CODE_NOT_FOUND, "no such API");
            }
        } catch (JSONException | RuntimeException e) {
            status = 500;
            reply = new JSONObject();
            try {
                reply.put("code", 500).put("message", String.valueOf(e));
            } catch (JSONException ignored) {
                // cannot happen for these values
            }
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JSONObject route(String path, Map<String, String> p) throws JSONException {
        switch (path) {
            case "startup":
                return ok(new JSONObject().put("smsNumber", seed.getString("smsNumber")).put("dict", seed.getJSONObject("dict")));
            case "device/register":
                return deviceRegister(p);
            case "version/check":
                return versionCheck(p);
            case "code/send":
                return sendCode(p);
            case "login":
            case "register":
                return login(p);
            case "third/register":
                return thirdRegister(p);
            case "home":
                return home();
            case "jobs":
                return jobList(p);
            case "job/detail":
                return jobs.containsKey(p.get("jobId")) ? ok(new JSONObject(jobs.get(p.get("jobId")).toString())
                        .put("share_url", serverBase + "/prinera/job/share?jobId=" + p.get("jobId"))) : error(CODE_NOT_FOUND, "职位不存在");
            case "company/detail":
                return companyDetail(p);
            default:
                break;
        }
        JSONObject user = usersByToken.get(p.get("token"));
        if (user == null) {
            return path.startsWith("user/") || path.startsWith("job/") ? error(CODE_NOT_SIGNED_IN, "请先登录") : null;
        }
        JSONObject profile = user.getJSONObject("profile");
        switch (path) {
            case "user/resume":
                return ok(resume(user));
            case "user/profile":
                for (String key : new String[] {"name", "sex", "birthdate", "city_id", "degree", "period", "salary", "major_ids", "tag_ids"}) {
                    if (p.containsKey(key)) {
                        profile.put(key, p.get(key));
                    }
                }
                return ok(resume(user));
            case "user/intro":
                profile.put("description", p.containsKey("description") ? p.get("description") : "");
                return ok(resume(user));
            case "user/works/save":
                return saveEntry(user, "works", p, new String[] {"company", "position", "from_date", "to_date", "to_now", "description"});
            case "user/edus/save":
                return saveEntry(user, "edus", p, new String[] {"school", "subject", "degree", "from_date", "to_date", "to_now"});
            case "user/works/delete":
                return deleteEntry(user, "works", p.get("id"));
            case "user/edus/delete":
                return deleteEntry(user, "edus", p.get("id"));
            case "user/status":
                if (!"1".equals(p.get("status")) && !"2".equals(p.get("status")) && !"3".equals(p.get("status"))) {
                    return error(CODE_BAD_REQUEST, "求职状态无效");
                }
                user.put("findjob_status", p.get("status"));
                return ok(new JSONObject().put("findjob_status", p.get("status")));
            case "user/push":
                if (p.containsKey("push_position")) {
                    user.put("push_position", p.get("push_position"));
                }
                if (p.containsKey("push_invite")) {
                    user.put("push_invite", p.get("push_invite"));
                }
                return ok(new JSONObject().put("push_position", user.getString("push_position")).put("push_invite", user.getString("push_invite")));
            case "user/deliveries":
                return ok(new JSONObject().put("items", page(user.getJSONArray("deliveries"), p)));
            case "user/invitations":
                return ok(new JSONObject().put("items", page(user.getJSONArray("invitations"), p)));
            case "job/apply":
                return apply(user, p.get("jobId"));
            case "user/avatar":
                user.put("avatar", p.containsKey("avatar") ? p.get("avatar") : "");
                return ok(new JSONObject().put("avatar", user.getString("avatar")));
            case "user/callback":
                user.put("callback_requested", true);
                return ok(new JSONObject().put("phone", user.getString("phone")));
            default:
                return null;
        }
    }

    private JSONObject deviceRegister(Map<String, String> p) throws JSONException {
        String key = p.containsKey("androidId") ? p.get("androidId") : "";
        String id = devices.get(key);
        if (id == null) {
            id = "dev" + (nextId++);
            devices.put(key, id);
        }
        return ok(new JSONObject().put("deviceId", id));
    }

    private JSONObject versionCheck(Map<String, String> p) throws JSONException {
        JSONObject latest = seed.getJSONObject("latestVersion");
        String current = p.containsKey("versionName") ? p.get("versionName") : "";
        JSONObject data = new JSONObject(latest.toString());
        data.put("downloadUrl", serverBase + latest.getString("downloadUrl"));
        data.put("hasUpdate", compareVersions(latest.getString("versionName"), current) > 0);
        return ok(data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? toInt(x[i]) : 0;
            int v = i < y.length ? toInt(y[i]) : 0;
            if (u != v) {
                return u < v ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JSONObject sendCode(Map<String, String> p) throws JSONException {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return error(CODE_BAD_REQUEST, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (PrineraApi.class) {
            sentCodes.put(phone, code);
        }
        return ok(new JSONObject());
    }

    private boolean codeMatches(Map<String, String> p) {
        String sent = sentCode(p.get("phone"));
        if (sent != null && sent.equals(p.get("code"))) {
            synchronized (PrineraApi.class) {
                sentCodes.remove(p.get("phone"));
            }
            return true;
        }
        return false;
    }

    private JSONObject login(Map<String, String> p) throws JSONException {
        if (!codeMatches(p)) {
            return error(CODE_WRONG_VERIFY_CODE, "验证码错误");
        }
        JSONObject user = usersByPhone.get(p.get("phone"));
        if (user == null) {
            user = newUser(p.get("phone"));
        }
        return ok(signIn(user));
    }

    private JSONObject thirdRegister(Map<String, String> p) throws JSONException {
        if (p.get("platform") == null || p.get("thirdId") == null) {
            return error(CODE_BAD_REQUEST, "缺少第三方账号");
        }
        JSONObject reply = login(p);
        if (reply.getInt("code") == 0) {
            JSONObject user = usersByPhone.get(p.get("phone"));
            user.put("third_" + p.get("platform"), p.get("thirdId"));
        }
        return reply;
    }

    private JSONObject newUser(String phone) throws JSONException {
        JSONObject profile = new JSONObject();
        for (String key : new String[] {"name", "sex", "birthdate", "city_id", "degree", "period", "salary", "major_ids", "tag_ids", "description"}) {
            profile.put(key, "");
        }
        JSONObject user = new JSONObject().put("user_id", "u" + (nextId++)).put("phone", phone).put("profile", profile)
                .put("works", new JSONArray()).put("edus", new JSONArray()).put("deliveries", new JSONArray())
                .put("invitations", new JSONArray()).put("findjob_status", "1").put("avatar", "")
                .put("push_position", "1").put("push_invite", "1");
        usersByPhone.put(phone, user);
        return user;
    }

    private JSONObject signIn(JSONObject user) throws JSONException {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        usersByToken.put(token, user);
        return new JSONObject().put("userId", user.getString("user_id")).put("token", token);
    }

    private JSONObject resume(JSONObject user) throws JSONException {
        JSONObject profile = new JSONObject(user.getJSONObject("profile").toString());
        profile.put("phone", user.getString("phone"));
        return new JSONObject().put("profile", profile).put("works", user.getJSONArray("works"))
                .put("edus", user.getJSONArray("edus")).put("findjob_status", user.getString("findjob_status"))
                .put("avatar", user.getString("avatar")).put("push_position", user.getString("push_position"))
                .put("push_invite", user.getString("push_invite"));
    }

    private JSONObject saveEntry(JSONObject user, String list, Map<String, String> p, String[] fields) throws JSONException {
        JSONArray entries = user.getJSONArray(list);
        JSONObject entry = null;
        String id = p.get("id");
        if (id != null && id.length() > 0) {
            for (int i = 0; i < entries.length(); i++) {
                if (id.equals(entries.getJSONObject(i).getString("id"))) {
                    entry = entries.getJSONObject(i);
                }
            }
            if (entry == null) {
                return error(CODE_NOT_FOUND, "记录不存在");
            }
        } else {
            entry = new JSONObject().put("id", String.valueOf(nextId++)).put("user_id", user.getString("user_id"));
            for (String f : fields) {
                entry.put(f, "");
            }
            entries.put(entry);
        }
        for (String f : fields) {
            if (p.containsKey(f)) {
                entry.put(f, p.get(f));
            }
        }
        return ok(entry);
    }

    private JSONObject deleteEntry(JSONObject user, String list, String id) throws JSONException {
        JSONArray entries = user.getJSONArray(list);
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString("id").equals(id)) {
                entries.remove(i);
                return ok(new JSONObject().put("id", id));
            }
        }
        return error(CODE_NOT_FOUND, "记录不存在");
    }

    private JSONObject home() throws JSONException {
        JSONArray summaries = new JSONArray();
        for (JSONObject company : companies.values()) {
            int count = 0;
            for (JSONObject job : jobs.values()) {
                if (job.getString("company_id").equals(company.getString("id"))) {
                    count++;
                }
            }
            summaries.put(new JSONObject().put("company_id", company.getString("id"))
                    .put("name", company.getString("occupation")).put("count", count));
        }
        JSONArray ads = new JSONArray();
        for (int i = 0; i < seed.getJSONArray("ads").length(); i++) {
            JSONObject ad = new JSONObject(seed.getJSONArray("ads").getJSONObject(i).toString());
            ads.put(ad.put("url", serverBase + ad.getString("url")));
        }
        return ok(new JSONObject().put("summaries", summaries).put("ads", ads));
    }

    private JSONObject jobList(Map<String, String> p) throws JSONException {
        String keyword = p.get("keyword");
        JSONArray found = new JSONArray();
        for (JSONObject job : jobs.values()) {
            if (keyword != null && keyword.length() > 0 && !(job.getString("title") + job.getString("company_name")).contains(keyword)) {
                continue;
            }
            if ("1".equals(p.get("star")) && !"1".equals(job.getString("star"))) {
                continue;
            }
            found.put(job);
        }
        return ok(new JSONObject().put("total", found.length()).put("jobs", page(found, p)));
    }

    private static JSONArray page(JSONArray all, Map<String, String> p) throws JSONException {
        int offset = p.containsKey("offset") ? toInt(p.get("offset")) : 0;
        int size = p.containsKey("pageSize") ? toInt(p.get("pageSize")) : 20;
        JSONArray out = new JSONArray();
        for (int i = Math.max(offset, 0); i < all.length() && out.length() < size; i++) {
            out.put(all.get(i));
        }
        return out;
    }

    private JSONObject companyDetail(Map<String, String> p) throws JSONException {
        JSONObject company = companies.get(p.get("compId"));
        if (company == null) {
            return error(CODE_NOT_FOUND, "公司不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject job : jobs.values()) {
            if (job.getString("company_id").equals(company.getString("id"))) {
                list.put(job);
            }
        }
        return ok(new JSONObject(company.toString()).put("jobs", list));
    }

    private JSONObject apply(JSONObject user, String jobId) throws JSONException {
        JSONObject job = jobs.get(jobId);
        if (job == null) {
            return error(CODE_NOT_FOUND, "职位不存在");
        }
        JSONArray deliveries = user.getJSONArray("deliveries");
        for (int i = 0; i < deliveries.length(); i++) {
            if (jobId.equals(deliveries.getJSONObject(i).getString("job_id"))) {
                return error(CODE_ALREADY_APPLIED, "您已投递过该职位");
            }
        }
        deliveries.put(listItem(job, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        return ok(new JSONObject().put("job_id", jobId));
    }

    private static JSONObject listItem(JSONObject job, String date) throws JSONException {
        return new JSONObject().put("job_id", job.getString("job_id")).put("title", job.getString("title"))
                .put("company_name", job.getString("company_name")).put("display_price", job.getString("display_price"))
                .put("address", job.getString("address")).put("date", date);
    }

    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("code", 0).put("message", "").put("data", data);
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(key, value);
        }
        return map;
    }
}
