package com.caltalio.lib.traclytics.base;

/** What a presenter asks of its screen. */
public interface ViewWrapper {
    void showLoading(int resId);

    void hideLoading();

    void showMessage(String message);

    void onError(int resId);
}
