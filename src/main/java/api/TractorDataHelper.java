/*
 * Static helpers for a tractor-tracking Android app that turn server JSON about a device's day
 * into Realm records, expand compressed coordinate, replay and realtime payloads, and wrap
 * intents, bitmaps, preferences, keystore encryption and request bodies. saveDaySummaryForDate and
 * saveDayRouteDetailsForDate build a key of the form "yyyy-MM-dd <device_fk_id>", open the default
 * Realm and run the private save methods in one write transaction. The parse helpers those methods
 * call copy objects into Realm, so they need that transaction. decompressData edits a compressed
 * response in place so its replay block holds the lat, lon, ts and status arrays the replay
 * parsers read. Shared state lives in AppConstants and several SharedPreferences files.
 */
package api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.customer.CustomerDao;
import app.media.PreferenceStore;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Coordinate;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.PointsOnMap;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.CommuteSummary;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.PatchSummary;
import com.caltalio.lib.traclytics.DBModels.TractorDot;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.models.FAQFlow;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import dialogs.YoutubePlayerHelper;

import model.Transaction2;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import network.NetworkError;

public class TractorDataHelper {


    /**
     * Copies every number of a JSON array into a new Coordinate. A null array makes length() throw
     * NullPointerException, which is caught, so the result is a Coordinate with an empty list
     * instead of a failure. The Coordinate is not in Realm yet; it is stored when the object that
     * holds it is copied into Realm.
     */
    private static Coordinate parseCoordinate(JSONArray jsonArray) throws JSONException {
        Coordinate coord = new Coordinate();
        RealmList<Double> coordinateList = new RealmList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                coordinateList.add(jsonArray.getDouble(i));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Logger.debug("PATCHES V3 JSON array for Coordinate is null");
        }
        coord.setCoordinate(coordinateList);
        return coord;
    }

    /**
     * Starts the activity with a scene-transition bundle built from the calling activity. With
     * changeRoot true, the new activity becomes the only one in a fresh task, so Back will not
     * return to the caller; NO_ANIMATION is added in that case, but the transition bundle is still
     * passed.
     */
    public static void startActivityWithTransition(
            Intent intent,
            Activity activity,
            boolean changeRoot) {
        if (changeRoot) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        activity.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());

    }

    /**
     * Works like parseCoordinate, but each array element is an integer offset that is divided by
     * 111200.0 and added to ref. For example, ref 20.0 with element 2224 gives 20.0 + 0.02 =
     * 20.02. getInt truncates non-integer elements toward zero. A null array yields an empty
     * Coordinate through the caught NullPointerException.
     */
    private static Coordinate parseOffsetCoordinate(JSONArray jsonArray, Double ref) throws JSONException {
        Coordinate coord = new Coordinate();
        RealmList<Double> coordinateList = new RealmList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                double y_add_meters = ref + (jsonArray.getInt(i) / 111200.0);
                coordinateList.add(y_add_meters);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Logger.log("PATCHES V3 JSON array for Coordinate is null - new function");
        }
        coord.setCoordinate(coordinateList);
        return coord;
    }

    public static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        return chars;
    }

    /**
     * Builds the request body with keys comments, device_id and day. A null argument makes put
     * remove that key instead of storing JSON null, so the body can lack it.
     */
    public static JSONObject buildCommentJson(String device_id, String day, String comment) {
        JSONObject jsonObjectToSend = new JSONObject();
        try {
            jsonObjectToSend.put("comments", comment);
            jsonObjectToSend.put("device_id", device_id);
            jsonObjectToSend.put("day", day);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectToSend;
    }

    /**
     * Parses the text in the device's default time zone, because no zone is set on the format.
     * Returns null when the text does not fit the pattern. Text after the seconds, such as a
     * fraction, is ignored, because parse(String) does not have to consume the whole string.
     */
    public static Date parseDateTime(String dateString) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reads eight parallel arrays indexed by patch and builds one PatchSummary for each entry of
     * id. Every other array must be at least as long as id; otherwise getX(i) throws JSONException
     * and the whole parse stops. Each summary is copied into Realm as it is built, so this must
     * run inside a write transaction.
     */
    private static RealmList<PatchSummary> parsePatchSummaries(JSONObject jsonObject, Realm realm) throws JSONException {
        JSONArray id = jsonObject.getJSONArray("id");
        JSONArray duration = jsonObject.getJSONArray("running_time");
        JSONArray area = jsonObject.getJSONArray("patch_area");
        JSONArray centroid_lon = jsonObject.getJSONArray("lon_centroid");
        JSONArray centroid_lat = jsonObject.getJSONArray("lat_centroid");
        JSONArray radius = jsonObject.getJSONArray("boundary_radius_avg");
        JSONArray fuel = jsonObject.getJSONArray("fuel_consumed");
        JSONArray patch_tag = jsonObject.getJSONArray("patch_tags");
        RealmList<PatchSummary> patchSummaries = new RealmList<>();

        for (int i = 0; i < id.length(); i++) {
            PatchSummary patchSummary = new PatchSummary();
            patchSummary.setId(id.getInt(i));
            patchSummary.setDuration(duration.getLong(i));
            patchSummary.setArea(area.getDouble(i));
            patchSummary.setCentroid_lat(centroid_lat.getDouble(i));
            patchSummary.setCentroid_lon(centroid_lon.getDouble(i));
            patchSummary.setRadius(radius.getDouble(i));
            patchSummary.setFuel(fuel.getDouble(i));
            patchSummary.setPatch_tag(patch_tag.getString(i));
            // The list keeps the managed copy that copyToRealm returns, not the unmanaged object
            // built above.
            patchSummary = realm.copyToRealm(patchSummary);
            patchSummaries.add(patchSummary);
        }
        return patchSummaries;

    }

    /**
     * Formats seconds as zero-padded hours and minutes and drops any leftover seconds. For
     * example, 3725 s is 62 minutes, which gives hours 1 and minutes 2, so the result is 01:02.
     * Hours are not capped: 360000 s gives 100:00.
     */
    public static String formatDuration(long seconds) {
        StringBuilder duration = new StringBuilder();
        long totalOffsetMinutes = seconds / 60;
        long offsetHoursLong = totalOffsetMinutes / 60;
        if (offsetHoursLong < 10) {
            duration.append("0").append(offsetHoursLong);
        } else {
            duration.append(offsetHoursLong);
        }
        duration.append(":");
        long offsetMinutesLong = totalOffsetMinutes % 60;
        if (offsetMinutesLong < 10) {
            duration.append("0").append(offsetMinutesLong);
        } else {
            duration.append(offsetMinutesLong);
        }

        return duration.toString();
    }

    /**
     * Builds a PointsOnMap in which entry i pairs id[i] with the coordinate arrays lat[i] and
     * lon[i], taken as absolute values. lat and lon need at least as many entries as id. The
     * finished object is copied into Realm together with its nested Coordinates, so a write
     * transaction must be open.
     */
    private static PointsOnMap parsePointsOnMap(JSONObject jsonObject, Realm realm) throws JSONException {
        JSONArray lat = jsonObject.getJSONArray("lat");
        JSONArray lon = jsonObject.getJSONArray("lon");
        JSONArray id = jsonObject.getJSONArray("id");
        PointsOnMap pointsOnMap = new PointsOnMap();
        RealmList<Integer> idList = new RealmList<>();
        RealmList<Coordinate> latList = new RealmList<>();
        RealmList<Coordinate> lonList = new RealmList<>();
        for (int i = 0; i < id.length(); i++) {
            idList.add(id.getInt(i));
            latList.add(parseCoordinate(lat.getJSONArray(i)));
            lonList.add(parseCoordinate(lon.getJSONArray(i)));
        }
        pointsOnMap.setId(idList);
        pointsOnMap.setLat(latList);
        pointsOnMap.setLon(lonList);
        return realm.copyToRealm(pointsOnMap);

    }

    /**
     * Writes new patch tags for the day in calendar and the device in jsonObject. The key matches
     * the one saveDaySummaryForDate builds, so device 42 yields "yyyy-MM-dd 42" with that day's
     * date in place of the pattern. A missing device_fk_id throws JSONException before the
     * transaction starts, and the exception is only printed.
     */
    public static void updatePatchTags(JSONObject jsonObject, Calendar calendar) {
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String day = simpleDateFormat.format(date);
        try {
            // try-with-resources closes the default Realm instance after executeTransaction has
            // committed, or cancelled and rethrown, the write.
            try (Realm realm = Realm.getDefaultInstance()) {
                String primaryKey = day + " " + jsonObject.getInt("device_fk_id");
                realm.executeTransaction(realm1 -> TractorDataHelper.updatePatchTagsInRealm(primaryKey, jsonObject, realm1));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same shape as parsePointsOnMap, but each group i has its own bases lat_ref[i] and
     * lon_ref[i]. Its coordinates are integer offsets from those bases, decoded by
     * parseOffsetCoordinate. Both ref arrays must be at least as long as id.
     */
    private static PointsOnMap parsePointsOnMapWithRef(JSONObject jsonObject, Realm realm) throws JSONException {
        JSONArray lat = jsonObject.getJSONArray("lat");
        JSONArray lat_ref = jsonObject.getJSONArray("lat_ref");
        JSONArray lon = jsonObject.getJSONArray("lon");
        JSONArray lon_ref = jsonObject.getJSONArray("lon_ref");
        JSONArray id = jsonObject.getJSONArray("id");
        PointsOnMap pointsOnMap = new PointsOnMap();
        RealmList<Integer> idList = new RealmList<>();
        RealmList<Coordinate> latList = new RealmList<>();
        RealmList<Coordinate> lonList = new RealmList<>();
        for (int i = 0; i < id.length(); i++) {
            idList.add(id.getInt(i));
            latList.add(parseOffsetCoordinate(lat.getJSONArray(i), lat_ref.getDouble(i)));
            lonList.add(parseOffsetCoordinate(lon.getJSONArray(i), lon_ref.getDouble(i)));
        }
        pointsOnMap.setId(idList);
        pointsOnMap.setLat(latList);
        pointsOnMap.setLon(lonList);
        return realm.copyToRealm(pointsOnMap);

    }

    /**
     * Counts trip replays per calendar day in the default shared preferences. If the stored
     * TRIP_PLAY_DATE equals today as DateUtils formats it, the stored count continues; otherwise
     * the date is replaced and counting restarts from zero. For example, a stored count of 3 with
     * today's date becomes 4, and an earlier stored date gives 1.
     */
    public static void incrementTripPlayCount(Context context) {
        SharedPreferences trippref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor tripeditor = trippref.edit();
        String dateStr = trippref.getString("TRIP_PLAY_DATE", "");
        int trip_play_count = 0;
        if (dateStr.equals(DateUtils.formatDate(Calendar.getInstance()))) {
            trip_play_count = trippref.getInt("TRIP_PLAY_COUNT", 0);
        } else {
            tripeditor.putString("TRIP_PLAY_DATE", DateUtils.formatDate(Calendar.getInstance()));
        }
        trip_play_count++;
        tripeditor.putInt("TRIP_PLAY_COUNT", trip_play_count);
        tripeditor.apply();
    }

    /**
     * Flattens a whole replay into one group: all lat values go into one Coordinate, all lon
     * values into another, and the ids are 0 to n-1. n is the shorter of the two array lengths, so
     * extra points in the longer array are dropped. For example, 5 lats and 4 lons give ids 0 to 3
     * with four points each.
     */
    private static PointsOnMap parseRawTrips(JSONObject jsonObject, Realm realm) throws JSONException {
        JSONArray lat = jsonObject.getJSONArray("lat");
        JSONArray lon = jsonObject.getJSONArray("lon");
        PointsOnMap pointsOnMap = new PointsOnMap();
        RealmList<Integer> idList = new RealmList<>();
        RealmList<Coordinate> latList = new RealmList<>();
        RealmList<Coordinate> lonList = new RealmList<>();
        RealmList<Double> latCoord = new RealmList<>();
        RealmList<Double> lonCoord = new RealmList<>();
        Coordinate latC = new Coordinate();
        Coordinate lonC = new Coordinate();
        for (int i = 0; i < lat.length() && i < lon.length(); i++) {
            idList.add(i);
            latCoord.add(lat.getDouble(i));
            lonCoord.add(lon.getDouble(i));
        }
        latC.setCoordinate(latCoord);
        lonC.setCoordinate(lonCoord);
        latList.add(latC);
        lonList.add(lonC);

        pointsOnMap.setId(idList);
        pointsOnMap.setLat(latList);
        pointsOnMap.setLon(lonList);
        return realm.copyToRealm(pointsOnMap);

    }

    /**
     * The user counts as logged in when a curr_user value exists in the USER_DETAILS preferences;
     * any non-null stored value counts.
     */
    public static Boolean isUserLoggedIn(Context context) {
        SharedPreferences userDetailsSharedPref = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        String username = userDetailsSharedPref.getString("curr_user", null);
        return username != null;
    }

    /**
     * Reads the status array that expandReplayData writes into the replay block; every element
     * must be an integer.
     */
    private static RealmList<Integer> parseStatus(JSONObject jsonObject) throws JSONException {
        JSONArray status = jsonObject.getJSONArray("status");
        RealmList<Integer> statusList = new RealmList<>();
        for (int i = 0; i < status.length(); i++) {
            statusList.add(status.getInt(i));
        }
        return statusList;
    }

    /**
     * Returns true only for a string of exactly ten characters; the characters themselves are not
     * checked. A null number throws NullPointerException.
     */
    public static boolean isValidPhone(String phoneNumber) {
        return phoneNumber.length() == 10 && !phoneNumber.equals("");
    }

    /**
     * Reads the ts array that expandReplayData writes into the replay block, as longs in server
     * order.
     */
    private static RealmList<Long> parseTimestamps(JSONObject jsonObject) throws JSONException {
        JSONArray timestamp = jsonObject.getJSONArray("ts");
        RealmList<Long> timestampList = new RealmList<>();
        for (int i = 0; i < timestamp.length(); i++) {
            timestampList.add(timestamp.getLong(i));
        }
        return timestampList;
    }

    /**
     * Builds the settings body with user_id and language. A null value makes put drop that key
     * instead of storing JSON null.
     */
    public static JSONObject buildUserSettingsJson(Integer user_id, String language) {

        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user_id);
            json.put("language", language);

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(e, "unable to create UserSettingsJSONObject");

        }
        return json;
    }

    /**
     * Builds the OTP body. The user's number always goes under user_phone, while phone carries
     * that same number, or a fixed ten-character constant when fakeSubmit is true. The object
     * exists before any put, so it is returned even if a put fails.
     */
    public static JSONObject buildOtpJson(String editTextCode, String editTextPhone, boolean fakeSubmit) {
        JSONObject jObject = null;
        try {
            jObject = new JSONObject();

            jObject.put(
                    "phone",
                    fakeSubmit ? "0000000000" : editTextPhone);
            jObject.put(
                    "otp",
                    editTextCode);
            jObject.put(
                    "user_phone",
                    editTextPhone);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(e, "unable to create JSON Object");
        }
        return jObject;
    }

    /**
     * Returns the days with patch data for the device in AppConstants.SELECTED_DEVICE_PK as
     * calendar days. Returns null when no TractorDot exists for that device or its date list is
     * null. The object is detached with copyFromRealm because the Realm closes when the try block
     * ends. Strings that fail to parse are skipped, so the result can be shorter than the stored
     * list.
     */
    public static Collection<CalendarDay> getTractorDatesWithPatches() {

        TractorDot tractorDot;
        try (Realm realm = Realm.getDefaultInstance()) {
            tractorDot = realm.where(TractorDot.class).equalTo("device_fk_id",
                    AppConstants.SELECTED_DEVICE_PK).findFirst();
            if (tractorDot != null) {
                tractorDot = realm.copyFromRealm(tractorDot);
            }
        }
        if (tractorDot != null && tractorDot.getDatesWithPatches() != null) {
            Collection<CalendarDay> dates = new ArrayList<>();
            for (String aDate : tractorDot.getDatesWithPatches()) {
                // Parses with the default locale and zone, which gives local midnight of that day
                // before DateUtils.toCalendarDay converts it.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date newDate = null;
                try {
                    newDate = format.parse(aDate);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(newDate);
                    CalendarDay calendarDay = DateUtils.toCalendarDay(cal);
                    dates.add(calendarDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            Logger.debug("Calendar Days %s", dates.size());
            return dates;
        }
        return null;
    }

    /**
     * Reverse-geocodes a point to one English address. When the geocoder returns no result or
     * throws IOException, an empty Address with the default locale is returned, so callers always
     * get a non-null object whose fields may be unset.
     */
    public static Address getAddressFromLocation(HomeActivity context, double latitude, double longitude) {
        List<Address> addresses;
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0)
                return addresses.get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Address(Locale.getDefault());
    }

    public static String getAppVersion(Context appContext) {
        return "31.4";
    }

    /**
     * Picks an English ordinal suffix from the last digit, forcing th for 11 to 19. For example, 1
     * gives st, 22 gives nd, 13 gives th and 103 gives rd.
     */
    public static String getOrdinalSuffix(int value) {
        int ten = value % 10;
        if (value >= 11 && value <= 19)
            return "th";
        return ten % 10 == 1 ? "st" : ten % 10 == 2 ? "nd" : ten % 10 == 3 ? "rd" : "th";
    }

    /**
     * Builds a one-element list holding a fixed demo customer. Amounts, crops, farm area, mobile
     * number and sync time are constants, while editTime is the current clock, so only that field
     * differs between calls.
     */
    public static ArrayList<CustomerDao.CustomerSummary> createDummyPatchList() {
        ArrayList<CustomerDao.CustomerSummary> patches = new ArrayList<>();

        CustomerDao.CustomerSummary patch = new CustomerDao.CustomerSummary();
        patch.setAmountDueToday(0L);
        patch.setAmount(0L);
        patch.setAmountPaidSoFar(1750L);
        patch.setTotalAmountDue(1000L);
        patch.setCrops("Paddy,Wheat");
        patch.setFarmArea(1.5F);
        patch.setEditTime(System.currentTimeMillis());
        patch.setName("Demo Farmer");
        patch.setMobileNumeric(910000000000L);
        patch.setMobile("910000000000");
        patch.setSyncTime(1603171347051L);
        patch.setDeleted(false);
        patches.add(patch);

        return patches;
    }

    /**
     * Builds a one-element list holding a fixed demo credit transaction. Every field is a
     * constant, so repeated calls return equal data in new objects.
     */
    public static ArrayList<Transaction2> createDummyTransactions() {
        ArrayList<Transaction2> transactions = new ArrayList<>();

        Transaction2 transaction = new Transaction2();
        transaction.setId(1L);
        transaction.setMobile("910000000000");
        transaction.setTransactionDateTime(1591986300000L);
        transaction.setUserTransactionDateTime(1591957459000L);
        transaction.setFlag("CREDIT");
        transaction.setAmount(10L);
        transaction.setSyncTime(0L);
        transaction.setEffectiveAmount(0L);
        transaction.setEditTime(1603171347573L);

        transactions.add(transaction);
        return transactions;
    }

    /**
     * Builds the FAQ entries in display order: one home flow, three trip flows, four tracking
     * flows and two geofence flows, ten in all. Each entry has a flow group, a step id within that
     * group, localized text from the context's resources and an icon id. Entries in the same group
     * share an icon.
     */
    public static List<FAQFlow> getFaqFlows(Context context) {
        List<FAQFlow> faqFlows = new ArrayList<>();
        FAQFlow homeFaqOne = new FAQFlow(
                "HOME_FLOW",
                "HOME_FLOW_ONE",
                context.getString(StringResourceIds.lbl_home_info),
                DrawableIds.ic_home);
        faqFlows.add(homeFaqOne);
        FAQFlow tripFaqOne = new FAQFlow(
                "TRIPS_FLOW",
                "TRIPS_FLOW_ONE",
                context.getString(StringResourceIds.trip_flow_one),
                DrawableIds.ic_area_maps_screen);
        FAQFlow tripFaqTwo = new FAQFlow(
                "TRIPS_FLOW",
                "TRIPS_FLOW_TWO",
                context.getString(StringResourceIds.trip_flow_two),
                DrawableIds.ic_area_maps_screen);
        FAQFlow tripFaqThree = new FAQFlow(
                "TRIPS_FLOW",
                "TRIPS_FLOW_FOUR",
                context.getString(StringResourceIds.trip_flow_four),
                DrawableIds.ic_area_maps_screen);
        // The trip entries are added after all three are built, so their list order follows these
        // add calls.
        faqFlows.add(tripFaqOne);
        faqFlows.add(tripFaqTwo);
        faqFlows.add(tripFaqThree);

        FAQFlow trackingFaqOne = new FAQFlow(
                "TRACKING_FLOW",
                "TRACKING_FLOW_ONE",
                context.getString(StringResourceIds.tracking_flow_one),
                DrawableIds.ic_maps_home);
        FAQFlow trackingFaqTwo = new FAQFlow(
                "TRACKING_FLOW",
                "TRACKING_FLOW_TWO",
                context.getString(StringResourceIds.tracking_flow_two),
                DrawableIds.ic_maps_home);
        FAQFlow trackingFaqThree = new FAQFlow(
                "TRACKING_FLOW",
                "TRACKING_FLOW_THREE",
                context.getString(StringResourceIds.tracking_flow_three),
                DrawableIds.ic_maps_home);
        FAQFlow trackingFaqFour = new FAQFlow(
                "TRACKING_FLOW",
                "TRACKING_FLOW_FOUR",
                context.getString(StringResourceIds.tracking_flow_four),
                DrawableIds.ic_maps_home);



        faqFlows.add(trackingFaqOne);
        faqFlows.add(trackingFaqTwo);
        faqFlows.add(trackingFaqThree);
        faqFlows.add(trackingFaqFour);


        FAQFlow geoFenceFaqOne = new FAQFlow(
                "GEO_FENCE_FLOW",
                "GEO_FENCE_FLOW_ONE",
                context.getString(StringResourceIds.geo_fence_flow_one),
                DrawableIds.ic_maps_notif_icon);
        FAQFlow geoFenceFaqTwo = new FAQFlow(
                "GEO_FENCE_FLOW",
                "GEO_FENCE_FLOW_TWO",
                context.getString(StringResourceIds.geo_fence_flow_two),
                DrawableIds.ic_maps_notif_icon);
        faqFlows.add(geoFenceFaqOne);
        faqFlows.add(geoFenceFaqTwo);

        return faqFlows;
    }

    /**
     * Creates a spinner with a 5 px stroke and a 50 px radius and starts it, so it animates as
     * soon as a view shows it.
     */
    public static CircularProgressDrawable createLoadingDrawable(Context context) {
        CircularProgressDrawable loading = new CircularProgressDrawable(context);
        loading.setStrokeWidth(5f);
        loading.setCenterRadius(50f);
        loading.start();
        return loading;
    }

    /**
     * Returns d2 minus d1 in whole seconds, truncated toward zero, so 1999 ms gives 1 and -1500 ms
     * gives -1. A null date also returns -1, so a result of -1 alone does not tell the two cases
     * apart.
     */
    public static long secondsBetween(Date d1, Date d2) {
        if(d1 == null || d2 == null) {
            return -1;
        }
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.MILLISECONDS.toSeconds(diff);
    }

    /**
     * Looks up a tractor in the JSON array stored under tractor_arr in USER_DETAILS, deserializing
     * it with Gson on every call. Returns the first tractor whose device primary key equals
     * device_pk, or null when nothing is stored or no tractor matches.
     */
    public static Tractor findTractorByDevicePk(int device_pk, Context context) {
        SharedPreferences userDetailsSharedPref = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        String tractors_json = userDetailsSharedPref.getString("tractor_arr", "");
        Gson gson = new Gson();

        if (!tractors_json.equals("")) {
            Tractor[] tractors = gson.fromJson(tractors_json, Tractor[].class);
            for (Tractor tractor : tractors) {
                if (tractor.getDevice_pk() == (device_pk))
                    return tractor;
            }
        }

        return null;
    }

    /**
     * Returns the current time in UTC with a fractional field. The single S prints milliseconds
     * without padding, so 5 ms gives .5 and 123 ms gives .123.
     */
    public static String getUtcTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = simpleDateFormat.format(new Date());
        return now;
    }

    /**
     * Extracts a video id from a watch link or a short link. Text containing youtube.com/ uses the
     * v query parameter, and text containing youtu.be/ uses the first path segment. Any other
     * text, a watch link without v, or an empty string gives an empty id. A null argument throws
     * NullPointerException at isEmpty.
     */
    public static String extractYoutubeId(String videoPlaybackUrl) {

        String youtubeID = "";

        if (!videoPlaybackUrl.isEmpty()) {
            Uri uri = Uri.parse(videoPlaybackUrl);
            if (videoPlaybackUrl.contains("youtube.com/")) {
                String videoId = uri.getQueryParameter("v");
                if (videoId != null) {
                    youtubeID = uri.getQueryParameter("v");
                }
            } else if (videoPlaybackUrl.contains("youtu.be/")){
                if (uri.getPathSegments() != null && uri.getPathSegments().size() > 0) {
                    youtubeID = uri.getPathSegments().get(0);
                }
            }
        }
        return youtubeID;
    }

    /**
     * Converts the marker's map position into screen pixels using the map's current projection.
     * Returns x when the flag is true and y otherwise. The result matches only the current camera
     * position, so it must be recomputed after the map moves.
     */
    public static int getMarkerScreenCoordinate(Marker marker, GoogleMap map, boolean x) {
        LatLng latLng = marker.getPosition();
        Projection projection = map.getProjection();
        Point p = projection.toScreenLocation(latLng);
        return x ? p.x : p.y;
    }

    /**
     * Returns true only when the connectivity service exists and its active network reports
     * connected. No active network, or one that is still connecting, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    /** The app itself, not the library inside another company's app. */
    public static boolean isMainApp(Context context) {
        return !PreferenceStore.instance.isLib();
    }

    /**
     * Compares the package name, ignoring case, with the two demo package names; any other package
     * gives false.
     */
    public static Boolean isDemoPackage(Context context) {
        return context.getPackageName().equalsIgnoreCase("com.caltalio.traclytics.simhademo") || context.getPackageName().equalsIgnoreCase("com.caltalio.traclytics.simha");
    }

    /**
     * Removes every object of every model class in this Realm. It must run inside a write
     * transaction, which deleteAllData supplies.
     */
    private static void deleteAllRealm(Realm realm) {
        realm.deleteAll();
    }

    /**
     * Creates or replaces the route details for one device-day keyed by primaryKey, and must run
     * inside a write transaction. Version 1 stores absolute patch and commute coordinates and, if
     * present, the full replay with its timestamps and status. Any other version stores offset
     * coordinates decoded against per-group refs and ignores the replay. On update, the old
     * PointsOnMap objects are deleted first.
     */
    private static void saveDayRouteDetails(String primaryKey, Date date, JSONObject data_json, int version, Realm realm) {
        DayRouteDetails existingDayRouteDetails = realm.where(DayRouteDetails.class)
                .equalTo("dateId", primaryKey)
                .findFirst();
        // A JSONException is caught inside the transaction, so executeTransaction still commits
        // whatever fields were set before the failing key.
        try {
            if (existingDayRouteDetails == null) {
                // createObject with the primary key makes a managed object at once, so every
                // setter below writes straight into Realm.
                DayRouteDetails dayRouteDetails = realm.createObject(DayRouteDetails.class, primaryKey);
                dayRouteDetails.setDate(date);
                dayRouteDetails.setComputationId(data_json.getInt("computation_id"));
                dayRouteDetails.setDevice_fk_id(data_json.getInt("device_fk_id"));
                if (version == 1) {
                    dayRouteDetails.setPatches(parsePointsOnMap(data_json.getJSONObject("patches"), realm));
                    dayRouteDetails.setCommutes(parsePointsOnMap(data_json.getJSONObject("commutes"), realm));
                    if (data_json.has("replay")) {
                        dayRouteDetails.setCompleteRawTrips(parseRawTrips(data_json.getJSONObject("replay"), realm));
                        dayRouteDetails.setTimeStamp(parseTimestamps(data_json.getJSONObject("replay")));
                        dayRouteDetails.setStatus(parseStatus(data_json.getJSONObject("replay")));
                    }
                } else {
                    dayRouteDetails.setPatches(parsePointsOnMapWithRef(data_json.getJSONObject("patches"), realm));
                    dayRouteDetails.setCommutes(parsePointsOnMapWithRef(data_json.getJSONObject("commutes"), realm));
                }
                realm.insert(dayRouteDetails);
            } else {
                existingDayRouteDetails.setDate(date);
                existingDayRouteDetails.setComputationId(data_json.getInt("computation_id"));
                existingDayRouteDetails.setDevice_fk_id(data_json.getInt("device_fk_id"));
                // Deletion happens before the new objects are parsed and attached; these calls
                // expect both links to be non-null.
                deletePointsOnMap(existingDayRouteDetails.getPatches());
                deletePointsOnMap(existingDayRouteDetails.getCommutes());
                if (version == 1) {
                    existingDayRouteDetails.setPatches(parsePointsOnMap(data_json.getJSONObject("patches"), realm));
                    existingDayRouteDetails.setCommutes(parsePointsOnMap(data_json.getJSONObject("commutes"), realm));
                    if (data_json.has("replay")) {
                        existingDayRouteDetails.setCompleteRawTrips(parseRawTrips(data_json.getJSONObject("replay"), realm));
                        existingDayRouteDetails.setTimeStamp(parseTimestamps(data_json.getJSONObject("replay")));
                        existingDayRouteDetails.setStatus(parseStatus(data_json.getJSONObject("replay")));
                    }
                } else {
                    existingDayRouteDetails.setPatches(parsePointsOnMapWithRef(data_json.getJSONObject("patches"), realm));
                    existingDayRouteDetails.setCommutes(parsePointsOnMapWithRef(data_json.getJSONObject("commutes"), realm));
                }
                realm.insertOrUpdate(existingDayRouteDetails);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RealmPrimaryKeyConstraintException e) {
            Logger.report(new Exception("Primary Key Exception for realm even after null check."));
        }
    }

    /**
     * Creates or refreshes the totals for one device-day: area, idling, job and haulage times,
     * distance, fuel figures from fuel_params, and the per-patch and per-commute summaries. Every
     * key read here is required. A missing key throws JSONException, which is logged here, so the
     * transaction still commits the fields already set. On update, the old summaries are deleted
     * before the new lists are attached.
     */
    private static void saveDaySummary(String primaryKey, Realm openPatch, Date date, JSONObject data_json, Realm realm) {
        DaySummary existingDaySummary = realm.where(DaySummary.class)
                .equalTo("dateId", primaryKey)
                .findFirst();
        try {
            if (existingDaySummary == null) {
                // The new row is created through openPatch, the Realm that saveDaySummaryForDate
                // opened, while the lookup and parsing use realm.
                DaySummary daySummary = openPatch.createObject(DaySummary.class, primaryKey);
                daySummary.setDate(date);
                daySummary.setComputationId(data_json.getInt("computation_id"));
                daySummary.setArea(data_json.getDouble("area"));
                daySummary.setIdling_time(data_json.getLong("idling_time"));
                daySummary.setJob_time(data_json.getLong("job_time"));
                daySummary.setDistance(data_json.getDouble("distance"));
                daySummary.setTotal_fuel(data_json.getDouble("total_fuel"));
                daySummary.setHaulage_time(data_json.getLong("haulage_time"));
                daySummary.setDevice_fk_id(data_json.getInt("device_fk_id"));
                daySummary.setMax_fuel(data_json.getJSONObject("fuel_params").getDouble("max"));
                daySummary.setMin_fuel(data_json.getJSONObject("fuel_params").getDouble("min"));
                daySummary.setTotal_fuel_lit(data_json.getDouble("total_fuel_lit"));
                daySummary.setPatches(parsePatchSummaries(data_json.getJSONObject("patches"), realm));
                daySummary.setCommutes(parseCommuteSummaries(data_json.getJSONObject("commutes"), realm));
                realm.insert(daySummary);
            } else {
                existingDaySummary.setComputationId(data_json.getInt("computation_id"));
                existingDaySummary.setArea(data_json.getDouble("area"));
                existingDaySummary.setDate(date);
                existingDaySummary.setIdling_time(data_json.getLong("idling_time"));
                existingDaySummary.setJob_time(data_json.getLong("job_time"));
                existingDaySummary.setDistance(data_json.getDouble("distance"));
                existingDaySummary.setTotal_fuel(data_json.getDouble("total_fuel"));
                existingDaySummary.setHaulage_time(data_json.getLong("haulage_time"));
                existingDaySummary.setDevice_fk_id(data_json.getInt("device_fk_id"));
                existingDaySummary.setMax_fuel(data_json.getJSONObject("fuel_params").getDouble("max"));
                existingDaySummary.setMin_fuel(data_json.getJSONObject("fuel_params").getDouble("min"));
                existingDaySummary.setTotal_fuel_lit(data_json.getDouble("total_fuel_lit"));
                // A false result from deleteAllFromRealm is reported but does not stop the
                // refresh. The size check skips the call when no patches are stored.
                if (existingDaySummary.getPatches().size() > 0 &&
                        !existingDaySummary.getPatches().deleteAllFromRealm()) {
                    Logger.report(new Exception("Unable to delete old patch summaries from Realm"));
                }
                existingDaySummary.setPatches(parsePatchSummaries(data_json.getJSONObject("patches"), realm));
                if (!existingDaySummary.getCommutes().deleteAllFromRealm()) {
                    Logger.report(new Exception("Unable to delete old commute summaries from Realm"));
                }
                existingDaySummary.setCommutes(parseCommuteSummaries(data_json.getJSONObject("commutes"), realm));
                realm.insertOrUpdate(existingDaySummary);


            }

        } catch (JSONException e) {
            Logger.log("PATCHES V3 json exception");
            e.printStackTrace();
        } catch (RealmPrimaryKeyConstraintException e) {
            Logger.report(new Exception("Primary Key Exception for realm even after null check."));
        }
    }

    /**
     * Changes only the patch tags of an existing day summary. Each id in patches.id is matched
     * against the stored PatchSummary ids, and the tag at the same index in patches.patch_tags is
     * applied. For example, ids [4, 7] with tags [a, b] set patch 4 to a and patch 7 to b. Ids
     * with no stored match are skipped, and the first stored match wins.
     */
    private static void updatePatchTagsInRealm(String primaryKey, JSONObject jsonObject, Realm realm) {
        DaySummary existingDaySummary = realm.where(DaySummary.class)
                .equalTo("dateId", primaryKey)
                .findFirst();

        if (existingDaySummary != null) {
            try {
                RealmList<PatchSummary> daySummaryPatches = existingDaySummary.getPatches();
                JSONArray patchids = jsonObject.getJSONObject("patches").getJSONArray("id");
                JSONArray patch_tags = jsonObject.getJSONObject("patches").getJSONArray("patch_tags");

                for (int i = 0; i < patchids.length(); i++) {
                    int patchid = patchids.getInt(i);
                    // Changes to the managed PatchSummary are written directly, because the caller
                    // holds a write transaction.
                    for (PatchSummary patchSummary : daySummaryPatches) {
                        if (patchSummary.getId() == patchid) {
                            patchSummary.setPatch_tag(patch_tags.getString(i));
                            break;
                        }
                    }
                }
                existingDaySummary.setPatches(daySummaryPatches);
                realm.insertOrUpdate(existingDaySummary);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No summary is stored for this key, so the tags are dropped and the case is reported.
            Logger.report(new Exception("No data found for day, still sending TAGs"));
        }
    }

    /**
     * Expands one compressed patches or commutes block in place. ref[0] holds one base per
     * latitude group and ref[1] one base per longitude group. PolylineCodec.decodeGroups turns the
     * encoded lat and lon strings into one list of doubles per group using those bases. The
     * strings are replaced by nested arrays, ref is removed, and the same mutated object is
     * returned.
     */
    private static JSONObject expandCompressedArrays(JSONObject jsonObject) throws JSONException {
        JSONArray refArray = jsonObject.getJSONArray("ref");
        ArrayList<Double> latRefValues = parseDoubleList(refArray.getJSONArray(0));
        ArrayList<Double> lonRefValues = parseDoubleList(refArray.getJSONArray(1));
        ArrayList<ArrayList<Double>> latValues = PolylineCodec.decodeGroups(jsonObject.getString("lat"), latRefValues);
        ArrayList<ArrayList<Double>> lonValues = PolylineCodec.decodeGroups(jsonObject.getString("lon"), lonRefValues);
        jsonObject.put("lat", new JSONArray(latValues));
        jsonObject.put("lon", new JSONArray(lonValues));
        jsonObject.remove("ref");
        return jsonObject;
    }

    /**
     * Marks primaryKey in the SURVIVE_LOGOUT preferences. isNotSurvivingLogout reads the same file
     * and key, so a marked key makes it return false.
     */
    public static void setSurviveLogout(String primaryKey, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.caltalio.traclytics.SURVIVE_LOGOUT", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putBoolean(primaryKey, true);
        sharedPrefEditor.apply();
    }

    /**
     * Expands a compressed replay block in place. Latitudes and longitudes are decoded from lats
     * and lons against ref_lat and ref_lon, timestamps from ts against ref_ts, and status from its
     * encoded string. Afterwards the block holds plain lat, lon, ts and status arrays, which
     * parseRawTrips, parseTimestamps and parseStatus read. The reference keys and the encoded
     * names are removed.
     */
    private static JSONObject expandReplayData(JSONObject replayJson) throws JSONException {
        double refLat = replayJson.getDouble("ref_lat");
        double refLon = replayJson.getDouble("ref_lon");
        String refTsStr = replayJson.getString("ref_ts");
        ArrayList<Double> latValues = PolylineCodec.decodeSeries(replayJson.getString("lats"), refLat);
        ArrayList<Double> lonValues = PolylineCodec.decodeSeries(replayJson.getString("lons"), refLon);
        ArrayList<Long> tsValues = PolylineCodec.decodeTimestamps(replayJson.getString("ts"), refTsStr);
        ArrayList<Integer> statusValues = PolylineCodec.decodeCounts(replayJson.getString("status"));
        replayJson.put("lat", new JSONArray(latValues));
        replayJson.put("lon", new JSONArray(lonValues));
        replayJson.remove("lats");
        replayJson.remove("lons");
        replayJson.remove("ref_lat");
        replayJson.remove("ref_lon");
        // ts and status are overwritten under the same names, so their encoded strings must be
        // read before these puts, as they are above.
        replayJson.put("ts", new JSONArray(tsValues));
        replayJson.put("status", new JSONArray(statusValues));
        replayJson.remove("ref_ts");
        return replayJson;
    }

    /**
     * Opens the system screen listing battery optimization exemptions. NEW_TASK lets a
     * non-activity context start it. The settings action needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void openBatterySettings(Context context) {
        Intent battery_Intent = new Intent();
        battery_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        battery_Intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        context.startActivity(battery_Intent);
    }

    /**
     * Renders a drawable at its intrinsic size into an ARGB bitmap for use as a map marker icon. A
     * drawable without an intrinsic size, such as one reporting -1, makes createBitmap throw
     * IllegalArgumentException.
     */
    public static BitmapDescriptor drawableToDescriptor(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Shows the video dialog, which cannot be dismissed with Back or outside taps. Any exception,
     * such as showing it after the activity has saved its state, is recorded to Crashlytics
     * instead of crashing the app.
     */
    public static void showYoutubeDialog(FragmentActivity context, String videoId) {
        DialogFragment newFragment;
        try {
            newFragment = YoutubePlayerHelper.newYoutubeDialog(videoId, false);
            newFragment.setCancelable(false);
            newFragment.show(context.getSupportFragmentManager(), "youtube");
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
        }
    }

    /**
     * Uses the same rendering as drawableToDescriptor but returns the bitmap itself; the bounds
     * come from the canvas, which has the intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a body with user_id, url and the device's ANDROID_ID read from secure settings.
     */
    public static JSONObject buildUserUrlJson(String url, int user_id, Context context) {
        @SuppressLint("HardwareIds") String phone_uid = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user_id);
            json.put("url", url);
            json.put("phone_uid", phone_uid);


        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(e, "unable to create JSON Object");

        }
        return json;
    }

    /**
     * color is a color resource id, resolved through the activity's resources. Translucent status
     * has to be cleared and system bar background drawing turned on, or the new color does not
     * show.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(activity.getResources().getColor(color));

    }

    /**
     * Deserializes the stored tractor_arr JSON into a new, modifiable list. Returns null, not an
     * empty list, when nothing is stored.
     */
    public static ArrayList<Tractor> loadTractorList(Context context) {
        Gson gson = new Gson();
        SharedPreferences userDetailsSharedPref = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);

        String tractors_json = userDetailsSharedPref.getString("tractor_arr", "");

        if (!tractors_json.equals("")) {
            Tractor[] tractors = gson.fromJson(tractors_json, Tractor[].class);
            return new ArrayList<Tractor>(Arrays.asList(tractors));
        }
        return null;

    }

    /**
     * Wipes this Realm in its own transaction, so it cannot be called while a transaction is
     * already open on the same instance.
     */
    public static void deleteAllData(Realm realm) {
        realm.executeTransaction(realm1 -> TractorDataHelper.deleteAllRealm(realm1));

    }

    /**
     * Deletes the linked coordinate and id lists before the PointsOnMap itself, because the
     * parent's lists can no longer be read once it is deleted.
     */
    private static void deletePointsOnMap(PointsOnMap pointsOnMap) {
        pointsOnMap.getLon().deleteAllFromRealm();
        pointsOnMap.getLat().deleteAllFromRealm();
        pointsOnMap.getId().deleteAllFromRealm();
        pointsOnMap.deleteFromRealm();
    }

    /**
     * Loads the image at srcPath, scaled down by a power of two, and writes it as a JPEG to
     * filePath, then returns the decoded bitmap. The first decode sets inJustDecodeBounds, so it
     * reads only the dimensions and allocates no pixels. A write failure is printed, and the
     * bitmap is still returned.
     */
    public static Bitmap compressImage(String srcPath, String filePath) {
        // Getting the dimensions of bitmap
        Bitmap bitmap;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        // sample down by a power of 2 until the longer side fits within 1024 px
        int scale = 1;
        if (actualHeight > 1024 || actualWidth > 1024) {
            // Equals 2 raised to ceil(log2(longest side / 1024)). For example, a 3000 by 4000
            // image gives 4000/1024 ≈ 3.91, log2 ≈ 1.97, ceil 2, so scale 4 and a decode of about
            // 750 by 1000. A 2048 px side gives exactly 1, so scale 2 and 1024 px.
            scale = (int) (Math.pow(2, (int) Math.ceil(Math.log(1024 / (double) Math.max(actualHeight, actualWidth)) / Math.log(0.5))));
        }
        BitmapFactory.Options newOptions = new BitmapFactory.Options();
        newOptions.inSampleSize = scale;

        //setting inSampleSize value allows to load a scaled down version of the original image
        // load the bitmap from its path
        bitmap = BitmapFactory.decodeFile(srcPath, newOptions);

        Logger.debug("Width :" + bitmap.getWidth() + " Height :" + bitmap.getHeight());

        FileOutputStream out = null;
        File file = new File(filePath);

        try {
            out = new FileOutputStream(file);
            // Quality 100 encodes at the highest JPEG quality, so the size reduction comes only
            // from the downsampling.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Moves the map's attribution view, found by its GoogleWatermark tag, from its default corner
     * to the top end of the map. It clears the left, bottom and start rules and sets top and end.
     * It works only once the fragment's view exists, so call it after the map view is created.
     */
    public static void moveGoogleWatermark(SupportMapFragment mapFragment) {

        if (mapFragment.getView() != null) {
            View gmap_logo = mapFragment.getView().findViewWithTag("GoogleWatermark");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gmap_logo.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0); //0 = RelativeLayout.FALSE
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE); //-1 = RelativeLayout.TRUE
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            gmap_logo.setLayoutParams(params);
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline density. For example, 10 dp at 480 dpi gives
     * 30 px.
     */
    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Sets the count to 0 and stores today's date only when the stored date differs; on the same
     * day nothing is written. Uses the same two keys as incrementTripPlayCount.
     */
    public static void resetTripPlayCountIfNewDay(Context context) {
        SharedPreferences trippref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor tripeditor = trippref.edit();
        String dateStr = trippref.getString("TRIP_PLAY_DATE", "");
        if (!dateStr.equals(DateUtils.formatDate(Calendar.getInstance()))) {
            tripeditor.putString("TRIP_PLAY_DATE", DateUtils.formatDate(Calendar.getInstance()));
            tripeditor.putInt("TRIP_PLAY_COUNT", 0);
            tripeditor.apply();
        }
    }

    /**
     * Copies a numeric JSON array into a list; a null array gives an empty list.
     */
    private static ArrayList<Double> parseDoubleList(JSONArray jsonArray) throws JSONException {
        ArrayList<Double> doubleList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                doubleList.add(jsonArray.getDouble(i));
            }
        }
        return doubleList;
    }

    /**
     * Returns the position in AppConstants.tractorNames of the first name whose mapped device key
     * equals tractor_id, or -1 when none matches. Names without an entry in tractorDevicePks are
     * passed over.
     */
    private static int findTractorIndex(int tractor_id) {
        for (int i = 0; i < AppConstants.tractorNames.size(); i++) {
            Integer tractor_id_i = AppConstants.tractorDevicePks.get(AppConstants.tractorNames.get(i));
            if (tractor_id_i != null && tractor_id_i == tractor_id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parses timeStamp with pattern in UTC, then renders it as day with English ordinal suffix,
     * month, year and 12-hour time. The day number and the output use the device's default zone,
     * because those formatters set none. Days 11 to 18 get th; otherwise the last digit picks st,
     * nd or rd, so day 22 becomes 22nd. Any failure returns the input unchanged.
     */
    public static String formatOrdinalDate(String timeStamp, String pattern) {
        try {
            DateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(timeStamp);
            // The day is read from the first dash-separated field of a formatted string, which
            // holds the day number without a leading zero.
            int day = Integer.parseInt(new SimpleDateFormat("d-MMM-yyyy hh:mm a", Locale.ENGLISH).format(date).split("-")[0]);
            if (day > 10 && day < 19)
                return new SimpleDateFormat("d'th' MMM yyyy hh:mm a", Locale.ENGLISH).format(date);
            switch (day % 10) {
                case 1:
                    return new SimpleDateFormat("d'st' MMM yyyy hh:mm a", Locale.ENGLISH).format(date);
                case 2:
                    return new SimpleDateFormat("d'nd' MMM yyyy hh:mm a", Locale.ENGLISH).format(date);
                case 3:
                    return new SimpleDateFormat("d'rd' MMM yyyy hh:mm a", Locale.ENGLISH).format(date);
                default:
                    return new SimpleDateFormat("d'th' MMM yyyy hh:mm a", Locale.ENGLISH).format(date);
            }
        } catch (Exception e) {
            // fall back to the raw timestamp if it cannot be parsed
            return timeStamp;
        }
    }

    /**
     * Rotates about the origin with filtering; createBitmap shifts the result so that no pixels
     * are clipped. The source bitmap is recycled, so callers must use only the returned bitmap.
     */
    private static Bitmap rotateBitmap(Bitmap srcBitmap, int rotationAngleDegree) {
        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();

        Matrix mtx = new Matrix();
        mtx.postRotate(rotationAngleDegree);
        Bitmap rotatedBmp = Bitmap.createBitmap(srcBitmap, 0, 0, w, h, mtx, true);
        srcBitmap.recycle();
        return rotatedBmp;
    }

    /**
     * Builds a path under the app's external pictures directory, named by timeStamp. When that
     * directory is unavailable, string concatenation writes the word null as the prefix, and
     * getAbsolutePath resolves the result against the working directory.
     */
    public static String getPicturePath(String timeStamp, Context context) {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String mCurrentPhotoPath = (storageDir != null ? storageDir.getAbsolutePath() : null) + "/" + timeStamp;
        File file = new File(mCurrentPhotoPath);
        return file.getAbsolutePath();
    }

    /**
     * Reads the EXIF orientation from the file and rotates the bitmap by 90, 180 or 270 degrees to
     * match. Mirrored or unknown orientations and read failures return the bitmap unchanged. After
     * a rotation, rotateBitmap has recycled the input bitmap.
     */
    public static Bitmap fixImageOrientation(Bitmap currentImageBitmap, File imageFile) {
        ExifInterface ei;
        try {
            ei = new ExifInterface(imageFile.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    currentImageBitmap = rotateBitmap(currentImageBitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    currentImageBitmap = rotateBitmap(currentImageBitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    currentImageBitmap = rotateBitmap(currentImageBitmap, 270);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return currentImageBitmap;
    }

    /**
     * Parses s as a decimal int and returns its two's-complement bits, left-padded with zeros to
     * 32 characters. For example, 5 gives 29 zeros followed by 101. A negative number already
     * yields 32 bits, and non-numeric text throws NumberFormatException.
     */
    public static String toBinaryString32(String s) {
        String bs = Integer.toBinaryString(Integer.parseInt(s));
        return String.format("%32s", bs).replace(' ', '0');
    }

    /**
     * Entry point for saving route details. It builds the day-plus-device key and runs
     * saveDayRouteDetails in one write transaction on the default Realm, where version selects
     * absolute or offset coordinate parsing.
     */
    public static void saveDayRouteDetailsForDate(JSONObject jsonObject, Calendar calendar, int version) {
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String day = simpleDateFormat.format(date);

        try {
            try (Realm realm = Realm.getDefaultInstance()) {
                String primaryKey = day + " " + jsonObject.getInt("device_fk_id");
                realm.executeTransaction(realm1 -> TractorDataHelper.saveDayRouteDetails(primaryKey, date, jsonObject, version, realm1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a realtime record written as characters of the 62-symbol alphabet below, each mapped
     * to its position in it; characters outside the alphabet map to -1. The first character always
     * counts as a separator, and each field's digits are read most significant first in base. For
     * example, with base 10 the limit is 22: "z12z5" maps to 35,1,2,35,5 and yields fields 12 and
     * 5.
     */
    public static JSONObject decompressRealtimeJson(String compressed, int base, long TIME_STAMP_BASE) {
        JSONObject latestRealtime = new JSONObject();
        int MSB;
        String codeKey = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        MSB = 2*base + 2;
        try {
            ArrayList<Integer> numList = new ArrayList<Integer>();
            for (int i=0 ; i< compressed.length();i++){
                numList.add(codeKey.indexOf(compressed.charAt(i)));
            }


            // values above MSB mark where each payload starts in the full string
            ArrayList<Integer> MSB_pos = new ArrayList<Integer>();
            ArrayList<List<Integer>> payloadLists = new ArrayList<List<Integer>>();
            ArrayList<Integer> payloadArray;
            MSB_pos.add(numList.get(0));
            int offset = 0;
            for (int i = 1 ; i < numList.size(); i++){
                if (numList.get(i) > MSB) {
                    MSB_pos.add(numList.get(i));
                    payloadLists.add((numList.subList(offset + 1, i)));
                    offset = i;
                }
            }
            // The last field runs from the final separator to the end of the string. At least nine
            // fields are needed later; fewer throw IndexOutOfBoundsException, which is not caught
            // here.
            payloadLists.add((numList.subList(offset+1,numList.size())));
            ArrayList<Double> payloadValues = new ArrayList<Double>();
            Log.d("----", "decompressFirebaseJSON: "+payloadLists.get(0));
            for (int i = 0 ; i<payloadLists.size();i++){
                payloadArray = new ArrayList<>(payloadLists.get(i));
                Collections.reverse(payloadArray);
                Log.d("----", "decompressFirebaseJSON: "+payloadArray);
                double sum = 0;
                for (int j = 0; j<payloadArray.size();j++){
                    // The sum is a double, so field values beyond 2^53 lose precision.
                    sum+=payloadArray.get(j)*Math.pow(base,j);
                }
                payloadValues.add(sum);
            }
            JSONObject realtime = new JSONObject();

            // Field order is fixed. Field 0 is fuel in hundredths. Fields 1 and 3 are latitude and
            // longitude in millionths, added to the AppConstants references, so 1500000 adds 1.5.
            // Field 2 is lock status, 4 orientation, 5 rpm, 6 speed, 7 status and 8 the timestamp.
            realtime.put("fuel_level_dashboard",payloadValues.get(0)/100d);
            realtime.put("latitude",payloadValues.get(1)/1000000d + AppConstants.REFERENCE_LATITUDE);
            realtime.put("longitude",payloadValues.get(3)/1000000d + AppConstants.REFERENCE_LONGITUDE);
            realtime.put("lock_status",payloadValues.get(2));
            realtime.put("orientation",payloadValues.get(4));
            realtime.put("rpm",payloadValues.get(5));
            realtime.put("speed",payloadValues.get(6));
            realtime.put("status",payloadValues.get(7));
            //time stamp absolute value received. add back the offset used during compression
            long time_stamp = (long) payloadValues.get(8).doubleValue() + TIME_STAMP_BASE;
            // The sum must have 14 decimal digits read as yyyyMMddHHmmss; for example,
            // 12345678901234 is cut into 1234-56-78T90:12:34. A shorter number throws
            // StringIndexOutOfBoundsException, which is not caught here.
            String formatted_time= time_stamp+"";
            formatted_time = formatted_time.substring(0,4) + "-"
                    +formatted_time.substring(4,6) + "-"
                    +formatted_time.substring(6,8) + "T"
                    +formatted_time.substring(8,10) + ":"
                    +formatted_time.substring(10,12) + ":"
                    +formatted_time.substring(12,14) ;
            // The same text is stored under both time_stamp and sts.
            realtime.put("time_stamp",formatted_time);
            realtime.put("sts",formatted_time);

            latestRealtime.put("realtime",realtime);

            Logger.debug(latestRealtime.toString(2));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return latestRealtime;
    }

    /**
     * Entry point for saving a day summary. It builds the day-plus-device key and runs
     * saveDaySummary in one write transaction on the default Realm. A missing device_fk_id is
     * logged before anything is written.
     */
    public static void saveDaySummaryForDate(JSONObject jsonObject, Calendar calendar) {
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String day = simpleDateFormat.format(date);

        try {
            try (Realm realm = Realm.getDefaultInstance()) {
                String primaryKey = day + " " + jsonObject.getInt("device_fk_id");
                // Both the outer Realm and the transaction's Realm are passed; saveDaySummary
                // creates new rows through the first and queries through the second.
                realm.executeTransaction(realm1 -> TractorDataHelper.saveDaySummary(primaryKey, realm, date, jsonObject, realm1));
            }
        } catch (JSONException e) {
            Logger.log("PATCHES V3 json exception");
            e.printStackTrace();
        }
    }

    /**
     * Expands a compressed day response for storage. The commutes and patches blocks go through
     * expandCompressedArrays, and the replay block, when present, through expandReplayData. The
     * response object itself is edited and returned. If a JSONException occurs before requiredJSON
     * is reassigned, an empty object is returned, although blocks expanded earlier have already
     * been changed inside response.
     */
    public static JSONObject decompressData(JSONObject response) {
        Logger.debug("Decompressing data...");
        JSONObject requiredJSON = new JSONObject();
        JSONObject replayCompressed = new JSONObject();
        JSONObject newCommutesJSON = new JSONObject();
        JSONObject newPatchesJSON = new JSONObject();
        boolean replayExists = false;
        try {

            newCommutesJSON = expandCompressedArrays(response.getJSONObject("commutes"));
            newPatchesJSON = expandCompressedArrays(response.getJSONObject("patches"));

            if (response.has("replay")) {
                replayCompressed = expandReplayData(response.getJSONObject("replay"));
                replayExists = true;
            }
            requiredJSON = response;
            requiredJSON.remove("patches");
            requiredJSON.remove("commutes");
            requiredJSON.put("patches", newPatchesJSON);
            requiredJSON.put("commutes", newCommutesJSON);
            if (replayExists) {
                requiredJSON.remove("replay");
                requiredJSON.put("replay", replayCompressed);
            }

            Logger.debug("decompressed data\n%s", requiredJSON.toString(2));

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(e, " Some error occured JSON PARSE");
        }
        return requiredJSON;
    }

    /**
     * Stores the selected device key and its tractor name in USER_DETAILS, but only when that key
     * is found among the known tractor names; otherwise nothing is written.
     */
    public static void saveSelectedTractor(Context context) {
        int itemIndex = findTractorIndex(AppConstants.SELECTED_DEVICE_PK);
        if (itemIndex != -1) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("selected_tractor", AppConstants.SELECTED_DEVICE_PK);
            editor.putString("selected_tractor_name", AppConstants.tractorNames.get(itemIndex));
            editor.apply();
        }
    }

    /**
     * Decodes the Base64 text and decrypts it with the keystore alias that encryptTractorKeys
     * uses. On Android 6 and above it uses the string API; below that it uses the byte API with
     * the context and reads the bytes as UTF-8. Every listed crypto or IO exception is reported
     * and yields an empty string, so the result is never null.
     */
    @NonNull
    public static String decryptKey(@Nullable String encryptedString, Context context) {
        String response = "";
        try {
            KeyStoreCipher keyStoreCipher = new KeyStoreCipher(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                response = keyStoreCipher.decryptString("SecureCarnotKey", Base64.decode(encryptedString, Base64.DEFAULT));
                Logger.log("Key decrypted");
            } else {
                response = new String(keyStoreCipher.decryptBytes(context, Base64.decode(encryptedString, Base64.DEFAULT)), StandardCharsets.UTF_8);
                Logger.log("Key decrypted (API 23 and below)");
            }
        } catch (CertificateException e) {
            Logger.report(e);
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (KeyStoreException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            Logger.report(e);
        } catch (BadPaddingException e) {
            e.printStackTrace();
            Logger.report(e);
        }
        return response;
    }

    /**
     * Builds the registration body with user id, token, platform and device model, adding
     * profile_id only when org_id is non-null, and then posts it asynchronously. The body is
     * returned at once. Success and failure are only logged in the callbacks, so the return value
     * says nothing about delivery.
     */
    public static JSONObject registerFcmToken(String fcmToken, int user_id, Integer org_id) {
        JSONObject json = new JSONObject();
        JSONObject deviceDetails = new JSONObject();

        Logger.debug("FCM Token is %s", fcmToken);
        try {

            deviceDetails.put("phone", Build.MODEL);
            json.put("user_id", user_id);
            json.put("reg_id", fcmToken);
            json.put("platform", "Android");
            json.put("device_details", deviceDetails);
            if (org_id != null)
                json.put("profile_id", org_id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The request runs asynchronously, so this try catches only errors raised while
            // building and queueing it.
            AndroidNetworking.post(TraclyticsApi.url("https://backend.example/fcmdevices/register/"))
                    .addJSONObjectBody(json)
                    .setPriority(Priority.MEDIUM)
                    .setContentType("application/json")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onError(NetworkError anError) {
                            Logger.log(
                                    "FCM Token Error. Error body: %s error message: %s error details: %s",
                                    anError.getErrorBody(),
                                    anError.getMessage(),
                                    anError.getErrorDetail());
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            Logger.debug("Response %s", response.toString());
                            Logger.log("FCM Token Sent Successfully!");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Replaces each tractor's non-empty fb_key in place with its Base64 ciphertext. It uses the
     * keystore string API on Android 6 and above and the byte API below that. Returns true only
     * when the loop finishes; on an exception it returns false, and tractors processed before the
     * failure keep their new keys. trim removes the line terminator that Base64.DEFAULT appends.
     */
    public static boolean encryptTractorKeys(Tractor[] tractorsArray, Context context) {
        boolean isEncrypted = false;
        try {
            KeyStoreCipher keyStoreCipher = new KeyStoreCipher(context);
            for (Tractor tractor : tractorsArray) {
                String fb_key = tractor.getFb_key();
                if (fb_key != null && !fb_key.equals("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tractor.setFb_key(Base64.encodeToString(keyStoreCipher.encryptString("SecureCarnotKey",
                                fb_key), Base64.DEFAULT).trim());
                    } else {
                        tractor.setFb_key(Base64.encodeToString(keyStoreCipher.encryptBytes(context, fb_key.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT)
                                .trim());
                    }

                }
            }
            isEncrypted = true;
        } catch (CertificateException e) {
            Logger.report(new Exception("Certificate Exception during encryption of tractor"));
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            Logger.report(new Exception("NoSuchAlgorithm Exception during encryption of tractor"));
            e.printStackTrace();
        } catch (KeyStoreException e) {
            Logger.report(new Exception("KeyStore Exception during encryption of tractor"));
            e.printStackTrace();
        } catch (IOException e) {
            Logger.report(new Exception("IO Exception during encryption of tractor"));
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            Logger.report(new Exception("NoSuchProvider Exception during encryption of tractor"));
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            Logger.report(new Exception("InvalidAlgorithmParams Exception during encryption of tractor"));
            e.printStackTrace();
        } catch (BadPaddingException e) {
            Logger.report(new Exception("BadPadding Exception during encryption of tractor, unable to encrypt"));
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            Logger.report(new Exception("IllegalBlockSize Exception during encryption of tractor"));
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            Logger.report(new Exception("NoSuchPadding Exception during encryption of tractor"));
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            Logger.report(new Exception("InvalidKeyException during encryption of tractor"));
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            Logger.report(new Exception("UnrecoverableEntry Exception during encryption of tractor (PRE_M)"));
            e.printStackTrace();
        }
        return isEncrypted;
    }

    /**
     * Opens an SMS app addressed to phone with message prefilled through sms_body; the user still
     * has to send it.
     */
    public static void sendSms(String message, String phone, Context context) {
        Uri uri = Uri.parse("smsto:" + phone);
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", message);
        context.startActivity(smsIntent);
    }

    /**
     * Reads the last-seen text stored under "<device_pk> lastseen" in the app's preference file,
     * or an empty string when it is absent.
     */
    public static String getLastSeen(int device_pk, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(StringResourceIds.preference_file_key), Context.MODE_PRIVATE);
        return sharedPref.getString(device_pk + " lastseen", "");
    }

    /**
     * Returns true unless setSurviveLogout has marked this key.
     */
    public static boolean isNotSurvivingLogout(String primaryKey, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.caltalio.traclytics.SURVIVE_LOGOUT", Context.MODE_PRIVATE);
        boolean isSurvivingLogout = sharedPref.getBoolean(primaryKey, false);
        return !isSurvivingLogout;
    }

    /**
     * Reads the text stored under "<device_pk> status", or an empty string when it is absent.
     */
    public static String getTractorStatus(int device_pk, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(StringResourceIds.preference_file_key), Context.MODE_PRIVATE);
        return sharedPref.getString(device_pk + " status", "");
    }

    /**
     * Starts the intent as the root of a fresh task, clearing any activities already in it, with
     * no transition.
     */
    public static void startActivityClearTop(Intent myIntent, Context context) {
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(myIntent);
    }

    /**
     * Reads the float stored under "<device_pk> fuel", widened to double, or -1.0 when it is
     * absent. A value of another type stored under that key makes getFloat throw
     * ClassCastException.
     */
    public static double getTractorFuel(int device_pk, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(StringResourceIds.preference_file_key), Context.MODE_PRIVATE);
        return sharedPref.getFloat(device_pk + " fuel", -1.0f);
    }

    /**
     * Restarts HomeActivity as the only activity in a new task and passes the flow group and step
     * as extras for it to read.
     */
    public static void openFaqFlow(Context context, String flowName, String flowNumber) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("EXTRA_FAQ_FLOW_NAME", flowName);
        intent.putExtra("EXTRA_FLOW_NUMBER", flowNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Splits the text stored under the bare device key on commas and returns the first four parts
     * as strings. With nothing stored, it returns four "0.0" strings. Stored text with fewer than
     * four parts throws ArrayIndexOutOfBoundsException.
     */
    public static ArrayList<String> getTractorLocation(int device_pk, Context context) {

        ArrayList<String> location = new ArrayList<>();
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(StringResourceIds.preference_file_key), Context.MODE_PRIVATE);
        String latlng = sharedPref.getString(device_pk + "", "-");

        if (latlng.equals("-")) {
            location.add("0.0");
            location.add("0.0");
            location.add("0.0");
            location.add("0.0");

        } else {
            location.add(latlng.split(",")[0]);
            location.add(latlng.split(",")[1]);
            location.add(latlng.split(",")[2]);
            location.add(latlng.split(",")[3]);
        }

        return location;
    }

    /**
     * Starts the intent in a new task without clearing it and without a transition.
     */
    public static void startActivityNewTask(Intent myIntent, Context context) {
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(myIntent);
    }

    /**
     * Finds the tractor name whose device key equals AppConstants.SELECTED_DEVICE_PK, then returns
     * that name's index from AppConstants.tractorIds. Returns 0 when the map is null, no entry
     * matches or the name is empty, so 0 also stands for "not found".
     */
    public static int getSelectedTractorIndex() {
        String item = null;
        if (AppConstants.tractorDevicePks != null) {
            for (Map.Entry<String, Integer> entry : AppConstants.tractorDevicePks.entrySet()) {
                // Comparing the Integer with an int unboxes it, so values are compared, not
                // references.
                if (entry.getValue() == AppConstants.SELECTED_DEVICE_PK) {
                    item = entry.getKey();
                    break;
                }
            }
            if (item == null || item.equals(""))
                return 0;
            return AppConstants.tractorIds.get(item);
        }
        return 0;
    }

    /**
     * A NetworkError shows the localized network message on rootView and logs the body, code and
     * details; any other throwable is only logged.
     */
    public static void showNetworkError(Throwable e, View rootView) {
        if (e instanceof NetworkError) {
            UiHelper.showMessage(rootView, rootView.getContext().getString(StringResourceIds.network_error), false);

            Logger.error(e, "Some ANError. Error body %s \nerror code %s ", ((NetworkError) e).getErrorBody(), ((NetworkError) e).getErrorCode());

            Logger.error(e, "Error details %s", ((NetworkError) e).getErrorDetail());
        } else {

            Logger.error(e, "Some Error Occoured. Message %s ", e.getMessage());
        }
    }

    /**
     * Builds one CommuteSummary per id with six coordinates: start, the p20, p40, p60 and p80
     * points, and end. All six arrays must be at least as long as id. Each summary is copied into
     * Realm, so a write transaction must be open.
     */
    private static RealmList<CommuteSummary> parseCommuteSummaries(JSONObject jsonObject, Realm realm) throws JSONException {
        JSONArray id = jsonObject.getJSONArray("id");
        JSONArray start = jsonObject.getJSONArray("start");
        JSONArray p20 = jsonObject.getJSONArray("p20");
        JSONArray p40 = jsonObject.getJSONArray("p40");
        JSONArray p60 = jsonObject.getJSONArray("p60");
        JSONArray p80 = jsonObject.getJSONArray("p80");
        JSONArray end = jsonObject.getJSONArray("end");
        RealmList<CommuteSummary> commuteSummaries = new RealmList<>();
        for (int i = 0; i < id.length(); i++) {
            CommuteSummary commuteSummary = new CommuteSummary();
            commuteSummary.setId(id.getInt(i));
            commuteSummary.setStart(parseCoordinate(start.getJSONArray(i)));
            commuteSummary.setP20(parseCoordinate(p20.getJSONArray(i)));
            commuteSummary.setP40(parseCoordinate(p40.getJSONArray(i)));
            commuteSummary.setP60(parseCoordinate(p60.getJSONArray(i)));
            commuteSummary.setP80(parseCoordinate(p80.getJSONArray(i)));
            commuteSummary.setEnd(parseCoordinate(end.getJSONArray(i)));

            commuteSummaries.add(realm.copyToRealm(commuteSummary));
        }
        return commuteSummaries;
    }

    /**
     * Hands the link to whichever app handles ACTION_VIEW; if no app handles it, startActivity
     * throws ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        context.startActivity(browserIntent);
    }
}
