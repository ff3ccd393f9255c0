// Stand-in for the app's backend server, which can't be had: a small HTTP server (the JDK's
// HttpServer and Gson) that keeps users, colleges, classes, credits, applications, transfers and
// uploaded files in memory, seeded from edc-seed.json. Every call of the app's CommonApi does its
// work here: tokens and passwords are checked, SMS codes are logged instead of sent, balances move
// and records are written. It also takes Qiniu's form upload, serves the stored files and the
// app's three web pages.
package edcstub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    static class User {
        int id;
        String name, numbers, mobile, password, sex, email, idcard, country, city, avatar = "", transfer_password = "";
        double balance;
    }

    static class College {
        int id;
        String name, numbers, field, course_type, brief, small_logo;
    }

    static class SchoolClass {
        int id, college_id;
        String class_name, class_number, start_time, end_time, class_period, credit, remarks;
    }

    static class Student {
        int college_id;
        String number, mobile;
        List<Integer> class_ids = new ArrayList<>();
    }

    static class Credit {
        int id, user_id, college_id;
        String course, days, mark, starttime, endtime, TxHash, created_at;
    }

    static class Application {
        int id, user_id, college_id, class_id;
        String days, state = "0", txhash, created_at;
    }

    static class Record {
        String used_type, type, used, after, created_at, name, numbers, avatar, remarks, txhash;
    }

    static class Seed {
        List<User> users;
        List<College> colleges;
        List<SchoolClass> classes;
        List<Student> students;
        List<Credit> credits;
        List<Application> applications;
    }

    private static final String ACCESS_KEY = "edc-stub";
    private static final byte[] SECRET_KEY = "edc-stub-secret".getBytes(StandardCharsets.UTF_8);

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String baseUrl;
    private final List<User> users;
    private final List<College> colleges;
    private final List<SchoolClass> classes;
    private final List<Student> students;
    private final List<Credit> credits;
    private final List<Application> applications = new ArrayList<>();
    private final Map<Integer, List<Record>> records = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, String> checkedTransfers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    private static StubServer running;

    /**
     * Starts the server on a free port of this machine once per JVM and points the app's "edc.api"
     * setting at it.
     */
    public static synchronized String start() throws IOException {
        String url = System.getProperty("edc.api");
        if (url == null) {
            running = new StubServer(0);
            url = running.baseUrl;
            System.setProperty("edc.api", url);
        }
        return url;
    }

    /**
     * The SMS code last sent to mobile for that purpose, as the user would read it on the phone.
     */
    public static synchronized String sentCode(String type, String mobile) {
        return running.smsCodes.get(type + ":" + mobile);
    }

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/edc-seed.json")) {
            Seed seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            users = seed.users;
            colleges = seed.colleges;
            classes = seed.classes;
            students = seed.students;
            credits = seed.credits;
            applications.addAll(seed.applications);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (College college : colleges) {
            college.small_logo = baseUrl + "files/logo/" + college.numbers + ".png";
        }
        for (Application application : applications) {
            application.txhash = txhash();
        }
        for (Credit credit : credits) {
            credit.id = nextId++;
            credit.TxHash = txhash();
            credit.created_at = credit.endtime;
        }
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.equals("/") && "POST".equals(exchange.getRequestMethod())) {
                upload(exchange, body);
            } else if (path.startsWith("/files/")) {
                file(exchange, path.substring("/files/".length()));
            } else if (path.startsWith("/page/")) {
                send(exchange, 200, "text/html; charset=utf-8", page(path.substring("/page/".length())).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                Object answer;
                synchronized (this) {
                    answer = api(path.substring("/api/".length()), form);
                }
                if (answer == null) {
                    send(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(String call, Map<String, String> f) {
        switch (call) {
            case "login":
                return login(f);
            case "smscode":
                return smsCode(f);
            case "register":
                return register(f);
            case "resetpassword":
                return resetPassword(f);
            case "collegeinfo":
                return collegeInfo(f);
            case "uptoken":
                return map("uptoken", uploadToken());
        }
        User user = tokens.get(f.get("api_token"));
        if (user == null) {
            return reply(401, "登录已失效,请重新登录");
        }
        switch (call) {
            case "homeinfo":
                return homeInfo(user, f);
            case "seecredit":
                return seeCredit(user, f);
            case "apply": // this list and the user's applications are served whole: the app asks for page 0 and pages no further
                return map("code", 200, "data", colleges);
            case "isapply":
                return isApply(user, f);
            case "applyclass":
                return applyClass(user, f);
            case "getapplynumber":
                return applyDetail(f);
            case "applynumber":
                return applyNumber(user, f);
            case "softapply":
                return softApply(user, f);
            case "applyapi":
                return applyApi(user, f);
            case "userapply":
                return userApply(user);
            case "applyrevoke":
                return revoke(user, f);
            case "transfer":
                return checkTransfer(user, f);
            case "gotransfer":
                return transfer(user, f);
            case "record":
                return record(user, f);
            case "personalinfo":
                return personalInfo(user, f);
            case "updateinfo":
                return updateInfo(user, f);
            case "uploadavatar":
                user.avatar = f.get("avatar");
                return reply(200, "头像已更新");
            case "share":
                return map("code", 200, "share", map("id", nextId++));
        }
        return null;
    }

    private Object login(Map<String, String> f) {
        String account = f.get("mobile");
        for (User user : users) {
            if (account != null && (account.equals(user.mobile) || account.equals(user.numbers))) {
                if (!user.password.equals(f.get("password"))) {
                    break;
                }
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokens.put(token, user);
                Map<String, Object> data = userData(user);
                data.put("api_token", token);
                return map("status", 200, "msg", "登录成功", "data", data);
            }
        }
        return reply(400, "账号或密码错误");
    }

    private Map<String, Object> userData(User user) {
        return map("id", user.id, "name", user.name, "numbers", user.numbers, "mobile", user.mobile, "sex", user.sex,
                "avatar", user.avatar, "nowedc", String.valueOf(creditSum(user)));
    }

    private Object smsCode(Map<String, String> f) {
        String mobile = f.get("mobile");
        String type = f.get("type");
        if (mobile == null || mobile.isEmpty()) {
            return reply(400, "请填写手机号");
        }
        if ("register".equals(type) && userByMobile(mobile) != null) {
            return reply(400, "该手机号已注册");
        }
        if ("reset".equals(type) && userByMobile(mobile) == null) {
            return reply(400, "该手机号未注册");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(type + ":" + mobile, code);
        System.out.println("[stub server] SMS code for " + f.get("areas") + " " + mobile + " (" + type + "): " + code);
        return reply(200, "验证码已发送");
    }

    /**
     * True once for the code last sent to mobile for that purpose.
     */
    private boolean takeCode(String type, String mobile, String code) {
        String key = type + ":" + mobile;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    private Object register(Map<String, String> f) {
        String mobile = f.get("username");
        String password = f.get("password");
        String refusedMobile = null;
        String refusedPassword = null;
        if (userByMobile(mobile) != null) {
            refusedMobile = "该手机号已注册";
        } else if (!takeCode("register", mobile, f.get("verification"))) {
            refusedMobile = "验证码错误";
        }
        if (password == null || password.length() < 6) {
            refusedPassword = "密码至少6位";
        } else if (!password.equals(f.get("repassword"))) {
            refusedPassword = "两次密码不一致";
        }
        if (refusedMobile != null || refusedPassword != null) {
            return map("code", "422", "data", map("mobile", refusedMobile, "password", refusedPassword));
        }
        User user = new User();
        user.id = nextId++;
        user.numbers = String.valueOf(10000000 + user.id);
        user.mobile = mobile;
        user.password = password;
        user.name = f.get("name");
        user.sex = f.get("sex");
        users.add(user);
        return map("code", "200", "data", map());
    }

    private Object resetPassword(Map<String, String> f) {
        User user = userByMobile(f.get("mobile"));
        String password = f.get("password");
        if (user == null) {
            return reply(400, "该手机号未注册");
        }
        if (!takeCode("reset", user.mobile, f.get("sms"))) {
            return reply(400, "验证码错误");
        }
        if (password == null || password.length() < 6 || !password.equals(f.get("password2"))) {
            return reply(400, "两次密码不一致或少于6位");
        }
        user.password = password;
        return reply(200, "密码重置成功");
    }

    private Object homeInfo(User user, Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (College college : colleges) {
            double score = 0;
            Credit last = null;
            for (Credit credit : credits) {
                if (credit.user_id == user.id && credit.college_id == college.id) {
                    score += Double.parseDouble(credit.days);
                    last = credit;
                }
            }
            if (last != null) {
                rows.add(map("id", college.id, "user_id", String.valueOf(user.id), "college_id", String.valueOf(college.id),
                        "name", college.name, "small_logo", college.small_logo, "txhash", last.TxHash,
                        "score", number(score), "state", "1", "created_at", last.created_at));
            }
        }
        int applyCount = 0;
        for (Application application : applications) {
            if (application.user_id == user.id) {
                applyCount++;
            }
        }
        return map("code", 200, "sum", number(creditSum(user)), "balance", user.balance, "count", rows.size(),
                "applycount", applyCount, "data", page(rows, f));
    }

    private Object seeCredit(User user, Map<String, String> f) {
        List<Credit> list = new ArrayList<>();
        for (Credit credit : credits) {
            if (credit.user_id == user.id && String.valueOf(credit.college_id).equals(f.get("college_id"))) {
                list.add(credit);
            }
        }
        if (list.isEmpty()) {
            return reply(404, "该机构没有授予您学分");
        }
        return map("code", 200, "data", list);
    }

    private Object collegeInfo(Map<String, String> f) {
        for (College college : colleges) {
            if (college.numbers.equals(f.get("numbers"))) {
                return map("status", 200, "data", college);
            }
        }
        return reply(404, "机构不存在");
    }

    private Object isApply(User user, Map<String, String> f) {
        College college = college(f.get("id"));
        if (college == null || !college.course_type.equals(f.get("course_type"))) {
            return reply(400, "该机构不接受此类申请");
        }
        List<Map<String, Object>> open = new ArrayList<>();
        for (Student student : students) {
            if (student.college_id == college.id && user.mobile.equals(student.mobile)) {
                for (Map<String, Object> row : classRows(user, student)) {
                    row.put("school_number", student.number);
                    open.add(row);
                }
            }
        }
        return map("code", 200, "school_class", open);
    }

    private Object applyClass(User user, Map<String, String> f) {
        Student student = student(f.get("number"), f.get("college_id"));
        if (student == null) {
            return reply(404, "未找到该学员");
        }
        return map("code", 200, "data", classRows(user, student));
    }

    /**
     * The student's classes with the state of the user's application for each: "0" none yet, else
     * the application's state.
     */
    private List<Map<String, Object>> classRows(User user, Student student) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SchoolClass c : classes) {
            if (student.class_ids.contains(c.id)) {
                Application application = classApplication(user, c.id);
                rows.add(map("id", c.id, "class_name", c.class_name, "class_number", c.class_number,
                        "start_time", c.start_time, "state", application == null ? "0" : application.state));
            }
        }
        return rows;
    }

    private Object applyDetail(Map<String, String> f) {
        Student student = student(f.get("school_number"), f.get("college_id"));
        if (student != null) {
            for (SchoolClass c : classes) {
                if (c.class_number.equals(f.get("class_number")) && student.class_ids.contains(c.id)) {
                    return map("code", 200, "data", c);
                }
            }
        }
        return reply(404, "未找到该班级的学习记录");
    }

    private Object applyNumber(User user, Map<String, String> f) {
        for (SchoolClass c : classes) {
            if (String.valueOf(c.id).equals(f.get("id"))) {
                Application old = classApplication(user, c.id);
                if (old != null && !"2".equals(old.state)) {
                    return reply(400, "该班级已申请");
                }
                addApplication(user, c.college_id, c.id, c.credit);
                return reply(200, "申请已提交");
            }
        }
        return reply(404, "班级不存在");
    }

    private Object softApply(User user, Map<String, String> f) {
        College college = college(f.get("college_id"));
        if (college == null || !"1".equals(college.course_type)) {
            return reply(400, "该机构不接受此类申请");
        }
        String days = f.get("days");
        if (positive(days) == null || isEmpty(f.get("course")) || isEmpty(f.get("starttime")) || isEmpty(f.get("endtime"))) {
            return reply(400, "申请信息不完整");
        }
        addApplication(user, college.id, 0, days);
        return reply(200, "申请已提交");
    }

    private Object applyApi(User user, Map<String, String> f) {
        int made = 0;
        for (Student student : students) {
            College college = college(String.valueOf(student.college_id));
            if ("5".equals(college.course_type) && student.mobile.equals(f.get("phone"))) {
                addApplication(user, college.id, 0, "1");
                made++;
            }
        }
        return made > 0 ? reply(200, "请求已提交") : reply(404, "未找到该手机号的学习记录");
    }

    private Object userApply(User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Application a : applications) {
            if (a.user_id == user.id) {
                College college = college(String.valueOf(a.college_id));
                rows.add(map("id", a.id, "name", college.name, "small_logo", college.small_logo, "days", a.days,
                        "created_at", a.created_at, "state", a.state, "txhash", a.txhash));
            }
        }
        return map("code", 200, "data", rows);
    }

    private Object revoke(User user, Map<String, String> f) {
        for (Application a : applications) {
            if (String.valueOf(a.id).equals(f.get("apply"))) {
                if (a.user_id != user.id || !("0".equals(a.state) || "3".equals(a.state))) {
                    break;
                }
                applications.remove(a);
                return reply(200, "撤销成功");
            }
        }
        return reply(400, "只能撤销自己待审批的申请");
    }

    private Object checkTransfer(User user, Map<String, String> f) {
        User to = userByNumbers(f.get("transfer_numbers"));
        Double amount = positive(f.get("transfer_number"));
        String refused = null;
        if (to == null) {
            refused = "对方账号不存在";
        } else if (to == user) {
            refused = "不能转给自己";
        } else if (amount == null) {
            refused = "转出数量有误";
        } else if (amount > user.balance) {
            refused = "余额不足";
        } else if (isEmpty(user.transfer_password)) {
            refused = "请先在个人资料中设置转账密码";
        } else if (!user.transfer_password.equals(f.get("transfer_password"))) {
            refused = "转账密码错误";
        }
        if (refused != null) {
            return reply(400, refused);
        }
        checkedTransfers.put(user.id, to.numbers + ":" + f.get("transfer_number"));
        return map("code", 200, "name", to.name, "numbers", to.numbers, "avatar", to.avatar);
    }

    /**
     * Carries out the transfer that checkTransfer passed last, and only that one.
     */
    private Object transfer(User user, Map<String, String> f) {
        String key = f.get("transfer_numbers") + ":" + f.get("transfer_number");
        if (!key.equals(checkedTransfers.get(user.id))) {
            return reply(400, "请重新确认转账信息");
        }
        User to = userByNumbers(f.get("transfer_numbers"));
        double amount = positive(f.get("transfer_number"));
        if (amount > user.balance) {
            return reply(400, "余额不足");
        }
        checkedTransfers.remove(user.id);
        user.balance -= amount;
        to.balance += amount;
        String hash = txhash();
        addRecord(user, to, "转出", amount, f.get("remarks"), hash);
        addRecord(to, user, "转入", amount, f.get("remarks"), hash);
        return reply(200, "转账成功");
    }

    private void addRecord(User owner, User other, String type, double amount, String remarks, String hash) {
        Record record = new Record();
        record.used_type = type;
        record.type = type;
        record.used = number(amount);
        record.after = number(owner.balance);
        record.created_at = now();
        record.name = other.name;
        record.numbers = other.numbers;
        record.avatar = other.avatar;
        record.remarks = remarks;
        record.txhash = hash;
        List<Record> list = records.get(owner.id);
        if (list == null) {
            list = new ArrayList<>();
            records.put(owner.id, list);
        }
        list.add(0, record);
    }

    private Object record(User user, Map<String, String> f) {
        List<Record> list = records.containsKey(user.id) ? records.get(user.id) : new ArrayList<Record>();
        return map("code", 200, "balance", user.balance, "count", list.size(), "data", page(list, f));
    }

    private Object personalInfo(User user, Map<String, String> f) {
        if (!String.valueOf(user.id).equals(f.get("id"))) {
            return reply(403, "无权查看");
        }
        return map("status", 200, "data", map("mobile", user.mobile, "email", user.email, "idcard", user.idcard,
                "country", user.country, "city", user.city, "avatar", user.avatar, "transfer_password", user.transfer_password));
    }

    private Object updateInfo(User user, Map<String, String> f) {
        User owner = userByMobile(f.get("mobile"));
        if (isEmpty(f.get("mobile")) || (owner != null && owner != user)) {
            return reply(400, "该手机号不可用");
        }
        user.mobile = f.get("mobile");
        user.email = f.get("email");
        user.idcard = f.get("idcard");
        user.country = f.get("country");
        user.city = f.get("city");
        if (f.get("transfer_password") != null) {
            user.transfer_password = f.get("transfer_password");
        }
        return reply(200, "修改成功");
    }

    // Qiniu form upload: "token", "key" and "file" parts; the token is ak:sign:policy.
    private synchronized void upload(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String[] pieces = token.split(":");
        // Only the access key, the signature and the policy's deadline are checked here. The
        // policy's scope is never read, whereas Qiniu also holds an upload to the bucket (or
        // bucket and key) that the scope names.
        boolean valid = pieces.length == 3 && pieces[0].equals(ACCESS_KEY) && pieces[1].equals(sign(pieces[2]));
        if (valid) {
            JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(pieces[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            valid = policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
        }
        exchange.getResponseHeaders().add("X-Reqid", Long.toHexString(random.nextLong()));
        if (!valid || !parts.containsKey("file")) {
            send(exchange, 401, "application/json", gson.toJson(map("error", "bad token")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // With no "key" part, this stub stores the file under a random name. Qiniu, given no key
        // and no saveKey in the policy, names the file by its content hash.
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : txhash();
        files.put(key, parts.get("file"));
        // The "hash" answered is random and has nothing to do with the uploaded bytes, unlike
        // Qiniu, which returns the file's content etag.
        send(exchange, 200, "application/json", gson.toJson(map("key", key, "hash", txhash())).getBytes(StandardCharsets.UTF_8));
    }

    private String uploadToken() {
        String policy = gson.toJson(map("scope", "avatar", "deadline", System.currentTimeMillis() / 1000 + 3600));
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void file(HttpExchange exchange, String key) throws IOException {
        byte[] data = files.get(key);
        if (data == null && key.startsWith("logo/")) {
            data = logo();
        }
        if (data == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, key.endsWith(".png") ? "image/png" : "image/jpeg", data);
        }
    }

    private byte[] logo() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/edc-logo.png")) {
            return readAll(in);
        }
    }

    private static String page(String name) {
        String title;
        String text;
        switch (name) {
            case "terms":
                title = "用户服务协议和隐私保护政策";
                text = "使用本应用即表示您同意按本协议保管和使用您的学分记录。我们只在提供服务所需的范围内使用您的手机号和学习记录。";
                break;
            case "edc":
                title = "什么是EDC教育链学分";
                text = "EDC学分由教育机构在教育链上授予，每一笔授予和转账都有一个TxHash，可以随时查证。";
                break;
            case "study":
                title = "教育链学习";
                text = "在这里了解教育链的学习课程和学分规则。";
                break;
            default:
                title = "404";
                text = "页面不存在";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
    }

    // helpers

    private void addApplication(User user, int collegeId, int classId, String days) {
        Application a = new Application();
        a.id = nextId++;
        a.user_id = user.id;
        a.college_id = collegeId;
        a.class_id = classId;
        a.days = days;
        a.txhash = txhash();
        a.created_at = now();
        applications.add(a);
    }

    private Application classApplication(User user, int classId) {
        for (Application a : applications) {
            if (a.user_id == user.id && a.class_id == classId) {
                return a;
            }
        }
        return null;
    }

    private double creditSum(User user) {
        double sum = 0;
        for (Credit credit : credits) {
            if (credit.user_id == user.id) {
                sum += Double.parseDouble(credit.days);
            }
        }
        return sum;
    }

    private User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private User userByNumbers(String numbers) {
        for (User user : users) {
            if (user.numbers.equals(numbers)) {
                return user;
            }
        }
        return null;
    }

    private College college(String id) {
        for (College college : colleges) {
            if (String.valueOf(college.id).equals(id)) {
                return college;
            }
        }
        return null;
    }

    /**
     * The student of that college with that student or certificate number, or with that phone.
     */
    private Student student(String number, String collegeId) {
        for (Student student : students) {
            if (String.valueOf(student.college_id).equals(collegeId) && !isEmpty(number)
                    && (number.equals(student.number) || number.equals(student.mobile))) {
                return student;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> f) {
        int page = Integer.parseInt(f.get("page"));
        int limit = Integer.parseInt(f.get("limit"));
        int from = Math.min(page * limit, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + limit, list.size())));
    }

    private static Double positive(String text) {
        try {
            double value = Double.parseDouble(text);
            return value > 0 ? value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private String txhash() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        StringBuilder hash = new StringBuilder("0x");
        for (byte b : bytes) {
            hash.append(String.format("%02x", b));
        }
        return hash.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, Object> reply(int code, String msg) {
        return map("code", code, "status", code, "msg", msg);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
