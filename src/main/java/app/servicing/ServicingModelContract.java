/*
 * Declares the interactor operations the servicing presenter relies on: saving onsite user
 * details, and reading or writing per-tractor servicing data such as cycle, hours due, last
 * service date and eligibility.
 */
package app.servicing;

import android.content.Context;

import com.caltalio.lib.traclytics.base.MvpInteractor;

import org.json.JSONObject;

public interface ServicingModelContract extends MvpInteractor {
    void saveUserDetails(Context context, JSONObject data);

    void saveServicingDetails(int tractorId, JSONObject data);

    void clearData();

    boolean isServicingDone(int tractorId);

    int getServiceLevel(int tractorId);

    void setServiceLevel(int tractorId, int level);

    boolean isEligible(int tractorId);

    int getServiceDue(int tractorId);

    void saveServiceDate(int tractorId, String date);
}
