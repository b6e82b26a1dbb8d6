/*
 * Connects NotificationActivity's view fields to the views of an inflated layout and later
 * releases them, in Butter Knife's binding style. The constructor looks up each view by its
 * IdResources id and stores it on the activity. unbind nulls the same fields and drops the
 * activity reference. The two halves must list the same fields, and unbind may run only once per
 * binding.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Notifications;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound. It is set in the constructor and cleared in unbind, and a
     * null value marks the binding as already released.
     */
    private NotificationActivity target;

    /**
     * Must run on the UI thread with the inflated layout as source. A lookup that finds no view,
     * or finds a view of the wrong class, throws instead of leaving the field null.
     */
    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        // The quoted field name is used only to build the error message when the view is missing.
        target.securityNotifications = Utils.findRequiredView(source, IdResources.notification_category_security, "field 'securityNotifications'");
        target.activityNotifications = Utils.findRequiredView(source, IdResources.notification_category_activity, "field 'activityNotifications'");
        target.healthNotifications = Utils.findRequiredView(source, IdResources.notification_category_health, "field 'healthNotifications'");
        target.renewSubscriptionNotifications = Utils.findRequiredView(source, IdResources.notification_category_renew_subscription, "field 'renewSubscriptionNotifications'");
        target.otherNotifications = Utils.findRequiredView(source, IdResources.notification_category_other, "field 'otherNotifications'");
        target.insightsView = Utils.findRequiredView(source, IdResources.included_insights, "field 'insightsView'");
        target.mainContainer = Utils.findRequiredView(source, IdResources.main_container, "field 'mainContainer'");
        // The typed lookups cast to the class given, so the layout must declare these ids as
        // RelativeLayout, CardView, ImageButton or TextView.
        target.expandedInsights = Utils.findRequiredViewAsType(source, IdResources.expanded_view, "field 'expandedInsights'", RelativeLayout.class);
        target.collapsedInsights = Utils.findRequiredViewAsType(source, IdResources.collapsed_view, "field 'collapsedInsights'", RelativeLayout.class);
        target.cardViewExpandedInsights = Utils.findRequiredViewAsType(source, IdResources.card_view_heading, "field 'cardViewExpandedInsights'", CardView.class);
        target.cancelExpandedInsights = Utils.findRequiredViewAsType(source, IdResources.delete_expanded_insights, "field 'cancelExpandedInsights'", ImageButton.class);
        target.cancelCollapsedInsights = Utils.findRequiredViewAsType(source, IdResources.delete_collapsed_insights, "field 'cancelCollapsedInsights'", ImageButton.class);
        target.expandedCardHeading = Utils.findRequiredViewAsType(source, IdResources.expanded_card_heading, "field 'expandedCardHeading'", TextView.class);
        target.collapsedCardHeading = Utils.findRequiredViewAsType(source, IdResources.collapsed_card_heading, "field 'collapsedCardHeading'", TextView.class);

        target.notRecevingNotifs = Utils.findRequiredViewAsType(source, IdResources.not_receiving_notifs, "field 'notRecevingNotifs'", TextView.class);
    }

    /**
     * Subclasses that override this must call through, since the fields are nulled only here.
     */
    @Override
    @CallSuper
    public void unbind() {
        NotificationActivity target = this.target;
        // A second call fails fast, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity holds no views once the binding is released. Any
        // newly bound field needs a matching line here.
        target.securityNotifications = null;
        target.activityNotifications = null;
        target.healthNotifications = null;
        target.renewSubscriptionNotifications = null;
        target.otherNotifications = null;
        target.insightsView = null;
        target.mainContainer = null;
        target.expandedInsights = null;
        target.collapsedInsights = null;
        target.cardViewExpandedInsights = null;
        target.cancelExpandedInsights = null;
        target.cancelCollapsedInsights = null;
        target.expandedCardHeading = null;
        target.collapsedCardHeading = null;

        target.notRecevingNotifs = null;
    }
}
