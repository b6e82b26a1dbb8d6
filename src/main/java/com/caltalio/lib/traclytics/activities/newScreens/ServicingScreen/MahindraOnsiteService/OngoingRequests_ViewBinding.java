/*
 * Copies three views from the inflated ongoing-requests layout into the OngoingRequests fields,
 * and later clears them. The constructor finds each view by id and type, and throws if one is
 * absent. unbind must follow the constructor and runs once, since it releases its target before
 * nulling the fields. OngoingRequests removes its refresh listener before calling unbind.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class OngoingRequests_ViewBinding implements Unbinder {
    private OngoingRequests target;

    @UiThread
    public OngoingRequests_ViewBinding(OngoingRequests target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, IdResources.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerViewOngoingReqs = Utils.findRequiredViewAsType(source, IdResources.ongoing_requests, "field 'recyclerViewOngoingReqs'", RecyclerView.class);
        target.noOngoingReqMsg = Utils.findRequiredViewAsType(source, IdResources.no_ongoing_req_msg, "field 'noOngoingReqMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OngoingRequests target = this.target;
        // A second call finds the target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerViewOngoingReqs = null;
        target.noOngoingReqMsg = null;
    }
}
