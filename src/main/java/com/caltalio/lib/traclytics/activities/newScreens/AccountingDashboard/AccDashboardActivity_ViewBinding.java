/*
 * Binds the accounting dashboard's views to fields of an AccDashboardActivity and later clears
 * them. The constructor looks up each view by its id inside the given root view. It stores each
 * one, cast to the expected widget type, straight into the activity's fields, so those fields
 * cannot be private. unbind must come after the constructor and only once: it drops the target and
 * sets every one of those fields back to null, so the activity no longer holds the views.
 */
package com.caltalio.lib.traclytics.activities.newScreens.AccountingDashboard;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class AccDashboardActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is null after unbind, which is how a second unbind
     * call is detected.
     */
    private AccDashboardActivity target;

    @UiThread
    public AccDashboardActivity_ViewBinding(AccDashboardActivity accDashboardActivity, View view) {
        this.target = accDashboardActivity;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing under
        // view or the view is not of the given class. A layout change that drops or retypes one of
        // these views therefore stops binding here rather than leaving a null field.
        accDashboardActivity.tvAmount = Utils.findRequiredViewAsType(view, IdResources.tv_dashboard_amount, "field 'tvAmount'", TextView.class);
        accDashboardActivity.tvReceivable = Utils.findRequiredViewAsType(view, IdResources.tv_receivable_by_date, "field 'tvReceivable'", TextView.class);
        accDashboardActivity.tvByDate = Utils.findRequiredViewAsType(view, IdResources.tv_dashboard_by_date, "field 'tvByDate'", TextView.class);
        accDashboardActivity.chipSort = Utils.findRequiredViewAsType(view, IdResources.chip_sort, "field 'chipSort'", Chip.class);
        accDashboardActivity.rvCustomers = Utils.findRequiredViewAsType(view, IdResources.rv_customers, "field 'rvCustomers'", RecyclerView.class);
        accDashboardActivity.fbAddCustomer = Utils.findRequiredViewAsType(view, IdResources.fb_add, "field 'fbAddCustomer'", FloatingActionButton.class);
        accDashboardActivity.btnAddCustomer = Utils.findRequiredViewAsType(view, IdResources.btn_add, "field 'btnAddCustomer'", Button.class);
        accDashboardActivity.containerDashboard = Utils.findRequiredViewAsType(view, IdResources.container_dashboard, "field 'containerDashboard'", LinearLayout.class);
        accDashboardActivity.containerMain = Utils.findRequiredViewAsType(view, IdResources.container_main_accounting_dashboard, "field 'containerMain'", LinearLayout.class);
        accDashboardActivity.dummyAddFuelExpense = Utils.findRequiredViewAsType(view, IdResources.dummy_add_fuel_expense, "field 'dummyAddFuelExpense'", FrameLayout.class);
        accDashboardActivity.dummyAddServiceCost = Utils.findRequiredViewAsType(view, IdResources.dummy_add_servicing_expense, "field 'dummyAddServiceCost'", FrameLayout.class);
        accDashboardActivity.dummyAddCustomer = Utils.findRequiredViewAsType(view, IdResources.dummy_add_customer, "field 'dummyAddCustomer'", FrameLayout.class);
        accDashboardActivity.btnDummyAddContactSubmit = Utils.findRequiredViewAsType(view, IdResources.btn_submit, "field 'btnDummyAddContactSubmit'", Button.class);
        accDashboardActivity.noInternetLayout = Utils.findRequiredViewAsType(view, IdResources.no_internet_layout, "field 'noInternetLayout'", ConstraintLayout.class);
        accDashboardActivity.lottieAnimationDownArrow = Utils.findRequiredViewAsType(view, IdResources.lottie_down_arrow, "field 'lottieAnimationDownArrow'", LottieAnimationView.class);
        accDashboardActivity.tvNoInternetDescription = Utils.findRequiredViewAsType(view, IdResources.tv_no_internet_desc, "field 'tvNoInternetDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccDashboardActivity accDashboardActivity = this.target;
        // A null target means unbind already ran; the exception makes a repeated unbind fail
        // loudly instead of silently doing nothing.
        if (accDashboardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the binding itself also stops referring to
        // the activity.
        this.target = null;
        // Nulling each view field lets the views be released with their layout while the activity
        // object lives on. Any code that reads these fields after unbind sees null.
        accDashboardActivity.tvAmount = null;
        accDashboardActivity.tvReceivable = null;
        accDashboardActivity.tvByDate = null;
        accDashboardActivity.chipSort = null;
        accDashboardActivity.rvCustomers = null;
        accDashboardActivity.fbAddCustomer = null;
        accDashboardActivity.btnAddCustomer = null;
        accDashboardActivity.containerDashboard = null;
        accDashboardActivity.containerMain = null;
        accDashboardActivity.dummyAddFuelExpense = null;
        accDashboardActivity.dummyAddServiceCost = null;
        accDashboardActivity.dummyAddCustomer = null;
        accDashboardActivity.btnDummyAddContactSubmit = null;
        accDashboardActivity.noInternetLayout = null;
        accDashboardActivity.lottieAnimationDownArrow = null;
        accDashboardActivity.tvNoInternetDescription = null;
    }
}
