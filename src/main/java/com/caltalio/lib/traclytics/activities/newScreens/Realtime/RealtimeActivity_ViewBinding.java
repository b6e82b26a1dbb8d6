/*
 * Binds RealtimeActivity's view fields to the views of its inflated layout and releases them
 * again, in Butter Knife's generated style. The constructor resolves each IdResources id in source
 * and casts it to the declared widget class. These cover the status and speed text, the last-seen
 * block, the help and support controls, the user-location button, the no-internet panel and the
 * help chip. unbind nulls the same set of fields and forgets the activity, and it may be called
 * only once.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class RealtimeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is non-null between construction and unbind, and null afterwards to
     * mark the binding as cleared.
     */
    private RealtimeActivity target;

    /**
     * Run on the UI thread with the activity's inflated layout as source. Every id must be present
     * and of the cast type, otherwise the lookup throws rather than leaving a field null.
     */
    @UiThread
    public RealtimeActivity_ViewBinding(RealtimeActivity target, View source) {
        this.target = target;

        // The third argument names the field only for the error message raised when the view is
        // missing or of another type.
        target.tractorStatus = Utils.findRequiredViewAsType(source, IdResources.tractor_status_textview, "field 'tractorStatus'", TextView.class);
        target.speedTextView = Utils.findRequiredViewAsType(source, IdResources.speed_textview, "field 'speedTextView'", TextView.class);
        target.emptySpeedTextView = Utils.findRequiredViewAsType(source, IdResources.speed_empty_textview, "field 'emptySpeedTextView'", TextView.class);
        target.textKmphInSpeed = Utils.findRequiredViewAsType(source, IdResources.kmph_textview, "field 'textKmphInSpeed'", TextView.class);
        target.backToPrev = Utils.findRequiredViewAsType(source, IdResources.back_arrow_layout, "field 'backToPrev'", LinearLayout.class);
        target.textLastSeen = Utils.findRequiredViewAsType(source, IdResources.last_seen_textview, "field 'textLastSeen'", TextView.class);
        target.statusColor = Utils.findRequiredViewAsType(source, IdResources.status_color, "field 'statusColor'", RelativeLayout.class);
        target.lastSeenLayout = Utils.findRequiredViewAsType(source, IdResources.last_seen, "field 'lastSeenLayout'", RelativeLayout.class);
        // touchController, customerSupportButton and dimmerLayout must be FrameLayouts in the
        // layout, while backToPrev and helpIcon must be LinearLayouts.
        target.touchController = Utils.findRequiredViewAsType(source, IdResources.touch_controller, "field 'touchController'", FrameLayout.class);
        target.helpIcon = Utils.findRequiredViewAsType(source, IdResources.help_onboard, "field 'helpIcon'", LinearLayout.class);
        target.fabUserLocation = Utils.findRequiredViewAsType(source, IdResources.fab_user_location, "field 'fabUserLocation'", FloatingActionButton.class);
        target.pbLoadUserLocation = Utils.findRequiredViewAsType(source, IdResources.pb_load_user_location, "field 'pbLoadUserLocation'", ProgressBar.class);
        target.customerSupportButton = Utils.findRequiredViewAsType(source, IdResources.customer_support, "field 'customerSupportButton'", FrameLayout.class);
        target.reportIssueChip = Utils.findRequiredViewAsType(source, IdResources.report_issue_chip, "field 'reportIssueChip'", Chip.class);
        target.dimmerLayout = Utils.findRequiredViewAsType(source, IdResources.dimmer, "field 'dimmerLayout'", FrameLayout.class);

        // The sync button and the no-internet panel with its animation and description are
        // required like the rest, so these ids must exist in the layout too.
        target.ibSyncFb = Utils.findRequiredViewAsType(source, IdResources.ib_sync_fb, "field 'ibSyncFb'", ImageButton.class);
        target.noInternetLayout = Utils.findRequiredViewAsType(source, IdResources.no_internet_layout, "field 'noInternetLayout'", ConstraintLayout.class);
        target.lottieAnimationDownArrow = Utils.findRequiredViewAsType(source, IdResources.lottie_down_arrow, "field 'lottieAnimationDownArrow'", LottieAnimationView.class);
        target.tvNoInternetDescription = Utils.findRequiredViewAsType(source, IdResources.tv_no_internet_desc, "field 'tvNoInternetDescription'", TextView.class);

        target.chipHelp = Utils.findRequiredViewAsType(source, IdResources.chipHelp, "field 'chipHelp'", Chip.class);
    }

    /**
     * Overrides must call super, since the fields are released only here.
     */
    @Override
    @CallSuper
    public void unbind() {
        RealtimeActivity target = this.target;
        // The first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so the activity keeps no views after release. Any field added
        // to the constructor needs a matching line here.
        target.tractorStatus = null;
        target.speedTextView = null;
        target.emptySpeedTextView = null;
        target.textKmphInSpeed = null;
        target.backToPrev = null;
        target.textLastSeen = null;
        target.statusColor = null;
        target.lastSeenLayout = null;
        target.touchController = null;
        target.helpIcon = null;
        target.fabUserLocation = null;
        target.pbLoadUserLocation = null;
        target.customerSupportButton = null;
        target.reportIssueChip = null;
        target.dimmerLayout = null;

        target.ibSyncFb = null;
        target.noInternetLayout = null;
        target.lottieAnimationDownArrow = null;
        target.tvNoInternetDescription = null;

        target.chipHelp = null;
    }
}
