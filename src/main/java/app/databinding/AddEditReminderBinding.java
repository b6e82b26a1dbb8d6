package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.button.MaterialButton;

public abstract class AddEditReminderBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView actDate;
    @NonNull
    public final TextView actTime;
    @NonNull
    public final MaterialButton btnAddReminder;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final EditText etDescription;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvAddReminder;
    @NonNull
    public final TextView tvDeleteReminder;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDescDesc;
    @NonNull
    public final TextView tvReminderDesc;

    protected AddEditReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView actDate, TextView actTime, MaterialButton btnAddReminder, MaterialButton btnCancel, EditText etDescription, LinearLayout llContainer, TextView tvAddReminder, TextView tvDeleteReminder, TextView tvDesc, TextView tvDescDesc, TextView tvReminderDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actDate = actDate;
        this.actTime = actTime;
        this.btnAddReminder = btnAddReminder;
        this.btnCancel = btnCancel;
        this.etDescription = etDescription;
        this.llContainer = llContainer;
        this.tvAddReminder = tvAddReminder;
        this.tvDeleteReminder = tvDeleteReminder;
        this.tvDesc = tvDesc;
        this.tvDescDesc = tvDescDesc;
        this.tvReminderDesc = tvReminderDesc;
    }
}
