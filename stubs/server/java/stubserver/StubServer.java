// Stand-in for the app's backend (adminpanel/api.php?<action>), for the tests and the start command:
// a small HTTP server on 127.0.0.1 that keeps its data in memory, seeded from seed.json beside it,
// filters by the request's parameters and applies the writes. Its SMS gateway is a stand-in too:
// codes it "sends" are kept in an outbox that the caller reads and hands to the app as an SMS.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request runs through handle, which merges the parameters of the query string and the form
 * body into one map with parse and takes the first key without a value as the action. The action
 * then runs under the server's lock, the same lock that table and lastSms take. Actions listed in
 * READS are answered by where, which keeps the rows whose mapped columns equal the given
 * parameters. The switch handles the remaining actions and changes the in-memory rows in place.
 * Every reply is wrapped under EXTRA_CLASS_APP, and an unknown or missing action gives 404 with no
 * body. Paths outside api.php get a generated one-page PDF or a fixed PNG, and checkCode accepts
 * each code only once, removing it on a match.
 */
public class StubServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /** Read actions: action -> table, then request parameter / column pairs that rows must match. */
    private static final Map<String, String[]> READS = new HashMap<>();

    static {
        READS.put("get_standard", new String[]{"standard"});
        READS.put("get_faq", new String[]{"faq"});
        READS.put("get_setting", new String[]{"setting"});
        READS.put("get_pricelist", new String[]{"pricelist"});
        READS.put("get_state", new String[]{"state"});
        READS.put("get_category_standard", new String[]{"category", "st_id", "standard_id"});
        READS.put("get_all_home_video", new String[]{"home_video", "st_id", "st_id"});
        READS.put("get_booksolution", new String[]{"booksolution", "st_id", "st_id"});
        READS.put("get_quizcategory_standard", new String[]{"category", "st_id", "standard_id"});
        READS.put("get_notes_cat_wise", new String[]{"notes", "cid", "category_id"});
        READS.put("get_practice_cat_wise", new String[]{"practice", "cid", "category_id"});
        READS.put("get_solution_cat_wise", new String[]{"solution", "cid", "category_id"});
        READS.put("get_quizchapter_cat_wise", new String[]{"quizchapter", "cid", "cid"});
        READS.put("get_quiz", new String[]{"quiz", "ch_id", "ch_id", "cid", "cid"});
        READS.put("get_video_chapter_category", new String[]{"video", "ch_id", "chapter_id"});
    }

    private final Map<String, List<Map<String, String>>> db;
    private final Map<String, String> codes = new HashMap<>();
    private final List<String[]> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            db = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<LinkedHashMap<String, String>>>>() {}.getType());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/adminpanel/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The rows of one table, live: tests read the server's state through it. */
    public synchronized List<Map<String, String>> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The text of the last SMS sent to this phone number, or null. */
    public synchronized String lastSms(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i)[0].equals(phone)) return outbox.get(i)[1];
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.endsWith("api.php")) {
            Map<String, String> p = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            String action = parse(query, p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            Object reply;
            synchronized (this) {
                reply = action(action, p);
            }
            body = reply == null ? new byte[0] : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } else if (path.endsWith(".pdf")) {
            type = "application/pdf";
            body = pdf(path.substring(path.lastIndexOf('/') + 1));
        } else {
            type = "image/png";
            body = PNG;
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Adds the k=v pairs to p and returns the first bare key (the action). */
    private static String parse(String s, Map<String, String> p) {
        String action = null;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            if (eq < 0) {
                if (action == null) action = kv;
                continue;
            }
            p.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
        }
        return action;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private Object action(String action, Map<String, String> p) {
        if (action == null) return null;
        String[] read = READS.get(action);
        if (read != null) {
            return reply(where(read[0], p, read));
        }
        switch (action) {
            case "get_chapter_cat_wise": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> ch : where("chapter", p, new String[]{"", "cid", "category_id"})) {
                    Map<String, String> row = new LinkedHashMap<>(ch);
                    row.put("count", String.valueOf(where("video", Map.of("c", ch.get("ch_id")),
                            new String[]{"", "c", "chapter_id"}).size()));
                    rows.add(row);
                }
                return reply(rows);
            }
            case "get_all_notification": {
                Map<String, Object> r = reply(table("notification"));
                r.put("count", String.valueOf(table("notification").size()));
                return r;
            }
            case "getUserProfile": {
                Map<String, String> u = user(p.get("user_id"));
                return u == null ? fail("User not found") : reply(List.of(profile(u)));
            }
            case "postUserstdUpdate": {
                Map<String, String> u = user(p.get("user_id"));
                Map<String, String> st = find("standard", "standard_id", p.get("std"));
                if (u == null || st == null) return fail("Invalid user or standard");
                u.put("standard_id", st.get("standard_id"));
                Map<String, String> r = ok("Standard updated");
                r.put("stdtag", st.get("stdtag"));
                r.put("payment_verify", u.get("payment_verify"));
                return reply(List.of(r));
            }
            case "payment_transection1": {
                Map<String, String> u = user(p.get("user_id"));
                String paymentId = p.getOrDefault("payment_id", "");
                if (u == null || paymentId.isEmpty()) return reply(List.of(Map.of("status", "0")));
                table("payment").add(row("user_id", u.get("user_id"), "payment_id", paymentId, "date", today()));
                u.put("payment_verify", "1");
                return reply(List.of(Map.of("status", "1")));
            }
            case "mobilenumberverify": {
                String phone = p.getOrDefault("phone_number", "");
                if (!phone.matches("\\d{10}")) return fail("Enter a valid mobile number");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                outbox.add(new String[]{phone, "Your Extra Class verification code is " + code});
                return reply(List.of(ok("Code sent")));
            }
            case "usermobileRegister": {
                String phone = p.getOrDefault("phone_number", "");
                if (!checkCode(phone, p.get("otp"))) return fail("Invalid OTP");
                if (find("user", "phone_number", phone) != null) return fail("Mobile number already registered");
                Map<String, String> u = row("user_id", next("user", "user_id"), "name", p.getOrDefault("name", ""),
                        "phone_number", phone, "state", p.getOrDefault("state", ""), "standard_id", "",
                        "image", "", "payment_verify", "0");
                table("user").add(u);
                return reply(List.of(profile(u)));
            }
            case "postUsermobileLogin": {
                String phone = p.getOrDefault("phone_number", "");
                Map<String, String> u = find("user", "phone_number", phone);
                if (u == null) return fail("Mobile number is not registered");
                if (!checkCode(phone, p.get("otp"))) return fail("Invalid OTP");
                return reply(List.of(profile(u)));
            }
            case "get_all_doubt": {
                List<Map<String, String>> doubts = new ArrayList<>(table("doubt"));
                Collections.reverse(doubts);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, String> d : doubts) {
                    Map<String, Object> row = new LinkedHashMap<>(withUser(d));
                    List<Map<String, String>> comments = comments(d.get("d_id"));
                    row.put("d_like", String.valueOf(where("like", Map.of("d", d.get("d_id")), new String[]{"", "d", "d_id"}).size()));
                    row.put("d_comment", String.valueOf(comments.size()));
                    row.put("comment_details", comments);
                    rows.add(row);
                }
                return reply(rows);
            }
            case "doubt_comment":
                return reply(comments(p.get("doubt_id_comment")));
            case "add_doubt": {
                if (user(p.get("u_id")) == null || p.getOrDefault("d_msg", "").isEmpty()) return fail("Enter Text");
                table("doubt").add(row("d_id", next("doubt", "d_id"), "u_id", p.get("u_id"), "d_msg", p.get("d_msg"),
                        "d_date", today(), "date", today()));
                return reply(List.of(ok("Doubt posted")));
            }
            case "add_comment": {
                if (user(p.get("u_id")) == null || find("doubt", "d_id", p.get("d_id")) == null
                        || p.getOrDefault("cm_msg", "").isEmpty()) return fail("Enter Text");
                table("comment").add(row("cm_id", next("comment", "cm_id"), "d_id", p.get("d_id"), "u_id", p.get("u_id"),
                        "cm_msg", p.get("cm_msg"), "cm_date", today(), "date", today()));
                return reply(List.of(ok("Comment posted")));
            }
            case "doubt_like": {
                String d = p.get("doubt_id_like"), u = p.get("user_id");
                if (user(u) == null || find("doubt", "d_id", d) == null) return fail("Invalid doubt");
                if (where("like", Map.of("d", d, "u", u), new String[]{"", "d", "d_id", "u", "u_id"}).isEmpty()) {
                    table("like").add(row("d_id", d, "u_id", u));
                }
                return reply(List.of(ok("Liked")));
            }
            default:
                return null;
        }
    }

    private boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    /** Rows of a table whose columns equal the request's parameters (pairs from index 1 on). */
    private List<Map<String, String>> where(String table, Map<String, String> p, String[] pairs) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : table(table)) {
            boolean match = true;
            for (int i = 1; i + 1 < pairs.length; i += 2) {
                match &= String.valueOf(p.get(pairs[i])).equals(r.get(pairs[i + 1]));
            }
            if (match) out.add(r);
        }
        return out;
    }

    private Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> r : table(table)) {
            if (r.get(column) != null && r.get(column).equals(value)) return r;
        }
        return null;
    }

    private Map<String, String> user(String id) {
        return find("user", "user_id", id);
    }

    private List<Map<String, String>> comments(String doubtId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : where("comment", Map.of("d", String.valueOf(doubtId)), new String[]{"", "d", "d_id"})) {
            out.add(withUser(c));
        }
        return out;
    }

    private Map<String, String> withUser(Map<String, String> r) {
        Map<String, String> out = new LinkedHashMap<>(r);
        Map<String, String> u = user(r.get("u_id"));
        out.put("name", u == null ? "" : u.get("name"));
        out.put("image", u == null ? "" : u.get("image"));
        return out;
    }

    /** The user's row with the names and the paid tag of its state and standard. */
    private Map<String, String> profile(Map<String, String> u) {
        Map<String, String> r = new LinkedHashMap<>(u);
        Map<String, String> st = find("standard", "standard_id", u.get("standard_id"));
        Map<String, String> state = find("state", "state_id", u.get("state"));
        r.put("st_name", st == null ? "" : st.get("standard_name"));
        r.put("stdtag", st == null ? "0" : st.get("stdtag"));
        r.put("state_name", state == null ? "" : state.get("state_name"));
        r.putAll(ok("User found"));
        return r;
    }

    private String next(String table, String idColumn) {
        int max = 0;
        for (Map<String, String> r : table(table)) max = Math.max(max, Integer.parseInt(r.get(idColumn)));
        return String.valueOf(max + 1);
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, String> ok(String msg) {
        return row("msg", msg, "success", "1");
    }

    private static Map<String, Object> fail(String msg) {
        return reply(List.of(row("msg", msg, "success", "0")));
    }

    private static Map<String, Object> reply(List<?> rows) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("EXTRA_CLASS_APP", rows);
        return r;
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    /** A one-page PDF whose text names the file. */
    private static byte[] pdf(String name) {
        String text = "BT /F1 18 Tf 40 700 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
