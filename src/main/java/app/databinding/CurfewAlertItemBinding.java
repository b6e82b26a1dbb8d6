package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;

/** Binding of item_recyclerview_curfew_alerts (its Impl is CurfewAlertItemBindingImpl). */
public abstract class CurfewAlertItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView amountText;

    protected CurfewAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView monthText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.monthText = monthText;
        this.amountText = amountText;
    }

    @NonNull
    public static CurfewAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
        return (CurfewAlertItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_recyclerview_curfew_alerts, null, false, DataBindingUtil.getDefaultComponent());
    }
}
