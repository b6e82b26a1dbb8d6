/*
 * Binds the views of a customer accounting screen onto fields of an AccCustomerActivity and clears
 * them again, as a ButterKnife Unbinder. The constructor looks up each view by id inside the given
 * source view, casts it to the field's type and assigns it to the activity. unbind sets each of
 * those fields back to null. The binding holds the activity only between these two calls, so
 * unbind works once per binding.
 */
package com.caltalio.lib.traclytics.activities.newScreens.AccountingCustomer;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class AccCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private AccCustomerActivity target;

  /**
   * Looks up views in the order they are listed. If an id is missing from the source view or the
   * view has a different type, findRequiredViewAsType throws an exception that names the field,
   * and the remaining fields stay unassigned.
   */
  @UiThread
  public AccCustomerActivity_ViewBinding(AccCustomerActivity target, View source) {
    // Stored before any lookup, so a later unbind still has the activity even if the views it
    // binds are used right away.
    this.target = target;

    // The quoted text is used only to name the field in the error message when the lookup fails.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, IdResources.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, IdResources.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, IdResources.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvCustomerAmount = Utils.findRequiredViewAsType(source, IdResources.tv_customer_amount, "field 'tvCustomerAmount'", TextView.class);
    target.tvCustomerDueToday = Utils.findRequiredViewAsType(source, IdResources.tv_customer_due_today, "field 'tvCustomerDueToday'", TextView.class);
    target.tvFieldArea = Utils.findRequiredViewAsType(source, IdResources.tv_field_area, "field 'tvFieldArea'", TextView.class);
    target.tvCropsGrown = Utils.findRequiredViewAsType(source, IdResources.tv_crops_grown, "field 'tvCropsGrown'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, IdResources.bar_chart, "field 'barChart'", BarChart.class);
    target.graphCardView = Utils.findRequiredViewAsType(source, IdResources.graph_card_view, "field 'graphCardView'", CardView.class);
    target.ivWhatsapp = Utils.findRequiredViewAsType(source, IdResources.iv_remind_whatsapp, "field 'ivWhatsapp'", ImageView.class);
    target.ivSms = Utils.findRequiredViewAsType(source, IdResources.iv_remind_sms, "field 'ivSms'", ImageView.class);
    target.rvTransactions = Utils.findRequiredViewAsType(source, IdResources.rv_transaction, "field 'rvTransactions'", RecyclerView.class);
    target.fbAddTransaction = Utils.findRequiredViewAsType(source, IdResources.fb_add, "field 'fbAddTransaction'", FloatingActionButton.class);
    target.mcUserInfo = Utils.findRequiredViewAsType(source, IdResources.mc_user_info, "field 'mcUserInfo'", MaterialCardView.class);
    target.dummyAddTransaction = Utils.findRequiredViewAsType(source, IdResources.dummy_add_transaction, "field 'dummyAddTransaction'", FrameLayout.class);
    // Field names and ids do not always match, as here and for dummyTitle below. The declared
    // field type must match the view type in the layout, or the cast fails.
    target.dummyAddTransactionTop = Utils.findRequiredViewAsType(source, IdResources.layout_add_txn_vector, "field 'dummyAddTransactionTop'", ConstraintLayout.class);
    target.dummyButtonReceived = Utils.findRequiredViewAsType(source, IdResources.view_btn_received, "field 'dummyButtonReceived'", LinearLayout.class);
    target.dummyButtonToBeReceived = Utils.findRequiredViewAsType(source, IdResources.view_btn_to_receive, "field 'dummyButtonToBeReceived'", LinearLayout.class);
    target.dummyTitle = Utils.findRequiredViewAsType(source, IdResources.btn_dialog_title, "field 'dummyTitle'", Button.class);
    // These are ConstraintLayout Group views, which show or hide a set of referenced views
    // together rather than holding children.
    target.dummyGpDueDate = Utils.findRequiredViewAsType(source, IdResources.gp_due_date, "field 'dummyGpDueDate'", Group.class);
    target.containerRemind = Utils.findRequiredViewAsType(source, IdResources.container_remind, "field 'containerRemind'", ConstraintLayout.class);
    target.dummyGpTransaction = Utils.findRequiredViewAsType(source, IdResources.gp_transaction, "field 'dummyGpTransaction'", Group.class);
    target.dummyIvReceived = Utils.findRequiredViewAsType(source, IdResources.iv_received, "field 'dummyIvReceived'", ImageView.class);
    target.dummyIvTobeReceived = Utils.findRequiredViewAsType(source, IdResources.iv_to_be_received, "field 'dummyIvTobeReceived'", ImageView.class);
    target.dummyTvReceived = Utils.findRequiredViewAsType(source, IdResources.tv_received, "field 'dummyTvReceived'", TextView.class);
    target.dummyTvToBeReceived = Utils.findRequiredViewAsType(source, IdResources.tv_to_be_received, "field 'dummyTvToBeReceived'", TextView.class);
    target.dummyBtnGrp = Utils.findRequiredViewAsType(source, IdResources.layout_buttons, "field 'dummyBtnGrp'", LinearLayout.class);
    target.containerMain = Utils.findRequiredViewAsType(source, IdResources.container_main, "field 'containerMain'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call through to it so the fields above are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccCustomerActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity once unbinding
    // starts.
    this.target = null;

    // After this point, any code in the activity that reads these fields gets null, so they must
    // not be touched after unbind.
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.ivProfile = null;
    target.tvCustomerAmount = null;
    target.tvCustomerDueToday = null;
    target.tvFieldArea = null;
    target.tvCropsGrown = null;
    target.barChart = null;
    target.graphCardView = null;
    target.ivWhatsapp = null;
    target.ivSms = null;
    target.rvTransactions = null;
    target.fbAddTransaction = null;
    target.mcUserInfo = null;
    target.dummyAddTransaction = null;
    target.dummyAddTransactionTop = null;
    target.dummyButtonReceived = null;
    target.dummyButtonToBeReceived = null;
    target.dummyTitle = null;
    target.dummyGpDueDate = null;
    target.containerRemind = null;
    target.dummyGpTransaction = null;
    target.dummyIvReceived = null;
    target.dummyIvTobeReceived = null;
    target.dummyTvReceived = null;
    target.dummyTvToBeReceived = null;
    target.dummyBtnGrp = null;
    target.containerMain = null;
  }
}
