package api;

import android.content.Context;
import android.view.View;

import com.caltalio.lib.traclytics.models.ReplayEvents;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.media.PreferenceStore;
import callbacks.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.Customer;
import model.Transaction2;
import network.NetworkError;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The backend client. Each call posts the JSON its caller built to the backend path named after the call, and
 * reports the JSON answer to the callback on the main thread: onSubscribe, onNext, onComplete; or onError (an HTTP
 * failure as a NetworkError with the code and body).
 */
public class TraclyticsApi {

    /** Headers sent with every call (the rewards SDK sends them too). */
    public static HashMap<String, Object> headers = new HashMap<>();

    private static final String BASE_URL = "https://backend.example/";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    /** A backend URL as named in the code, or on the host the system property traclytics.base.url names. */
    public static String url(String named) {
        String base = System.getProperty("traclytics.base.url");
        return base == null ? named : named.replaceFirst("^https?://[^/]+", base.replaceFirst("/$", ""));
    }

    private static Observable<JSONObject> post(String url, Object body, Context context) {
        return Observable.fromCallable(() -> {
            Request.Builder request = new Request.Builder().url(url(url))
                    .post(RequestBody.create(String.valueOf(body == null ? new JSONObject() : body), JSON));
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                request.header(header.getKey(), String.valueOf(header.getValue()));
            }
            request.header("apikey", PreferenceStore.instance.getApiKey()); // the partner app's key in library mode
            if (context != null) {
                request.header("User-Id", String.valueOf(context.getSharedPreferences(
                        "com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getInt("curr_usr_id", -1)));
            }
            try (Response response = client.newCall(request.build()).execute()) {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    throw new NetworkError(response.code(), text, "HTTP " + response.code());
                }
                return new JSONObject(text);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void call(String path, Object body, Context context, ApiCallback callback) {
        post(BASE_URL + path, body, context).subscribe(callback);
    }

    static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            try {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    public static Observable<JSONObject> postPhoneNumber(String phone, String url) {
        return post(url, json("phone", phone), null);
    }

    public static void sendLoginOtp(ApiCallback callback, JSONObject body, Context context) {
        call("sendLoginOtp", body, context, callback);
    }

    public static void sendVerify(ApiCallback callback, JSONObject body, Context context) {
        call("sendVerify", body, context, callback);
    }

    public static void sendOtp(ApiCallback callback, JSONObject body, Context context) {
        call("sendOtp", body, context, callback);
    }

    public static void verifyOtp(ApiCallback callback, JSONObject body, Context context) {
        call("verifyOtp", body, context, callback);
    }

    public static void loginUser(ApiCallback callback, String phone, Context context) {
        call("loginUser", json("phone", phone), context, callback);
    }

    public static void checkForceUpdate(ApiCallback callback, JSONObject body, Context context) {
        call("checkForceUpdate", body, context, callback);
    }

    public static void logInstallReferral(ApiCallback callback, JSONObject body, Context context) {
        call("logInstallReferral", body, context, callback);
    }

    public static void logEvent(Context context, String event, ApiCallback callback) {
        call("logEvent", json("event", event), context, callback);
    }

    public static void getHelp(Context context) {
        call("getHelp", null, context, new ApiCallback() {
        });
    }

    public static void getUserSettings(ApiCallback callback, JSONObject body, Context context) {
        call("getUserSettings", body, context, callback);
    }

    public static void verifyPasscode(ApiCallback callback, JSONObject body, Context context) {
        call("verifyPasscode", body, context, callback);
    }

    public static void replaceDevice(ApiCallback callback, JSONObject body, Context context) {
        call("replaceDevice", body, context, callback);
    }

    public static void addTractor(ApiCallback callback, JSONObject body, View view) {
        call("addTractor", body, view.getContext(), callback);
    }

    public static void getTractorMakes(ApiCallback callback, View view) {
        call("getTractorMakes", null, view.getContext(), callback);
    }

    public static void getTractorModels(ApiCallback callback, String make, View view) {
        call("getTractorModels", json("make", make), view.getContext(), callback);
    }

    public static void updateTractorDetails(ApiCallback callback, JSONObject body, int tractorId, View view) {
        call("updateTractorDetails/" + tractorId, body, view.getContext(), callback);
    }

    public static void getDeviceDataParams(ApiCallback callback, Context context) {
        call("getDeviceDataParams", null, context, callback);
    }

    public static void getDailySummary(ApiCallback callback, int devicePk, Calendar date, int computationId,
                                       Context context, boolean force) {
        call("getDailySummary", json("device_pk", devicePk, "date", day(date), "computation_id", computationId,
                "force", force), context, callback);
    }

    public static void getDailyDetails(ApiCallback callback, int devicePk, Calendar date, int computationId,
                                       Context context, int detailsFlag) {
        call("getDailyDetails", json("device_pk", devicePk, "date", day(date), "computation_id", computationId,
                "details_flag", detailsFlag), context, callback);
    }

    public static void getDataCount(ApiCallback callback, int devicePk, String year, String month, String day,
                                    int days, Context context) {
        call("getDataCount", json("device_pk", devicePk, "date", year + "-" + month + "-" + day, "days", days),
                context, callback);
    }

    public static void getDeviceTracking(ApiCallback callback, int devicePk, Context context) {
        call("getDeviceTracking", json("device_pk", devicePk), context, callback);
    }

    public static void checkInternetRealtime(ApiCallback callback, Context context) {
        call("checkInternetRealtime", null, context, callback);
    }

    public static void checkServiceVan(Context context, ApiCallback callback) {
        call("checkServiceVan", null, context, callback);
    }

    public static void getReplayEvents(JSONObject body, Context context, ApiCallback callback) {
        post(BASE_URL + "getReplayEvents", body, context)
                .map(response -> (Object) new Gson().fromJson(response.toString(), ReplayEvents.class))
                .subscribe(callback);
    }

    public static void patchTagStorage(ApiCallback callback, JSONObject body, Context context) {
        call("patchTagStorage", body, context, callback);
    }

    public static void deletePatch(ApiCallback callback, int patchId, Context context) {
        call("deletePatch", json("patch_id", patchId), context, callback);
    }

    public static void createIssue(JSONObject body, Context context, ApiCallback callback) {
        call("createIssue", body, context, callback);
    }

    public static void postCustomerFeedback(ApiCallback callback, JSONObject body, Context context) {
        call("postCustomerFeedback", body, context, callback);
    }

    public static void getFuelStats(ApiCallback callback, int devicePk, int days, Context context) {
        call("getFuelStats", json("device_pk", devicePk, "days", days), context, callback);
    }

    public static void getServicing(ApiCallback callback, int tractorId, Context context) {
        call("getServicing", json("tractor_id", tractorId), context, callback);
    }

    public static void getTractorService(ApiCallback callback, int tractorId, Context context) {
        call("getTractorService", json("tractor_id", tractorId), context, callback);
    }

    public static void getServicingStatus(ApiCallback callback, int tractorId, Context context) {
        call("getServicingStatus", json("tractor_id", tractorId), context, callback);
    }

    public static void getServicingInfo(ApiCallback callback, int tractorId, Context context) {
        call("getServicingInfo", json("tractor_id", tractorId), context, callback);
    }

    public static void updateServicing(ApiCallback callback, int tractorId, JSONObject body, Context context) {
        call("updateServicing/" + tractorId, body, context, callback);
    }

    public static void getOnsiteServiceInfo(ApiCallback callback, Context context) {
        call("getOnsiteServiceInfo", null, context, callback);
    }

    public static void requestOnsiteOtp(ApiCallback callback, JSONObject body, Context context) {
        call("requestOnsiteOtp", body, context, callback);
    }

    public static void registerOnsiteUser(ApiCallback callback, JSONObject body, Context context) {
        call("registerOnsiteUser", body, context, callback);
    }

    public static void mapOnsiteUser(ApiCallback callback, JSONObject body, Context context) {
        call("mapOnsiteUser", body, context, callback);
    }

    public static void fetchServiceRequests(ApiCallback callback, JSONObject body, Context context) {
        call("fetchServiceRequests", body, context, callback);
    }

    public static void getReasonList(ApiCallback callback, Context context) {
        call("getReasonList", null, context, callback);
    }

    public static void rejectServiceRequest(ApiCallback callback, JSONObject body, Context context) {
        call("rejectServiceRequest", body, context, callback);
    }

    public static void fetchSerialNumbers(ApiCallback callback, JSONObject body, Context context) {
        call("fetchSerialNumbers", body, context, callback);
    }

    public static void getStationsNearLatLong(ApiCallback callback, JSONObject body, Context context) {
        call("getStationsNearLatLong", body, context, callback);
    }

    public static void addOnsiteServiceRequest(ApiCallback callback, JSONObject body, Context context) {
        call("addOnsiteServiceRequest", body, context, callback);
    }

    public static void rescheduleAddress(ApiCallback callback, JSONObject body, Context context) {
        call("rescheduleAddress", body, context, callback);
    }

    public static void postJobDoneDetails(ApiCallback callback, JSONObject body, Context context) {
        call("postJobDoneDetails", body, context, callback);
    }

    public static void getRechargePlans(long tractorId, ApiCallback callback) {
        call("getRechargePlans", json("tractor_id", tractorId), null, callback);
    }

    public static void getRechargeStatus(long tractorId, ApiCallback callback) {
        call("getRechargeStatus", json("tractor_id", tractorId), null, callback);
    }

    public static void requestRechargeRenewal(ApiCallback callback, JSONObject body, Context context) {
        call("requestRechargeRenewal", body, context, callback);
    }

    public static void getCustomers(ApiCallback callback, long since, Context context) {
        call("getCustomers", json("since", since), context, callback);
    }

    public static void getTransactions(ApiCallback callback, long since, Context context) {
        call("getTransactions", json("since", since), context, callback);
    }

    public static void storeCustomers(ApiCallback callback, List<Customer> customers, Context context) {
        call("storeCustomers", RecordJsonConverter.farmersToJson(customers), context, callback);
    }

    public static void storeTransactions(ApiCallback callback, List<Transaction2> transactions, Context context) {
        call("storeTransactions", RecordJsonConverter.transactionsToJson(transactions), context, callback);
    }

    public static void storeFuel(ApiCallback callback, JSONArray records, Context context) {
        call("storeFuel", records, context, callback);
    }

    public static void storeServicing(ApiCallback callback, JSONArray records, Context context) {
        call("storeServicing", records, context, callback);
    }

    public static void getActivityList(JSONObject body, Context context, ApiCallback callback) {
        call("getActivityList", body, context, callback);
    }

    public static void editActivity(JSONObject body, Context context, ApiCallback callback) {
        call("editActivity", body, context, callback);
    }

    public static void deleteActivity(JSONObject body, Context context, ApiCallback callback) {
        call("deleteActivity", body, context, callback);
    }

    public static void getReminders(String channelId, Context context, ApiCallback callback) {
        call("getReminders", json("channel_id", channelId), context, callback);
    }
}
