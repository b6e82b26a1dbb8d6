package app.notifications;

import javax.inject.Provider;

public final class NotificationPresenterFactory implements Provider<NotificationPresenter<NotificationView, NotificationSource>> {
    private final Provider<NotificationSource> sourceProvider;

    public NotificationPresenterFactory(Provider<NotificationSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static NotificationPresenterFactory create(Provider<NotificationSource> sourceProvider) {
        return new NotificationPresenterFactory(sourceProvider);
    }

    @Override
    public NotificationPresenter<NotificationView, NotificationSource> get() {
        return new NotificationPresenter<>(sourceProvider.get());
    }
}
