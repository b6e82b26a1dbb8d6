package com.caltalio.lib.traclytics.models;

import android.view.View;

/** One step of a screen's tutorial: the clip to play, its message and the view it points at. */
public class PlayOption {
    private int resId;
    private String message;
    private View viewToFocus;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public View getViewToFocus() {
        return viewToFocus;
    }

    public void setViewToFocus(View viewToFocus) {
        this.viewToFocus = viewToFocus;
    }
}
