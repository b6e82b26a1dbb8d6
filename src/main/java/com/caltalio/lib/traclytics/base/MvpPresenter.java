package com.caltalio.lib.traclytics.base;

public interface MvpPresenter<V, I> {
    void onAttach(V mvpView);

    void onDetach();

    void onCreate();
}
