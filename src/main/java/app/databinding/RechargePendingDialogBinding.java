package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.LayoutIds;

public abstract class RechargePendingDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView contactForHelp;

    @NonNull
    public final TextView disabledOnText;

    @NonNull
    public final LinearLayout llAvailablePlanText;

    @NonNull
    public final LinearLayout llDisabledDevice;

    @NonNull
    public final LinearLayout paymentFailedLayout;

    @NonNull
    public final LinearLayout paymentProcessingLayout;

    @NonNull
    public final TextView planHeadingText;

    @NonNull
    public final RecyclerView rcPlans;

    @NonNull
    public final Button rechargeNowButton;

    @NonNull
    public final TextView rechargeWarningText;

    @NonNull
    public final Button settingsButton;

    @NonNull
    public final Button switchTractorButton;

    @NonNull
    public final ImageView tractorImage;

    @NonNull
    public final TextView tvWarningNote;

    protected RechargePendingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contactForHelp, TextView disabledOnText, LinearLayout llAvailablePlanText, LinearLayout llDisabledDevice, LinearLayout paymentFailedLayout, LinearLayout paymentProcessingLayout, TextView planHeadingText, RecyclerView rcPlans, Button rechargeNowButton, TextView rechargeWarningText, Button settingsButton, Button switchTractorButton, ImageView tractorImage, TextView tvWarningNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactForHelp = contactForHelp;
        this.disabledOnText = disabledOnText;
        this.llAvailablePlanText = llAvailablePlanText;
        this.llDisabledDevice = llDisabledDevice;
        this.paymentFailedLayout = paymentFailedLayout;
        this.paymentProcessingLayout = paymentProcessingLayout;
        this.planHeadingText = planHeadingText;
        this.rcPlans = rcPlans;
        this.rechargeNowButton = rechargeNowButton;
        this.rechargeWarningText = rechargeWarningText;
        this.settingsButton = settingsButton;
        this.switchTractorButton = switchTractorButton;
        this.tractorImage = tractorImage;
        this.tvWarningNote = tvWarningNote;
    }

    @NonNull
    public static RechargePendingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RechargePendingDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RechargePendingDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_recharge_pending, null, false, bindingComponent);
    }
}
