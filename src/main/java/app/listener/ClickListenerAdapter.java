package app.listener;

import android.view.View;

/** The data-binding compiler's click callback: forwards a view's click to its binding with the source id. */
public final class ClickListenerAdapter implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListenerAdapter(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
