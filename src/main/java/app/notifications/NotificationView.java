package app.notifications;

/** The notifications screen as its presenter drives it. */
public interface NotificationView {
}
