/*
 * Implements the servicing interactor by passing per-tractor reads and writes straight to a
 * ServicingRepository, and by storing onsite user details from a JSON object in private
 * SharedPreferences. Each contract method maps to one repository call under a different name:
 * isServicingDone returns isServicingDue, getServiceLevel reads getServiceCycle, setServiceLevel
 * writes setHoursToService, isEligible asks hasServicingInfo, and getServiceDue reads
 * getHoursToService.
 */
package app.servicing;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltalio.lib.traclytics.base.BaseInteractor;

import api.AppConstants;

import app.data.ServicingRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicingModel extends BaseInteractor implements ServicingModelContract {
    private ServicingRepository api;

    public ServicingModel(ServicingRepository api) {
        this.api = api;
    }

    @Override
    public void saveUserDetails(Context context, JSONObject userData) {
        // All three reads come before any put, so if a key is missing or mistyped the
        // JSONException skips every put and nothing is written. The finally block then applies an
        // empty edit.
        SharedPreferences preferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            long phone = userData.getLong("mm_phone");
            int id = userData.getInt("mm_userid");
            boolean is_reg = userData.getBoolean("mm_is_reg");

            editor.putLong("mm_phone", phone);
            editor.putInt("mm_userid", id);
            // The registration flag is stored under AppConstants.SELECTED_DEVICE_PK joined with
            // "mm_is_reg", so a reader must build the same joined key, unlike the phone and user
            // id keys.
            editor.putBoolean(AppConstants.SELECTED_DEVICE_PK + "mm_is_reg", is_reg);

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            editor.apply();
        }

    }

    @Override
    public void saveServicingDetails(int tractorId, JSONObject data) {
        api.saveServicingInfo(tractorId, data);
    }

    @Override
    public void clearData() {
        // Closes the repository. The presenter calls this from onDestroy.
        api.close();
    }

    @Override
    public boolean isServicingDone(int tractorId) {
        return api.isServicingDue(tractorId);
    }

    @Override
    public int getServiceLevel(int tractorId) {
        return api.getServiceCycle(tractorId);
    }

    @Override
    public void setServiceLevel(int tractorId, int level) {
        api.setHoursToService(tractorId, level);
    }

    @Override
    public boolean isEligible(int tractorId) {
        return api.hasServicingInfo(tractorId);
    }

    @Override
    public int getServiceDue(int tractorId) {
        return api.getHoursToService(tractorId);
    }

    @Override
    public void saveServiceDate(int tractorId, String date) {
        api.setLastServiceDate(tractorId, date);
    }
}
