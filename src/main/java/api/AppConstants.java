/*
 * Holds the app's shared static data: lookup tables built once by field initializers when the
 * class loads, date patterns and key strings, and public mutable globals such as the tracking
 * flag, selected device and current user that any class can read or overwrite. The three language
 * lists are read in parallel by index. The alert, job-status and brand maps are read by exact
 * string key. The question lists group help topics by numeric id.
 */
package api;

import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.ticketingsystem.models.Questions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Contains application-wide static constants.
 */
public class AppConstants {

    public static final Long OVER_SPEED_ALERT_ID = (long) 2;
    public static final Long OVER_SPEED_ID = (long) 2;

    /**
     * Null until other code assigns it, so readers must check for null; tractorDevicePks and
     * tractorIds below start out the same way.
     */
    public static ArrayList<String> tractorNames = null;

    public static HashMap<String,Integer> tractorDevicePks = null;
    public static HashMap<String,Integer> tractorIds = null;

    public static int SERVICE_CYCLE_HOURS = 400;

    static final byte[] SEQUENCE_BYTES = {55,54,53,52,51,50,49,48,47,46,45,44};

    public static boolean isTracking = false;

    /**
     * Square metres times this factor gives acres, e.g. 4046.86 m² × 0.000247105 ≈ 1.0 acre;
     * LNG_DEGREE_STEP is declared on the same line with the same value.
     */
    public static double SQ_METRES_TO_ACRES = 0.000247105,LNG_DEGREE_STEP = 0.000247105;

    public static double MIN_MOVE_DISTANCE = 0.0001;

    public static double GEOFENCE_RADIUS = 40;

    public static double MIN_ACCURACY = 5;

    public static int SELECTED_DEVICE_PK = 2;

    public static String currentUserPhone="";

    public static int CURRENT_USER_ID = -1;


    /**
     * These key strings are public and not final, so an assignment anywhere changes the key for
     * every later reader.
     */
    public static String KEY_ACCOUNT_TITLE = "key_account_title";
    public static String KEY_API_CALL_TRIGGERED = "isAPIcallTriggered";
    public static String KEY_GEOFENCE_ADDED = "geofence_added";
    public static String KEY_SECURITY = "security";

    public static String KEY_TOP_SPEED = "top_speed";
    public static String KEY_OVER_SPEED_LIST = "over_speed_list";
    public static String KEY_LIST_INDEX = "list_index";
    public static String KEY_THRESHOLD_SPEED = "threshold_speed";
    public static String KEY_IS_ENABLED = "is_enabled";

    public static String KEY_DEVICE_ID = "device_id";
    public static String KEY_INTENT_NOTIFICATION_PAYLOAD = "intent_notification_payload";
    public static String KEY_ONBOARDING_SECURITY = "onboarding_security";
    // ===== Script / Language samples =====

    /** A letter of each language's script, in the same order as LANGUAGE_CODES. */
    public static final ArrayList<String> SCRIPT_SAMPLES = new ArrayList<String>() {{
        add("A");   // English
        add("अ");   // Hindi
        // Same letter as Hindi, since both are written in Devanagari, so a sample letter alone
        // cannot tell these two languages apart.
        add("अ");   // Marathi
        add("ఆ");   // Telugu
        add("આ");   // Gujarati
        add("ಆ");   // Kannada
        add("எ");   // Tamil
        add("এ");   // Bengali
    }};

    /** Language names in their own scripts, in the same order as LANGUAGE_CODES. */
    public  static final ArrayList<String> LANGUAGE_NAMES = new ArrayList<String>() {{
        add("English");
        add("हिंदी");
        add("मराठी");
        add("తెలుగు");
        add("ગુજરાતી");
        add("ಕನ್ನಡ");
        add("தமிழ்");
        add("বাংলা");
    }};

    /** ISO language codes corresponding to the above names. */
    public static final ArrayList<String> LANGUAGE_CODES = new ArrayList<String>() {{
        // All three language lists hold eight entries aligned by index, so adding or reordering a
        // language must touch each list at the same position, or names, samples and codes will
        // pair up wrongly.
        add("en"); // English
        add("hi"); // Hindi
        add("mr"); // Marathi
        add("te"); // Telugu
        add("gu"); // Gujarati
        add("kn"); // Kannada
        add("ta"); // Tamil
        add("bn"); // Bengali
    }};

    /**
     * getInstance gives the current moment in the default time zone; the static block sets only
     * year, month and day, so hour, minute and second stay those of class loading.
     */
    public static Calendar startDate = Calendar.getInstance();
    public static Calendar minusOneDay;

    // startDate is 12 August 2018, minusOneDay the day before
    static {
        startDate.set(Calendar.YEAR, 2018);
        startDate.set(Calendar.MONTH, Calendar.AUGUST);
        startDate.set(Calendar.DAY_OF_MONTH, 12);
        // Cloned before the subtraction so startDate is left unchanged; add rolls month or year
        // back when needed, so day 1 of a month becomes the last day of the previous month.
        minusOneDay = (Calendar) startDate.clone();
        minusOneDay.add(Calendar.DAY_OF_MONTH, -1);
    }

    public static Double REFERENCE_LATITUDE = 8.872694;
    public static Double REFERENCE_LONGITUDE = 67.372945;
    public static final String[] keyParts = {"ZgWicflDWcQ","KsY9d71ewwM"};

    public static String DATABASE_NAME = "AccountingDB";
    /**
     * Date-format patterns in which MM is month, mm minute and HH the 24-hour hour, while MMM and
     * EEE give short month and day names in the formatter's locale, so changing a letter's case
     * changes the field.
     */
    public static String DATE_FORMAT_COMPACT = "yyyyMMdd";
    public static String DATE_FORMAT_DASHED = "dd-MM-yyyy";
    public static String DATE_FORMAT_SLASHED = "dd/MM/yyyy";
    public static String DATE_FORMAT_SHORT_MONTH = "dd MMM";
    public static String DATETIME_FORMAT_DASHED = "yyyy-MM-dd HH:mm:ss";
    public static String DATETIME_FORMAT_SLASHED="yyyy/MM/dd/HH/mm/ss";
    public static String DAY_NAME_FORMAT = "EEE";

    /**
     * Maps an alert title to a category number from 0 to 4, matched by exact, case-sensitive
     * title; get returns null for an unlisted title, which throws if unboxed straight into an int.
     * Double-brace initialization makes an anonymous HashMap subclass, and final fixes only the
     * reference, so a put at run time still changes the shared table.
     */
    public static final HashMap<String, Integer> ALERT_CATEGORIES = new HashMap<String, Integer>() {
        {
            put("Fuel Theft Alert", 0);
            put("Trip Start", 0);
            put("Geofence",0);
            put("Tractor has left the hub",0);
            put("Tractor has reached the hub",0);
            put("Removal Alert", 0);

            put("High Engine Temp Alert", 1);
            put("Low Oil Pressure Alert", 1);
            put("Air Filter Clog Alert", 1);
            put("Battery Not Charging Alert", 1);
            put("PTO Engaged Alert", 1);
            put("Clutch Override Alert", 1);

            put("High Beam Alert", 2);
            put("Low Fuel Alert", 2);
            put("Refuel Alert", 2);
            put("Parking Alert", 2);
            put("Idling Alert", 2);

            put("Subscription Alert", 3);

            put("Other Alert", 4);
            put("Servicing Due Reminder", 4);
        }
    };


    /**
     * Maps one- or two-letter status codes to display labels; the same thirteen codes key
     * JOB_STATUS_ICONS, so a new code needs an entry in both maps.
     */
    public static final HashMap<String, String> JOB_STATUS_LABELS= new HashMap<String, String>(){{
        put("RE","Request");
        put("AS","Assign");
        put("A","Accepted");
        put("O","Ongoing");
        put("RC","Reached");
        put("JS","Job Started");
        put("C","Close");
        put("R","Reject");
        put("RS","Reschedule(A)");
        put("S","Reschedule");
        put("CF","Feedback");
        put("CR","Reject(C)");
        put("FR","FLA Reject");
    }};

    /**
     * Request and both reschedule codes share the yellow drawable, accepted and assigned the blue
     * one, ongoing, reached and started the purple one, closed and feedback the green one, and the
     * three rejections the red one.
     */
    public static final HashMap<String, Integer> JOB_STATUS_ICONS= new HashMap<String, Integer>(){{
        put("RE", DrawableIds.ic_onsite_yellow_request);
        put("RS", DrawableIds.ic_onsite_yellow_request);
        put("S", DrawableIds.ic_onsite_yellow_request);
        put("A", DrawableIds.ic_onsite_blue_request);
        put("AS", DrawableIds.ic_onsite_blue_request);
        put("O", DrawableIds.ic_onsite_purple_request);
        put("RC", DrawableIds.ic_onsite_purple_request);
        put("JS", DrawableIds.ic_onsite_purple_request);
        put("C", DrawableIds.ic_onsite_green_request);
        put("CF", DrawableIds.ic_onsite_green_request);
        put("R", DrawableIds.ic_onsite_red_request);
        put("CR", DrawableIds.ic_onsite_red_request);
        put("FR", DrawableIds.ic_onsite_red_request);
    }};

    /**
     * Keys are lower-case brand names, so callers must lower-case a name before lookup. Each brand
     * map holds two keys the other lacks. The "other" entry is only a value callers can fall back
     * to, since get returns null for a missing key.
     */
    public static final HashMap<String, Integer> BRAND_ICON_MAP = new HashMap<String, Integer>() {{
        put("mahindra", DrawableIds.ic_tractor_red);
        put("swaraj", DrawableIds.tractor_icon_blue);
        put("kubota", DrawableIds.tractor_icon_orange);
        put("eicher", DrawableIds.tractor_icon_blue);
        put("massey ferguson", DrawableIds.ic_tractor_red);
        put("sonalika", DrawableIds.tractor_icon_blue);
        put("new holland", DrawableIds.ic_tractor_red);
        put("john deere", DrawableIds.tractor_icon_green);
        put("escorts", DrawableIds.tractor_icon_blue);
        put("powertrac", DrawableIds.tractor_icon_blue);
        put("farmtrac", DrawableIds.tractor_icon_blue);
        put("force", DrawableIds.tractor_icon_yellow);
        put("tafe", DrawableIds.ic_tractor_red);
        put("other", DrawableIds.ic_tractor_red);
    }};

    public static final HashMap<String, Integer> BRAND_LOGO_MAP = new HashMap<String, Integer>() {{
        put("kubota", DrawableIds.kubota);
        put("eicher", DrawableIds.eicher);
        put("massey ferguson", DrawableIds.massey_ferguson);
        put("sonalika", DrawableIds.sonalika);
        put("new holland", DrawableIds.holland);
        put("john deere", DrawableIds.john_deere);
        put("escorts", DrawableIds.escort);
        put("powertrac", DrawableIds.power_trac);
        put("farmtrac", DrawableIds.farm_trac);
        put("force", DrawableIds.force);
        put("tafe", DrawableIds.tafe);
        put("solis",DrawableIds.solis);
        put("deutz-fahr",DrawableIds.deutz_fahr_tractor);
        put("other", DrawableIds.generic_tractor);
    }};
    /**
     * Each entry pairs a numeric id with a string resource id; within these series lists the
     * hundreds digit of the id matches the list name, e.g. 201 and 202 here.
     */
    public static final List<Questions> QUESTIONS_200_SERIES = new ArrayList<Questions>(){{
        add(new Questions(201, StringResourceIds.question_201));
        add(new Questions(202, StringResourceIds.question_202));
    }};
    public static final List<Questions> QUESTIONS_100_SERIES = new ArrayList<Questions>(){{
        add(new Questions(101,StringResourceIds.question_101));
        add(new Questions(102,StringResourceIds.question_102));
        add(new Questions(103,StringResourceIds.question_103));
        add(new Questions(104,StringResourceIds.question_104));
        add(new Questions(105,StringResourceIds.question_105));
    }};
    public static final List<Questions> QUESTIONS_300_SERIES = new ArrayList<Questions>(){{
        add(new Questions(301,StringResourceIds.engine_on_off_status_problems));
        add(new Questions(302,StringResourceIds.facing_issue_with_fuel));
    }};
    /**
     * Repeats the 301 entry of QUESTIONS_300_SERIES as a separate Questions object, so changing
     * one list's entry leaves the other untouched.
     */
    public static final List<Questions> ENGINE_QUESTIONS = new ArrayList<Questions>(){{
        add(new Questions(301,StringResourceIds.engine_on_off_status_problems));
    }};
    public static final List<Questions> ALERT_QUESTIONS = new ArrayList<Questions>(){{
        add(new Questions(401,StringResourceIds.issue_with_alert));
    }};
    public static final List<Questions> ALERT_TYPE_QUESTIONS = new ArrayList<Questions>(){{
        add(new Questions(601,StringResourceIds.overspeeding_alert));
        add(new Questions(602,StringResourceIds.curfew_alerts));
        add(new Questions(603,StringResourceIds.geofence_alert));
        add(new Questions(604,StringResourceIds.device_unplugged_alert));
    }};



    public static String PRIMARY_COLOR = "#2196F3";
    public static String PRIMARY_DARK_COLOR = "#1565C0";
    public static String ACCENT_COLOR = "#FFA500";
    public static String ERROR_COLOR = "#FF5200";

    public static String DOCS_URL="https://docs.google.com/document/d/YOUR_DOCUMENT_ID";

}
