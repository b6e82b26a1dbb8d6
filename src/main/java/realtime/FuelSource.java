package realtime;

import com.caltalio.lib.traclytics.DBModels.FuelNotifications;
import com.caltalio.lib.traclytics.DBModels.WeeklyFuelStats;

import org.json.JSONObject;

import java.util.ArrayList;

/** Where the fuel screen's presenter gets the tractor's fuel data. */
public interface FuelSource {
    void updateWeeklyStats(int id, JSONObject obj);

    WeeklyFuelStats findWeeklyStats(int id);

    boolean hasWeeklyStats(int id);

    ArrayList<FuelNotifications> getNotifications(int id);
}
