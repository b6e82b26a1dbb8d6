package app.notifications;

/** Where the notifications screen's presenter gets the stored notifications. */
public interface NotificationSource {
}
