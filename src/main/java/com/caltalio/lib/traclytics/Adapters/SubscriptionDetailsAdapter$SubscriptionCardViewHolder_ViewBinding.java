/*
 * Wires the views of one subscription card to the holder's fields and later clears them. The
 * constructor looks up each view by id inside the item view and stores it, typed, on the target
 * holder. unbind drops those references and the stored target, and may run only once per binding.
 */
package com.caltalio.lib.traclytics.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class SubscriptionDetailsAdapter$SubscriptionCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private SubscriptionDetailsAdapter.SubscriptionCardViewHolder target;

  @UiThread
  public SubscriptionDetailsAdapter$SubscriptionCardViewHolder_ViewBinding(
      SubscriptionDetailsAdapter.SubscriptionCardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.tractorName = Utils.findRequiredViewAsType(source, IdResources.subscription_tractor_name, "field 'tractorName'", TextView.class);
    target.tractorImage = Utils.findRequiredViewAsType(source, IdResources.tractor_image, "field 'tractorImage'", ImageView.class);
    target.tractorModel = Utils.findRequiredViewAsType(source, IdResources.subscription_tractor_model, "field 'tractorModel'", TextView.class);
    target.subscriptionDueDate = Utils.findRequiredViewAsType(source, IdResources.subscription_end_date, "field 'subscriptionDueDate'", TextView.class);
    target.subscriptionRenewButton = Utils.findRequiredViewAsType(source, IdResources.subscription_renew_button, "field 'subscriptionRenewButton'", AppCompatButton.class);
    target.replaceTractorButton = Utils.findRequiredViewAsType(source, IdResources.replace_current_tractor_button, "field 'replaceTractorButton'", AppCompatButton.class);
    target.subscriptionReferralEarned = Utils.findRequiredViewAsType(source, IdResources.referral_earned, "field 'subscriptionReferralEarned'", TextView.class);
    target.replaceTextLabel = Utils.findRequiredViewAsType(source, IdResources.replace_old_device_with_new, "field 'replaceTextLabel'", TextView.class);
    target.cvSubscriptionContainer = Utils.findRequiredViewAsType(source, IdResources.cv_subscription_view, "field 'cvSubscriptionContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionDetailsAdapter.SubscriptionCardViewHolder target = this.target;
    // A second call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means the check above trips on any later call.
    this.target = null;

    // Drops the holder's references to the card's views.
    target.tractorName = null;
    target.tractorImage = null;
    target.tractorModel = null;
    target.subscriptionDueDate = null;
    target.subscriptionRenewButton = null;
    target.replaceTractorButton = null;
    target.subscriptionReferralEarned = null;
    target.replaceTextLabel = null;
    target.cvSubscriptionContainer = null;
  }
}
