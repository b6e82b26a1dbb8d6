/*
 * Declares the ten views of the recharge payment dialog layout and how to inflate it: two
 * LinearLayouts, three images, a top RelativeLayout and four text views. inflate uses the default
 * binding component. inflateWithComponent inflates the dialog layout with no parent and returns it
 * unattached, casting the library's result to this type. The fields are set once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;

public abstract class RechargePaymentDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnProceed;

    @NonNull
    public final AppCompatImageView dashLine;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final ImageView ivTractor;

    @NonNull
    public final LinearLayout llPaymentProcessing;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView tvSubscriptionName;

    @NonNull
    public final TextView tvSubscriptionPrice;

    @NonNull
    public final TextView tvTractorName;

    @NonNull
    public final TextView tvValidTill;

    /**
     * Parameters arrive in alphabetical field-name order, regardless of where each view sits in
     * the layout.
     */
    protected RechargePaymentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnProceed, AppCompatImageView dashLine, AppCompatImageView ivCancel, ImageView ivTractor, LinearLayout llPaymentProcessing, RelativeLayout topLayout, TextView tvSubscriptionName, TextView tvSubscriptionPrice, TextView tvTractorName, TextView tvValidTill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.dashLine = dashLine;
        this.ivCancel = ivCancel;
        this.ivTractor = ivTractor;
        this.llPaymentProcessing = llPaymentProcessing;
        this.topLayout = topLayout;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
        this.tvTractorName = tvTractorName;
        this.tvValidTill = tvValidTill;
    }

    @NonNull
    public static RechargePaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RechargePaymentDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means no parent layout parameters are applied, and
        // the root view is left for the caller to place.
        return (RechargePaymentDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_recharge_payment, null, false, bindingComponent);
    }
}
