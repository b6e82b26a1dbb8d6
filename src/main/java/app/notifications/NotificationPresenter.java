package app.notifications;

import com.caltalio.lib.traclytics.base.BasePresenter;

/** The notifications screen's presenter. */
public class NotificationPresenter<V, I> extends BasePresenter<V, I> {
    public NotificationPresenter(I source) {
        super(source);
    }
}
