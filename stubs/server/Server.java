/*
 * Stands in for the Traclytics backend: the app's REST API (api.TraclyticsApi, at backend.example), the
 * security API (api.farm-telemetry.example), fcmdevices/register/ and users/auth/register/, and the rewards
 * SDK's campaigns, rewards, wallet, offers and referral backends. An in-memory server on localhost built on
 * the JDK's com.sun.net.httpserver; start() points every base URL at it through the system property
 * traclytics.base.url. Day data, tracking, replay events and security alerts are computed (Track) from the
 * demo tractor's GPS points in demo-track.csv; catalogue.json holds the reference lists (makes, plans,
 * service stations, offers ...) and the demo account. Text messages go to an outbox that sms(phone) reads.
 * What the app reads live from Firebase (devices/, references/ and computation/<fb_key>) it writes into
 * the in-process Firebase stand-in.
 */
package server;

import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    private static final Path DIR = Paths.get("stubs", "server");
    private static final String[] ALERT_KEYS = {"", "device_unplugged", "overspeeding_alert", "geofence_alert", "curfew_alert"};
    private static final Random random = new Random();
    private static final String FIREBASE = "https://YOUR_PROJECT_ID.firebaseio.com/";
    private static final String CAMPAIGNS = "https://campaigns-db.example/";
    private static final double BASE_LAT = 8.872694, BASE_LON = 67.372945;

    private static String url;
    private static Track track;
    private static JSONObject catalogue, demo;
    private static int nextId = 1;
    private static final Map<String, JSONObject> users = new HashMap<>();
    private static final Map<Integer, JSONObject> usersById = new HashMap<>();
    private static final Map<String, String> otps = new HashMap<>(), outbox = new HashMap<>();
    private static final Map<String, JSONObject> devices = new HashMap<>();
    private static final Map<Integer, JSONObject> devicesByPk = new HashMap<>(), tractors = new HashMap<>();
    private static final Map<String, List<JSONObject>> lists = new HashMap<>();
    private static final Map<String, JSONObject> records = new HashMap<>();
    private static final Set<Integer> deletedPatches = new HashSet<>();
    private static final Map<Integer, String> tags = new HashMap<>();

    /** Starts the server once on a free localhost port, points traclytics.base.url at it and returns that URL. */
    public static synchronized String start() {
        if (url == null) {
            try {
                catalogue = new JSONObject(new String(Files.readAllBytes(DIR.resolve("catalogue.json")), StandardCharsets.UTF_8));
                track = new Track(DIR.resolve("demo-track.csv"));
                demo = catalogue.getJSONObject("demo");
                JSONObject user = user(demo.getString("phone"));
                user.put("name", demo.getString("name"));
                otps.put(demo.getString("phone"), demo.getString("otp"));
                JSONObject demoDevice = device(demo.getString("passcode"));
                addTractor(user, demoDevice, new JSONObject(), null);
                publish(demoDevice);
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", Server::handle);
                http.createContext("/maps/api/place/nearbysearch/json", Server::nearbySearch);
                http.start();
                url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("traclytics.base.url", url);
        return url;
    }

    /** What the app has sent to an endpoint that only records it (fcmdevices/register, the logs, feedback). */
    public static synchronized List<JSONObject> received(String path) {
        return new ArrayList<>(list(path));
    }

    /** The last text message sent to a phone. */
    public static synchronized String sms(String phone) {
        return outbox.get(phone);
    }

    /** Marks a recharge paid, as the payment gateway would: the tractor's subscription runs longer by the plan. */
    public static synchronized void markPaid(int rechargeId) throws JSONException {
        JSONObject recharge = record("recharge", rechargeId);
        recharge.put("status", "SUCCESSFUL").put("current_state", "SUCCESSFUL");
        JSONObject tractor = tractors.get(recharge.getInt("tractor_id"));
        LocalDate until = LocalDate.parse(tractor.getString("valid_until"));
        tractor.put("valid_until", (until.isBefore(LocalDate.now()) ? LocalDate.now() : until)
                .plusDays(recharge.getInt("validity_days")).toString());
    }

    /** Gives an onsite service request the catalogue's details of the station it is assigned to. */
    private static void assignStation(JSONObject request, int stationId) throws JSONException {
        JSONArray stations = catalogue.getJSONArray("stations");
        for (int i = 0; i < stations.length(); i++) {
            JSONObject s = stations.getJSONObject(i);
            if (s.getInt("ServiceStationId") == stationId) {
                for (String key : names(s)) request.put(key.equals("Latitude") || key.equals("Longitude")
                        ? "ServiceStation" + key : key, s.get(key));
            }
        }
    }

    /** Moves an onsite service request on as the service station does: its new status and what the station fills in. */
    public static synchronized void advanceService(String serviceNo, String status, JSONObject details) throws JSONException {
        for (JSONObject request : list("onsite_requests")) {
            if (!request.getString("ServiceNo").equals(serviceNo)) continue;
            for (String key : names(details)) request.put(key, details.get(key));
            request.put("Status", status);
        }
    }

    /** Stands in for Google's nearby-places web search: the catalogue's diesel stations within the asked radius of the
     *  asked location, nearest first, in the search's form (name, vicinity, geometry's location and viewport). */
    private static void nearbySearch(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) q.put(pair.replaceFirst("=.*", ""), pair.replaceFirst("^[^=]*=?", ""));
        String[] at = q.getOrDefault("location", "0,0").split(",");
        Track.Point here = point(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        java.util.function.ToDoubleFunction<JSONObject> away = s -> Track.meters(here,
                point(s.optJSONObject("location").optDouble("lat"), s.optJSONObject("location").optDouble("lng")));
        List<JSONObject> near = new ArrayList<>();
        JSONArray all = catalogue.optJSONArray("diesel_stations");
        for (int i = 0; i < all.length(); i++) {
            if (away.applyAsDouble(all.optJSONObject(i)) <= Double.parseDouble(q.getOrDefault("radius", "0"))) near.add(all.optJSONObject(i));
        }
        near.sort(java.util.Comparator.comparingDouble(away));
        JSONArray results = new JSONArray();
        for (JSONObject s : near) {
            double lat = s.optJSONObject("location").optDouble("lat"), lng = s.optJSONObject("location").optDouble("lng");
            results.put(o("name", s.optString("name"), "vicinity", s.optString("address"), "geometry", o("location", o("lat", lat, "lng", lng),
                    "viewport", o("northeast", o("lat", lat + 0.0013, "lng", lng + 0.0013), "southwest", o("lat", lat - 0.0013, "lng", lng - 0.0013)))));
        }
        send(exchange, 200, q.getOrDefault("key", "").isEmpty() ? o("results", new JSONArray(), "status", "REQUEST_DENIED")
                : o("results", results, "status", results.length() == 0 ? "ZERO_RESULTS" : "OK"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String arg = null;
        Matcher m = Pattern.compile("(.*)/(-?\\d+)$").matcher(path);
        if (m.matches()) {
            path = m.group(1);
            arg = m.group(2);
        }
        String user = exchange.getRequestHeaders().getFirst("User-Id");
        int code = 200;
        JSONObject answer;
        try {
            Object body = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text.isEmpty() ? "{}" : text);
            synchronized (Server.class) {
                answer = route(path, arg, body instanceof JSONObject ? (JSONObject) body : new JSONObject(),
                        body instanceof JSONArray ? (JSONArray) body : new JSONArray(), user == null ? -1 : Integer.parseInt(user),
                        exchange.getRequestHeaders().getFirst("apikey"));
            }
            if (answer == null) {
                code = 404;
                answer = fail("No such endpoint: " + path);
            }
        } catch (Exception e) {
            code = 500;
            answer = fail(String.valueOf(e));
        }
        send(exchange, code, answer);
    }

    private static void send(HttpExchange exchange, int code, JSONObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject route(String path, String arg, JSONObject b, JSONArray a, int userId, String apiKey) throws JSONException {
        LocalDate today = LocalDate.now();
        JSONObject me = usersById.get(userId);
        switch (path) {
            case "sendLoginOtp":
            case "sendOtp":
            case "users/auth/register": {
                String phone = b.optString("phone");
                if (!phone.matches("\\d{10}")) return fail("Please enter a valid 10 digit phone number");
                if (path.startsWith("users") && users.containsKey(phone)) return fail("This phone number is already registered");
                user(phone);
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(phone, otp);
                outbox.put(phone, otp + " is your Traclytics OTP");
                return ok(path.startsWith("users") ? "Registered" : "OTP sent", null);
            }
            case "sendVerify":
            case "verifyOtp": {
                String phone = b.optString("phone");
                // a partner app (library mode) signs its user in with the OTP "0000" and a partner key of the catalogue
                boolean partner = b.optString("otp").equals("0000") && catalogue.getJSONObject("partner_keys").has(String.valueOf(apiKey));
                if (!partner && !b.optString("otp").equals(otps.get(phone))) return fail("Invalid OTP");
                if (!phone.equals(demo.getString("phone"))) otps.remove(phone);
                return ok("Success", profile(user(phone)));
            }
            case "loginUser":
                return users.containsKey(b.optString("phone"))
                        ? ok("Success", profile(users.get(b.optString("phone"))).getJSONArray("tractors")) : fail("Not registered");
            case "checkForceUpdate":
                return o("status", true, "force_update", version(b.optString("version")) < version(catalogue.getString("app_version")),
                        "assigned_version", catalogue.getString("app_version"));
            case "checkServiceVan":
                return me == null ? fail("Not logged in") : ok("Success", profile(me));
            case "getUserSettings": {
                JSONObject settings = record("settings", b.optInt("user_id"));
                settings.put("language", b.optString("language", settings.optString("language", "en")));
                JSONObject videos = catalogue.getJSONObject("videos");
                settings.put("videos", videos.getJSONArray(videos.has(settings.getString("language")) ? settings.getString("language") : "en"));
                return ok("Success", settings);
            }
            case "verifyPasscode":
            case "addTractor":
            case "replaceDevice": {
                JSONObject device = device(b.optString("passcode"));
                if (device == null) return fail("Please enter the 9 digit passcode of your device");
                if (device.has("tractor_id")) return fail("This passcode is already in use");
                if (path.equals("verifyPasscode"))
                    return ok("Passcode verified", o("make", device.optString("make"), "model", device.optString("model")));
                if (path.equals("replaceDevice")) {
                    JSONObject old = devicesByPk.get(b.optInt("device_id"));
                    JSONObject tractor = old == null ? null : tractors.get(old.optInt("tractor_id", -1));
                    if (tractor == null || tractor.getInt("user_id") != userId) return fail("This device is not yours");
                    old.remove("tractor_id");
                    device.put("tractor_id", tractor.getInt("id"));
                    tractor.put("device_pk", device.getInt("device_pk")).put("fb_key", device.getString("fb_key"));
                    return ok("Device replaced", null);
                }
                JSONObject user = usersById.get(b.getJSONObject("user").optInt("id", -1));
                if (user == null) return fail("Please log in first");
                String coupon = b.optString("referral");
                JSONObject referral = null;
                for (JSONObject t : tractors.values()) {
                    for (JSONObject c : list("coupons:" + t.getInt("id"))) if (c.getString("code_used").equals(coupon)) referral = c;
                }
                if (!coupon.isEmpty() && referral == null) return fail("Invalid coupon");
                if (referral != null && !referral.getString("used_on").isEmpty()) return fail("Coupon is already used");
                for (String key : new String[]{"name", "dob", "district", "tehsil", "village"}) {
                    if (b.getJSONObject("user").has(key)) user.put(key, b.getJSONObject("user").get(key));
                }
                return ok("Tractor added", tractorOut(addTractor(user, device, b.optJSONObject("tractor"), referral)));
            }
            case "getTractorMakes":
                return ok("Success", catalogue.getJSONObject("makes").names());
            case "getTractorModels":
                return ok("Success", catalogue.getJSONObject("makes").optJSONArray(b.optString("make")) == null
                        ? new JSONArray() : catalogue.getJSONObject("makes").getJSONArray(b.optString("make")));
            case "updateTractorDetails": {
                JSONObject tractor = tractors.get(Integer.parseInt(arg));
                if (tractor == null || tractor.getInt("user_id") != userId) return fail("No such tractor");
                for (String key : new String[]{"name", "model", "engine_hours", "year", "chassis", "purchase_date", "onboard_last_service_date"}) {
                    if (b.has(key)) tractor.put(key, b.get(key));
                }
                if (b.has("manufacturer")) tractor.put("make", b.get("manufacturer"));
                for (String key : new String[]{"district", "tehsil", "village"}) if (b.has(key)) me.put(key, b.get(key));
                if (b.has("user_name")) me.put("name", b.get("user_name"));
                if (b.has("user_dob")) me.put("dob", b.get("user_dob"));
                return ok("Details updated", null);
            }
            case "getDeviceDataParams":
                return me == null ? fail("Not logged in") : ok("Success", profile(me));
            case "getDailySummary": {
                int pk = b.getInt("device_pk");
                JSONObject summary = trackOf(pk).summary(pk, LocalDate.parse(b.getString("date")), deletedPatches, tags,
                        demo.getDouble("tank_litres"));
                if (summary == null) return fail("No data for this day");
                if (b.optBoolean("force") || b.optInt("computation_id") != summary.getInt("computation_id")) return ok("Success", summary);
                JSONObject patches = summary.getJSONObject("patches");
                return ok("Tags", o("device_fk_id", pk, "details_flag", 1,
                        "patches", o("id", patches.get("id"), "patch_tags", patches.get("patch_tags"))));
            }
            case "getFuelStats": {
                int pk = b.getInt("device_pk");
                return ok("Success", trackOf(pk).fuelStats(pk, b.getInt("days"), deletedPatches, tags, demo.getDouble("tank_litres")));
            }
            case "getDailyDetails": {
                int pk = b.getInt("device_pk");
                JSONObject details = trackOf(pk).details(pk, LocalDate.parse(b.getString("date")), deletedPatches);
                return details == null ? fail("No data for this day") : ok("Success", details);
            }
            case "getDataCount": {
                JSONObject counts = new JSONObject();
                LocalDate last = LocalDate.parse(b.getString("date"));
                for (LocalDate d = last.minusDays(b.optInt("days")); !d.isAfter(last); d = d.plusDays(1)) {
                    JSONObject summary = trackOf(b.getInt("device_pk")).summary(0, d, deletedPatches, tags, 0);
                    int n = summary == null ? 0 : summary.getJSONObject("patches").getJSONArray("id").length();
                    if (n > 0) counts.put(d.toString(), n);
                }
                return ok("Success", counts);
            }
            case "getDeviceTracking": {
                List<Track.Point> points = trackOf(b.getInt("device_pk")).points;
                if (points.isEmpty()) return fail("No data from this tractor yet");
                return ok("Success", o("compr_str", Track.realtime(points.get(points.size() - 1),
                        points.size() > 1 ? points.get(points.size() - 2) : null, BASE_LAT, BASE_LON)));
            }
            case "getReplayEvents":
                return ok("Success", trackOf(b.getInt("device_id")).replayEvents(b.getInt("device_id"),
                        LocalDate.parse(b.getString("date").substring(0, 10))));
            case "patchTagStorage":
                tags.put(b.getInt("patch_id"), b.getString("tag"));
                return ok("Tag saved", null);
            case "deletePatch":
                deletedPatches.add(b.getInt("patch_id"));
                for (JSONObject device : devicesByPk.values()) publish(device);
                return ok("Patch deleted", null);
            case "logInstallReferral":
            case "logEvent":
            case "getHelp":
            case "createIssue":
            case "postCustomerFeedback":
            case "getTractorService":
            case "fcmdevices/register":
            case "logs/events/campaign":
            case "logs/events/handshake":
            case "logs/events/campaign_impression":
            case "storeFuel":
            case "storeServicing":
                list(path).add(o("user_id", userId, "body", b.length() > 0 ? b : a, "at", LocalDateTime.now().toString()));
                return ok(path.equals("getTractorService") ? "Our team will call you back" : "Received", null);
            case "checkInternetRealtime":
                return ok("Success", null);
            case "getServicing":
                return ok("Success", new JSONArray(list("servicing:" + b.getInt("tractor_id"))));
            case "updateServicing": {
                JSONObject tractor = tractors.get(Integer.parseInt(arg));
                if (tractor == null) return fail("No such tractor");
                tractor.put("onboard_last_service_date", b.getString("servicing_date"));
                list("servicing:" + arg).add(b);
                return ok("Servicing date saved", null);
            }
            case "getServicingStatus": {
                JSONObject tractor = tractors.get(b.getInt("tractor_id"));
                if (tractor == null) return fail("No such tractor");
                String last = tractor.optString("onboard_last_service_date");
                long seconds = 0;
                List<Track.Point> points = trackOf(tractor.getInt("device_pk")).points;
                for (int i = 1; i < points.size(); i++) {
                    Track.Point p = points.get(i - 1);
                    if (p.rpm > 0 && (last.isEmpty() || p.time.toLocalDate().toString().compareTo(last) >= 0))
                        seconds += Track.seconds(p, points.get(i));
                }
                int due = catalogue.getJSONObject("servicing").getInt("service_due_hours");
                return ok("Success", o("service_due_hours", due, "running_hours", seconds / 3600, "last_servicing", last,
                        "show_button", seconds / 3600 >= due));
            }
            case "getServicingInfo":
                return ok("Success", catalogue.getJSONObject("servicing"));
            case "getOnsiteServiceInfo":
                return ok("Success", records.containsKey("onsite:" + userId) ? record("onsite", userId)
                        : o("mm_is_reg", false, "mm_phone", 0, "mm_userid", -1));
            case "registerOnsiteUser": {
                if (records.containsKey("mm:" + b.optString("MobileNo"))) return mm("409", "Mobile number already registered", null);
                records.put("mm:" + b.optString("MobileNo"), o("UserId", nextId++, "Name", b.optString("Name"),
                        "MobileNo", b.optString("MobileNo"), "listTractorSrNo", b.optJSONArray("listCustToTractorMapping")));
                return mm("200", "Registered successfully", null);
            }
            case "requestOnsiteOtp": {
                JSONObject onsite = records.get("mm:" + b.optString("MobileNo"));
                if (onsite == null) return mm("404", "Mobile number not registered", null);
                String otp = String.format("%04d", random.nextInt(10000));
                outbox.put(onsite.getString("MobileNo"), otp + " is your onsite service OTP");
                return mm("200", "OTP sent", new JSONObject(onsite.toString()).put("OTP", otp));
            }
            case "mapOnsiteUser": {
                JSONObject map = record("onsite", b.getInt("user_id"));
                map.put("mm_phone", b.get("mm_phone")).put("mm_userid", b.get("mm_userid")).put("mm_is_reg", b.optInt("mm_is_reg") == 1);
                return ok("Onsite service linked", map);
            }
            case "fetchSerialNumbers":
                for (JSONObject onsite : records.values()) {
                    if (onsite.optInt("UserId", -2) == b.optInt("UserId")) return mm("200", "Success", onsite.get("listTractorSrNo"));
                }
                return mm("404", "No such user", null);
            case "getStationsNearLatLong": {
                List<JSONObject> stations = new ArrayList<>();
                JSONArray all = catalogue.getJSONArray("stations");
                for (int i = 0; i < all.length(); i++) stations.add(all.getJSONObject(i));
                Track.Point here = point(b.optDouble("Latitude"), b.optDouble("Longitude"));
                stations.sort((x, y) -> Double.compare(Track.meters(here, point(x.optDouble("Latitude"), x.optDouble("Longitude"))),
                        Track.meters(here, point(y.optDouble("Latitude"), y.optDouble("Longitude")))));
                return mm("200", "Success", new JSONArray(stations));
            }
            case "getReasonList":
                return mm("200", "Success", catalogue.getJSONArray("reasons"));
            case "addOnsiteServiceRequest": {
                if (b.optInt("CheckUserId", -1) != b.optInt("CustUserId")) return mm("403", "User check failed", null);
                int id = nextId++;
                JSONObject request = o("ServiceId", id, "ServiceNo", "SR" + id, "Status", "RE", "IsAssignToMech", "N");
                for (String key : names(b)) request.put(key, b.get(key));
                for (JSONObject onsite : records.values()) {
                    if (onsite.optInt("UserId", -2) == b.optInt("CustUserId")) {
                        request.put("CustomerName", onsite.get("Name")).put("CustomerMobileNo", onsite.get("MobileNo"));
                    }
                }
                assignStation(request, b.optInt("AssignToServiceStationId"));
                list("onsite_requests").add(request);
                return mm("200", "Service request booked: " + request.getString("ServiceNo"), o("ServiceNo", request.getString("ServiceNo")));
            }
            case "rescheduleAddress":
            case "rejectServiceRequest": {
                for (JSONObject request : list("onsite_requests")) {
                    if (request.getString("ServiceNo").equals(b.optString("ServiceNo"))) {
                        if (path.equals("rescheduleAddress") && b.optInt("CheckUserId", -1) != request.optInt("CustUserId"))
                            return mm("403", "User check failed", null);
                        for (String key : names(b)) request.put(key, b.get(key));
                        if (path.equals("rescheduleAddress")) assignStation(request.put("Status", "S"), b.optInt("AssignToServiceStationId"));
                        return mm("200", path.equals("rescheduleAddress") ? "Request rescheduled" : "Request cancelled", null);
                    }
                }
                return mm("404", "No such service request", null);
            }
            case "fetchServiceRequests": {
                JSONArray found = new JSONArray();
                List<String> statuses = List.of(b.optString("Status").split(","));
                int skip = b.optInt("ItemIndex");
                for (JSONObject request : list("onsite_requests")) {
                    if (request.optInt("CustUserId") != b.optInt("UserId") || !statuses.contains(request.getString("Status"))) continue;
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"CustomerName", "CustomerMobileNo", "TractorSrNo", "ServiceStationName", "Branch",
                            "ServiceStationAddress", "ServiceStationLatitude", "ServiceStationLongitude", "DealerCode", "Location",
                            "ReqLatitude", "ReqLongitude", "ServiceDate", "ServiceTime", "Description", "ServiceType", "MechName",
                            "MechMobileNo", "ExpectedDate", "ExpectedTime", "EstimatedTime", "EstimatedDistance", "FLAMobileNo", "Avg"}) {
                        row.put(key, request.optString(key));
                    }
                    for (String key : new String[]{"ServiceId", "ServiceNo", "ServiceStationId", "CreatedBy", "IsAssignToMech", "Status"}) {
                        row.put(key, request.opt(key));
                    }
                    if (skip-- <= 0 && found.length() < b.optInt("PageSize", 20)) found.put(row);
                }
                return mm("200", "Success", found);
            }
            case "postServiceFeedback":
                for (JSONObject request : list("onsite_requests")) {
                    if (!request.getString("ServiceNo").equals(b.optString("ServiceNo"))) continue;
                    if (!request.getString("Status").equals("C")) return mm("409", "Only a closed request takes feedback", null);
                    request.put("Avg", String.valueOf(b.optDouble("Rating"))).put("Review", b.optString("Review")).put("Status", "CF");
                    return mm("200", "Feedback saved", null);
                }
                return mm("404", "No such service request", null);
            case "postJobDoneDetails":
                for (JSONObject request : list("onsite_requests")) {
                    if (request.getString("ServiceNo").equals(b.optString("ServiceNo")) && request.has("JobDone"))
                        return mm("200", "Success", request.getJSONObject("JobDone").put("ServiceNo", request.getString("ServiceNo")));
                }
                return mm("404", "The job is not done yet", null);
            case "getRechargePlans":
                return tractors.containsKey(b.optInt("tractor_id")) ? ok("Success", catalogue.getJSONObject("plans")) : fail("No such tractor");
            case "requestRechargeRenewal": {
                JSONObject plans = catalogue.getJSONObject("plans"), plan = null;
                for (String key : names(plans)) if (plans.getJSONObject(key).getInt("plan_id") == b.optInt("plan_id")) plan = plans.getJSONObject(key);
                if (plan == null || !tractors.containsKey(b.optInt("tractor_id"))) return fail("No such plan or tractor");
                int id = nextId++;
                JSONObject recharge = record("recharge", id);
                recharge.put("rechargelog_id", id).put("order_id", "ORD" + id).put("tractor_id", b.getInt("tractor_id"))
                        .put("amount", plan.get("offer")).put("validity_days", plan.get("validity_days")).put("status", "PENDING")
                        .put("current_state", "PENDING").put("created_at", LocalDateTime.now().toString())
                        .put("customer_location", "").put("invoice_id", "").put("payment_details", o("method", "", "payment_via", ""));
                list("recharges").add(recharge);
                return ok("Recharge requested", o("recharge_id", id, "payment_link", url + "pay/" + id));
            }
            case "getRechargeStatus": {
                JSONObject latest = null;
                // the app polls with the recharge id it was given, under the same key
                for (JSONObject r : list("recharges"))
                    if (r.getInt("tractor_id") == b.optInt("tractor_id") || r.getInt("rechargelog_id") == b.optInt("tractor_id")) latest = r;
                return latest == null ? fail("No recharge for this tractor") : ok("Success", latest);
            }
            case "storeCustomers":
            case "storeTransactions":
                storeColumns(path + ":" + userId, path.equals("storeCustomers") ? "mobile" : "transaction_id", b);
                return ok("Stored", null);
            case "getCustomers":
                return ok("Success", columns("storeCustomers:" + userId, b.optLong("since"),
                        "name", "mobile", "amount", "crops", "area", "area_unit", "is_deleted"));
            case "getTransactions":
                return ok("Success", columns("storeTransactions:" + userId, b.optLong("since"), "mobile", "transaction_time",
                        "due_datetime", "amount", "effective_amount", "flag", "payment_type", "details", "transaction_id",
                        "work_area", "work_unit", "required_time", "patch_id", "is_deleted", "user_transaction_time"));
            case "addChannel":
                for (int i = 0; i < b.getJSONArray("channel_metadata").length(); i++) list("channels:" + b.opt("user_id")).add(
                        b.getJSONArray("channel_metadata").getJSONObject(i));
                return ok("Channels added", o("channel_metadata", b.getJSONArray("channel_metadata")));
            case "uploadBlob":
                records.put("blob:" + b.getString("path"), b);
                return ok("Uploaded", b.getString("path"));
            case "addActivity":
                for (int i = 0; i < a.length(); i++) records.put("activity:" + a.getJSONObject(i).getString("id"), a.getJSONObject(i));
                return ok("Activities added", a);
            case "editActivity":
            case "deleteActivity": {
                JSONObject activity = records.get("activity:" + b.optString("id"));
                if (activity == null) return fail("No such activity");
                if (path.equals("deleteActivity")) activity.put("deleted", true);
                else activity.put("activity_details", b.getJSONObject("activity_details"));
                return ok("Activity updated", activity);
            }
            case "getActivityList":
            case "getReminders": {
                List<JSONObject> found = new ArrayList<>();
                for (Map.Entry<String, JSONObject> e : records.entrySet()) {
                    JSONObject activity = e.getValue();
                    if (e.getKey().startsWith("activity:") && activity.optString("channel_id").equals(b.optString("channel_id"))
                            && (path.equals("getActivityList") || activity.optString("activity_type").equals("reminder") && !activity.optBoolean("deleted")))
                        found.add(activity);
                }
                found.sort((x, y) -> y.optString("activity_ts").compareTo(x.optString("activity_ts")));
                JSONArray page = new JSONArray();
                boolean after = !b.has("activity_id");
                for (JSONObject activity : found) {
                    if (after && page.length() < b.optInt("n_activities", Integer.MAX_VALUE)) page.put(activity);
                    after |= activity.optString("id").equals(b.optString("activity_id"));
                }
                return ok("Success", page);
            }
            case "tractor/get_all_geofences":
                return ok("Success", new JSONArray(geofences(Integer.parseInt(arg))));
            case "tractor/edit_geofence": {
                List<JSONObject> fences = geofences(Integer.parseInt(arg));
                fences.removeIf(g -> g.optInt("geo_id") == b.optInt("geo_id"));
                fences.add(b.put("tractor", Integer.parseInt(arg)));
                return ok("Geofence saved", b);
            }
            case "data/update_alert_setting": {
                JSONObject setting = alertSetting(b.getInt("device_id"), b.getInt("alert_id")).put("enable", b.getBoolean("enable"));
                JSONObject meta = b.optJSONObject("metadata");
                if (meta != null) {
                    setting.put("curfew_start_time", meta.getString("curfew_start_time")).put("curfew_end_time", meta.getString("curfew_end_time"));
                }
                return ok("Alert setting saved", null);
            }
            case "data/filtered_summary": {
                int pk = b.getInt("device_id");
                LocalDate day = b.optString("day", "all").equals("all") ? null : LocalDate.parse(b.getString("day"));
                List<JSONObject> found = new ArrayList<>();
                for (int type = 1; type <= 4; type++) if (!b.has("alert_id") || b.getInt("alert_id") == type) found.addAll(alerts(pk, day, type));
                found.sort((x, y) -> y.optString("time_stamp").compareTo(x.optString("time_stamp")));
                int from = Math.min(found.size(), b.optInt("offset"));
                return ok("Success", new JSONArray(found.subList(from, Math.min(found.size(), from + b.optInt("limit", found.size())))));
            }
            case "data/alerts_summary": {
                JSONArray summaries = new JSONArray();
                for (JSONObject tractor : tractors.values()) {
                    if (tractor.getInt("user_id") != b.optInt("user_id")) continue;
                    int pk = tractor.getInt("device_pk");
                    List<Track.Point> points = trackOf(pk).points;
                    boolean health = points.isEmpty() || points.get(points.size() - 1).power;
                    JSONObject summary = o("device_id", pk, "health", health, "health_icon_url", "", "walkthrough_video_url", "");
                    for (int type = 1; type <= 4; type++) {
                        List<JSONObject> found = alerts(pk, today, type);
                        if (type == 1 && found.isEmpty()) continue; // the unplugged card shows only after an unplug
                        JSONObject last = found.isEmpty() ? new JSONObject() : found.get(found.size() - 1), setting = alertSetting(pk, type);
                        summary.put(ALERT_KEYS[type], o("alert_id", type, "alert_count", found.size(), "title", Track.ALERT_TITLES[type],
                                "description", last.optString("description"), "icon_img", "", "is_enabled", setting.getBoolean("enable"),
                                "time_stamp", last.optString("time_stamp", Track.utc(java.time.LocalDateTime.now(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")), "speed", last.optLong("speed"), "speed_threshold", (long) Track.OVERSPEED_KMH,
                                "health", health, "health_icon_url", "", "latitude", last.optDouble("latitude", 0),
                                "longitude", last.optDouble("longitude", 0), "curfew_start_time", setting.getString("curfew_start_time"),
                                "curfew_end_time", setting.getString("curfew_end_time")));
                    }
                    summaries.put(summary);
                }
                return ok("Success", summaries);
            }
            case "dev/get_campaigns/production/simha":
                return ok("Success", o("live_campaigns", campaigns("live_campaigns/" + arg), "live_tabs", campaigns("live_tabs/" + arg)));
            case "rewards/all": {
                JSONObject wallet = wallet(arg);
                JSONArray offers = new JSONArray(), pending = new JSONArray();
                for (int i = 0; i < catalogue.getJSONArray("offers").length(); i++) {
                    JSONObject offer = new JSONObject(catalogue.getJSONArray("offers").getJSONObject(i).toString());
                    offers.put(offer.put("is_enabled", wallet.getInt("balance") >= offer.getInt("coins_required")));
                }
                for (JSONObject reward : list("rewards:" + arg)) {
                    if (!reward.getBoolean("revealed")) pending.put(o("reward_id", reward.getInt("reward_id"), "data", rewardData(reward)));
                }
                return ok("Success", o("balance", wallet.getInt("balance"), "offers", offers, "claimed_offers",
                        new JSONArray(list("claimed:" + arg)), "rewards", pending));
            }
            case "rewards/detail":
            case "rewards/reveal": {
                JSONObject reward = record("reward", Integer.parseInt(arg));
                if (!reward.has("user_id")) return fail("No such reward");
                if (path.equals("rewards/detail")) return ok("Success", rewardData(reward));
                if (!reward.getBoolean("revealed")) {
                    reward.put("revealed", true);
                    credit(reward.getString("user_id"), reward.getInt("amount"), "CREDIT", "referral");
                }
                return ok("Reward revealed", null);
            }
            case "wallet/transaction/history":
                return ok("Success", o("total", list("txns:" + arg).size(), "data", new JSONArray(list("txns:" + arg))));
            case "wallet/faqs":
                return ok("Success", o("contact", catalogue.getString("support_no"), "faqs", new JSONArray().put(catalogue.getJSONObject("wallet_faqs"))));
            case "offers/claim": {
                String user = b.optString("user_id");
                JSONArray all = catalogue.getJSONArray("offers");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject offer = all.getJSONObject(i);
                    if (offer.getInt("offer_id") != b.optInt("offer_id")) continue;
                    if (wallet(user).getInt("balance") < offer.getInt("coins_required")) return fail("Not enough coins");
                    String ref = credit(user, -offer.getInt("coins_required"), "DEBIT", "offer");
                    list("claimed:" + user).add(o("asset_url", offer.getString("asset_url"), "bg_color", "#E8F5E9",
                            "claim_date", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()),
                            "coins_required", offer.getInt("coins_required"), "icon_url", "",
                            "offer_id", offer.getInt("offer_id"), "status", "CLAIMED", "status_text", "Claimed",
                            "text_color", "#2E7D32", "txn_ref", ref));
                    return ok("Offer claimed", o("txn_ref", ref, "updated_balance", wallet(user).getInt("balance"),
                            "payment_via", "manual", "payment_link", ""));
                }
                return fail("No such offer");
            }
            case "getProdReferList":
                return ok("Success", catalogue.getJSONArray("products"));
            case "referral/faqs":
                return ok("Success", o("faqs", catalogue.getJSONObject("referral_faqs")));
            case "referral/list": {
                int total = 0;
                List<JSONObject> referrals = list("referrals:" + b.optString("user_id"));
                for (JSONObject r : referrals) total += r.getInt("reward_amount");
                return ok("Success", o("total", total, "demo_video_url", catalogue.getJSONObject("referral_videos").optString(b.optString("referral_id")),
                        "reward_type", "COIN", "referrals", new JSONArray(referrals),
                        "whatsapp_reminder_text", "Hello {lead_name}, have a look at Traclytics", "is_district_enabled", true));
            }
            case "referral/submit": {
                String user = b.optString("user_id");
                JSONArray contacts = b.optJSONArray("contacts") == null ? new JSONArray() : b.getJSONArray("contacts");
                int each = catalogue.getInt("referral_reward");
                for (int i = 0; i < contacts.length(); i++) {
                    JSONObject c = contacts.getJSONObject(i);
                    list("referrals:" + user).add(o("user_referral_id", nextId++, "person_name", c.optString("name"),
                            "person_phone", c.optString("mobile_no"), "person_district", c.optString("district"), "reward_amount", each,
                            "status", "PENDING", "user_name", "", "user_phone", "", "referral_date", today.toString(),
                            "status_message", "Waiting for the purchase"));
                }
                if (contacts.length() == 0) return fail("No contacts to refer");
                int id = nextId++;
                JSONObject reward = record("reward", id).put("reward_id", id).put("user_id", user)
                        .put("amount", each * contacts.length()).put("revealed", false);
                list("rewards:" + user).add(reward);
                return o("status", true, "message", "Referrals submitted", "is_game", true, "game_id", id);
            }
            default:
                return null;
        }
    }

    static JSONObject o(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                Object value = keysAndValues[i + 1];
                json.put((String) keysAndValues[i], value instanceof CharSequence ? value.toString() : value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** Appends one value to each named array of a column table. */
    static void append(JSONObject table, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) table.optJSONArray((String) keysAndValues[i]).put(keysAndValues[i + 1]);
    }

    /** A column table: one empty array for each key. */
    static JSONObject table(String... keys) {
        Object[] keysAndValues = new Object[keys.length * 2];
        for (int i = 0; i < keys.length; i++) {
            keysAndValues[2 * i] = keys[i];
            keysAndValues[2 * i + 1] = new JSONArray();
        }
        return o(keysAndValues);
    }

    private static JSONObject ok(String message, Object data) {
        return o("status", true, "message", message, "data", data == null ? new JSONObject() : data);
    }

    private static JSONObject fail(String message) {
        return o("status", false, "message", message, "data", new JSONObject());
    }

    private static JSONObject mm(String code, String message, Object result) {
        return o("StatusCode", code, "StatusMsg", message, "ResultObject", result);
    }

    private static String[] names(JSONObject json) {
        List<String> keys = new ArrayList<>();
        json.keys().forEachRemaining(keys::add);
        return keys.toArray(new String[0]);
    }

    private static int version(String version) {
        int value = 0;
        for (String part : (version + ".0").split("\\.")) value = value * 1000 + (part.matches("\\d+") ? Integer.parseInt(part) : 0);
        return value;
    }

    private static List<JSONObject> list(String key) {
        return lists.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static JSONObject record(String kind, int id) {
        return records.computeIfAbsent(kind + ":" + id, k -> new JSONObject());
    }

    /** The campaigns the Firebase stand-in holds at a path of the campaigns database, keyed as there. */
    private static JSONObject campaigns(String path) {
        Object held = FirebaseDatabase.getInstance(CAMPAIGNS).getReference(path).get().getResult().getValue();
        return held == null ? new JSONObject() : new JSONObject((Map<?, ?>) held);
    }

    private static Track.Point point(double lat, double lon) {
        Track.Point p = new Track.Point();
        p.lat = lat;
        p.lon = lon;
        return p;
    }

    private static JSONObject user(String phone) {
        return users.computeIfAbsent(phone, p -> {
            JSONObject user = o("id", nextId++, "phone", p, "name", "", "dob", "", "district", "", "tehsil", "", "village", "");
            usersById.put(user.optInt("id"), user);
            // the campaign backend's record of the user, read by NewUserHomeActivity as an FBForm: no form to push
            FirebaseDatabase.getInstance(CAMPAIGNS).getReference(user.optString("id")).setValue(Map.of("icon_url", "", "icon", false, "force", false));
            return user;
        });
    }

    /** The user as login answers: profile, tractors and the support and sales numbers. */
    private static JSONObject profile(JSONObject user) throws JSONException {
        JSONObject profile = new JSONObject(user.toString());
        JSONArray owned = new JSONArray();
        for (JSONObject tractor : tractors.values()) if (tractor.getInt("user_id") == user.getInt("id")) owned.put(tractorOut(tractor));
        return profile.put("tractors", owned).put("support_no", catalogue.getLong("support_no")).put("sales_no", catalogue.getLong("sales_no"));
    }

    /** The device a 9-digit passcode names, registered on first use; null for any other passcode. */
    private static JSONObject device(String passcode) {
        if (!passcode.matches("\\d{9}")) return null;
        return devices.computeIfAbsent(passcode, p -> {
            boolean isDemo = p.equals(demo.optString("passcode"));
            JSONObject device = o("device_pk", nextId++, "passcode", p, "fb_key", Long.toHexString(random.nextLong()),
                    "make", isDemo ? demo.optString("make") : "", "model", isDemo ? demo.optString("model") : "");
            devicesByPk.put(device.optInt("device_pk"), device);
            return device;
        });
    }

    /** Writes what the app reads live from Firebase for a device: its last reading, the point its
     *  coordinates are counted from, and today's computation id. */
    private static void publish(JSONObject device) {
        List<Track.Point> points = trackOf(device.optInt("device_pk")).points;
        if (points.isEmpty()) return;
        String key = device.optString("fb_key");
        Map<String, Object> update = new HashMap<>();
        update.put("devices/" + key, Track.realtime(points.get(points.size() - 1),
                points.size() > 1 ? points.get(points.size() - 2) : null, BASE_LAT, BASE_LON));
        update.put("references/" + key + "/lat", BASE_LAT);
        update.put("references/" + key + "/lon", BASE_LON);
        update.put("computation/" + key, (long) Track.computationId(LocalDate.now(), deletedPatches));
        FirebaseDatabase.getInstance(FIREBASE).getReference().updateChildren(update);
    }

    private static Track trackOf(int devicePk) {
        JSONObject device = devicesByPk.get(devicePk);
        return device != null && device.optString("passcode").equals(demo.optString("passcode")) ? track : new Track();
    }

    private static JSONObject addTractor(JSONObject user, JSONObject device, JSONObject details, JSONObject referral) throws JSONException {
        int id = nextId++;
        int owned = profile(user).getJSONArray("tractors").length();
        JSONObject tractor = o("id", id, "user_id", user.getInt("id"), "device_pk", device.getInt("device_pk"),
                "fb_key", device.getString("fb_key"), "name", "Tractor " + (owned + 1), "make", device.getString("make"),
                "model", device.getString("model"), "creation_date", LocalDate.now().toString(), "feature_enables", 32,
                "valid_until", LocalDate.now().plusYears(1).plusDays(referral == null ? 0 : referral.getInt("subscription_days")).toString());
        for (String key : names(details == null ? new JSONObject() : details)) tractor.put(key, details.get(key));
        if (referral != null) {
            referral.put("referred_to", user.getString("phone")).put("used_on", LocalDate.now().toString());
            tractor.put("referral_taken", referral);
        }
        for (int i = 1; i <= 3; i++) {
            list("coupons:" + id).add(o("code_used", "TRC" + id + "X" + i, "referred_to", "", "used_on", "", "subscription_days", 90));
        }
        device.put("tractor_id", id);
        tractors.put(id, tractor);
        return tractor;
    }

    private static JSONObject tractorOut(JSONObject tractor) throws JSONException {
        JSONObject out = new JSONObject(tractor.toString());
        LocalDate until = LocalDate.parse((String) out.remove("valid_until"));
        JSONArray given = new JSONArray();
        for (JSONObject c : list("coupons:" + tractor.getInt("id"))) {   // a coupon's days count once someone has used it
            given.put(new JSONObject(c.toString()).put("subscription_days", c.getString("used_on").isEmpty() ? 0 : c.getInt("subscription_days")));
        }
        return out.put("subscription", o("due_date", until.toString(), "is_valid", !until.isBefore(LocalDate.now()), "flag", 0,
                "referral_given", given,
                // a tractor added without a coupon has taken none: an empty one, worth no days
                "referral_taken", out.has("referral_taken") ? out.remove("referral_taken") : o("code_used", "", "used_on", "", "subscription_days", 0)));
    }

    private static JSONObject alertSetting(int devicePk, int type) {
        return records.computeIfAbsent("alert:" + devicePk + ":" + type,
                k -> o("enable", true, "curfew_start_time", "21:00", "curfew_end_time", "04:00"));
    }

    private static List<JSONObject> alerts(int devicePk, LocalDate day, int type) throws JSONException {
        JSONObject setting = alertSetting(devicePk, type);
        if (!setting.getBoolean("enable")) return new ArrayList<>();
        List<JSONObject> live = new ArrayList<>();
        JSONObject device = devicesByPk.get(devicePk);
        if (device != null && device.has("tractor_id")) {
            for (JSONObject g : geofences(device.getInt("tractor_id"))) if (g.optBoolean("isLive")) live.add(g);
        }
        return trackOf(devicePk).alerts(devicePk, day, type, setting.getString("curfew_start_time"),
                setting.getString("curfew_end_time"), live);
    }

    /** A tractor's two geofences, made at first use around its last known place. */
    private static List<JSONObject> geofences(int tractorId) {
        List<JSONObject> fences = list("geofences:" + tractorId);
        JSONObject tractor = tractors.get(tractorId);
        if (fences.isEmpty() && tractor != null) {
            List<Track.Point> points = trackOf(tractor.optInt("device_pk")).points;
            Track.Point last = points.isEmpty() ? point(0, 0) : points.get(points.size() - 1);
            for (int i = 0; i < 2; i++) {
                fences.add(o("geo_id", nextId++, "name", "Geofence " + (i + 1), "tractor", tractorId, "status", 0,
                        "radius", 1.0, "lat", last.lat, "lng", last.lon, "isLive", false, "is_default_geofence", i == 0));
            }
        }
        return fences;
    }

    private static void storeColumns(String key, String idKey, JSONObject table) throws JSONException {
        JSONArray ids = table.getJSONArray(idKey);
        for (int i = 0; i < ids.length(); i++) {
            JSONObject row = o("at", System.currentTimeMillis());
            for (String column : names(table)) row.put(column, table.getJSONArray(column).opt(i));
            records.put(key + ":" + ids.get(i), row);
        }
    }

    private static JSONObject columns(String key, long since, String... keys) throws JSONException {
        JSONObject table = new JSONObject();
        for (String column : keys) table.put(column, new JSONArray());
        for (Map.Entry<String, JSONObject> e : records.entrySet()) {
            if (!e.getKey().startsWith(key + ":") || e.getValue().getLong("at") < since) continue;
            for (String column : keys) table.getJSONArray(column).put(e.getValue().opt(column));
        }
        return table;
    }

    private static JSONObject wallet(String user) {
        return records.computeIfAbsent("wallet:" + user, k -> o("balance", 0));
    }

    private static String credit(String user, int amount, String type, String source) throws JSONException {
        JSONObject wallet = wallet(user);
        wallet.put("balance", wallet.getInt("balance") + amount);
        String ref = "TXN" + nextId++;
        list("txns:" + user).add(o("amount", Math.abs(amount), "txn_date", LocalDate.now().toString(), "txn_ref", ref,
                "txn_type", type, "status", "SUCCESS", "source", source));
        return ref;
    }

    /** A scratch card: the card to scratch (revealing the reward), then what was won with a link to the wallet. */
    private static JSONObject rewardData(JSONObject reward) throws JSONException {
        int amount = reward.getInt("amount");
        JSONArray assets = new JSONArray()
                .put(asset(0, "Scratch your card", true, "", o("text", "Scratch now", "type", "reveal", "cta_ui_type", "button")))
                .put(asset(1, "You won", false, "You won " + amount + " %icon_krishe_coin", o("text", "Use your coins", "type",
                        "deeplink", "cta_ui_type", "button", "dl_metadata", o("action_key", "wallet", "type", "wallet"))));
        return o("assets", assets, "reward", o("reward_id", reward.getInt("reward_id"), "reward_type", "COIN",
                "source", "referral", "meta", o("amount", amount, "asset", assets.get(1))));
    }

    private static JSONObject asset(int index, String title, boolean reveal, String finishText, JSONObject cta) throws JSONException {
        return o("index", index, "asset_id", "asset" + index, "asset_type", "image", "title", title, "asset_url", "",
                "default_loader", "", "reveal_reward", reveal, "asset_finish_image", "", "asset_finish_text", finishText,
                "cta", cta.put("click_url", ""));
    }
}
