package realtime;

import android.content.Context;

import com.caltalio.lib.traclytics.DBModels.FuelNotifications;

import java.util.List;

/** The fuel screen as its presenter drives it. */
public interface FuelView {
    Context _getApplicationContext();

    int getScreenId();

    void loadFuelData();

    void showLoading(String message);

    void hideLoading();

    void setGaugeLoading(boolean loading);

    void showMainValue(double fuel);

    void showFuelBreakdown(double workFuel, double transportFuel);

    void showOverallKms(double kms);

    void showOverallAcres(double acre);

    void showFuelHistory(List<FuelNotifications> list);

    void showEmptyState();
}
