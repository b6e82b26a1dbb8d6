package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.model.TransactionDetails;

/** Binding of activity_edit_people: the form that edits a ledger entry. */
public abstract class ActivityEditPeopleBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView amountHintText;
    @NonNull
    public final AutoCompleteTextView categoryDropdown;
    @NonNull
    public final LinearLayout addPhotoLayout;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final TextView deleteTransactionText;
    @NonNull
    public final MaterialButton reminderButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;

    @Bindable
    protected TransactionDetails mTransaction;

    protected ActivityEditPeopleBinding(Object bindingComponent, View root, int localFieldCount, EditText amountInput,
            TextView amountHintText, AutoCompleteTextView categoryDropdown, LinearLayout addPhotoLayout, ImageView photoImage,
            TextView descriptionText, EditText noteInput, TextView deleteTransactionText, MaterialButton reminderButton,
            MaterialButton cancelButton, MaterialButton saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.amountInput = amountInput;
        this.amountHintText = amountHintText;
        this.categoryDropdown = categoryDropdown;
        this.addPhotoLayout = addPhotoLayout;
        this.photoImage = photoImage;
        this.descriptionText = descriptionText;
        this.noteInput = noteInput;
        this.deleteTransactionText = deleteTransactionText;
        this.reminderButton = reminderButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }

    public abstract void setTransaction(@Nullable TransactionDetails transaction);

    @Nullable
    public TransactionDetails getTransaction() {
        return mTransaction;
    }
}
