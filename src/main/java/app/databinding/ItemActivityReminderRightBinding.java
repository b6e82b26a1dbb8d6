package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;
import app.model.ReminderDetails;
import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;

public abstract class ItemActivityReminderRightBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerRow;
    @NonNull
    public final ImageView ivCorner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected String label;

    @Bindable
    protected ReminderDetails item;

    @Bindable
    protected Long itemId;

    protected ItemActivityReminderRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerRow, ImageView ivCorner, TextView titleText, TextView timeText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerRow = containerRow;
        this.ivCorner = ivCorner;
        this.titleText = titleText;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return label;
    }

    public abstract void setItem(@Nullable ReminderDetails item);

    @Nullable
    public ReminderDetails getItem() {
        return item;
    }

    public abstract void setItemId(@Nullable Long itemId);

    @Nullable
    public Long getItemId() {
        return itemId;
    }
}
