package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;

public abstract class ActivityAddTakenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView actDate;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddEntry;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnReminder;
    @NonNull
    public final android.widget.EditText etDescription;
    @NonNull
    public final android.widget.EditText etReceived;
    @NonNull
    public final android.widget.ImageView ivImageAdd;
    @NonNull
    public final android.widget.LinearLayout llAddPhoto;
    @NonNull
    public final android.widget.LinearLayout llButtonContainer;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvAmountHint;
    @NonNull
    public final android.widget.TextView tvDateDesc;
    @NonNull
    public final android.widget.TextView tvReceivedTitle;

    protected ActivityAddTakenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.AutoCompleteTextView actDate, com.google.android.material.button.MaterialButton btnAddEntry, com.google.android.material.button.MaterialButton btnCancel, com.google.android.material.button.MaterialButton btnReminder, android.widget.EditText etDescription, android.widget.EditText etReceived, android.widget.ImageView ivImageAdd, android.widget.LinearLayout llAddPhoto, android.widget.LinearLayout llButtonContainer, android.widget.TextView tvAdd, android.widget.TextView tvAmountHint, android.widget.TextView tvDateDesc, android.widget.TextView tvReceivedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actDate = actDate;
        this.btnAddEntry = btnAddEntry;
        this.btnCancel = btnCancel;
        this.btnReminder = btnReminder;
        this.etDescription = etDescription;
        this.etReceived = etReceived;
        this.ivImageAdd = ivImageAdd;
        this.llAddPhoto = llAddPhoto;
        this.llButtonContainer = llButtonContainer;
        this.tvAdd = tvAdd;
        this.tvAmountHint = tvAmountHint;
        this.tvDateDesc = tvDateDesc;
        this.tvReceivedTitle = tvReceivedTitle;
    }
}
