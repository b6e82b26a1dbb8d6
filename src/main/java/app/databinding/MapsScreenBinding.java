/*
 * Abstract binding base for the maps screen that holds non-null references to its plain views
 * (frames, linear layouts, text views, a guideline, a progress indicator and a coordinator
 * layout). It also holds the bindings of several included layouts and a ViewStubProxy for a stub
 * that is inflated later. The protected constructor forwards the component, root and local field
 * count to ViewDataBinding, then copies each remaining argument into the same-named field, with no
 * further logic. All fields are final and public, so callers reach views directly instead of using
 * findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Base binding of maps_screen: its views and included bindings, in the order MapsScreenBindingImpl passes them. */
public abstract class MapsScreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout sideFrame;
    /**
     * reminderHeader is the binding of an included layout, so the views inside that layout are
     * reached through it rather than through fields of this class.
     */
    @NonNull
    public final MapsScreenAreaSummaryBinding reminderHeader;
    @NonNull
    public final FrameLayout tabFrame;
    @NonNull
    public final FrameLayout completeStatusHolder;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final MapsScreenDaySummaryBinding progressCard;
    @NonNull
    public final DialogAddPatchTxnBinding fabView;
    @NonNull
    public final FrameLayout dimmer;
    @NonNull
    public final FrameLayout spacerFrame;
    @NonNull
    public final FrameLayout dummyView;
    /**
     * A Guideline is a ConstraintLayout positioning helper that is not drawn, so it only anchors
     * other views.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final MapsScreenTopTabBinding toolbarTabs;
    /**
     * A ViewStubProxy wraps a ViewStub whose view and binding exist only after the stub inflates,
     * so check isInflated before relying on getBinding.
     */
    @NonNull
    public final ViewStubProxy stubProxy;
    @NonNull
    public final CoordinatorLayout mapsMiddleSection;
    @NonNull
    public final MapsScreenDayFuelSummaryBinding bottomBar;
    /**
     * Like the other included bindings, this field is typed by the binding class of its included
     * layout, not by a View type.
     */
    @NonNull
    public final MarkerInfoDownBinding emptyStateStub;
    @NonNull
    public final TextView markerWindowHeading;
    @NonNull
    public final FrameLayout loadingFrame;
    @NonNull
    public final InternetUnavailableLayoutBinding emptyStateView;
    /**
     * LinearProgressIndicator comes from the Material components library, not from the platform's
     * ProgressBar.
     */
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView status;
    @NonNull
    public final LinearLayout statusWithProgrss;
    @NonNull
    public final TextView textStatusComplete;
    @NonNull
    public final FrameLayout progressFrame;
    @NonNull
    public final TextView tvPercentage;
    @NonNull
    public final FrameLayout usageForPatchHead;

    /**
     * Many parameters share a type (about a dozen FrameLayouts and several TextViews), so swapping
     * two of them in the subclass call still compiles but wires the wrong views into these fields.
     */
    protected MapsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout sideFrame, MapsScreenAreaSummaryBinding reminderHeader, FrameLayout tabFrame, FrameLayout completeStatusHolder, LinearLayout headerLayout, MapsScreenDaySummaryBinding progressCard, DialogAddPatchTxnBinding fabView, FrameLayout dimmer, FrameLayout spacerFrame, FrameLayout dummyView, Guideline guideline, MapsScreenTopTabBinding toolbarTabs, ViewStubProxy stubProxy, CoordinatorLayout mapsMiddleSection, MapsScreenDayFuelSummaryBinding bottomBar, MarkerInfoDownBinding emptyStateStub, TextView markerWindowHeading, FrameLayout loadingFrame, InternetUnavailableLayoutBinding emptyStateView, LinearProgressIndicator progress, FrameLayout contentFrame, TextView status, LinearLayout statusWithProgrss, TextView textStatusComplete, FrameLayout progressFrame, TextView tvPercentage, FrameLayout usageForPatchHead) {
        // _localFieldCount is the number of observable local fields the subclass tracks, passed
        // through unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.sideFrame = sideFrame;
        this.reminderHeader = reminderHeader;
        this.tabFrame = tabFrame;
        this.completeStatusHolder = completeStatusHolder;
        this.headerLayout = headerLayout;
        this.progressCard = progressCard;
        this.fabView = fabView;
        this.dimmer = dimmer;
        this.spacerFrame = spacerFrame;
        this.dummyView = dummyView;
        this.guideline = guideline;
        this.toolbarTabs = toolbarTabs;
        // Stored as the proxy object, because the stubbed view itself does not exist when the
        // constructor runs.
        this.stubProxy = stubProxy;
        this.mapsMiddleSection = mapsMiddleSection;
        this.bottomBar = bottomBar;
        this.emptyStateStub = emptyStateStub;
        this.markerWindowHeading = markerWindowHeading;
        this.loadingFrame = loadingFrame;
        this.emptyStateView = emptyStateView;
        this.progress = progress;
        this.contentFrame = contentFrame;
        this.status = status;
        this.statusWithProgrss = statusWithProgrss;
        this.textStatusComplete = textStatusComplete;
        this.progressFrame = progressFrame;
        this.tvPercentage = tvPercentage;
        this.usageForPatchHead = usageForPatchHead;
    }
}
