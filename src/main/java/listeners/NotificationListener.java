package listeners;

import com.caltalio.lib.traclytics.DBModels.NotificationCenter;

/** What the alerts list tells its screen: the count of a tractor's alerts, and an alert the user deletes. */
public interface NotificationListener {

    void onNotificationCountChanged(String vehicleId, int count);

    void onDeleteNotification(NotificationCenter notification);
}
