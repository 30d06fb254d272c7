/*
 * Stand-in for the app's production REST backend (the server behind api/ApiInterface.java, which is
 * not part of this project): a small HTTP server on the JDK's com.sun.net.httpserver and Gson.
 * It serves every ApiInterface path under /api/: users and master data come from the seed file
 * (system property backend.seed, default stubs/server/seed.json); what the app posts is kept in
 * memory, and history, attendance, approval and achievement answers are computed from it.
 * Uploaded photos, guideline PDFs and quiz pages are served under /uploads/, /files/ and /quiz/.
 * Reply shapes follow the Gson field names of the app's model classes.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * All data lives in the one JsonObject db, and each table is a JsonArray of row objects. Rows are
 * changed in place, and the seq counter hands out every id. No executor is set on the HttpServer,
 * so the JDK runs each exchange on its single dispatcher thread, one after another. None of the
 * shared maps, nor seq, is synchronized.
 */
public final class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Indexed by the transaction mode number (1 to 9), so index 0 is a blank filler; saveTx uses
     * these names in its reply messages.
     */
    private static final String[] MODES = {"", "Sell In", "Sell Out", "Return Distributor", "Return Consument",
            "Free Product", "TBAT", "Stock On Hand", "Display Share", "POSM"};
    /**
     * Indexed by attendance action 3 to 5. promoter-approval reaches the same names by adding 2 to
     * its own kind number 1 to 3.
     */
    private static final String[] LEAVE = {"", "", "", "Sakit", "Izin", "Off"};
    /**
     * figures builds its keys from these. So each product group's code, lowercased, must be one of
     * them, or the map lookup there yields null.
     */
    private static final String[] GROUPS = {"da", "pc", "mcc"};

    /**
     * A handler may return any object. A Reply is sent as it is, and anything else is serialized
     * by Gson as a 200 JSON body.
     */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply other than a 200 JSON body built from a handler's return value. */
    static final class Reply {
        final int code;
        final String type;
        /**
         * An empty body makes serve send the headers with length -1, so no body is written at all.
         */
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(int code, Object body) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One section of a multipart body. A null filename marks a plain text field, which multipart
     * moves into the form map instead.
     */
    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    private static final class Route {
        final String method;
        final String[] segs;
        /**
         * Open routes skip the Authorization check, so Req.user stays null for them.
         */
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.segs = path.split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    /** One parsed request: path wildcards, form/multipart fields, files, raw text and the caller. */
    final class Req {
        /**
         * The path segments that matched "*" wildcards, in order, still as text; arg(i) parses one
         * as an int.
         */
        String[] args;
        String text = "";
        /**
         * Built from the request's Host header. Links to /uploads/, /files/ and /quiz/ are made
         * absolute with it, so they point back at whatever address the client used.
         */
        String base;
        JsonObject user;
        /**
         * Kept in posting order, because createStore and report copy every field in this order. A
         * repeated key keeps its last value.
         */
        final Map<String, String> form = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();

        int arg(int i) {
            // A segment that is not a whole number throws NumberFormatException, which serve turns
            // into a 500 reply.
            return Integer.parseInt(args[i]);
        }

        String f(String key) {
            return form.get(key);
        }

        int fi(String key) {
            // Goes through fd, so "3.9" gives 3, and an absent or blank field gives 0.
            return (int) fd(key);
        }

        double fd(String key) {
            String v = form.get(key);
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        }

        /** Values of the fields named key[0], key[1], … by index. */
        SortedMap<Integer, String> indexed(String key) {
            // The TreeMap sorts by numeric index, so key[10] comes after key[2]. For example
            // store_id[0]=12 and store_id[2]=15 give {0: "12", 2: "15"}. A bare "store_id" with no
            // brackets is not matched.
            SortedMap<Integer, String> out = new TreeMap<>();
            // Pattern.quote makes any regex characters in the key match literally.
            Pattern p = Pattern.compile(Pattern.quote(key) + "\\[(\\d+)]");
            form.forEach((k, v) -> {
                Matcher m = p.matcher(k);
                if (m.matches()) out.put(Integer.parseInt(m.group(1)), v);
            });
            return out;
        }

        JsonObject json() {
            // Parses the raw text body. An empty body, or one that is not a JSON object, throws,
            // and serve reports that as a 500.
            return new JsonParser().parse(text).getAsJsonObject();
        }

        int uid() {
            return I(user, "id");
        }
    }

    private final HttpServer server;
    private final JsonObject db;
    private final List<Route> routes = new ArrayList<>();
    /**
     * Maps token to user id. Each login adds a new token and leaves the older ones valid; logout
     * removes every token of the given user.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Holds keys of the form kind:userId:itemId, written by markRead and checked by hasRead.
     */
    private final Set<String> reads = new HashSet<>();
    /**
     * Maps a generated file name to the uploaded part; the part's bytes are served back under
     * /uploads/.
     */
    private final Map<String, Part> uploads = new HashMap<>();
    /**
     * A single counter for row ids of every table, upload file names, posm detail ids and the
     * get-store-id preview. Ids therefore rise in creation order, and newestFirst relies on that.
     */
    private int seq = 1001;

    public static Backend start(int port) throws IOException {
        // The path is resolved against the working directory unless the property gives an absolute
        // one.
        String seed = System.getProperty("backend.seed", "stubs/server/seed.json");
        JsonObject db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        return new Backend(port, db);
    }

    public static void main(String[] args) throws IOException {
        // Port 0 lets the system choose a free port; port() then reports the one actually bound.
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend running at http://127.0.0.1:" + backend.port() + "/api/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    private Backend(int port, JsonObject db) throws IOException {
        this.db = db;
        // JsonObject.add replaces any member of the same name. So these posted-data tables start
        // empty even if the seed file has rows for them.
        for (String table : new String[]{"days", "visits", "plans", "tx", "orders", "answers", "promos",
                "competitor_activities", "maintenance", "quiz_answers"}) {
            db.add(table, new JsonArray());
        }
        // The routes are registered before the server starts, so the first request already sees
        // the full table.
        routes();
        // Bound to the loopback address only, so only clients on the same machine can connect.
        // Backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context for "/" sends every path, API or file, through serve.
        server.createContext("/", this::serve);
        server.start();
    }

    // ---------------------------------------------------------------------------------------------
    // Route table

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    private void routes() {
        // Session
        routes.add(new Route("POST", "login", true, this::login));
        routes.add(new Route("POST", "logout/*", true, r -> {
            // Logout is an open route: the user id comes from the path, not from a token.
            int id = r.arg(0);
            // removeIf on the values view deletes the matching map entries, so every token of that
            // user is dropped at once.
            tokens.values().removeIf(v -> v == id);
            return result(true, "Logout berhasil", id);
        }));
        on("POST", "fcm-token", r -> {
            // Stored on the user object itself, so it lasts as long as the process.
            r.user.addProperty("fcm_token", r.f("fcm_token"));
            return result(true, "Token tersimpan", r.uid());
        });
        on("GET", "get-check-in", r -> {
            // The open visit is any visit of the caller with no check_out yet, whatever its date.
            JsonObject v = openVisit(r.uid());
            return v == null ? o("status", false) : o("status", true, "store_id", I(v, "store_id"),
                    "store_name", S(v, "store_name_1"), "is_store", I(v, "is_store"), "check_in", S(v, "check_in"));
        });

        // Profile
        on("GET", "profile", r -> profile(r.user, "OK"));
        on("POST", "set-profile", r -> {
            // Only the first uploaded file is used; any further files are ignored.
            if (r.files.isEmpty()) return profile(r.user, "Foto tidak ditemukan");
            // The stored photo is the absolute /uploads/ link that upload returns.
            r.user.addProperty("photo", upload(r, r.files.get(0)));
            return profile(r.user, "Foto profil berhasil diubah");
        });
        on("POST", "edit-profile", r -> {
            if (blank(r.f("name")) || blank(r.f("email"))) return ok(false, "Nama dan email wajib diisi");
            r.user.addProperty("name", r.f("name"));
            r.user.addProperty("email", r.f("email"));
            return ok(true, "Profil berhasil diubah");
        });
        on("POST", "change-password", r -> {
            if (blank(r.f("password"))) return ok(false, "Password wajib diisi");
            r.user.addProperty("password", r.f("password"));
            return ok(true, "Password berhasil diubah");
        });

        // Own attendance
        on("POST", "attendance/*", r -> attendance(r, r.arg(0)));
        // Lists every visit of the caller, newest first by id, including one that is still open.
        on("GET", "check-attendance", r -> map(newestFirst(rows("visits", "user_id", r.uid())), v ->
                o("date", S(v, "date"), "check_in", S(v, "check_in"), "check_out", S(v, "check_out"),
                        "store_name", S(v, "store_name_1"))));
        // Keeps days whose shown status is not "Masuk". That covers leave days, pending or
        // approved, and rejected check-in days, which dayStatus shows as "Alpha".
        on("GET", "check-not-attendance", r -> map(newestFirst(rows("days", "user_id", r.uid())).stream()
                .filter(d -> !dayStatus(d).equals("Masuk")).collect(Collectors.toList()),
                d -> o("date", S(d, "date"), "status", dayStatus(d))));
        // One row per plan made today. Each row is joined to its store and marked visited when a
        // store visit (is_store 1) to that store also exists today.
        on("GET", "visit-get", r -> map(todays("plans", r.uid()), p -> {
            JsonObject s = find("stores", I(p, "store_id"));
            boolean visited = todays("visits", r.uid()).stream().anyMatch(v -> I(v, "is_store") == 1 && I(v, "store_id") == I(s, "id"));
            return o("id", I(s, "id"), "visit_id", I(p, "id"), "store_id", S(s, "store_id"), "store_name_1", S(s, "store_name_1"),
                    "visit_status", visited ? "1" : "0", "longitude", D(s, "longitude"), "latitude", D(s, "latitude"));
        }));
        // Takes store_id[n] fields. Unknown stores are skipped, and so are stores already planned
        // today. Because each insert is seen by the next todays() call, a store id repeated in one
        // request is stored only once.
        on("POST", "visit", r -> {
            int stored = 0;
            for (String v : r.indexed("store_id").values()) {
                // Parsed as a double first, so a value such as "12.0" still gives store 12.
                int id = (int) Double.parseDouble(v);
                if (find("stores", id) != null && todays("plans", r.uid()).stream().noneMatch(p -> I(p, "store_id") == id)) {
                    insert("plans", o("user_id", r.uid(), "date", today(), "store_id", id));
                    stored++;
                }
            }
            return stored > 0 ? ok(true, "Rencana kunjungan tersimpan") : ok(false, "Tidak ada toko yang tersimpan");
        });
        on("POST", "visit-delete", r -> {
            JsonObject p = find("plans", r.fi("id"));
            // Only the caller's own plan can be deleted.
            if (p == null || I(p, "user_id") != r.uid()) return ok(false, "Rencana kunjungan tidak ditemukan");
            remove("plans", p);
            return ok(true, "Rencana kunjungan dihapus");
        });

        // Supervisor attendance and approval
        on("POST", "promoter-attendance", r -> attendanceList(r.user, r.text));
        // Lists the team of the user whose id is in the path, instead of the caller's team.
        on("POST", "promoter-attendance/*", r -> attendanceList(find("users", r.arg(0)), r.text));
        // The path value is not read. Type 0 is passed, so the figures only match targets and
        // transactions stored with type or mode 0.
        on("GET", "supervisor/*", r -> map(supervisors(r.user), s -> supervisorRow(s, 0)));
        on("POST", "promoter-approval/*", r -> {
            // Kind 1 gives Sakit, 2 gives Izin and 3 gives Off. Any other kind gives "", which no
            // day status equals, so the request fails.
            String leave = r.arg(0) >= 1 && r.arg(0) <= 3 ? LEAVE[r.arg(0) + 2] : "";
            JsonObject d = teamDay(r, r.fi("attendance_id"));
            // The day must belong to someone below the caller, and must be a leave of exactly the
            // requested kind.
            if (d == null || !leave.equals(S(d, "status"))) {
                return o("status", false, "id_attendance", r.fi("attendance_id"), "message", "Pengajuan " + leave + " tidak ditemukan");
            }
            // Once approved, dayStatus drops the "Pending " prefix from this day.
            d.addProperty("approved", true);
            return o("status", true, "id_attendance", I(d, "id"), "message", leave + " berhasil di-approve");
        });
        // "1" makes a check-in day show as "Alpha"; undo sets "0", which shows it as "Masuk"
        // again.
        on("POST", "promoter-reject", r -> reject(r, "1", "Absen berhasil direject"));
        on("POST", "promoter-undo-reject", r -> reject(r, "0", "Reject absen dibatalkan"));

        // Stores and places
        on("GET", "store-promoter", r -> storeViews(storeIds(r.user)));
        // The caller's stores plus those of everyone below, each store once, in first-seen order.
        on("GET", "store-supervisor", r -> storeViews(teamStores(r.user)));
        on("GET", "store", r -> map(table("stores"), s -> o("id", I(s, "id"), "name", S(s, "store_name_1"))));
        // The body is JSON with latitude and longitude; a missing coordinate counts as 0.
        on("POST", "store-nearby", r -> nearest("stores", r.json(), s -> true));
        on("POST", "place-nearby", r -> nearest("places", r.json(), s -> true));
        // Keeps only stores that have at least one Promoter or Salesman assigned.
        on("POST", "promotor-store-nearby", r -> nearest("stores", r.json(), s -> !storePromoters(I(s, "id")).isEmpty()));
        // Previews a code from the current counter without using it up. For example seq 1042 gives
        // "STR-1042". createStore takes its id from insert, so the two agree only if nothing else
        // uses an id in between.
        on("GET", "get-store-id", r -> o("store_id", storeCode(seq)));
        on("GET", "get-district", r -> idNames(table("districts")));
        on("POST", "store-create", this::createStore);
        // Only longitude, latitude and address change; an absent coordinate is stored as 0.
        on("POST", "store-update", r -> {
            JsonObject s = find("stores", r.fi("id"));
            if (s == null) return ok(false, "Toko tidak ditemukan");
            s.addProperty("longitude", r.fd("longitude"));
            s.addProperty("latitude", r.fd("latitude"));
            s.addProperty("address", r.f("address"));
            return ok(true, "Lokasi toko berhasil diperbarui");
        });
        on("GET", "region", r -> idNames(table("regions")));
        on("GET", "area/*", r -> idNames(rows("areas", "region_id", r.arg(0))));
        // Filters by the area_id form field, not by a path value.
        on("POST", "store-area", r -> map(rows("stores", "area_id", r.fi("area_id")), this::storeView));
        // po_needed is 1 when suggestions finds at least one product under its minimum stock at
        // that store.
        on("GET", "get-store-so", r -> map(storeViews(teamStores(r.user)), s ->
                with(pick(s, "id", "store_id", "store_name_1", "store_name_2"), "po_needed",
                        suggestions(I(s, "id")).isEmpty() ? 0 : 1)));

        // Catalogue
        on("GET", "group", r -> idNames(table("groups")));
        // A product's group is reached through its category; a product whose category is unknown
        // gets group id 0.
        on("GET", "product/*", r -> map(table("products").stream()
                .filter(p -> I(group(p), "id") == r.arg(0)).collect(Collectors.toList()), this::productView));
        on("GET", "category-product/*", r -> idNames(rows("categories", "group_id", r.arg(0))));
        on("GET", "posm/*", r -> map(rows("posm", "group_id", r.arg(0)), p ->
                o("id", I(p, "id"), "name", S(p, "name"), "group", S(find("groups", I(p, "group_id")), "name"))));
        // competitor/{product group} = competitor brands of the group; /{category id or name} narrows them.
        on("GET", "competitor/*", r -> idNames(rows("competitor_groups", "group_id", r.arg(0))));
        // The second segment may be either the category id or the category name, compared without
        // regard to case.
        on("GET", "competitor/*/*", r -> idNames(rows("competitor_groups", "group_id", r.arg(0)).stream().filter(g -> {
            JsonObject c = find("categories", I(g, "category_id"));
            return r.args[1].equals(String.valueOf(I(c, "id"))) || r.args[1].equalsIgnoreCase(S(c, "name"));
        }).collect(Collectors.toList())));
        // The path value is the store's numeric id.
        on("GET", "get-product-so/*", r -> suggestions(r.arg(0)));

        // Sales transactions
        on("POST", "sales/*", r -> r.arg(0) >= 1 && r.arg(0) <= 6 ? saveSales(r, r.arg(0), false)
                : result(false, "Jenis transaksi tidak dikenal", 0));
        // Takes its date from the body's "date" field, in yyyy-M-d form, instead of today.
        on("POST", "sellin-with-date", r -> saveSales(r, 1, true));
        on("POST", "soh", r -> saveSales(r, 7, false));
        on("POST", "soh-with-date", r -> saveSales(r, 7, true));
        // Each line keeps its category id and the two share figures as posted. One unknown
        // category rejects the whole request.
        on("POST", "displayshare", r -> {
            JsonObject b = r.json();
            JsonArray lines = new JsonArray();
            for (JsonObject d : objs(b.getAsJsonArray("data"))) {
                if (find("categories", I(d, "category_id")) == null) return result(false, "Kategori tidak ditemukan", 0);
                lines.add(pick(d, "category_id", "philips", "all"));
            }
            return saveTx(r, 8, I(b, "store_id"), o("date", today(), "lines", lines));
        });
        // posm_id[i] and quantity[i] are paired by index, and a missing quantity counts as 0. The
        // photo is the i-th uploaded file by position in the upload order, not by field name.
        on("POST", "posm", r -> {
            SortedMap<Integer, String> qty = r.indexed("quantity");
            JsonArray lines = new JsonArray();
            for (Map.Entry<Integer, String> e : r.indexed("posm_id").entrySet()) {
                int x = e.getKey();
                // Each line takes a detail id from seq. For example with seq at 1100, two lines
                // get 1100 and 1101, and the transaction itself then gets 1102.
                lines.add(o("detail_id", seq++, "posm_id", Integer.parseInt(e.getValue()),
                        "quantity", Integer.parseInt(qty.getOrDefault(x, "0")),
                        "photo", x < r.files.size() ? upload(r, r.files.get(x)) : null));
            }
            return saveTx(r, 9, r.fi("store_id"), o("date", today(), "lines", lines));
        });
        // The other Promoter and Salesman users assigned to the posted store, leaving out the
        // caller.
        on("POST", "get-promoter-partner", r -> map(storePromoters(r.fi("store_id")).stream()
                .filter(u -> I(u, "id") != r.uid()).collect(Collectors.toList()), u -> pick(u, "id", "name", "nik", "role")));
        // Covers the caller and everyone below them.
        on("GET", "sales/*", r -> history(team(r.user), r.arg(0)));
        // Covers everyone below the caller, but not the caller.
        on("GET", "sales-by-spv/*", r -> history(ids(below(r.user)), r.arg(0)));
        on("GET", "sales-by-spv2/*", r -> {
            // The single path value is "mode`userId". For example "1`1005" gives the sell-in
            // history of user 1005 alone.
            String[] a = r.args[0].split("`");
            return history(Collections.singletonList(Integer.parseInt(a[1])), Integer.parseInt(a[0]));
        });
        on("POST", "sales-delete/*", r -> changeTx(r, true));
        on("POST", "sales-edit/*", r -> changeTx(r, false));

        // Reports with photos, suggestion order
        on("POST", "promoactivity", r -> report(r, "promos", "store_id", "Laporan promo berhasil dikirim"));
        on("POST", "competitoractivity", r -> report(r, "competitor_activities", "store_id", "Laporan kompetitor berhasil dikirim"));
        // Same as the plain path, because report uses a posted "date" field whenever one is
        // present.
        on("POST", "competitoractivity-with-date", r -> report(r, "competitor_activities", "store_id", "Laporan kompetitor berhasil dikirim"));
        // The rows are returned as stored, with every posted field, their photo links and the
        // added ids.
        on("GET", "promoactivity", r -> rows("promos", "user_id", r.uid()));
        on("GET", "competitoractivity", r -> rows("competitor_activities", "user_id", r.uid()));
        on("GET", "maintenancereport", r -> rows("maintenance", "user_id", r.uid()));
        on("POST", "maintenancereport", r -> {
            // Maintenance reports name their store in the "id" field. On success the reply is an
            // empty JSON object; a missing store gives the 422 text Reply from report.
            Object out = report(r, "maintenance", "id", "");
            return out instanceof Reply ? out : new JsonObject();
        });
        on("POST", "oos-so", r -> {
            JsonObject b = r.json();
            if (find("stores", I(b, "store_id")) == null) return ok(false, "Toko tidak ditemukan");
            if (objs(b.getAsJsonArray("data")).isEmpty()) return ok(false, "Tidak ada produk yang dipesan");
            // The body is kept whole. suggestions later adds the qty of its data lines, matched by
            // model, to the stock of its store.
            insert("orders", with(b, "user_id", r.uid()));
            return ok(true, "Suggestion order berhasil dikirim");
        });

        // Achievement
        on("GET", "achievement/*", r -> achievement(Collections.singletonList(r.uid()), r.arg(0)));
        // This path and the next two give the same figures, over the caller and everyone below.
        on("GET", "achievement-by-supervisor/*", r -> achievement(team(r.user), r.arg(0)));
        on("GET", "achievement-by-area/*", r -> achievement(team(r.user), r.arg(0)));
        on("GET", "achievement-by-region/*", r -> achievement(team(r.user), r.arg(0)));
        // Covers every user in the seed.
        on("GET", "achievement-by-national/*", r -> achievement(ids(table("users")), r.arg(0)));
        // The path value is not read; the figures are always for the current month.
        on("GET", "achievement-salesman/*", r -> salesmanAchievement(r.user));
        on("GET", "achievement-by-store/*", r -> storeAchievement(r.user, r.arg(0)));
        on("GET", "achievement-by-store/*/*", r -> storeAchievement(find("users", r.arg(1)), r.arg(0)));
        // The second path value is the sell-in or sell-out type; the first is not read.
        on("GET", "supervisor-achievement/*/*", r -> map(supervisors(r.user), s -> supervisorRow(s, r.arg(1))));
        on("GET", "promoter-achievement/*", r -> promoterAchievement(r.user, r.arg(0)));
        on("GET", "promoter-achievement/*/*", r -> promoterAchievement(find("users", r.arg(1)), r.arg(0)));
        // Integer percentage of the month gone by the given day. For example day 15 of a 30-day
        // month gives 1500 / 30 = 50.
        on("GET", "get-timegone/*", r -> o("timegone", r.arg(0) * 100 / YearMonth.now().lengthOfMonth()));

        // Training feedback
        on("GET", "promoter-feedback-list", r -> map(fieldReports(r.user), this::feedbackRow));
        on("GET", "promoter-feedback-list/*", r -> map(fieldReports(find("users", r.arg(0))), this::feedbackRow));
        on("GET", "promoter-feedback-list-all", r -> map(below(r.user).stream().filter(Backend::field)
                .collect(Collectors.toList()), this::feedbackRow));
        on("GET", "promoter-feedback-list-from-store/*", r -> map(storePromoters(r.arg(0)), this::feedbackRow));
        // The promoter comes from the promoter_id form field, and the path value is not read.
        // Status is 1 when the promoter has any answer in that category.
        on("POST", "category-feedback-list/*", r -> map(table("feedback_categories"), c ->
                o("id", I(c, "id"), "name", S(c, "name"), "status", feedbackDone(r.fi("promoter_id"), I(c, "id")) ? 1 : 0)));
        on("GET", "question-feedback-list/*", r -> map(rows("questions", "feedbackCategory_id", r.arg(0)),
                q -> pick(q, "id", "feedbackCategory_id", "question")));
        // question_id[i] is paired with answer[i], and a missing answer counts as 0. Answers must
        // be whole numbers or parsing fails with a 500.
        on("POST", "promoter-feedback-send", r -> {
            SortedMap<Integer, String> answers = r.indexed("answer");
            SortedMap<Integer, String> questions = r.indexed("question_id");
            if (questions.isEmpty() || find("users", r.fi("promoter_id")) == null) return result(false, "Feedback kosong", 0);
            questions.forEach((i, q) -> insert("answers", o("promoter_id", r.fi("promoter_id"), "question_id",
                    Integer.parseInt(q), "answer", Integer.parseInt(answers.getOrDefault(i, "0")), "by", r.uid(), "date", today())));
            return result(true, "Feedback berhasil dikirim", r.fi("promoter_id"));
        });

        // Content
        on("GET", "news", r -> map(table("news"), n ->
                with(pick(n, "id", "date", "from", "subject", "content"), "hasRead", hasRead("news", r, n))));
        // Marks the id in the path as read for the caller without checking that it exists.
        on("GET", "news/*", r -> markRead("news", r));
        // The file link points at /files/guideline-<id>.pdf, which file() generates when it is
        // requested.
        on("GET", "guidelines/*", r -> map(rows("guidelines", "type", r.arg(0)), g -> o("id", I(g, "id"),
                "file", r.base + "/files/guideline-" + I(g, "id") + ".pdf", "subject", S(g, "subject"),
                "date", S(g, "date"), "hasRead", hasRead("guidelines", r, g))));
        on("GET", "guidelines-read/*", r -> markRead("guidelines", r));
        // Quizzes meant for everyone ("Semua") or for the caller's mobile_access. The link carries
        // ?user=<id>, which answerQuiz uses to know whose answers it gets.
        on("GET", "quiz-list", r -> map(table("quizzes").stream().filter(q -> S(q, "target").equals("Semua")
                || S(q, "target").equals(S(r.user, "mobile_access"))).collect(Collectors.toList()), q ->
                o("id", I(q, "id"), "title", S(q, "title"), "target", S(q, "target"), "date", S(q, "date"),
                        "link", r.base + "/quiz/" + I(q, "id") + "?user=" + r.uid(), "hasRead", hasRead("quiz", r, q))));
        on("GET", "quiz-read/*", r -> markRead("quiz", r));
        // The seed value is returned as it is; an absent key gives a JSON null body.
        on("GET", "faq", r -> db.get("faq"));
        on("GET", "get-fanspage", r -> db.get("fanspage"));
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        // Any exception from routing, parsing or a handler becomes a 500 JSON reply carrying the
        // exception's text.
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, o("status", false, "message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        // Length -1 tells the JDK server that no body follows; 0 would instead mean a chunked body
        // of any length.
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        // Slashes at both ends are trimmed before splitting, so "/api/news/" gives ["api",
        // "news"]. A "+" is escaped first so the decoder keeps it as a plus instead of turning it
        // into a space.
        String[] segs = Arrays.stream(ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/"))
                .map(s -> decode(s.replace("+", "%2B")).trim()).toArray(String[]::new);
        // Two-segment paths outside /api/ are file requests; a POST there is a quiz form being
        // sent. A null result falls through to the 404 below.
        if (segs.length == 2 && !segs[0].equals("api")) {
            Reply file = ex.getRequestMethod().equals("POST") ? answerQuiz(ex, segs[0], segs[1]) : file(segs[0], segs[1]);
            if (file != null) return file;
        }
        if (segs[0].equals("api")) {
            // The "api" prefix is dropped, so route paths are written without it.
            String[] path = Arrays.copyOfRange(segs, 1, segs.length);
            for (Route route : routes) {
                String[] args = match(route, ex.getRequestMethod(), path);
                if (args == null) continue;
                // The body is only read once a route matches, so unmatched requests never have
                // theirs parsed.
                Req r = read(ex, args);
                // The assignment inside the condition fills r.user for the handler; a missing or
                // unknown token ends the request with 401.
                if (!route.open && (r.user = caller(ex)) == null) {
                    return Reply.json(401, o("status", false, "message", "Unauthenticated"));
                }
                Object out = route.handler.handle(r);
                return out instanceof Reply ? (Reply) out : Reply.json(200, out);
            }
        }
        return Reply.json(404, o("status", false, "message", "Not found"));
    }

    private static String[] match(Route route, String method, String[] path) {
        // Method and segment count must match exactly, so a wildcard stands for exactly one
        // segment and may also match an empty one.
        if (!route.method.equals(method) || route.segs.length != path.length) return null;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < path.length; i++) {
            if (route.segs[i].equals("*")) args.add(path[i]);
            else if (!route.segs[i].equals(path[i])) return null;
        }
        return args.toArray(new String[0]);
    }

    /** The user whose token is in the Authorization header ("Bearer <token>"). */
    private JsonObject caller(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) return null;
        // "Bearer abc" gives "abc". A header without the prefix is taken whole as the token.
        Integer id = tokens.get(h.startsWith("Bearer") ? h.substring(6).trim() : h.trim());
        // A token whose user id has no row in users counts as no caller.
        return id == null ? null : find("users", id);
    }

    private Req read(HttpExchange ex, String[] args) throws IOException {
        Req r = new Req();
        r.args = args;
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        byte[] body = readAll(ex.getRequestBody());
        // String.valueOf turns a missing header into "null", so such a body falls to the raw-text
        // branch.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            // Accepts the boundary with or without quotes, and stops at a quote or semicolon.
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(body, m.group(1), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                // A key with no "=" gets an empty value; keys and values are URL-decoded.
                r.form.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        } else {
            // Any other content type, JSON included, is kept as text for json() or attendanceList.
            r.text = new String(body, StandardCharsets.UTF_8);
        }
        return r;
    }

    /** Splits a multipart/form-data body: text parts become form fields, file parts go to files. */
    private static void multipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 maps each character to one byte, so the boundary bytes match the raw body
        // exactly.
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            // Skips the delimiter and the CRLF after it. After the closing "--boundary--" no
            // further delimiter is found, so next is negative and the loop ends.
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // A section without a header block ending before the next delimiter ends the parse;
            // later sections are not read.
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = group(head, ";\\s*name=\"([^\"]*)\"");
            p.filename = group(head, ";\\s*filename=\"([^\"]*)\"");
            p.type = group(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            // The data stops two bytes before the next delimiter, dropping the CRLF that precedes
            // it.
            p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            // Text parts are unquoted, so a field whose body is "12" in JSON quotes is stored as
            // 12.
            if (p.filename == null) r.form.put(p.name, unquote(new String(p.data, StandardCharsets.UTF_8)));
            else r.files.add(p);
            pos = next;
        }
    }

    /** Uploaded photos, generated guideline PDFs and quiz pages (no token: image loaders send none). */
    private Reply file(String dir, String name) {
        if (dir.equals("uploads") && uploads.containsKey(name)) {
            Part p = uploads.get(name);
            return new Reply(200, p.type == null ? "application/octet-stream" : p.type, p.data);
        }
        // Guideline PDFs are not stored; each request builds one from the guideline's subject.
        Matcher m = Pattern.compile("guideline-(\\d+)\\.pdf").matcher(name);
        if (dir.equals("files") && m.matches() && find("guidelines", Integer.parseInt(m.group(1))) != null) {
            return new Reply(200, "application/pdf", pdf(S(find("guidelines", Integer.parseInt(m.group(1))), "subject")));
        }
        // Only all-digit names are looked up, so /quiz/abc is not treated as a quiz.
        JsonObject quiz = dir.equals("quiz") && name.matches("\\d+") ? find("quizzes", Integer.parseInt(name)) : null;
        if (quiz != null) {
            // The form posts back to the page's own URL, query included, so the ?user= value
            // reaches answerQuiz.
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(S(quiz, "title")).append("</title></head><body><h2>").append(S(quiz, "title")).append("</h2><form method=\"post\">");
            int i = 1;
            for (JsonElement q : quiz.getAsJsonArray("questions")) {
                // The text areas are named q1, q2 and so on, in question order, and come back as
                // those form keys.
                html.append("<p>").append(i).append(". ").append(q.getAsString()).append("</p><textarea name=\"q")
                        .append(i++).append("\"></textarea>");
            }
            html.append("<p><button type=\"submit\">Kirim</button></p></form></body></html>");
            return new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        }
        // null makes dispatch answer 404.
        return null;
    }

    /** A quiz page's form posts back to its own link: the answers are kept for the user the link names. */
    private Reply answerQuiz(HttpExchange ex, String dir, String name) throws IOException {
        JsonObject quiz = dir.equals("quiz") && name.matches("\\d+") ? find("quizzes", Integer.parseInt(name)) : null;
        // The (?:^|&) prefix stops a key such as "xuser" from matching; with no query string the
        // text is "null", which does not match.
        Matcher user = Pattern.compile("(?:^|&)user=(\\d+)").matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
        if (quiz == null || !user.find() || find("users", Integer.parseInt(user.group(1))) == null) return null;
        insert("quiz_answers", o("quiz_id", I(quiz, "id"), "user_id", Integer.parseInt(user.group(1)),
                "answers", read(ex, new String[0]).form));
        return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h2>"
                + S(quiz, "title") + "</h2><p>Jawaban Anda sudah diterima.</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private String upload(Req r, Part p) {
        // The seq prefix keeps names unique. Characters other than letters, digits, dot,
        // underscore and hyphen become "_", so "my photo.jpg" can become "1050-my_photo.jpg", and
        // a null filename gives "1050-null".
        String name = (seq++) + "-" + String.valueOf(p.filename).replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, p);
        return r.base + "/uploads/" + name;
    }

    /** A one-page PDF showing the title. */
    static byte[] pdf(String title) {
        // Backslashes and parentheses are escaped so the title stays inside the PDF string
        // literal; "A (b)" becomes "A \(b\)".
        String stream = "BT /F1 20 Tf 72 720 Td (" + title.replaceAll("([\\\\()])", "\\\\$1") + ") Tj ET";
        // Objects are numbered 1 to 5 by their position here, and the "n 0 R" references depend on
        // that order.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // The offset is the character count so far. That equals the byte offset because every
            // character is written as one ISO-8859-1 byte, and characters outside that set become
            // "?".
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // Entry 0 is the required free entry. Each entry is a 10-digit offset, a 5-digit
        // generation and a type, 20 bytes with its " \n" ending.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        // startxref gives the byte offset of the xref keyword, so readers can find the table from
        // the file's end.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------------------------------------
    // Session, profile, attendance

    private Object login(Req r) {
        // The nik is compared without regard to case, while the password must match exactly. A
        // missing nik field is compared as "null".
        JsonObject u = table("users").stream().filter(x -> S(x, "nik").equalsIgnoreCase(String.valueOf(r.f("nik"))))
                .findFirst().orElse(null);
        if (u == null || !S(u, "password").equals(r.f("password"))) {
            return Reply.json(401, o("status", false, "message", "Nik atau Password Salah"));
        }
        // A random 32-character hex token; earlier tokens of the same user stay valid.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, I(u, "id"));
        // The device fields are stored on the user row as posted, or as null when absent.
        u.addProperty("jenis_hp", r.f("jenis_hp"));
        u.addProperty("hp_id", r.f("hp_id"));
        return o("status", true, "message", "Login berhasil", "is_promoter", I(u, "is_promoter"), "token", token,
                "role", S(u, "role"), "name", S(u, "name"), "mobile_access", S(u, "mobile_access"),
                "status_promoter", S(u, "status_promoter"), "store", storeViews(storeIds(u)), "kpi", S(u, "kpi"),
                "user_id", I(u, "id"));
    }

    private static JsonObject profile(JsonObject u, String message) {
        // pick leaves out fields the user row lacks.
        return with(pick(u, "name", "email", "photo", "join_date", "grading", "certificate"), "message", message);
    }

    /** attendance/{1 check in | 2 check out | 3 sick | 4 permission | 5 day off}. */
    private Object attendance(Req r, int action) {
        int uid = r.uid();
        // Today's day record, if any. The open visit is searched for across every date.
        JsonObject day = day(uid, today());
        JsonObject open = openVisit(uid);
        if (action == 1) {
            JsonObject c = r.json();
            // is_store 1 looks the id up in stores, and anything else looks it up in places.
            JsonObject place = find(I(c, "is_store") == 1 ? "stores" : "places", I(c, "store_id"));
            if (place == null) return absen(false, 0, "Lokasi tidak ditemukan");
            // At most one open visit is allowed, so a new check-in needs the previous one checked
            // out.
            if (open != null) return absen(false, I(open, "day_id"), "Anda masih check in di " + S(open, "store_name_1"));
            if (day != null && !S(day, "status").equals("Masuk")) {
                return absen(false, I(day, "id"), "Anda sudah mengajukan " + S(day, "status") + " hari ini");
            }
            // The day record is made at the first check-in of the day; later check-ins that day
            // reuse it.
            if (day == null) day = insert("days", o("user_id", uid, "date", today(), "status", "Masuk"));
            insert("visits", o("user_id", uid, "day_id", I(day, "id"), "date", today(), "store_id", I(place, "id"),
                    "store_code", S(place, "store_id"), "store_name_1", S(place, "store_name_1"),
                    "store_name_2", S(place, "store_name_2"), "is_store", I(c, "is_store"), "is_other", I(c, "is_other"),
                    "check_in", now(), "check_in_longitude", D(c, "longitude"), "check_in_latitude", D(c, "latitude"),
                    "check_in_location", S(c, "address")));
            return absen(true, I(day, "id"), "Berhasil check in di " + S(place, "store_name_1"));
        }
        if (action == 2) {
            // Closes the open visit whatever date it was opened on.
            if (open == null) return absen(false, 0, "Anda belum check in");
            JsonObject c = r.json();
            open.addProperty("check_out", now());
            open.addProperty("check_out_longitude", D(c, "longitude"));
            open.addProperty("check_out_latitude", D(c, "latitude"));
            open.addProperty("check_out_location", S(c, "address"));
            return absen(true, I(open, "day_id"), "Berhasil check out dari " + S(open, "store_name_1"));
        }
        if (action < 3 || action > 5) return absen(false, 0, "Jenis absen tidak dikenal");
        // Only one day record is allowed per date, so a leave after a check-in, or a second leave,
        // is refused.
        if (day != null) {
            return absen(false, I(day, "id"), S(day, "status").equals("Masuk") ? "Anda sudah check in hari ini"
                    : "Anda sudah mengajukan " + S(day, "status") + " hari ini");
        }
        // A new leave starts unapproved, so dayStatus shows it as "Pending " plus its kind.
        day = insert("days", o("user_id", uid, "date", today(), "status", LEAVE[action], "approved", false));
        return absen(true, I(day, "id"), "Pengajuan " + LEAVE[action] + " terkirim, menunggu approval supervisor");
    }

    private static JsonObject absen(boolean status, int id, String message) {
        return o("status", status, "id_attendance", id, "message", message);
    }

    private JsonObject openVisit(int uid) {
        // The first visit without check_out; attendance keeps at most one open at a time.
        return rows("visits", "user_id", uid).stream().filter(v -> S(v, "check_out") == null).findFirst().orElse(null);
    }

    private JsonObject day(int uid, String date) {
        // Dates are compared as ISO yyyy-MM-dd strings, the form today() writes.
        return rows("days", "user_id", uid).stream().filter(d -> S(d, "date").equals(date)).findFirst().orElse(null);
    }

    /** Masuk, Alpha (rejected), or the leave kind, prefixed "Pending " until approved. */
    private static String dayStatus(JsonObject d) {
        // A rejected check-in day shows as "Alpha"; reject "0", or no reject at all, keeps
        // "Masuk".
        if (S(d, "status").equals("Masuk")) return "1".equals(S(d, "reject")) ? "Alpha" : "Masuk";
        // For example an unapproved Sakit day gives "Pending Sakit".
        return (B(d, "approved") ? "" : "Pending ") + S(d, "status");
    }

    /** promoter-attendance: one ModelAbsen row per promoter of the supervisor for a MM/dd/yyyy date. */
    private List<JsonObject> attendanceList(JsonObject spv, String body) {
        // The date is turned into ISO yyyy-MM-dd so it compares equal to the stored day and visit
        // dates; a date in another form throws.
        String date = LocalDate.parse(unquote(body.trim()), DateTimeFormatter.ofPattern("MM/dd/yyyy")).toString();
        return map(fieldReports(spv), u -> {
            JsonObject d = day(I(u, "id"), date);
            List<JsonObject> visits = rows("visits", "user_id", I(u, "id")).stream()
                    .filter(v -> S(v, "date").equals(date)).collect(Collectors.toList());
            // A promoter with no day record that date shows "Alpha" with attendance_id 0.
            return o("id", I(u, "id"), "attendance_id", d == null ? 0 : I(d, "id"), "name", S(u, "name"),
                    "photo", S(u, "photo"), "role", S(u, "role"), "status", d == null ? "Alpha" : dayStatus(d),
                    "reject", d == null ? null : S(d, "reject"), "detail", map(visits, v -> with(pick(v, "check_in",
                            "check_out", "check_in_longitude", "check_in_latitude", "check_out_longitude",
                            "check_out_latitude", "store_name_1", "store_name_2", "check_in_location", "check_out_location"),
                            "id", String.valueOf(I(v, "id")), "store_id", S(v, "store_code"))));
        });
    }

    /** An attendance day of one of the caller's team members. */
    private JsonObject teamDay(Req r, int id) {
        JsonObject d = find("days", id);
        // Any depth below the caller counts; anyone else's day gives null.
        return d != null && ids(below(r.user)).contains(I(d, "user_id")) ? d : null;
    }

    private Object reject(Req r, String value, String message) {
        JsonObject d = teamDay(r, r.fi("id"));
        // Only check-in ("Masuk") days can be rejected or restored.
        if (d == null || !S(d, "status").equals("Masuk")) return ok(false, "Absen tidak ditemukan");
        d.addProperty("reject", value);
        return ok(true, message);
    }

    // ---------------------------------------------------------------------------------------------
    // Users and stores

    private static boolean field(JsonObject u) {
        return S(u, "mobile_access").equals("Promoter") || S(u, "mobile_access").equals("Salesman");
    }

    private List<JsonObject> reports(JsonObject u) {
        // Direct reports only, found by supervisor_id; a null user has none.
        return u == null ? new ArrayList<>() : rows("users", "supervisor_id", I(u, "id"));
    }

    private List<JsonObject> fieldReports(JsonObject u) {
        return reports(u).stream().filter(Backend::field).collect(Collectors.toList());
    }

    /** Everyone under the user in the supervisor chain. */
    private List<JsonObject> below(JsonObject u) {
        // Depth-first, each report followed by their own reports. The seed's supervisor links must
        // contain no cycle, or the recursion never ends.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : reports(u)) {
            out.add(x);
            out.addAll(below(x));
        }
        return out;
    }

    private List<Integer> team(JsonObject u) {
        List<Integer> ids = ids(below(u));
        // The user's own id is added after everyone below.
        ids.add(I(u, "id"));
        return ids;
    }

    private List<JsonObject> supervisors(JsonObject u) {
        return below(u).stream().filter(x -> S(x, "mobile_access").equals("Supervisor")).collect(Collectors.toList());
    }

    /** ModelAbsenDM: a supervisor with area, region and (for type 1/2) the team's achievement. */
    private JsonObject supervisorRow(JsonObject s, int type) {
        JsonObject area = find("areas", I(s, "area_id"));
        // Entry 0 of the pair is the target and entry 1 the actual, over the supervisor and their
        // whole team.
        double[] f = figures(team(s), 0, type).get("");
        // A supervisor with no known area gets null area and region names.
        return o("id", I(s, "id"), "name", S(s, "name"), "nik", S(s, "nik"), "area", S(area, "name"),
                "region", S(find("regions", I(area, "region_id")), "name"), "actual", f[1], "target", f[0]);
    }

    private static List<Integer> storeIds(JsonObject u) {
        List<Integer> ids = new ArrayList<>();
        // A user without a stores array has no stores.
        if (u != null && u.has("stores")) u.getAsJsonArray("stores").forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    private Set<Integer> teamStores(JsonObject u) {
        // The LinkedHashSet removes stores shared by several team members while keeping first-seen
        // order.
        Set<Integer> ids = new LinkedHashSet<>(storeIds(u));
        below(u).forEach(x -> ids.addAll(storeIds(x)));
        return ids;
    }

    private List<JsonObject> storePromoters(int store) {
        // Scans every user, so a store's promoters are whichever Promoter or Salesman rows list
        // it.
        return table("users").stream().filter(u -> field(u) && storeIds(u).contains(store)).collect(Collectors.toList());
    }

    private JsonObject storeView(JsonObject s) {
        return with(pick(s, "id", "store_id", "store_name_1", "store_name_2", "longitude", "latitude", "address"),
                "district_name", S(find("districts", I(s, "district_id")), "name"));
    }

    private List<JsonObject> storeViews(Collection<Integer> ids) {
        return ids.stream().map(id -> find("stores", id)).filter(s -> s != null).map(this::storeView).collect(Collectors.toList());
    }

    /** The ten places of the table nearest to the posted longitude/latitude, nearest first. */
    private List<JsonObject> nearest(String table, JsonObject at, Predicate<JsonObject> filter) {
        // Sorted by great-circle distance from the posted point; a place missing coordinates is
        // measured as if it lay at 0, 0.
        return table(table).stream().filter(filter)
                .sorted(Comparator.comparingDouble(s -> km(D(at, "latitude"), D(at, "longitude"), D(s, "latitude"), D(s, "longitude"))))
                .limit(10).map(this::storeView).collect(Collectors.toList());
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        // Haversine formula with an Earth radius of 6371 km. One degree of latitude gives a =
        // sin²(0.0087266) ≈ 7.615e-5, a central angle of ≈ 0.017453 rad and ≈ 111.19 km.
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String storeCode(int id) {
        // Pads to four digits: 7 gives "STR-0007", while 12345 gives "STR-12345".
        return String.format("STR-%04d", id);
    }

    private Object createStore(Req r) {
        if (blank(r.f("store_name_1"))) return result(false, "Nama toko wajib diisi", 0);
        JsonObject district = find("districts", r.fi("district_id"));
        if (district == null) return result(false, "Kecamatan tidak ditemukan", 0);
        JsonObject s = new JsonObject();
        // Every form field is copied as a string first. The lines after it replace the coordinates
        // with numbers and set the district and area ids from the district row.
        r.form.forEach(s::addProperty);
        s.addProperty("longitude", r.fd("longitude"));
        s.addProperty("latitude", r.fd("latitude"));
        s.addProperty("district_id", I(district, "id"));
        s.addProperty("area_id", I(district, "area_id"));
        insert("stores", s);
        // The code comes from the id insert just assigned, and it replaces any store_id the form
        // sent.
        s.addProperty("store_id", storeCode(I(s, "id")));
        // The caller's user row must have a stores array; the new store is added to it, so it
        // appears in store-promoter at once.
        r.user.getAsJsonArray("stores").add(I(s, "id"));
        return result(true, "Toko berhasil ditambahkan", I(s, "id"));
    }

    // ---------------------------------------------------------------------------------------------
    // Catalogue, stock and suggestion order

    private JsonObject group(JsonObject product) {
        // Goes product, then category, then group; a missing link at either step gives null.
        return find("groups", I(find("categories", I(product, "category_id")), "group_id"));
    }

    private JsonObject productView(JsonObject p) {
        JsonObject g = group(p);
        return o("id", I(p, "id"), "model", S(p, "model"), "name", S(p, "name"),
                "category", S(find("categories", I(p, "category_id")), "name"), "group", S(g, "name"),
                "group_product", S(g, "code"), "promo", I(p, "promo"));
    }

    /** ProductPO rows: products whose stock (last stock-on-hand or seed) plus orders since is under min_stock. */
    private List<JsonObject> suggestions(int store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : table("products")) {
            int pid = I(p, "id");
            // Seed stock for this store and product, summed over every matching row.
            int stock = table("stock").stream().filter(s -> I(s, "store_id") == store && I(s, "product_id") == pid)
                    .mapToInt(s -> I(s, "qty")).sum();
            int since = 0;
            // The stock-on-hand line with the highest transaction id replaces the seed stock, and
            // that id becomes the cut-off for orders.
            for (JsonObject t : rows("tx", "mode", 7)) {
                for (JsonObject l : objs(t.getAsJsonArray("lines"))) {
                    if (I(t, "store_id") == store && I(l, "product_id") == pid && I(t, "id") > since) {
                        since = I(t, "id");
                        stock = I(l, "quantity");
                    }
                }
            }
            for (JsonObject order : rows("orders", "store_id", store)) {
                for (JsonObject l : objs(order.getAsJsonArray("data"))) {
                    // Only orders made after the cut-off add to stock. They are matched by model,
                    // not by id, using the line's "qty" field.
                    if (I(order, "id") > since && S(p, "model").equals(S(l, "model"))) stock += I(l, "qty");
                }
            }
            // For example min_stock 10, seed stock 4, a stock-on-hand count of 3 at id 1050 and a
            // later order of 2 give stock 5 and need 5. At a price of 20000 that makes a value of
            // 100000.
            int need = I(p, "min_stock") - stock;
            if (need > 0) {
                out.add(o("name", S(p, "name"), "model", S(p, "model"), "variants", S(p, "variants"),
                        "po_needed_qty", String.valueOf(need), "po_needed_value", String.valueOf((long) (need * D(p, "price")))));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Transactions and history

    private Object saveSales(Req r, int mode, boolean dated) {
        JsonObject b = r.json();
        JsonArray lines = new JsonArray();
        for (JsonObject d : objs(b.getAsJsonArray("data"))) {
            // One unknown product rejects the whole request, and nothing is stored.
            if (find("products", I(d, "product_id")) == null) return result(false, "Produk tidak ditemukan", 0);
            lines.add(pick(d, "product_id", "quantity"));
        }
        // Only mode 6 needs a destination store.
        if (mode == 6 && find("stores", I(b, "destination_id")) == null) return result(false, "Toko tujuan tidak ditemukan", 0);
        // yyyy-M-d accepts unpadded month and day; the date is stored in ISO form so figures and
        // history can parse it.
        String date = dated ? LocalDate.parse(S(b, "date"), DateTimeFormatter.ofPattern("yyyy-M-d")).toString() : today();
        // An absent destination_id or irisan is stored as 0.
        return saveTx(r, mode, I(b, "store_id"), o("date", date, "destination_id", I(b, "destination_id"),
                "irisan", I(b, "irisan"), "lines", lines));
    }

    private Object saveTx(Req r, int mode, int store, JsonObject tx) {
        // The store is checked before the lines, so a request with both faults reports the store.
        if (find("stores", store) == null) return result(false, "Toko tidak ditemukan", 0);
        if (tx.getAsJsonArray("lines").size() == 0) return result(false, "Data " + MODES[mode] + " kosong", 0);
        // with changes tx itself and insert then adds its id, so the I(tx, "id") below reads the
        // new id.
        insert("tx", with(tx, "mode", mode, "user_id", r.uid(), "store_id", store, "time", now()));
        return result(true, MODES[mode] + " berhasil disimpan", I(tx, "id"));
    }

    /** sales/{mode}: ModelHistory (1-7), HistoryDisplayShare (8) or ModelHistoryPosm (9) rows. */
    private List<JsonObject> history(List<Integer> users, int mode) {
        // Transactions of the mode by the given users, newest first by id.
        return map(newestFirst(rows("tx", "mode", mode)).stream().filter(t -> users.contains(I(t, "user_id")))
                .collect(Collectors.toList()), t -> {
            JsonObject s = find("stores", I(t, "store_id"));
            // store_id in these rows is the store's code string, not its numeric id.
            JsonObject row = o("id", I(t, "id"), "date", S(t, "date"), "store_id", S(s, "store_id"), "store_name_1", S(s, "store_name_1"));
            List<JsonObject> lines = objs(t.getAsJsonArray("lines"));
            if (mode == 8) {
                return with(row, "detail", map(lines, l -> o("category_id", S(l, "category_id"),
                        "category_name", S(find("categories", I(l, "category_id")), "name"), "philips", S(l, "philips"), "all", S(l, "all"))));
            }
            if (mode == 9) {
                return with(row, "detail", map(lines, l -> {
                    JsonObject posm = find("posm", I(l, "posm_id"));
                    return o("detail_id", S(l, "detail_id"), "quantity", S(l, "quantity"), "posm_name", S(posm, "name"),
                            "group_name", S(find("groups", I(posm, "group_id")), "name"), "posm_id", S(l, "posm_id"), "photo", S(l, "photo"));
                }));
            }
            // When irisan names a user, that partner's nik and name are repeated on every line.
            JsonObject partner = find("users", I(t, "irisan"));
            return with(row, "user_name", S(find("users", I(t, "user_id")), "name"),
                    "store_destination_name_1", S(find("stores", I(t, "destination_id")), "store_name_1"),
                    "detail", map(lines, l -> {
                        JsonObject p = find("products", I(l, "product_id"));
                        return o("product_id", I(p, "id"), "product_name", S(p, "name"), "group_name", S(group(p), "name"),
                                "category_name", S(find("categories", I(p, "category_id")), "name"),
                                "quantity", I(l, "quantity"), "irisan", partner == null ? null : pick(partner, "nik", "name"));
                    }));
        });
    }

    /** sales-delete/{mode} and sales-edit/{mode}: body {id, data[]} keyed by product, category or posm id. */
    private Object changeTx(Req r, boolean delete) {
        int mode = r.arg(0);
        JsonObject b = r.json();
        JsonObject t = find("tx", I(b, "id"));
        // Only the caller's own transaction of the mode named in the path can change.
        if (t == null || I(t, "mode") != mode || I(t, "user_id") != r.uid()) return result(false, "Transaksi tidak ditemukan", 0);
        // Lines are matched by the id that fits the mode's line shape.
        String key = mode == 8 ? "category_id" : mode == 9 ? "posm_id" : "product_id";
        JsonArray lines = t.getAsJsonArray("lines");
        for (JsonObject d : objs(b.getAsJsonArray("data"))) {
            // objs copies the lines into a new list, so removing from lines here does not disturb
            // the loop.
            for (JsonObject l : objs(lines)) {
                if (I(l, key) != I(d, key)) continue;
                if (delete) lines.remove(l);
                else d.entrySet().stream().filter(e -> l.has(e.getKey()) && !e.getKey().equals(key))
                        .forEach(e -> l.add(e.getKey(), e.getValue()));
            }
        }
        // A delete that removes the last line drops the whole transaction, while the reply still
        // carries its id.
        if (lines.size() == 0) remove("tx", t);
        return result(true, delete ? "Data berhasil dihapus" : "Data berhasil diubah", I(t, "id"));
    }

    /**
     * Promo, competitor and maintenance reports: every field and photo is kept, with the store as
     * store_id and the posted date of a report uploaded later (else today). GET on the same path lists
     * the caller's reports.
     */
    private Object report(Req r, String table, String storeField, String message) {
        if (find("stores", r.fi(storeField)) == null) {
            // Maintenance reports answer a missing store with a 422 plain-text reply instead of
            // the JSON result.
            return table.equals("maintenance") ? new Reply(422, "text/plain; charset=utf-8",
                    "Toko tidak ditemukan".getBytes(StandardCharsets.UTF_8)) : result(false, "Toko tidak ditemukan", 0);
        }
        JsonObject row = new JsonObject();
        // Every form field is kept as a string. The fields added below then replace date and
        // store_id with their final values.
        r.form.forEach(row::addProperty);
        JsonArray photos = new JsonArray();
        r.files.forEach(p -> photos.add(upload(r, p)));
        // store_id is stored as a number read from the given field, so maintenance rows gain
        // store_id alongside their posted id.
        insert(table, with(row, "user_id", r.uid(), "date", r.f("date") == null ? today() : r.f("date"), "time", now(), "photos", photos,
                "store_id", r.fi(storeField)));
        // with changed row in place and insert gave it an id, so this reads the new id.
        return result(true, message, I(row, "id"));
    }

    // ---------------------------------------------------------------------------------------------
    // Achievement

    /**
     * Target and actual per key ("", _da, _pc, _mcc, _pf_da, _pf_pc, _pf_mcc, _week1.._week5) for the
     * users (and one store, or 0 for all) this month. type 1 = sell in, 2 = sell out. Actual = sum of
     * quantity x price of the users' posted sales of that type; targets come from the seed.
     */
    private Map<String, double[]> figures(Collection<Integer> users, int store, int type) {
        // The LinkedHashMap keeps the keys in this order, which is the order pairs writes them in.
        Map<String, double[]> f = new LinkedHashMap<>();
        for (String k : new String[]{"", "_da", "_pc", "_mcc", "_pf_da", "_pf_pc", "_pf_mcc", "_week1", "_week2",
                "_week3", "_week4", "_week5"}) {
            f.put(k, new double[2]);
        }
        for (JsonObject t : table("targets")) {
            // A target counts when its user is in the set and its type matches; store 0 means any
            // store.
            if (!users.contains(I(t, "user_id")) || I(t, "type") != type || (store != 0 && I(t, "store_id") != store)) continue;
            for (String g : GROUPS) {
                // Each group's target is added to the total and to its group key. Focus-product
                // targets go only to their _pf_ keys, never into the total.
                f.get("")[0] += D(t, g);
                f.get("_" + g)[0] += D(t, g);
                f.get("_pf_" + g)[0] += D(t, "pf_" + g);
            }
        }
        YearMonth month = YearMonth.now();
        // Weeks 1 to 4 each get 7/len of the total target, and week 5 gets the days after the
        // 28th. For example 3000 over 30 days gives 700 four times and then 200; in a 28-day month
        // week 5 gets 0.
        for (int w = 1; w <= 5; w++) f.get("_week" + w)[0] = f.get("")[0] * (w < 5 ? 7 : month.lengthOfMonth() - 28) / month.lengthOfMonth();
        // Transaction mode equals the type here, so type 1 reads sell-in rows and type 2 sell-out
        // rows.
        for (JsonObject t : rows("tx", "mode", type)) {
            LocalDate date = LocalDate.parse(S(t, "date"));
            // Only transactions dated in the current calendar month count.
            if (!users.contains(I(t, "user_id")) || (store != 0 && I(t, "store_id") != store) || !YearMonth.from(date).equals(month)) continue;
            for (JsonObject l : objs(t.getAsJsonArray("lines"))) {
                JsonObject p = find("products", I(l, "product_id"));
                // The lowercased group code must be da, pc or mcc, or the _ + g lookup below
                // returns null.
                String g = S(group(p), "code").toLowerCase();
                // The value is the quantity times the product's current price, not the price at
                // the time of sale.
                double value = I(l, "quantity") * D(p, "price");
                f.get("")[1] += value;
                f.get("_" + g)[1] += value;
                if (B(p, "focus")) f.get("_pf_" + g)[1] += value;
                // Days 1 to 7 go to week 1, 8 to 14 to week 2, and so on. Days 29 to 31 give
                // (28..30)/7 + 1 = 5, and the min keeps every day within week 5.
                f.get("_week" + Math.min(5, (date.getDayOfMonth() - 1) / 7 + 1))[1] += value;
            }
        }
        return f;
    }

    /**
     * The "" key gives plain "target" and "actual". Other keys give names such as "target_da" and
     * "actual_pf_pc", and with weeks false the week keys are left out.
     */
    private static JsonObject pairs(JsonObject into, Map<String, double[]> f, boolean weeks) {
        f.forEach((k, v) -> {
            if (weeks || !k.startsWith("_week")) {
                into.addProperty("target" + k, v[0]);
                into.addProperty("actual" + k, v[1]);
            }
        });
        return into;
    }

    /** ResponseAchievement for a set of users. */
    private JsonObject achievement(List<Integer> users, int type) {
        Map<String, double[]> f = figures(users, 0, type);
        // A salesman's own sell-in target is the "sales" of his salesman_targets row.
        if (users.size() == 1 && type == 1) {
            rows("salesman_targets", "user_id", users.get(0)).forEach(t -> f.get("")[0] += D(t, "sales"));
        }
        LocalDate today = LocalDate.now();
        // Counts the days from the 1st through today inclusive, leaving out Sundays; for example
        // ten days containing one Sunday give 9.
        long workingDays = today.withDayOfMonth(1).datesUntil(today.plusDays(1))
                .filter(d -> d.getDayOfWeek() != DayOfWeek.SUNDAY).count();
        double[] all = f.get("");
        // The focus-product totals are the sums of the three groups' _pf_ pairs.
        double pfTarget = 0, pfActual = 0;
        for (String g : GROUPS) {
            pfTarget += f.get("_pf_" + g)[0];
            pfActual += f.get("_pf_" + g)[1];
        }
        return with(pairs(new JsonObject(), f, true), "working_days", (int) workingDays, "total_target", all[0],
                "total_actual", all[1], "total_pf_target", pfTarget, "total_pf_actual", pfActual);
    }

    /** ModelAchievDetail rows: one per store of the user. */
    private List<JsonObject> storeAchievement(JsonObject u, int type) {
        // One row per known store of the user, with that store's figures for that user alone and
        // no week keys.
        return map(storeViews(storeIds(u)), s -> pairs(o("id_store", I(s, "id"), "store_name", S(s, "store_name_1"),
                "store_id", S(s, "store_id")), figures(Collections.singletonList(I(u, "id")), I(s, "id"), type), false));
    }

    /** ModelPromoterAchievement rows for the promoters of a supervisor. */
    private List<JsonObject> promoterAchievement(JsonObject spv, int type) {
        return map(fieldReports(spv), u -> {
            // Only each promoter's own total, with no team and no store filter.
            double[] f = figures(Collections.singletonList(I(u, "id")), 0, type).get("");
            return o("id", I(u, "id"), "name", S(u, "name"), "nik", S(u, "nik"), "role", S(u, "role"),
                    "status", S(u, "status_promoter"), "photo", S(u, "photo"), "actual", f[1], "target", f[0]);
        });
    }

    /**
     * ResponseAchievementSalesman this month: sales = sell-in value (pf = focus products), call =
     * store check-ins, effective call = check-ins with a sell-in at that store that day, active
     * outlet = stores with a sell-in.
     */
    private JsonObject salesmanAchievement(JsonObject u) {
        int uid = I(u, "id");
        YearMonth month = YearMonth.now();
        // A user without a target row gets 0 for every target.
        JsonObject target = rows("salesman_targets", "user_id", uid).stream().findFirst().orElse(new JsonObject());
        List<JsonObject> sales = rows("tx", "mode", 1).stream().filter(t -> I(t, "user_id") == uid
                && YearMonth.from(LocalDate.parse(S(t, "date"))).equals(month)).collect(Collectors.toList());
        double value = 0, focus = 0;
        for (JsonObject t : sales) {
            for (JsonObject l : objs(t.getAsJsonArray("lines"))) {
                JsonObject p = find("products", I(l, "product_id"));
                value += I(l, "quantity") * D(p, "price");
                if (B(p, "focus")) focus += I(l, "quantity") * D(p, "price");
            }
        }
        // Every store visit this month counts as a call, open or closed.
        List<JsonObject> calls = rows("visits", "user_id", uid).stream().filter(v -> I(v, "is_store") == 1
                && YearMonth.from(LocalDate.parse(S(v, "date"))).equals(month)).collect(Collectors.toList());
        // A call is effective when the salesman has a sell-in at that store with the same date;
        // two visits to one store that day both count.
        long effective = calls.stream().filter(v -> sales.stream().anyMatch(t -> I(t, "store_id") == I(v, "store_id")
                && S(t, "date").equals(S(v, "date")))).count();
        // Active outlets are the distinct stores with any sell-in this month.
        long outlets = sales.stream().map(t -> I(t, "store_id")).distinct().count();
        return o("id", uid, "nik", S(u, "nik"), "name", S(u, "name"), "area", S(find("areas", I(u, "area_id")), "name"),
                "target_call", D(target, "call"), "actual_call", calls.size(),
                "target_sales", D(target, "sales"), "actual_sales", value,
                "target_sales_pf", D(target, "sales_pf"), "actual_sales_pf", focus,
                "target_effective_call", D(target, "effective_call"), "actual_effective_call", effective,
                "target_active_outlet", D(target, "active_outlet"), "actual_active_outlet", outlets);
    }

    // ---------------------------------------------------------------------------------------------
    // Feedback and content

    private boolean feedbackDone(int promoter, int category) {
        // A category counts as done once any answer of the promoter belongs to one of its
        // questions.
        return rows("answers", "promoter_id", promoter).stream()
                .anyMatch(a -> I(find("questions", I(a, "question_id")), "feedbackCategory_id") == category);
    }

    /** ModelAbsen row of a promoter for the feedback lists; status counts the finished categories. */
    private JsonObject feedbackRow(JsonObject u) {
        List<JsonObject> categories = table("feedback_categories");
        long done = categories.stream().filter(c -> feedbackDone(I(u, "id"), I(c, "id"))).count();
        // For example 2 of 5 categories done gives "Feedback 2/5". detail stays empty so the row
        // has the same shape as attendance rows.
        return o("id", I(u, "id"), "attendance_id", 0, "name", S(u, "name"), "photo", S(u, "photo"), "role", S(u, "role"),
                "status", "Feedback " + done + "/" + categories.size(), "detail", new JsonArray());
    }

    private int hasRead(String kind, Req r, JsonObject item) {
        // Read marks are per user and per kind, kept in memory only.
        return reads.contains(kind + ":" + r.uid() + ":" + I(item, "id")) ? 1 : 0;
    }

    private Object markRead(String kind, Req r) {
        // The id from the path is not checked, and marking twice changes nothing.
        reads.add(kind + ":" + r.uid() + ":" + r.arg(0));
        return ok(true, "OK");
    }

    // ---------------------------------------------------------------------------------------------
    // Small helpers: tables, JSON building, replies

    private List<JsonObject> table(String name) {
        // A table missing from db reads as empty here, because objs accepts null.
        return objs(db.getAsJsonArray(name));
    }

    private List<JsonObject> rows(String table, String key, int value) {
        // Compared as ints, and a missing key reads as 0, so value 0 also matches rows that lack
        // the key.
        return table(table).stream().filter(x -> I(x, key) == value).collect(Collectors.toList());
    }

    private List<JsonObject> todays(String table, int uid) {
        // today() gives ISO yyyy-MM-dd, the form every stored date takes.
        return rows(table, "user_id", uid).stream().filter(x -> today().equals(S(x, "date"))).collect(Collectors.toList());
    }

    private JsonObject find(String table, int id) {
        // The first row with that id; ids from seq are unique, but seed rows keep whatever ids the
        // seed gives them.
        return table(table).stream().filter(x -> I(x, "id") == id).findFirst().orElse(null);
    }

    private JsonObject insert(String table, JsonObject row) {
        // The id is added to the caller's own object, which is then stored, so later changes to
        // that object change the stored row.
        row.addProperty("id", seq++);
        db.getAsJsonArray(table).add(row);
        return row;
    }

    private void remove(String table, JsonObject row) {
        // JsonArray.remove finds the first equal element, and JsonObject equality compares
        // content; a row's unique id makes that row the match.
        db.getAsJsonArray(table).remove(row);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        // Sorts the given list in place; callers pass the fresh lists that rows builds.
        rows.sort(Comparator.comparingInt((JsonObject x) -> I(x, "id")).reversed());
        return rows;
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        // A null array, such as a table or data field that is absent, gives an empty list.
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static <T> List<JsonObject> map(Collection<T> items, java.util.function.Function<T, JsonObject> f) {
        return items.stream().map(f).collect(Collectors.toList());
    }

    private static List<Integer> ids(List<JsonObject> rows) {
        return rows.stream().map(x -> I(x, "id")).collect(Collectors.toList());
    }

    private static List<JsonObject> idNames(List<JsonObject> rows) {
        return map(rows, x -> pick(x, "id", "name"));
    }

    static JsonObject o(Object... kv) {
        return with(new JsonObject(), kv);
    }

    static JsonObject with(JsonObject j, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            // Keys and values alternate. A JsonElement is added as it is, shared and not copied,
            // and other values go through Gson. A null becomes JsonNull, which this Gson, not set
            // to serialize nulls, leaves out of the written reply.
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject j = new JsonObject();
        // Absent keys are skipped. Picked elements are shared with the source row, so changing a
        // nested one changes the stored data too.
        for (String k : keys) if (src.has(k)) j.add(k, src.get(k));
        return j;
    }

    private static JsonObject ok(boolean status, String message) {
        return o("status", status, "message", message);
    }

    private static JsonObject result(boolean status, String message, int id) {
        // The created or changed row's id goes in id_transaksi, and failures put 0 there.
        return o("status", status, "message", message, "id_transaksi", id);
    }

    static int I(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        // Numbers are cut toward zero, so 12.7 gives 12. A numeric string is parsed, and a missing
        // object or key gives 0.
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    static double D(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String S(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        // A number comes back as its text, so a stored 12.0 gives "12.0" while a parsed 12 gives
        // "12".
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean B(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        // A boolean true or the string "true" gives true; a number such as 1 reads as false.
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        // Time of day only; the date is kept separately in each row's date field.
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    /** A value sent JSON-quoted (a String through Gson) loses its quotes. */
    private static String unquote(String s) {
        // For example the body "abc" in JSON quotes becomes abc, with JSON escapes resolved; a
        // value without surrounding quotes is returned unchanged.
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? new JsonParser().parse(s).getAsString() : s;
    }

    private static String decode(String s) {
        try {
            // Decodes "+" as a space, which is why dispatch escapes plus signs in path segments
            // beforehand.
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            // UTF-8 is always supported, so this branch is only there because the checked
            // exception must be handled.
            throw new IllegalArgumentException(e);
        }
    }

    private static String group(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // The first capture group, trimmed, or null when the pattern is absent.
        return m.find() ? m.group(1).trim() : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        // A plain byte-by-byte search from the given start, with a negative start treated as 0. A
        // pattern longer than the remaining data gives -1.
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
