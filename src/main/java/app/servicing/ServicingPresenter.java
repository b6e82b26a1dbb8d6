/*
 * Declares what the servicing screen asks of its presenter: fetching status, details and onsite
 * info from the backend, submitting today's service date, checking availability and releasing data
 * on destroy.
 */
package app.servicing;

import android.content.Context;

import com.caltalio.lib.traclytics.base.MvpPresenter;

public interface ServicingPresenter<V extends ServicingView, I extends ServicingModelContract>
        extends MvpPresenter<V, I> {

    void onDestroy();

    void sendRequest(int tractorId);

    boolean isServiceAvailable(Context context, int tractorId);

    void fetchServicingStatus(int tractorId);

    void updateServicingView(int tractorId);

    void fetchOnsiteInfo(Context context);

    void submitServicingDate(int tractorId);

    void fetchServiceDetails(int tractorId);
}
