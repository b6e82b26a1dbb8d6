package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.card.MaterialCardView;

public abstract class DeviceTamperedComponentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialCardView countBg;
    @NonNull
    public final AppCompatImageView ivArrowForward;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatImageView ivUnsafeIcon;
    @NonNull
    public final RelativeLayout llDeviceTempered;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    protected DeviceTamperedComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, MaterialCardView countBg, AppCompatImageView ivArrowForward, AppCompatImageView ivIcon, AppCompatImageView ivUnsafeIcon, RelativeLayout llDeviceTempered, TextView tvCount, TextView tvDescription, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.countBg = countBg;
        this.ivArrowForward = ivArrowForward;
        this.ivIcon = ivIcon;
        this.ivUnsafeIcon = ivUnsafeIcon;
        this.llDeviceTempered = llDeviceTempered;
        this.tvCount = tvCount;
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
