package mvp;

import android.content.Context;
import android.view.View;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;

import org.json.JSONObject;

/** The home screen as its presenter drives it. */
public interface HomeView {
    float getSwitchPanelHeight();

    void animateTopBar(boolean expand, float y);

    void showConnectionStatus(boolean connected);

    void hideLastSeenProgress();

    void updateWithRealtimeData(JSONObject data);

    Context getActivityContext();

    Context _getApplicationContext();

    int getSelectedTractorId();

    void updateSummary(DaySummary summary);

    int getUnreadCount();

    void setUnreadCount(int tractorId);

    void setProgressVisibility(int visibility);

    void showError(Throwable e);

    void onError(int resId);

    void hideLoading();

    String getString(int resId);

    View getViewById(int step);

    View getFlowAnchorView(String flowName);

    void showMessage(String message);

    void showMessage(int resId);

    /** Loads the screen again (after a re-login). */
    void refreshPresenter();
}
