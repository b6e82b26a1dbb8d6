package com.caltalio.lib.traclytics.base;

/** The presenter of a screen: the view it is attached to and the interactor (model) it drives. */
public class BasePresenter<V, I> implements MvpPresenter<V, I> {
    private final I mvpInteractor;
    private V mvpView;

    public BasePresenter(I mvpInteractor) {
        this.mvpInteractor = mvpInteractor;
    }

    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mvpView = null;
    }

    @Override
    public void onCreate() {
    }

    public void onPause() {
    }

    public V getMvpView() {
        return mvpView;
    }

    public V getView() {
        return mvpView;
    }

    public I getMvpInteractor() {
        return mvpInteractor;
    }

    public I getInteractor() {
        return mvpInteractor;
    }

    public I getSource() {
        return mvpInteractor;
    }
}
