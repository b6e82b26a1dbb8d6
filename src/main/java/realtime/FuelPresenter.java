package realtime;

import com.caltalio.lib.traclytics.DBModels.WeeklyFuelStats;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BasePresenter;

import org.json.JSONObject;

import api.TraclyticsApi;
import callbacks.ApiCallback;

/** The fuel screen's presenter: the tractor's fuel over the last days from the backend, kept in Realm and shown. */
public class FuelPresenter<V extends FuelView, I extends FuelSource> extends BasePresenter<V, I> implements FuelPresenterContract<V, I> {

    public FuelPresenter(I source) {
        super(source);
    }

    @Override
    public void attachView(V view) {
        onAttach(view);
    }

    @Override
    public void detachView() {
        onDetach();
    }

    @Override
    public void onCreate() {
        showStats(getView().getScreenId());
        getView().loadFuelData();
    }

    @Override
    public void fetchData(int deviceId, int days) {
        getView().setGaugeLoading(true);
        getView().showLoading(getView()._getApplicationContext().getString(StringResourceIds.fetching_data));
        TraclyticsApi.getFuelStats(new ApiCallback() {
            @Override
            public void onNext(Object response) {
                JSONObject json = (JSONObject) response;
                if (json.optBoolean("status") && json.optJSONObject("data") != null)
                    getSource().updateWeeklyStats(deviceId, json.optJSONObject("data"));
            }

            @Override
            public void onError(Throwable e) {
                onComplete();
            }

            @Override
            public void onComplete() {
                if (getView() == null)
                    return;
                getView().hideLoading();
                getView().setGaugeLoading(false);
                showStats(deviceId);
            }
        }, deviceId, days, getView()._getApplicationContext());
    }

    private void showStats(int deviceId) {
        WeeklyFuelStats stats = getSource().findWeeklyStats(deviceId);
        if (stats == null) {
            getView().showEmptyState();
            return;
        }
        getView().showMainValue(stats.getTotal_fuel());
        getView().showFuelBreakdown(stats.getJob_fuel(), stats.getTransport_fuel());
        getView().showOverallKms(stats.getKms());
        getView().showOverallAcres(stats.getAcres());
        getView().showFuelHistory(getSource().getNotifications(deviceId));
    }
}
