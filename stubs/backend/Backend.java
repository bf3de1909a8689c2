package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import fi.iki.elonen.NanoHTTPD;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * A stand-in for the app's REST backend, which can't be had. It answers every call of the Retrofit
 * interfaces in com.syvara.apiInterface from an in-memory store loaded from backend/data.json on
 * the class path; changes last until it stops. OTP codes and the outbox (mails, tenant notices,
 * referrals) are printed on standard output. Run main() for port 8080.
 *
 * Store records keep the JSON keys of the app's models; keys starting with "_" are the server's
 * own and never sent. "{base}" in any answer becomes this server's URL, taken from the Host header.
 */
public class Backend extends NanoHTTPD {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Calls answered without a token. */
    private static final Set<String> OPEN = Set.of("otp/request_otp", "otp/verify_otp", "otp/reset_password",
            "customer/auth/login", "customer/auth/register", "customer/auth/refresh", "otp/isd", "location");
    /** The OTP request type that registration needs verified. */
    private static final String REGISTER = "register";
    /** Document fields kept in a document's etc text, as the document screens read them back. */
    private static final List<String> ETC_KEYS = List.of("name", "date", "transfer_type", "amount",
            "client_no", "transit", "acc_number", "routing");
    private static final Set<String> DOC_TYPES = Set.of("bill", "title", "insurance", "warranty");
    /** MyPropertiesUpdate's keys that a property keeps under the list's (PropertyDetailsDataModel) keys. */
    private static final Map<String, String> BASIC_LISTED = Map.of("prop_address", "address", "unit", "address_optional",
            "pincode", "pincode", "rent", "rent", "value", "current_value", "percentage_change", "growth_rate");
    /** MyPropertiesUpdate's other keys, kept in the property's "_basic". */
    private static final List<String> BASIC_OWN = List.of("area", "debt", "available_from", "available_to",
            "maintenance_auth", "selected_bank", "selected_loyalty", "auto_lease", "foreign_resident", "fy");
    /** MyPropertiesAdvanceUpdate's keys besides property_id, kept in the property's "_advanced". */
    private static final List<String> ADVANCED_KEYS = List.of("bedroom", "bathroom", "part_of_strata", "area_type",
            "area_value", "special_condition", "property_type_id", "filter");

    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();        // auth token -> customer_id
    private final Map<String, String> refreshTokens = new HashMap<>(); // customer_id -> refresh token
    private final Map<String, String> otps = new HashMap<>();          // "username|request_type" -> code
    private final Set<String> verified = new HashSet<>();              // "username|request_type" verified
    private final Map<String, String> lastOtp = new HashMap<>();       // username -> last code
    private final List<String> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Path fileDir;
    private int nextId = 1000;

    public Backend(int port) {
        super(port);
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
            fileDir = Files.createTempDirectory("backend-files");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Appointments fall in the month the server starts in, notifications some hours back.
        LocalDate today = LocalDate.now();
        for (JsonObject a : list("appointments")) {
            String day = a.remove("_day").getAsString();
            a.addProperty("date", (day.equals("today") ? today : today.withDayOfMonth(Integer.parseInt(day))).toString());
        }
        for (JsonObject n : list("notifications"))
            n.addProperty("added_on", LocalDateTime.now().minusHours(n.remove("_hours_ago").getAsLong()).format(DATE_TIME));
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(8080);
        backend.start(SOCKET_READ_TIMEOUT, false); // a non-daemon thread keeps it running
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in on http://localhost:" + backend.getListeningPort() + "/");
    }

    /** Stops serving and deletes the uploaded files. */
    @Override
    public void stop() {
        super.stop();
        try (var kept = Files.list(fileDir)) {
            kept.forEach(f -> f.toFile().delete());
            Files.deleteIfExists(fileDir);
        } catch (IOException ignored) {
            // a leftover temp folder does no harm
        }
    }

    /** The messages sent so far, one line each. */
    public synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The last OTP issued for the username, or null. */
    public synchronized String otpFor(String username) {
        return lastOtp.get(username);
    }

    /** A copy of the first stored record of the collection whose key has the value, or null. */
    public synchronized JsonObject record(String collection, String key, String value) {
        JsonObject o = find(collection, key, value);
        return o == null ? null : o.deepCopy();
    }

    // ---- HTTP ----

    /** One request: its path, caller and parameters (query, form, multipart parts or JSON body). */
    private static final class Req {
        Method method;
        String path, base, auth, customer, filePath, fileName;
        final Map<String, String> in = new HashMap<>();
        JsonObject json = new JsonObject();

        String in(String key) {
            return in.getOrDefault(key, "").trim();
        }
    }

    @Override
    public Response serve(IHTTPSession s) {
        try {
            Req r = read(s);
            if (r.method == Method.GET && r.path.matches("(docs|images|pages)/.+")) {
                synchronized (this) {
                    return file(r);
                }
            }
            synchronized (this) {
                return route(r);
            }
        } catch (IllegalArgumentException | IllegalStateException | DateTimeException | JsonParseException e) {
            // a number, date or JSON that does not parse
            return answer(Response.Status.BAD_REQUEST, result(false, 400, "Bad request: " + e.getMessage()), "");
        } catch (Exception e) {
            e.printStackTrace();
            return answer(Response.Status.INTERNAL_ERROR, result(false, 500, "Server error: " + e), "");
        }
    }

    private Req read(IHTTPSession s) throws IOException, ResponseException {
        Req r = new Req();
        r.method = s.getMethod();
        r.path = s.getUri().replaceFirst("^/+", "").trim();
        Map<String, String> headers = s.getHeaders();
        r.base = "http://" + headers.getOrDefault("host", "localhost:" + getListeningPort()) + "/";
        r.auth = headers.getOrDefault("authorization", "").trim();
        // NanoHTTPD 2.3.1 keeps a POST's raw body under "postData" and a PUT's in a temp file under
        // "content"; parseBody drops a DELETE's body, so that one is read here by its length.
        Map<String, String> files = new HashMap<>();
        String body = null;
        if (r.method == Method.DELETE) {
            String length = headers.get("content-length");
            if (length != null) body = new String(s.getInputStream().readNBytes(Integer.parseInt(length)), StandardCharsets.UTF_8);
        } else if (r.method == Method.POST || r.method == Method.PUT) {
            s.parseBody(files);
            body = r.method == Method.PUT && files.containsKey("content")
                    ? Files.readString(Path.of(files.remove("content"))) : files.remove("postData");
        }
        // A key can come twice (customer/neighbourhood?zipcode&zipcode=X): the last value wins.
        s.getParameters().forEach((k, values) -> values.forEach(v -> {
            if (v != null && !v.isEmpty()) r.in.put(k, v);
        }));
        // Multipart: "file" is the upload; text parts sent with a content type arrive as files too.
        for (Map.Entry<String, String> f : files.entrySet()) {
            if (f.getKey().equals("file")) {
                r.filePath = f.getValue();
                r.fileName = r.in.remove("file");
            } else { // an empty part has no temp file
                Path part = Path.of(f.getValue());
                r.in.put(f.getKey(), Files.isRegularFile(part) ? Files.readString(part) : "");
            }
        }
        if (body != null && body.trim().startsWith("{")) {
            r.json = JsonParser.parseString(body).getAsJsonObject();
            r.json.entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) r.in.put(e.getKey(), e.getValue().getAsString());
            });
        }
        return r;
    }

    private Response route(Req r) {
        if (!OPEN.contains(r.path)) {
            r.customer = tokens.get(r.auth);
            if (r.customer == null) return answer(Response.Status.UNAUTHORIZED, result(false, 401, "Missing or unknown token"), r.base);
        }
        JsonObject res = switch (r.method + " " + r.path) {
            // LoginInterface
            case "POST otp/request_otp" -> requestOtp(r);
            case "POST otp/verify_otp" -> verifyOtp(r);
            case "POST otp/reset_password" -> resetPassword(r);
            case "POST customer/auth/login" -> login(r);
            case "POST customer/auth/register" -> register(r);
            case "GET customer/auth/refresh" -> refresh(r);
            case "POST device" -> device(r);
            // CommonInterface
            case "GET common/common_urls" -> ok("Common URLs", db.get("common_urls"));
            case "GET common/notification" -> notifications(r);
            case "GET location" -> locations(r);
            case "GET customer/loyalty/service_level_list" -> ok("Service levels", db.getAsJsonObject("loyalty").get("service_level"));
            case "GET otp/isd" -> ok("ISD codes", db.get("isd_codes"));
            case "GET landlord/profile/loyalty_types" -> ok("Loyalty types");
            case "GET landlord/property/wo_list" -> workOrders(r);
            case "GET landlord/video/index" -> ok("Videos", db.get("videos"));
            // HomeInterface
            case "GET landlord/appointment/day" -> dayAppointments(r);
            case "GET landlord/appointment/monthly" -> monthlyAppointments(r);
            case "GET landlord/home" -> home(r);
            case "GET customer/lease/fetch_list" -> okOrNone("Leases waiting for approval", "No leases waiting for approval", out(pendingLeases(r.customer)));
            case "PUT customer/lease/update" -> lease(r, null);
            case "PUT customer/lease/approve" -> lease(r, "1");
            case "PUT customer/lease/decline" -> lease(r, "2");
            case "GET landlord/agent" -> ok("Agents", db.get("agents"));
            case "GET customer/loyalty/landlord_loyalty_options" -> ok("Loyalty options", db.get("loyalty"));
            // InformationInterface
            case "GET customer/neighbourhood" -> neighbourhood(r);
            case "GET customer/zipcode/fetch" -> ok("Favourite zipcodes", out(mine("favourite_zipcodes", "customer_id", r.customer)));
            case "POST customer/zipcode/store" -> addZip(r);
            case "DELETE customer/zipcode/remove" -> removeZip(r);
            // MyProfileInterface
            case "PUT landlord/profile/update_profile" -> updateProfile(r);
            case "GET landlord/profile/fetch_account" -> ok("Bank accounts", out(mine("bank_accounts", "_owner", r.customer)));
            case "POST landlord/profile/add_account" -> addBank(r);
            case "PUT landlord/profile/update_account" -> updateBank(r);
            case "DELETE landlord/profile/delete_account" -> deleteBank(r);
            case "GET tdprofile/card" -> ok("Cards", out(mine("cards", "_owner", r.customer)));
            case "POST tdprofile/card" -> addCard(r);
            case "DELETE tdprofile/card" -> deleteCard(r);
            // MyPropertiesInterface
            case "GET landlord/property/fetch_docs" -> docs(r);
            case "DELETE landlord/property/delete_docs" -> deleteDoc(r);
            case "POST landlord/property/add_docs" -> saveDoc(r, true);
            case "POST landlord/property/update_docs" -> saveDoc(r, false);
            case "GET landlord/property/fetch" -> fetchProperty(r);
            case "POST landlord/property/add" -> saveProperty(r, true);
            case "PUT landlord/property/update" -> saveProperty(r, false);
            case "GET landlord/property/maintenance_types" -> ok("Maintenance authority options", db.get("maintenance_types"));
            case "GET landlord/property/fetch_advance" -> fetchAdvanced(r);
            case "PUT landlord/property/update_advance" -> updateAdvanced(r);
            // PreferencesInterface
            case "GET landlord/preferences/fetch" -> preferences(r);
            case "POST landlord/preferences/update" -> updatePreferences(r);
            // PropertyInterface
            case "GET landlord/property/list" -> ok("Properties", out(properties(r.customer)));
            case "GET landlord/property/expenses" -> expenses(r);
            case "GET landlord/property/lease_docs" -> ok("Lease documents", db.get("lease_docs"));
            case "GET landlord/property/finance_docs" -> ok("Finance documents", db.get("finance_docs"));
            case "POST landlord/property/lease_docs_mail" -> leaseDocsMail(r);
            case "POST landlord/property/finance_mail" -> financeMail(r);
            case "POST landlord/property/notify_tenant" -> notifyTenant(r);
            // ReferralInterface
            case "POST customer/referral" -> referral(r);
            default -> null;
        };
        if (res == null) return answer(Response.Status.NOT_FOUND, result(false, 404, "No such call: " + r.method + " " + r.path), r.base);
        return answer(Response.Status.OK, res, r.base);
    }

    private static Response answer(Response.Status status, JsonObject body, String base) {
        return newFixedLengthResponse(status, "application/json; charset=utf-8", GSON.toJson(body).replace("{base}", base));
    }

    // ---- sign-in, OTP, registration ----

    private JsonObject requestOtp(Req r) {
        String user = r.in("username"), type = r.in("request_type");
        if (user.isEmpty() || type.isEmpty()) return fail("Username and request type are required");
        boolean known = accountByUsername(user) != null;
        if (type.equals(REGISTER) && known) return fail("This username is already registered");
        if (!type.equals(REGISTER) && !known) return fail("No account with this username");
        String code = String.valueOf(1000 + random.nextInt(9000));
        otps.put(user + "|" + type, code);
        verified.remove(user + "|" + type);
        lastOtp.put(user, code);
        System.out.println("OTP " + code + " for " + user + " (" + type + ")");
        return ok("OTP sent", new JsonObject());
    }

    private JsonObject verifyOtp(Req r) {
        String key = r.in("username") + "|" + r.in("request_type");
        if (!otps.containsKey(key) || !otps.get(key).equals(r.in("otp"))) return fail("Invalid OTP");
        verified.add(key);
        return ok("OTP verified", new JsonObject());
    }

    private JsonObject resetPassword(Req r) {
        String key = r.in("username") + "|" + r.in("request_type");
        JsonObject account = accountByUsername(r.in("username"));
        if (account == null || !otps.containsKey(key) || !otps.get(key).equals(r.in("otp"))) return fail("Invalid OTP");
        if (r.in("password").isEmpty() || !r.in("password").equals(r.in("confirm_password"))) return fail("Passwords do not match");
        account.addProperty("_password", r.in("password"));
        otps.remove(key);
        verified.remove(key);
        return ok("Password changed", new JsonObject());
    }

    private JsonObject login(Req r) {
        JsonObject account = accountByUsername(r.in("username"));
        if (account == null || !str(account, "_password").equals(r.in("password"))) return fail("Invalid username or password");
        if (!str(account, "customer_type").equals(r.in("customer_type"))) return fail("This is not a " + r.in("customer_type") + " account");
        return ok("Signed in", session(account));
    }

    private JsonObject register(Req r) {
        String user = r.in("username"), email = r.in("email");
        if (!verified.contains(user + "|" + REGISTER)) return fail("Please verify the OTP sent to " + user + " first");
        if (email.isEmpty() || r.in("password").isEmpty() || r.in("first_name").isEmpty()) return fail("Name, e-mail and password are required");
        for (JsonObject a : list("accounts"))
            if (str(a, "email").equalsIgnoreCase(email) || str(a, "username").equalsIgnoreCase(user)) return fail("This e-mail is already registered");
        String id = String.valueOf(nextId++);
        JsonObject a = new JsonObject();
        a.addProperty("customer_id", id);
        a.addProperty("customer_pub_id", "LL-" + id);
        a.addProperty("customer_type", "landlord");
        a.addProperty("username", user);
        a.addProperty("email", email);
        a.addProperty("_password", r.in("password"));
        for (String k : List.of("first_name", "last_name", "mobile")) a.addProperty(k, r.in(k));
        for (String k : List.of("middle_name", "dob", "address", "address_optional", "unit", "pincode", "customer_image")) a.addProperty(k, "");
        setCity(a, r.in("city").isEmpty() ? 0 : Integer.parseInt(r.in("city")));
        a.add("loyalty", new JsonArray());
        JsonObject home = new JsonObject();
        home.addProperty("membership_type", "Silver");
        home.addProperty("points", "0");
        home.addProperty("since", String.valueOf(LocalDate.now().getYear()));
        a.add("_home", home);
        db.getAsJsonArray("accounts").add(a);
        verified.remove(user + "|" + REGISTER);
        otps.remove(user + "|" + REGISTER);
        return ok("Registered, please sign in");
    }

    private JsonObject refresh(Req r) {
        String id = r.in("customer_id");
        JsonObject account = find("accounts", "customer_id", id);
        if (account == null || !r.in("refresh_token").equals(refreshTokens.get(id))) return fail("Invalid refresh token");
        if (id.equals(tokens.get(r.auth))) tokens.remove(r.auth); // the old token is done
        return ok("Token refreshed", session(account));
    }

    /** Issues a fresh token and refresh token and returns the account as LoginDataModel. */
    private JsonObject session(JsonObject account) {
        String id = str(account, "customer_id"), token = hex(), refresh = hex();
        tokens.put(token, id);
        refreshTokens.put(id, refresh);
        JsonObject data = accountOut(account);
        data.addProperty("auth_key", token);
        data.addProperty("refresh_token", refresh);
        return data;
    }

    private JsonObject accountOut(JsonObject account) {
        JsonObject data = out(account);
        data.addProperty("card_status", !mine("cards", "_owner", str(account, "customer_id")).isEmpty());
        return data;
    }

    private JsonObject device(Req r) {
        JsonObject device = new JsonObject();
        r.in.forEach(device::addProperty);
        account(r).add("_device", device);
        return ok("Device registered");
    }

    private JsonObject updateProfile(Req r) {
        JsonObject a = account(r);
        for (String k : List.of("first_name", "middle_name", "last_name", "mobile", "dob", "address",
                "address_optional", "unit", "pincode", "customer_image"))
            if (r.in.containsKey(k)) a.addProperty(k, r.in(k));
        if (r.in.containsKey("city_id")) setCity(a, Integer.parseInt(r.in("city_id")));
        if (r.json.has("loyalty") && r.json.get("loyalty").isJsonArray()) {
            // ProfileUpdateDataModel's keys in, ProfileDataModel's keys out
            JsonArray loyalty = new JsonArray();
            for (JsonElement e : r.json.getAsJsonArray("loyalty")) {
                JsonObject l = new JsonObject();
                l.addProperty("loyalty_partner_id", str(e.getAsJsonObject(), "loyalty_id"));
                l.addProperty("number", str(e.getAsJsonObject(), "loyalty_number"));
                loyalty.add(l);
            }
            a.add("loyalty", loyalty);
        }
        JsonObject data = accountOut(a);
        data.addProperty("auth_key", r.auth);
        data.addProperty("refresh_token", refreshTokens.get(r.customer));
        return ok("Profile updated", data);
    }

    /** Sets city, state and country, names and ids, from a city id. */
    private void setCity(JsonObject a, int cityId) {
        JsonObject city = find("locations", "id", String.valueOf(cityId));
        JsonObject state = city == null ? null : find("locations", "id", str(city, "parent_id"));
        JsonObject country = state == null ? null : find("locations", "id", str(state, "parent_id"));
        a.addProperty("city_id", cityId);
        a.addProperty("city", city == null ? "" : str(city, "name"));
        a.addProperty("state_id", state == null ? 0 : state.get("id").getAsInt());
        a.addProperty("state", state == null ? "" : str(state, "name"));
        a.addProperty("country_id", country == null ? 0 : country.get("id").getAsInt());
        a.addProperty("country", country == null ? "" : str(country, "name"));
    }

    // ---- common ----

    private JsonObject notifications(Req r) {
        JsonArray data = new JsonArray();
        List<JsonObject> mine = mine("notifications", "_owner", r.customer);
        mine.sort(Comparator.comparing((JsonObject n) -> str(n, "added_on")).reversed());
        for (JsonObject n : mine) {
            // data is JSON text whose "message" is JSON text again, as NotificationAdapter reads it
            JsonObject message = out(n);
            message.remove("added_on");
            JsonObject payload = new JsonObject();
            payload.addProperty("message", message.toString());
            JsonObject o = new JsonObject();
            o.addProperty("added_on", str(n, "added_on"));
            o.addProperty("data", payload.toString());
            data.add(o);
        }
        return ok("Notifications", data);
    }

    private JsonObject locations(Req r) {
        String type = r.in("type"), parent = r.in("parent_id");
        JsonArray data = new JsonArray();
        for (JsonObject l : list("locations"))
            if (str(l, "type").equals(type) && (type.equals("country") || str(l, "parent_id").equals(parent))) {
                JsonObject o = new JsonObject();
                o.add("id", l.get("id"));
                o.add("name", l.get("name"));
                data.add(o);
            }
        return ok("Locations", data);
    }

    private JsonObject workOrders(Req r) {
        if (property(r.customer, r.in("property_id")) == null) return fail("Property not found");
        return ok("Work orders", out(mine("work_orders", "_property_id", r.in("property_id"))));
    }

    // ---- home: appointments, counts, leases ----

    private List<JsonObject> appointments(String customer) {
        Set<String> pubIds = properties(customer).stream().map(p -> str(p, "property_pub_id")).collect(Collectors.toSet());
        return list("appointments").stream().filter(a -> pubIds.contains(str(a, "property_pub_id"))).collect(Collectors.toList());
    }

    private JsonObject dayAppointments(Req r) {
        if (!r.in("date").matches("\\d{4}-\\d{2}-\\d{2}")) return fail("Date must be yyyy-MM-dd");
        String date = LocalDate.parse(r.in("date")).toString();
        JsonArray data = new JsonArray();
        appointments(r.customer).stream().filter(a -> str(a, "date").equals(date))
                .sorted(Comparator.comparing(a -> str(a, "start_time"))).forEach(a -> {
                    JsonObject o = out(a);
                    JsonObject contact = new JsonObject(); // json_data: the contact as the calendar reads it
                    contact.addProperty("name", str(a, "name"));
                    contact.addProperty("cell", str(a, "mobile"));
                    contact.addProperty("note", str(a, "description"));
                    o.addProperty("json_data", contact.toString());
                    data.add(o);
                });
        return okOrNone("Appointments of " + date, "No appointments on " + date, data);
    }

    private JsonObject monthlyAppointments(Req r) {
        String month = String.format("%04d-%02d", Integer.parseInt(r.in("year")), Integer.parseInt(r.in("month")));
        Map<String, List<JsonObject>> byDate = new TreeMap<>();
        for (JsonObject a : appointments(r.customer))
            if (str(a, "date").startsWith(month + "-")) byDate.computeIfAbsent(str(a, "date"), d -> new ArrayList<>()).add(a);
        JsonArray data = new JsonArray();
        byDate.forEach((date, day) -> {
            // one entry a day: its distinct types joined by commas, as CalendarActivity splits them
            JsonObject o = new JsonObject();
            o.addProperty("date", date);
            o.addProperty("appointment_type", String.join(",", day.stream().map(a -> str(a, "appointment_type")).collect(Collectors.toCollection(LinkedHashSet::new))));
            o.addProperty("appointment_count", String.valueOf(day.size()));
            o.addProperty("tenant_confirmed", day.stream().allMatch(a -> str(a, "_tenant_confirmed").equals("1")) ? "1" : "0");
            data.add(o);
        });
        return okOrNone("Appointments of " + month, "No appointments in " + month, data); // none: the calendar draws the month bare
    }

    private JsonObject home(Req r) {
        List<JsonObject> props = properties(r.customer);
        BigDecimal rent = BigDecimal.ZERO;
        for (JsonObject p : props) if (!str(p, "rent").isEmpty()) rent = rent.add(new BigDecimal(str(p, "rent")));
        String today = LocalDate.now().toString(), month = today.substring(0, 8);
        long upcoming = appointments(r.customer).stream().filter(a -> str(a, "date").startsWith(month) && str(a, "date").compareTo(today) >= 0).count();
        JsonObject data = account(r).getAsJsonObject("_home").deepCopy();
        data.addProperty("properties", String.valueOf(props.size()));
        data.addProperty("rent", rent.stripTrailingZeros().toPlainString());
        data.addProperty("calendar_count", String.valueOf(upcoming));
        data.addProperty("lease_approve", String.valueOf(pendingLeases(r.customer).size()));
        return ok("Home", data);
    }

    private List<JsonObject> pendingLeases(String customer) {
        Set<String> pubIds = properties(customer).stream().map(p -> str(p, "property_pub_id")).collect(Collectors.toSet());
        return list("leases").stream().filter(l -> pubIds.contains(str(l, "property_pub_id")) && str(l, "landlord_approved").equals("0"))
                .collect(Collectors.toList());
    }

    /** Updates a pending lease's terms (approval null), or sets the landlord's approval: 1 approved, 2 declined. */
    private JsonObject lease(Req r, String approval) {
        JsonObject lease = pendingLeases(r.customer).stream().filter(l -> str(l, "lease_id").equals(r.in("lease_id"))).findFirst().orElse(null);
        if (lease == null) return fail("No pending lease " + r.in("lease_id"));
        String message;
        if (approval == null) {
            for (String k : List.of("lease_start", "lease_end", "rent", "bond1", "bond2", "frequency"))
                if (!r.in(k).isEmpty()) lease.addProperty(k, r.in(k));
            if (!r.in("content").isEmpty()) lease.addProperty("short_description", r.in("content"));
            message = "Lease updated";
        } else {
            lease.addProperty("landlord_approved", approval);
            message = approval.equals("1") ? "Lease approved" : "Lease declined";
        }
        return ok(message, out(pendingLeases(r.customer)));
    }

    // ---- information: zipcodes and neighbourhoods ----

    private JsonObject neighbourhood(Req r) {
        String zip = r.in("zipcode").toUpperCase().replace(" ", "");
        for (JsonObject zone : list("neighbourhoods")) {
            String start = str(zone, "zip_start"), end = str(zone, "zip_end");
            if (!zip.isEmpty() && zip.compareTo(start) >= 0 && (zip.compareTo(end) <= 0 || zip.startsWith(end)))
                return ok("Neighbourhood of " + r.in("zipcode"), out(zone));
        }
        return fail("Sorry zone is not available");
    }

    private JsonObject addZip(Req r) {
        String zip = r.in("zipcode").toUpperCase();
        if (zip.isEmpty()) return fail("Please enter the zipcode");
        for (JsonObject z : mine("favourite_zipcodes", "customer_id", r.customer))
            if (str(z, "zipcode").equalsIgnoreCase(zip)) return fail("This zipcode is already a favourite");
        JsonObject z = new JsonObject();
        z.addProperty("favourite_zipcode_id", String.valueOf(nextId++));
        z.addProperty("customer_id", r.customer);
        z.addProperty("zipcode", zip);
        z.addProperty("added_on", LocalDateTime.now().format(DATE_TIME));
        db.getAsJsonArray("favourite_zipcodes").add(z);
        return ok("Zipcode added to favourites");
    }

    private JsonObject removeZip(Req r) {
        return remove("favourite_zipcodes", "favourite_zipcode_id", r.in("favourite_zipcode_id"), "customer_id", r.customer)
                ? ok("Zipcode removed from favourites") : fail("No such favourite zipcode");
    }

    // ---- bank accounts and cards ----

    private JsonObject addBank(Req r) {
        for (String k : List.of("account_name", "account_number", "transit", "route"))
            if (r.in(k).isEmpty()) return fail("Please enter " + k.replace('_', ' '));
        JsonObject b = new JsonObject();
        b.addProperty("_owner", r.customer);
        b.addProperty("account_id", nextId++);
        for (String k : List.of("account_name", "account_number", "transit", "route")) b.addProperty(k, r.in(k));
        b.addProperty("added_on", LocalDateTime.now().format(DATE_TIME));
        db.getAsJsonArray("bank_accounts").add(b);
        return ok("Bank account added");
    }

    private JsonObject updateBank(Req r) {
        JsonObject b = mine("bank_accounts", "_owner", r.customer).stream()
                .filter(x -> str(x, "account_id").equals(r.in("account_id"))).findFirst().orElse(null);
        if (b == null) return fail("No such bank account");
        for (String k : List.of("account_name", "account_number", "transit", "route"))
            if (!r.in(k).isEmpty()) b.addProperty(k, r.in(k));
        return ok("Bank account updated", out(mine("bank_accounts", "_owner", r.customer)));
    }

    private JsonObject deleteBank(Req r) {
        if (!remove("bank_accounts", "account_id", r.in("account_id"), "_owner", r.customer)) return fail("No such bank account");
        return ok("Bank account removed", out(mine("bank_accounts", "_owner", r.customer)));
    }

    private JsonObject addCard(Req r) {
        String number = r.in("card_number").replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}")) return fail("Invalid card number");
        if (!r.in("expiry_month").matches("0?[1-9]|1[0-2]") || !r.in("expiry_year").matches("\\d{2}|\\d{4}")) return fail("Invalid expiry date");
        if (!r.in("cvd").matches("\\d{3,4}")) return fail("Invalid CVD");
        JsonObject c = new JsonObject();
        c.addProperty("_owner", r.customer);
        c.addProperty("card_id", String.valueOf(nextId++));
        c.addProperty("card_type", switch (number.charAt(0)) {
            case '4' -> "Visa";
            case '5' -> "MasterCard";
            case '3' -> "American Express";
            default -> "Card";
        });
        c.addProperty("number", "XXXX XXXX XXXX " + number.substring(number.length() - 4));
        db.getAsJsonArray("cards").add(c);
        return ok("Card added");
    }

    private JsonObject deleteCard(Req r) {
        if (!remove("cards", "card_id", r.in("card_id"), "_owner", r.customer)) return fail("No such card");
        return ok("Card removed", out(mine("cards", "_owner", r.customer)));
    }

    // ---- property documents ----

    private JsonObject docs(Req r) {
        if (property(r.customer, r.in("property_id")) == null) return fail("Property not found");
        return ok("Documents", docList(r.in("property_id"), r.in("document_type")));
    }

    private JsonArray docList(String propertyId, String type) {
        JsonArray data = new JsonArray();
        for (JsonObject d : list("documents"))
            if (str(d, "property_id").equals(propertyId) && str(d, "_type").equals(type)) data.add(docOut(d));
        return data;
    }

    private static JsonObject docOut(JsonObject d) {
        JsonObject o = out(d);
        o.addProperty("etc", d.get("etc").toString()); // JSON text, as the document screens parse it
        o.addProperty("doc_url", "{base}docs/" + str(d, "property_doc_id"));
        return o;
    }

    /** add_docs (adding) and update_docs: multipart fields and an optional "file" part. */
    private JsonObject saveDoc(Req r, boolean adding) {
        if (property(r.customer, r.in("property_id")) == null) return fail("Property not found");
        JsonObject d;
        if (adding) {
            if (!DOC_TYPES.contains(r.in("document_type"))) return fail("Unknown document type");
            if (r.filePath == null) return fail("Please attach the file");
            d = new JsonObject();
            d.addProperty("property_doc_id", nextId++);
            d.addProperty("property_id", Integer.parseInt(r.in("property_id")));
            d.addProperty("_type", r.in("document_type"));
            d.addProperty("billed", "0");
            d.add("etc", new JsonObject());
            db.getAsJsonArray("documents").add(d);
        } else {
            d = list("documents").stream().filter(x -> str(x, "property_doc_id").equals(r.in("property_doc_id"))
                    && str(x, "property_id").equals(r.in("property_id"))).findFirst().orElse(null);
            if (d == null) return fail("No such document");
        }
        JsonObject etc = d.getAsJsonObject("etc");
        for (String k : ETC_KEYS) if (r.in.containsKey(k)) etc.addProperty(k, r.in(k));
        if (!etc.has("name")) etc.addProperty("name", r.fileName != null ? r.fileName : r.in("document_type"));
        String from = r.in.containsKey("from_date") ? r.in("from_date") : r.in("date"), to = r.in.containsKey("to_date") ? r.in("to_date") : r.in("date");
        if (!from.isEmpty()) d.addProperty("from_date", from);
        if (!to.isEmpty()) d.addProperty("to_date", to);
        if (r.filePath != null) {
            try {
                Path kept = fileDir.resolve(str(d, "property_doc_id") + "-" + (r.fileName == null ? "upload" : r.fileName.replaceAll("[^\\w.-]", "_")));
                Files.copy(Path.of(r.filePath), kept, StandardCopyOption.REPLACE_EXISTING); // NanoHTTPD deletes its temp file
                if (d.has("_file") && !str(d, "_file").equals(kept.toString())) Files.deleteIfExists(Path.of(str(d, "_file")));
                d.addProperty("_file", kept.toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            String mime = r.fileName == null ? null : URLConnection.guessContentTypeFromName(r.fileName);
            d.addProperty("mime", mime == null ? "application/octet-stream" : mime);
        }
        return ok(adding ? "Document added" : "Document updated", docOut(d));
    }

    private JsonObject deleteDoc(Req r) {
        if (property(r.customer, r.in("property_id")) == null) return fail("Property not found");
        JsonObject d = list("documents").stream().filter(x -> str(x, "property_doc_id").equals(r.in("property_doc_id"))
                && str(x, "property_id").equals(r.in("property_id"))).findFirst().orElse(null);
        if (d == null) return fail("No such document");
        db.getAsJsonArray("documents").remove(d);
        if (d.has("_file")) Path.of(str(d, "_file")).toFile().delete();
        return ok("Document deleted", docList(r.in("property_id"), str(d, "_type")));
    }

    /** docs/ID: a document's file; images/NAME: a generated picture; pages/NAME: a small page. */
    private Response file(Req r) throws IOException {
        String name = r.path.substring(r.path.indexOf('/') + 1);
        if (r.path.startsWith("pages/")) {
            String title = name.replace('-', ' ');
            return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8",
                    "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
        }
        byte[] bytes;
        String mime = "image/png";
        if (r.path.startsWith("docs/")) {
            JsonObject d = find("documents", "property_doc_id", name);
            if (d == null) return answer(Response.Status.NOT_FOUND, result(false, 404, "No such document"), r.base);
            if (d.has("_file")) {
                bytes = Files.readAllBytes(Path.of(str(d, "_file")));
                mime = str(d, "mime");
            } else {
                bytes = picture(str(d.getAsJsonObject("etc"), "name"));
            }
        } else {
            bytes = picture(name);
        }
        return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
    }

    /** A plain PNG, coloured after the name, for seeded documents and images. */
    private static byte[] picture(String name) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 320, 200);
        g.setColor(Color.WHITE);
        g.fillRect(24, 24, 272, 152);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    // ---- property basic and advanced data ----

    private JsonObject fetchProperty(Req r) {
        JsonObject p = property(r.customer, r.in("property_id"));
        if (p == null) return fail("Property not found");
        return basicOut(p, "Property");
    }

    /** The property as MyPropertiesUpdate, with the country and state of its city beside it. */
    private JsonObject basicOut(JsonObject p, String message) {
        JsonObject data = p.has("_basic") ? p.getAsJsonObject("_basic").deepCopy() : new JsonObject();
        BASIC_LISTED.forEach((key, listed) -> data.addProperty(key, str(p, listed)));
        data.addProperty("property_id", str(p, "property_id"));
        data.addProperty("city_id", str(p, "city_id"));
        JsonObject place = new JsonObject();
        setCity(place, p.get("city_id").getAsInt());
        JsonObject o = ok(message, data);
        o.add("country_id", place.get("country_id"));
        o.add("state_id", place.get("state_id"));
        return o;
    }

    /** add (adding) and update: a MyPropertiesUpdate body; an update changes only the keys sent. */
    private JsonObject saveProperty(Req r, boolean adding) {
        JsonObject p = adding ? null : property(r.customer, r.in("property_id"));
        if (!adding && p == null) return fail("Property not found");
        if ((adding || r.in.containsKey("prop_address")) && r.in("prop_address").isEmpty()) return fail("Please enter the address");
        JsonObject city = null;
        if (adding || r.in.containsKey("city_id")) {
            city = find("locations", "id", r.in("city_id"));
            if (city == null || !str(city, "type").equals("city")) return fail("Please select the city");
        }
        for (String k : List.of("area", "rent", "value", "debt", "percentage_change"))
            if (!r.in(k).isEmpty()) new BigDecimal(r.in(k)); // throws on a value that is not a number
        for (String k : List.of("available_from", "available_to"))
            if (!r.in(k).isEmpty()) LocalDate.parse(r.in(k));
        if (!r.in("selected_bank").isEmpty() && mine("bank_accounts", "_owner", r.customer).stream()
                .noneMatch(b -> str(b, "account_id").equals(r.in("selected_bank")))) return fail("No such bank account");
        if (adding) {
            p = db.getAsJsonObject("property_defaults").deepCopy();
            String id = String.valueOf(nextId++);
            p.addProperty("_owner", r.customer);
            p.addProperty("property_id", id);
            // the seeded pub ids share the id counter's range, so the first free number is taken
            int pub = Integer.parseInt(id);
            while (find("properties", "property_pub_id", "PR-" + pub) != null) pub++;
            p.addProperty("property_pub_id", "PR-" + pub);
            db.getAsJsonArray("properties").add(p);
        }
        if (city != null) {
            // the list's city, state and country names with their ids
            setCity(p, city.get("id").getAsInt());
        }
        JsonObject basic = p.has("_basic") ? p.getAsJsonObject("_basic") : new JsonObject();
        p.add("_basic", basic);
        for (Map.Entry<String, String> e : BASIC_LISTED.entrySet())
            if (r.in.containsKey(e.getKey())) p.addProperty(e.getValue(), r.in(e.getKey()));
        for (String k : BASIC_OWN) if (r.in.containsKey(k)) basic.addProperty(k, r.in(k));
        return basicOut(p, adding ? "Property added" : "Property updated");
    }

    private JsonObject fetchAdvanced(Req r) {
        JsonObject p = property(r.customer, r.in("property_id"));
        if (p == null) return fail("Property not found");
        return ok("Advanced data", advancedOut(p));
    }

    /** The property's advanced data as MyPropertiesAdvancedDataModel: each filter named, "0" or "1". */
    private JsonObject advancedOut(JsonObject p) {
        JsonObject a = p.has("_advanced") ? p.getAsJsonObject("_advanced") : new JsonObject();
        JsonObject data = new JsonObject();
        for (String k : ADVANCED_KEYS) if (!k.equals("filter")) data.addProperty(k, str(a, k));
        String[] values = str(a, "filter").split(",");
        JsonArray filters = new JsonArray();
        JsonArray names = db.getAsJsonArray("property_filters");
        for (int i = 0; i < names.size(); i++) {
            JsonObject f = new JsonObject();
            f.add("name", names.get(i));
            f.addProperty("value", i < values.length && values[i].equals("1") ? "1" : "0");
            filters.add(f);
        }
        data.add("filters", filters);
        return data;
    }

    /** update_advance: a MyPropertiesAdvanceUpdate body, whose filter holds one "0" or "1" a filter, in order. */
    private JsonObject updateAdvanced(Req r) {
        JsonObject p = property(r.customer, r.in("property_id"));
        if (p == null) return fail("Property not found");
        int count = db.getAsJsonArray("property_filters").size();
        if (r.in.containsKey("filter") && !r.in("filter").matches("[01](,[01]){" + (count - 1) + "}")) return fail("Please give every filter Y or N");
        for (String k : List.of("bedroom", "bathroom"))
            if (!r.in(k).matches("\\d*")) return fail("Please enter the number of " + k + "s");
        if (!r.in("area_value").isEmpty()) new BigDecimal(r.in("area_value"));
        JsonObject a = p.has("_advanced") ? p.getAsJsonObject("_advanced") : new JsonObject();
        p.add("_advanced", a);
        for (String k : ADVANCED_KEYS) if (r.in.containsKey(k)) a.addProperty(k, r.in(k));
        return ok("Advanced data saved", advancedOut(p));
    }

    // ---- preferences ----

    private JsonObject preferences(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : properties(r.customer)) {
            JsonObject o = new JsonObject();
            for (String k : List.of("property_id", "property_pub_id", "address", "colour")) o.add(k, p.get(k));
            o.add("report_output_format", p.get("_report_output_format"));
            o.add("home_screen_currency", p.get("_home_screen_currency"));
            data.add(o);
        }
        return ok("Preferences", data);
    }

    private JsonObject updatePreferences(Req r) {
        JsonObject p = property(r.customer, r.in("property_id"));
        if (p == null) return fail("Property not found");
        if (!r.in("colour").isEmpty() && !r.in("colour").matches("#[0-9a-fA-F]{6}")) return fail("Colour must be #rrggbb");
        if (!r.in("colour").isEmpty()) p.addProperty("colour", r.in("colour"));
        if (!r.in("report_output_format").isEmpty()) p.addProperty("_report_output_format", r.in("report_output_format"));
        if (!r.in("home_screen_currency").isEmpty()) p.addProperty("_home_screen_currency", r.in("home_screen_currency"));
        return ok("Preferences saved");
    }

    // ---- properties: cash flow, mails, tenant notices, referrals ----

    private JsonObject expenses(Req r) {
        JsonObject p = property(r.customer, r.in("property_id"));
        if (p == null) return fail("Property not found");
        JsonObject data = p.getAsJsonObject("_cash_flow").deepCopy();
        // the footer's totals are the sums of the rows, each counted under its _kind (reciepts,
        // held_back) or else as an outgoing
        Map<String, BigDecimal> totals = new HashMap<>(Map.of("reciepts", BigDecimal.ZERO, "outgoings", BigDecimal.ZERO, "held_back", BigDecimal.ZERO));
        for (JsonElement day : data.getAsJsonArray("details"))
            for (JsonElement bill : day.getAsJsonObject().getAsJsonArray("bill")) {
                JsonElement kind = bill.getAsJsonObject().remove("_kind");
                totals.merge(kind == null ? "outgoings" : kind.getAsString(), new BigDecimal(str(bill.getAsJsonObject(), "value")), BigDecimal::add);
            }
        totals.forEach((k, total) -> data.addProperty(k, total.setScale(2).toPlainString()));
        for (String k : List.of("property_id", "property_pub_id", "address")) data.add(k, p.get(k));
        return ok("Cash flow", data);
    }

    private JsonObject leaseDocsMail(Req r) {
        JsonObject p = property(r.customer, r.in("property_id"));
        if (p == null) return fail("Property not found");
        JsonArray ids = r.in("doc_ids").startsWith("[") ? JsonParser.parseString(r.in("doc_ids")).getAsJsonArray() : new JsonArray();
        if (ids.isEmpty()) return fail("Please select at least one document");
        List<String> docs = new ArrayList<>();
        JsonArray names = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject doc = find("lease_docs", "id", id.getAsString());
            if (doc == null) return fail("Unknown lease document " + id.getAsString());
            docs.add(id.getAsString() + " " + str(doc, "name"));
            names.add(str(doc, "name"));
        }
        String to = str(account(r), "email");
        send("lease_docs_mail", to, "property", str(p, "property_pub_id"), "docs", String.join("; ", docs));
        return ok("Lease documents sent to " + to, names);
    }

    private JsonObject financeMail(Req r) {
        JsonObject p = property(r.customer, r.in("property_id"));
        if (p == null) return fail("Property not found");
        JsonObject report = find("finance_docs", "id", r.in("report_type"));
        if (report == null) return fail("Unknown report type");
        if (!r.in("month").matches("0?[1-9]|1[0-2]") || !r.in("year").matches("\\d{4}")) return fail("Invalid month or year");
        String to = str(account(r), "email");
        send("finance_report_mail", to, "property", str(p, "property_pub_id"), "report_type", r.in("report_type"),
                "month", r.in("month"), "year", r.in("year"));
        return ok(str(report, "name") + " sent to " + to, new JsonArray());
    }

    private JsonObject notifyTenant(Req r) {
        JsonObject p = properties(r.customer).stream().filter(x -> str(x, "property_pub_id").equals(r.in("property_pub_id"))).findFirst().orElse(null);
        if (p == null) return fail("Property not found");
        if (r.in("tenant_id").isEmpty() || !str(p, "tenant_id").equals(r.in("tenant_id"))) return fail("No such tenant at this property");
        send("tenant_notification", str(p, "tenant_email"), "tenant", r.in("tenant_id"), "name", str(p, "tenant"),
                "property", str(p, "property_pub_id"), "address", str(p, "address"));
        return ok("Tenant notified", new JsonArray());
    }

    private JsonObject referral(Req r) {
        if (r.in("first_name").isEmpty() || !r.in("email").contains("@")) return fail("Please enter a name and an e-mail");
        JsonObject a = account(r);
        send("referral", r.in("email"), "name", (r.in("first_name") + " " + r.in("last_name")).trim(),
                "referred_by", str(a, "first_name") + " " + str(a, "last_name") + " <" + str(a, "email") + ">");
        return ok("Thank you, your colleague has been invited");
    }

    /** Adds one outbox line, "KIND to=RECIPIENT key=value ...", and prints it. */
    private void send(String kind, String to, String... keyValues) {
        StringBuilder line = new StringBuilder(kind).append(" to=").append(to);
        for (int i = 0; i < keyValues.length; i += 2) {
            String v = keyValues[i + 1];
            line.append(' ').append(keyValues[i]).append('=').append(v.matches("[^\\s\"]+") ? v : '"' + v.replace('"', '\'') + '"');
        }
        outbox.add(line.toString());
        System.out.println("OUTBOX " + line);
    }

    // ---- store helpers ----

    private List<JsonObject> list(String collection) {
        List<JsonObject> objects = new ArrayList<>();
        db.getAsJsonArray(collection).forEach(e -> objects.add(e.getAsJsonObject()));
        return objects;
    }

    private List<JsonObject> mine(String collection, String key, String value) {
        return list(collection).stream().filter(o -> str(o, key).equals(value)).collect(Collectors.toList());
    }

    private JsonObject find(String collection, String key, String value) {
        return list(collection).stream().filter(o -> str(o, key).equals(value)).findFirst().orElse(null);
    }

    private boolean remove(String collection, String key, String value, String ownerKey, String owner) {
        JsonObject o = find(collection, key, value);
        return o != null && str(o, ownerKey).equals(owner) && db.getAsJsonArray(collection).remove(o);
    }

    private List<JsonObject> properties(String customer) {
        return mine("properties", "_owner", customer);
    }

    private JsonObject property(String customer, String propertyId) {
        return properties(customer).stream().filter(p -> str(p, "property_id").equals(propertyId)).findFirst().orElse(null);
    }

    private JsonObject account(Req r) {
        return find("accounts", "customer_id", r.customer);
    }

    private JsonObject accountByUsername(String username) {
        return list("accounts").stream().filter(a -> str(a, "username").equalsIgnoreCase(username)
                || str(a, "email").equalsIgnoreCase(username)).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A copy without the server's own "_" keys. */
    private static JsonObject out(JsonObject o) {
        JsonObject copy = o.deepCopy();
        o.keySet().stream().filter(k -> k.startsWith("_")).forEach(copy::remove);
        return copy;
    }

    private static JsonArray out(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(o -> array.add(out(o)));
        return array;
    }

    private String hex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    private static JsonObject result(boolean status, int error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", error);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(String message) {
        return result(true, 0, message);
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = result(true, 0, message);
        o.add("data", data);
        return o;
    }

    /** An empty list answers status false with the message none, as the app's screens expect. */
    private static JsonObject okOrNone(String message, String none, JsonArray data) {
        return data.isEmpty() ? fail(none) : ok(message, data);
    }

    private static JsonObject fail(String message) {
        return result(false, 1, message);
    }
}
