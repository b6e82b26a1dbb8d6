package mvp;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.DBModels.TractorDot;
import com.caltalio.lib.traclytics.base.BaseInteractor;

import org.json.JSONObject;

import java.util.Calendar;

import app.data.TractorDayRepository;
import io.realm.RealmList;

/** The home screen's data: the tractor's days in Realm and the sync times in the user's prefs. */
public class HomeModel extends BaseInteractor {
    private final TractorDayRepository repository;
    private final SharedPreferences prefs;

    public HomeModel(TractorDayRepository repository, Context context) {
        this.repository = repository;
        this.prefs = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
    }

    public DaySummary getDaySummary(String dateId) {
        return repository.findDaySummary(dateId);
    }

    public void onDaySummarySynced() {
        prefs.edit().putLong("last_sync_day_info", System.currentTimeMillis()).apply();
    }

    public void prepareTractorDot(int tractorId) {
        repository.ensureTractorDot(tractorId);
    }

    public TractorDot getTractorDot(int tractorId) {
        return repository.findTractorDot(tractorId);
    }

    public void savePatchDates(int tractorId, String lastApiCall, boolean apiCallFor60Days, RealmList<String> dates) {
        repository.updateTractorDot(tractorId, lastApiCall, apiCallFor60Days, dates);
    }

    public void saveDayDetails(Calendar date, JSONObject details, int tractorId) {
        repository.updateDayRouteDetails(date, details, tractorId);
    }

    public void saveMeasurement(int tractorId, double distance) {
        prefs.edit().putFloat("last_measured_distance_" + tractorId, (float) distance).apply();
    }

    public void saveHourMeter(int tractorId, double hourMeter) {
        prefs.edit().putFloat("initial_hour_meter_" + tractorId, (float) hourMeter).apply();
    }

    public void saveRemark(int tractorId, String remark) {
        prefs.edit().putString("report_remark_" + tractorId, remark).apply();
    }

    public void saveLabel(int tractorId, String label) {
        prefs.edit().putString("report_label_" + tractorId, label).apply();
    }

    public void clearData() {
        repository.close();
    }
}
