/*
 * Declares the screen operations the servicing presenter calls: loading indicators, service step
 * and count display, completion and detail display, navigation, and the application context used
 * for API requests.
 */
package app.servicing;

import android.content.Context;
import android.view.View;

import com.caltalio.lib.traclytics.base.ViewWrapper;
import com.caltalio.lib.traclytics.models.ServicingDetails;

public interface ServicingView extends ViewWrapper {
    /**
     * The presenter passes this context to every TraclyticsApi call that takes one.
     */
    Context _getApplicationContext();

    void onTractorSelected(int tractorId);

    void refreshView();

    void onServiceCompleteClicked(View view);

    @Override
    void showLoading(int resId);

    /**
     * Overload for literal text. The resource-id form above is the one inherited from the base
     * view.
     */
    void showLoading(String message);

    void showServiceCount(int level);

    void showServiceStep(int step);

    void showServiceCompleted();

    void navigateTo(Class screen);

    void openDashboard(long phone);

    void showServicingDetails(ServicingDetails servicingInfo);
}
