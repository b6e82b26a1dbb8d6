// Stands in for FancyShowCaseView (me.toptas.fancyshowcase:fancyshowcaseview, not served here): a showcase overlay.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.focus.FocusShape;
import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * An overlay over the whole window that holds the custom view; touching it closes it when asked to.
 * Closing tells the dismiss listener. The focus cut-out around the focused view is not drawn.
 */
public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final int customViewRes;
    private final OnViewInflateListener inflateListener;
    private final DismissListener dismissListener;
    private final boolean closeOnTouch;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        customViewRes = builder.customViewRes;
        inflateListener = builder.inflateListener;
        dismissListener = builder.dismissListener;
        closeOnTouch = builder.closeOnTouch;
    }

    public void show() {
        if (getParent() != null) return;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (customViewRes != 0) {
            View view = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(view);
            if (inflateListener != null) inflateListener.onViewInflated(view);
        }
        setClickable(true);
        if (closeOnTouch) setOnClickListener(v -> hide());
    }

    public void hide() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (dismissListener != null) dismissListener.onDismiss(null);
    }

    public static class Builder {
        private final Activity activity;
        private int customViewRes;
        private OnViewInflateListener inflateListener;
        private DismissListener dismissListener;
        private boolean closeOnTouch = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            return this;
        }

        public Builder focusBorderColor(int color) {
            return this;
        }

        public Builder focusBorderSize(int size) {
            return this;
        }

        public Builder enableTouchOnFocusedView(boolean enabled) {
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customViewRes = layoutResource;
            inflateListener = listener;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
