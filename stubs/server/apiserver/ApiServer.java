/*
 * Stand-in for the app's API server (the paths and answers of API.md); it is not the real service.
 * It keeps its state in memory, seeded from stubs/api-seed.json (or the file named by -Dapi.seed),
 * and computes every answer from that state and the request. It listens on 127.0.0.1 at the port
 * and base path of -Dapi.base.url (default http://127.0.0.1:18089/api/v2/), replaces the seed's
 * {base} token with its own root URL, and serves GET /img/<anything> as a small generated PNG.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ApiServer {
    private static ApiServer started;

    private final int port;
    private final String basePath;
    private final String root;
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private JsonObject db;

    private ApiServer(URI base) {
        port = base.getPort() < 0 ? 18089 : base.getPort();
        String path = base.getPath() == null || base.getPath().isEmpty() ? "/api/v2/" : base.getPath();
        basePath = path.endsWith("/") ? path : path + "/";
        root = base.getScheme() + "://" + base.getHost() + ":" + port + "/";
    }

    /**
     * Starts the server once per class loader. When the port is already bound (by another class
     * loader's instance in this JVM), the instance returned keeps its state but does not listen.
     */
    public static synchronized ApiServer ensureStarted() {
        if (started == null) {
            ApiServer s = new ApiServer(URI.create(System.getProperty("api.base.url", "http://127.0.0.1:18089/api/v2/")));
            s.reset();
            try {
                s.listen();
            } catch (BindException e) {
                // the port is served already; this instance stays quiet
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            started = s;
        }
        return started;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = ensureStarted();
        if (s.server == null) {
            System.err.println("port " + s.port + " is in use");
            System.exit(1);
        }
        System.out.println("API stand-in listening on " + s.root + s.basePath.substring(1));
        Thread.currentThread().join();
    }

    private void listen() throws IOException {
        final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.createContext("/", this::serve);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        // started from a daemon thread, so the server's dispatcher thread is a daemon too
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
    }

    /** One entry per request received: "METHOD path?query {sorted form fields}". */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Reloads the seed and clears the request log. */
    public synchronized void reset() {
        String path = System.getProperty("api.seed", "stubs/api-seed.json");
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            db = JsonParser.parseString(text.replace("{base}", root)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the API seed " + path, e);
        }
        for (String list : new String[]{"avails", "savings", "feedback", "feed_back", "sms"}) {
            db.add(list, new JsonArray());
        }
        if (!db.has("takaful")) {
            db.add("takaful", new JsonObject());
        }
        log.clear();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> form = parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            log.add(ex.getRequestMethod() + " " + path + (uri.getRawQuery() == null ? "" : "?" + uri.getQuery()) + " " + form);
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Map<String, String> p = new HashMap<>(parse(uri.getRawQuery()));
            p.putAll(form);
            JsonObject answer = null;
            if (path.startsWith(basePath)) {
                List<String> parts = new ArrayList<>();
                for (String part : path.substring(basePath.length()).split("/")) {
                    if (!part.isEmpty()) {
                        parts.add(part);
                    }
                }
                synchronized (this) {
                    answer = parts.isEmpty() ? null : answer(parts.get(0), parts.size() > 1 ? parts.get(1) : "", p);
                }
            }
            if (answer == null) {
                send(ex, 404, "application/json; charset=utf-8", bytes(reply(false, "No such path: " + path, null)));
            } else {
                send(ex, 200, "application/json; charset=utf-8", bytes(answer));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", bytes(reply(false, e.toString(), null)));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String name, String arg, Map<String, String> p) {
        switch (name) {
            case "number_login": {
                JsonObject u = userByPhone(val(p, "phone_number"));
                if (u == null) {
                    return reply(false, "This number is not registered", null);
                }
                if (p.containsKey("password") && !val(p, "password").equals(str(u, "password"))) {
                    return reply(false, "Wrong phone number or password", null);
                }
                return reply(true, "Login successful", obj("user_data", userData(u)));
            }
            case "register_client":
                return register(p);
            case "f_p": {
                JsonObject u = userByPhone(val(p, "phone_number"));
                if (u == null) {
                    return reply(false, "This number is not registered", null);
                }
                queueSms(str(u, "phone_number"), "Your password is " + str(u, "password"));
                return reply(true, "Your password has been sent to " + str(u, "phone_number"), null);
            }
            case "check_phone": {
                boolean known = userByPhone(val(p, "phone_number")) != null;
                return reply(known, known ? "This number is registered" : "This number is not registered", null);
            }
            case "active_card":
            case "report_card":
                return cardState(val(p, "phone_number"), name.equals("active_card") ? "active" : "reported");
            case "edit_profile":
                return editProfile(p);
            case "select_card": {
                JsonObject u = byId(list("users"), "user_id", val(p, "user_id"));
                JsonObject card = byId(list("cards"), "id", val(p, "select_card"));
                if (u == null || card == null) {
                    return reply(false, u == null ? "User not found" : "No such card", null);
                }
                u.addProperty("card", card.get("id").getAsInt());
                u.addProperty("card_start", LocalDate.now().toString());
                return reply(true, "You now hold the " + str(card, "name") + " card", null);
            }
            case "card_info":
                return cardInfo(val(p, "user_id"));
            case "get_cards":
                return reply(true, "Cards", obj("cards", list("cards")));
            case "feedback":
                return store("feedback", p, "Thank you for your feedback", "user_id", "complain", "message");
            case "feed_back":
                return store("feed_back", p, "Thank you, your message has been sent", "user_id", "subject", "message");
            case "send_sms":
                return store("sms", p, "SMS queued", "phone", "message");
            case "takaful_data":
                return takafulData(p);
            case "takaful_info":
                return takafulInfo(val(p, "user_id"));
            case "avail_deal_modify":
                return avail(p);
            case "redeme_deal_modify":
                return redeem(p);
            case "my_savings": {
                JsonArray mine = new JsonArray();
                for (JsonElement e : list("savings")) {
                    if (str(e.getAsJsonObject(), "user_id").equals(arg)) {
                        mine.add(e);
                    }
                }
                boolean known = byId(list("users"), "user_id", arg) != null;
                return reply(known, known ? "Savings" : "User not found", obj("savingsData", mine));
            }
            case "cat_loc":
                return reply(true, "Cities", obj("cities", list("cities")));
            case "dashboard":
                return dashboard(city(val(p, "location")));
            case "search":
                return search(city(val(p, "city")), val(p, "category"));
            case "ad_search":
                return adSearch(city(val(p, "location")), val(p, "keyword").trim().toLowerCase(Locale.ROOT));
            case "brand_details":
                return brandDetails(arg, city(val(p, "location")));
            case "trending_brands": {
                JsonArray brands = new JsonArray();
                for (JsonObject b : brands(null)) {
                    if (str(b, "priority").equals("1")) {
                        brands.add(obj("id", b.get("id"), "business_logo", b.get("logo"), "business_name", b.get("name"), "is_priority", "1"));
                    }
                }
                return reply(true, "Trending brands", obj("brands", brands));
            }
            default:
                return null;
        }
    }

    // ---- accounts

    private JsonObject register(Map<String, String> p) {
        String type = val(p, "account_type");
        List<String> required = new ArrayList<>(Arrays.asList("name", "phone_number", "account_type"));
        if (type.equals("corporate")) {
            required.addAll(Arrays.asList("business_name", "address", "contact_name", "contact_phone", "number_of_cards"));
        } else {
            required.add("password");
        }
        String problem = null;
        for (String field : required) {
            if (problem == null && val(p, field).trim().isEmpty()) {
                problem = field + " is required";
            }
        }
        if (problem == null && !type.equals("individual") && !type.equals("corporate")) {
            problem = "account_type must be individual or corporate";
        }
        if (problem == null && userByPhone(val(p, "phone_number")) != null) {
            problem = "This number is already registered";
        }
        if (problem != null) {
            JsonArray errors = new JsonArray();
            errors.add(problem);
            return reply(false, problem, errors);
        }
        JsonObject u = new JsonObject();
        int last = 0;
        for (JsonElement e : list("users")) {
            last = Math.max(last, Integer.parseInt(str(e.getAsJsonObject(), "user_id")));
        }
        u.addProperty("user_id", Integer.toString(last + 1));
        for (String field : new String[]{"name", "phone_number", "password", "account_type", "business_name", "address",
                "contact_name", "contact_phone", "contact_email", "number_of_cards"}) {
            if (p.containsKey(field)) {
                u.addProperty(field, val(p, field).trim());
            }
        }
        u.addProperty("email", val(p, "contact_email"));
        u.addProperty("profile_image", "");
        u.addProperty("card", 0);
        list("users").add(u);
        return reply(true, type.equals("corporate") ? "Your request for " + val(p, "number_of_cards") + " cards has been received"
                : "Registered successfully", new JsonArray());
    }

    private JsonObject editProfile(Map<String, String> p) {
        JsonObject u = byId(list("users"), "user_id", val(p, "user_id"));
        if (u == null) {
            return reply(false, "User not found", null);
        }
        JsonObject holder = userByPhone(val(p, "phone_number"));
        if (holder != null && holder != u) {
            return reply(false, "This number is already registered", null);
        }
        String[][] fields = {{"name", "name"}, {"phone_number", "phone_number"}, {"email", "email"}, {"profile_img", "profile_image"}};
        for (String[] f : fields) {
            if (!val(p, f[0]).isEmpty()) {
                u.addProperty(f[1], val(p, f[0]));
            }
        }
        return reply(true, "Profile updated", obj("user_data", userData(u)));
    }

    private JsonObject userData(JsonObject u) {
        if (!u.has("auth_token")) {
            u.addProperty("auth_token", UUID.randomUUID().toString().replace("-", ""));
        }
        return obj("name", str(u, "name"), "email", str(u, "email"), "phone_number", str(u, "phone_number"),
                "profile_image", str(u, "profile_image"), "role_name", "client", "user_id", str(u, "user_id"),
                "auth_token", str(u, "auth_token"));
    }

    private JsonObject cardState(String phone, String state) {
        JsonObject u = userByPhone(phone);
        if (u == null) {
            return reply(false, "This number is not registered", null);
        }
        if (u.get("card").getAsInt() == 0) {
            return reply(false, "No card has been issued to this number", null);
        }
        u.addProperty("card_status", state);
        return reply(true, state.equals("active") ? "Your card is active now" : "Your card has been reported and blocked", null);
    }

    private JsonObject cardInfo(String userId) {
        JsonObject u = byId(list("users"), "user_id", userId);
        if (u == null) {
            return reply(false, "User not found", null);
        }
        JsonObject card = byId(list("cards"), "id", u.get("card").getAsString());
        JsonObject info = obj("name", str(u, "name"), "card_number", "", "start_date", "", "end_date", "", "description", "", "url", "");
        if (card != null) {
            LocalDate start = LocalDate.parse(str(u, "card_start"));
            info.addProperty("card_number", String.format(Locale.ROOT, "5319 %04d 0000 %04d", card.get("id").getAsInt(), Integer.parseInt(userId)));
            info.addProperty("start_date", start.toString());
            info.addProperty("end_date", start.plusYears(1).toString());
            info.addProperty("description", str(card, "description"));
            info.addProperty("url", str(card, "url"));
        }
        return reply(true, card == null ? "No card chosen yet" : "Card info", obj("card_info", info));
    }

    private static final String[] TAKAFUL = {"name", "father_name", "cnic", "address", "nominee", "relation_to_nominee", "gender", "date_of_birth"};

    private JsonObject takafulData(Map<String, String> p) {
        String userId = val(p, "user_id");
        if (byId(list("users"), "user_id", userId) == null) {
            return reply(false, "User not found", null);
        }
        if (val(p, "name").trim().isEmpty()) {
            return reply(false, "Name is required", null);
        }
        if (!val(p, "cnic").matches("\\d{13}")) {
            return reply(false, "CNIC must have 13 digits", null);
        }
        JsonObject records = db.getAsJsonObject("takaful");
        JsonObject rec = records.has(userId) ? records.getAsJsonObject(userId) : obj("id", Integer.toString(records.size() + 1));
        for (String field : TAKAFUL) {
            rec.addProperty(field, val(p, field));
        }
        records.add(userId, rec);
        return reply(true, "Takaful information saved", null);
    }

    private JsonObject takafulInfo(String userId) {
        if (byId(list("users"), "user_id", userId) == null) {
            return reply(false, "User not found", null);
        }
        JsonObject rec = db.getAsJsonObject("takaful").getAsJsonObject(userId);
        JsonObject info = obj("id", rec == null ? "" : str(rec, "id"));
        for (String field : TAKAFUL) {
            info.addProperty(field, rec == null ? "" : str(rec, field));
        }
        return reply(true, rec == null ? "No takaful information yet" : "Takaful information", obj("insur_info", info));
    }

    private JsonObject store(String listName, Map<String, String> p, String done, String... fields) {
        if (fields[0].equals("user_id") && byId(list("users"), "user_id", val(p, "user_id")) == null) {
            return reply(false, "User not found", null);
        }
        JsonObject rec = obj("id", list(listName).size() + 1, "created_at", now());
        for (String field : fields) {
            if (!field.equals("user_id") && val(p, field).trim().isEmpty()) {
                return reply(false, field + " is required", null);
            }
            rec.addProperty(field, val(p, field));
        }
        list(listName).add(rec);
        return reply(true, done, null);
    }

    private void queueSms(String phone, String message) {
        list("sms").add(obj("id", list("sms").size() + 1, "phone", phone, "message", message, "created_at", now()));
    }

    // ---- deals

    private JsonObject avail(Map<String, String> p) {
        JsonObject brand = byId(list("brands"), "id", val(p, "merchant_id"));
        if (brand == null) {
            return reply(false, "Merchant not found", null);
        }
        if (byId(list("users"), "user_id", val(p, "client_id")) == null) {
            return reply(false, "Client not found", null);
        }
        if (byId(brand.getAsJsonArray("deals"), "id", val(p, "deal_id")) == null
                && byId(brand.getAsJsonArray("offers"), "id", val(p, "deal_id")) == null) {
            return reply(false, "Deal not found", null);
        }
        String id = Integer.toString(list("avails").size() + 1);
        JsonObject rec = obj("id", id, "created_at", now());
        for (String field : new String[]{"merchant_id", "client_id", "deal_id", "deal_type", "location", "avail_status", "amount", "merchant_code"}) {
            rec.addProperty(field, val(p, field));
        }
        list("avails").add(rec);
        return reply(true, "Deal availed", new JsonPrimitive(id));
    }

    private JsonObject redeem(Map<String, String> p) {
        JsonObject rec = byId(list("avails"), "id", val(p, "id"));
        if (rec == null || !str(rec, "merchant_id").equals(val(p, "merchant_id"))) {
            return reply(false, "No such availed deal", null);
        }
        if (str(rec, "avail_status").equals("redemed")) {
            return reply(false, "This deal is already redeemed", null);
        }
        JsonObject brand = byId(list("brands"), "id", str(rec, "merchant_id"));
        if (!str(brand, "merchant_code").equals(val(p, "merchant_code").trim())) {
            return reply(false, "Wrong merchant code", null);
        }
        double amount;
        try {
            amount = Double.parseDouble(val(p, "amount").trim());
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount <= 0) {
            return reply(false, "Enter a valid amount", null);
        }
        JsonObject deal = byId(brand.getAsJsonArray("deals"), "id", str(rec, "deal_id"));
        double saving = deal == null ? 0 : amount * Double.parseDouble(str(deal, "discount")) / 100;
        rec.addProperty("avail_status", "redemed");
        rec.addProperty("amount", val(p, "amount"));
        rec.addProperty("merchant_code", val(p, "merchant_code"));
        list("savings").add(obj("id", list("savings").size() + 1, "user_id", str(rec, "client_id"), "business_name", str(brand, "name"),
                "amount", money(amount), "saving", money(saving), "created_at", now()));
        return reply(true, "Deal redeemed, you saved Rs " + money(saving), null);
    }

    private JsonObject dashboard(JsonObject city) {
        String cityId = city == null ? "" : str(city, "id");
        JsonArray top = new JsonArray();
        JsonArray trending = new JsonArray();
        List<JsonObject> firstBrands = new ArrayList<>();
        List<JsonObject> otherBrands = new ArrayList<>();
        JsonArray slides = new JsonArray();
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject b : brands(cityId)) {
            boolean priority = str(b, "priority").equals("1");
            for (JsonElement d : b.getAsJsonArray("deals")) {
                JsonObject row = topDeal(b, d.getAsJsonObject(), cityId);
                deals.add(row);
                if (priority) {
                    trending.add(row);
                }
            }
            (priority ? firstBrands : otherBrands).add(obj("id", b.get("id"), "business_name", b.get("name"), "business_logo", b.get("logo")));
            if (priority && !media(b, 0).isEmpty()) {
                slides.add(obj("image", media(b, 0)));
            }
        }
        deals.sort((a, b) -> Double.compare(b.get("discount").getAsDouble(), a.get("discount").getAsDouble()));
        for (JsonObject row : deals) {
            top.add(row);
        }
        JsonArray topBrands = new JsonArray();
        firstBrands.addAll(otherBrands);
        for (JsonObject client : firstBrands) {
            topBrands.add(client);
        }
        JsonObject data = obj("catData", categories(cityId), "top_deals", top, "trending_deals", trending,
                "top_brands", topBrands, "categories", categories(cityId), "slides", slides);
        return reply(city != null, city == null ? "Unknown location" : "Dashboard of " + str(city, "name"), data);
    }

    private JsonObject search(JsonObject city, String category) {
        String cityId = city == null ? "" : str(city, "id");
        JsonArray found = new JsonArray();
        for (JsonObject b : brands(cityId)) {
            if (str(b, "category").equals(category)) {
                found.add(brandRow(b));
            }
        }
        return reply(city != null, city == null ? "Unknown location" : found.size() + " brands found",
                obj("catData", categories(cityId), "brandsData", found));
    }

    private JsonObject adSearch(JsonObject city, String keyword) {
        String cityId = city == null ? "" : str(city, "id");
        JsonArray found = new JsonArray();
        for (JsonObject b : brands(cityId)) {
            boolean match = keyword.isEmpty() || str(b, "name").toLowerCase(Locale.ROOT).contains(keyword);
            for (JsonElement d : b.getAsJsonArray("deals")) {
                match |= str(d.getAsJsonObject(), "title").toLowerCase(Locale.ROOT).contains(keyword);
            }
            if (match) {
                found.add(brandRow(b));
            }
        }
        return reply(city != null, city == null ? "Unknown location" : found.size() + " deals found", obj("deals", found));
    }

    /** id names a brand; an id that names no brand but a deal stands for that deal's brand. */
    private JsonObject brandDetails(String id, JsonObject city) {
        JsonObject b = byId(list("brands"), "id", id);
        for (JsonElement e : list("brands")) {
            if (b == null && byId(e.getAsJsonObject().getAsJsonArray("deals"), "id", id) != null) {
                b = e.getAsJsonObject();
            }
        }
        if (b == null) {
            return reply(false, "Brand not found", null);
        }
        String cityId = city == null ? null : str(city, "id");
        JsonArray locations = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("branches")) {
            JsonObject branch = e.getAsJsonObject();
            if (cityId == null || str(branch, "city").equals(cityId)) {
                locations.add(obj("location", str(branch, "address") + ", " + str(branch, "town") + ", " + cityName(str(branch, "city"))));
            }
        }
        JsonObject category = byId(list("categories"), "id", str(b, "category"));
        JsonObject brandData = obj("business_logo", b.get("logo"), "business_name", b.get("name"),
                "business_category", category == null ? "" : str(category, "name"), "business_contact", b.get("contact"),
                "business_description", b.get("description"), "business_locations", locations,
                "media_1", banner(b, 0), "media_2", banner(b, 1), "media_3", banner(b, 2));
        JsonArray deals = new JsonArray();
        for (JsonElement d : b.getAsJsonArray("deals")) {
            deals.add(topDeal(b, d.getAsJsonObject(), cityId));
        }
        JsonArray offers = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            offers.add(obj("id", o.get("id"), "merchant_id", b.get("id"), "offer_title", o.get("title"),
                    "offer_description", o.get("description"), "offer_image", o.get("image"), "price", o.get("price"),
                    "redeem_limit", o.get("redeem_limit"), "media_1", media(o, 0), "media_2", media(o, 1),
                    "media_3", media(o, 2), "media_4", media(o, 3), "media_5", media(o, 4), "allItemsInSection", locations));
        }
        JsonArray similar = new JsonArray();
        for (JsonObject other : brands(cityId)) {
            if (other != b && str(other, "category").equals(str(b, "category"))) {
                for (JsonElement d : other.getAsJsonArray("deals")) {
                    similar.add(topDeal(other, d.getAsJsonObject(), cityId));
                }
            }
        }
        return reply(true, "Brand details", obj("brandData", brandData, "dealsData", deals, "offersData", offers, "similar_deals", similar));
    }

    /** A deal with its brand and the brand's first branch in the city (or its first branch). */
    private JsonObject topDeal(JsonObject b, JsonObject d, String cityId) {
        JsonObject branch = null;
        for (JsonElement e : b.getAsJsonArray("branches")) {
            if (branch == null || (str(e.getAsJsonObject(), "city").equals(cityId) && !str(branch, "city").equals(cityId))) {
                branch = e.getAsJsonObject();
            }
        }
        return obj("id", d.get("id"), "merchant_id", b.get("id"), "deal_title", d.get("title"),
                "deal_description", d.get("description"), "deal_image", d.get("image"), "discount", d.get("discount"),
                "business_name", b.get("name"), "business_logo", b.get("logo"), "business_type", b.get("type"),
                "business_phone", b.get("contact"), "address", branch == null ? "" : str(branch, "address"),
                "town", branch == null ? "" : str(branch, "town"), "city", branch == null ? "" : cityName(str(branch, "city")),
                "media_1", media(d, 0), "media_2", media(d, 1));
    }

    private JsonObject brandRow(JsonObject b) {
        return obj("id", b.get("id"), "business_logo", b.get("logo"), "business_name", b.get("name"), "business_description", b.get("description"));
    }

    /** Every category, with total_deals counting the deals of its brands that have a branch in the city. */
    private JsonArray categories(String cityId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("categories")) {
            JsonObject c = e.getAsJsonObject();
            int deals = 0;
            for (JsonObject b : brands(cityId)) {
                if (str(b, "category").equals(str(c, "id"))) {
                    deals += b.getAsJsonArray("deals").size();
                }
            }
            out.add(obj("id", c.get("id"), "name", c.get("name"), "icon", c.get("icon"), "total_deals", Integer.toString(deals)));
        }
        return out;
    }

    /** The brands with a branch in the city; all brands when cityId is null. */
    private List<JsonObject> brands(String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("brands")) {
            JsonObject b = e.getAsJsonObject();
            boolean here = cityId == null;
            for (JsonElement branch : b.getAsJsonArray("branches")) {
                here |= str(branch.getAsJsonObject(), "city").equals(cityId);
            }
            if (here) {
                out.add(b);
            }
        }
        return out;
    }

    /** A city by id or by name (any case). */
    private JsonObject city(String value) {
        String v = value.trim();
        for (JsonElement e : list("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(v) || str(c, "name").equalsIgnoreCase(v)) {
                return c;
            }
        }
        return null;
    }

    private String cityName(String id) {
        JsonObject c = byId(list("cities"), "id", id);
        return c == null ? "" : str(c, "name");
    }

    // ---- helpers

    private JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private JsonObject userByPhone(String phone) {
        return phone.trim().isEmpty() ? null : byId(list("users"), "phone_number", phone.trim());
    }

    private static JsonObject byId(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String media(JsonObject o, int i) {
        JsonArray media = o.getAsJsonArray("media");
        return media == null || i >= media.size() ? "" : media.get(i).getAsString();
    }

    /** A brand's banner; where the brand has none at i, an image this server serves (brand_details never answers ""). */
    private String banner(JsonObject b, int i) {
        String m = media(b, i);
        return m.isEmpty() ? root + "img/banner-" + str(b, "id") + "-" + (i + 1) + ".png" : m;
    }

    private static String val(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    /** Builds an object from key, value pairs; values are JSON elements, strings, numbers or null. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject reply(boolean ok, String message, JsonElement data) {
        return obj("status", ok ? "1" : "0", "message", message, "data", data == null ? new JsonObject() : data);
    }

    private static String money(double v) {
        return v == Math.rint(v) ? Long.toString((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> m = new TreeMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(JsonObject o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** An 8x8 PNG in one colour taken from the name, so different images look different. */
    private static byte[] png(String name) throws IOException {
        int rgb = name.hashCode();
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            pixels.write(0);
            for (int x = 0; x < 8; x++) {
                pixels.write(rgb >> 16);
                pixels.write(rgb >> 8);
                pixels.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(pixels.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
