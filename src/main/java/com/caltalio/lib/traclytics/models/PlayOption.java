package com.caltalio.lib.traclytics.models;

import android.view.View;

/** One step of an onboarding tour: the message, the view it points at and the voice-over (raw resource). */
public class PlayOption {

    private String message;
    private View viewToFocus;
    private int resId;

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

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
