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
import app.model.ReminderDetails;
import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;

public abstract class ItemReminderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvComments;

    @Bindable
    protected ReminderDetails itemModel;

    protected ItemReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, ImageView ivIcon, TextView tvDate, TextView tvTime, TextView tvComments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.ivIcon = ivIcon;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvComments = tvComments;
    }

    public abstract void setItemModel(@Nullable ReminderDetails itemModel);

    @Nullable
    public ReminderDetails getItemModel() {
        return itemModel;
    }
}
