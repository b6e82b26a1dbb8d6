/*
 * Copies three views from the inflated fragment layout into the matching CompletedRequests fields,
 * and later clears them. The constructor looks up each view by id and casts it to the field's
 * type; ButterKnife's findRequiredViewAsType throws if a view is missing, and the description
 * string names the field in that error. unbind must follow the constructor and may run only once,
 * because it gives up its target reference.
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

public class CompletedRequests_ViewBinding implements Unbinder {
    private CompletedRequests target;

    @UiThread
    public CompletedRequests_ViewBinding(CompletedRequests target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, IdResources.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.completedRequestsRecyclerView = Utils.findRequiredViewAsType(source, IdResources.completed_requests, "field 'completedRequestsRecyclerView'", RecyclerView.class);
        target.textViewNoCompletedServices = Utils.findRequiredViewAsType(source, IdResources.no_completed_services_text, "field 'textViewNoCompletedServices'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletedRequests target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind fails here
        // instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.completedRequestsRecyclerView = null;
        target.textViewNoCompletedServices = null;
    }
}
