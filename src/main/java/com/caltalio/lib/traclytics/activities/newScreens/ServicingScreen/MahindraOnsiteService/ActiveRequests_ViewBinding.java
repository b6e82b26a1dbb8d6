/*
 * Fills the three view fields of an ActiveRequests fragment from an inflated layout and clears
 * them again on unbind. ButterKnife.bind returns an instance of this class, and unbind may run
 * only once.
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

public class ActiveRequests_ViewBinding implements Unbinder {
    private ActiveRequests target;

    @UiThread
    public ActiveRequests_ViewBinding(ActiveRequests target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted field name goes into that error message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, IdResources.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerViewActiveReqs = Utils.findRequiredViewAsType(source, IdResources.active_requests, "field 'recyclerViewActiveReqs'", RecyclerView.class);
        target.noActiveReqMsg = Utils.findRequiredViewAsType(source, IdResources.no_active_req_msg, "field 'noActiveReqMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveRequests target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerViewActiveReqs = null;
        target.noActiveReqMsg = null;
    }
}
