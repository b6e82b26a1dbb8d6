package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.LayoutIds;

public abstract class RechargeSuccessfulDialogBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView checkedAnimation;

    protected RechargeSuccessfulDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView checkedAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedAnimation = checkedAnimation;
    }

    @NonNull
    public static RechargeSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RechargeSuccessfulDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RechargeSuccessfulDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_recharge_successful, null, false, bindingComponent);
    }
}
