package app.event;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.base.BaseInteractor;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import java.util.Calendar;

import api.AppConstants;
import app.data.TractorDayRepository;

/** The trips screen's data: the tractor's day summaries and route details in Realm. */
public class MapsModel extends BaseInteractor {
    private final TractorDayRepository repository;

    public MapsModel(TractorDayRepository repository) {
        this.repository = repository;
    }

    public DaySummary getDaySummary(String dateId) {
        return repository.findDaySummary(dateId);
    }

    public void saveDaySummary(Calendar date, JSONObject data) {
        repository.updateDayData(date, data);
    }

    public DayRouteDetails getDayRouteDetails(String dateId) {
        return repository.findRouteDetails(dateId);
    }

    public void saveDayRouteDetails(Calendar date, JSONObject data, int detailsFlag) {
        repository.updateDayRouteDetails(date, data, detailsFlag);
    }

    public void updateDetailsFlag(String dateId, int detailsFlag) {
        repository.updateDetailsFlag(dateId, detailsFlag);
    }

    public void clearDayRouteDetails(String dateId) {
        DayRouteDetails details = repository.findRouteDetails(dateId);
        if (details != null) {
            repository.deleteRouteDetails(details.getDate(), details.getDevice_fk_id(), false);
        }
    }

    public boolean updatePatchTag(String dateId, int patchId, String tag) {
        return repository.updatePatchTag(dateId, patchId, tag);
    }

    /** Where the map opens: the first stored patch, else the tractor's reference point. */
    public LatLng getlastUsedLatlngs() {
        LatLng centroid = repository.getCentroid();
        return centroid != null ? centroid : new LatLng(AppConstants.REFERENCE_LATITUDE, AppConstants.REFERENCE_LONGITUDE);
    }
}
