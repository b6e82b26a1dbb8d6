/*
 * Fills the activity's four public view fields from the inflated layout and clears them again on
 * unbind; the lookups are optional, so a missing id leaves its field null instead of failing.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class SubscriptionDetailsActivity_ViewBinding implements Unbinder {
	private SubscriptionDetailsActivity target;
	
	@UiThread
	public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target, View source) {
		this.target = target;
		// findOptionalViewAsType returns null when the id is not in the layout, so callers of
		// these fields must allow for null.
		target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, IdResources.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.recyclerViewTractorList = Utils.findOptionalViewAsType(source, IdResources.tractor_list, "field 'recyclerViewTractorList'", RecyclerView.class);
		target.tractorArrNaText = Utils.findOptionalViewAsType(source, IdResources.tractor_array_na, "field 'tractorArrNaText'", TextView.class);
		target.headerTextView = Utils.findOptionalViewAsType(source, IdResources.heading_txt, "field 'headerTextView'", TextView.class);
	}
	
	@CallSuper
	@Override
	public void unbind() {
		SubscriptionDetailsActivity target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		// Nulling the fields drops the activity's references to the views once the bindings are
		// released.
		target.swipeRefreshLayout = null;
		target.recyclerViewTractorList = null;
		target.tractorArrNaText = null;
		target.headerTextView = null;
	}
}
