/*
 * Declares the abstract binding base that keeps one final reference to each view of the add-given
 * layout, so screen code can reach views through fields instead of looking them up. A subclass
 * finds the views in the inflated hierarchy and passes them to the protected constructor. That
 * constructor passes the binding component, root and local field count up to ViewDataBinding, then
 * stores each view. No field is reassigned after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityAddGivenBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView actDate;
    @NonNull
    public final MaterialButton btnAddEntry;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnReminder;
    @NonNull
    public final EditText etDescription;
    @NonNull
    public final EditText etGiven;
    @NonNull
    public final ImageView ivImageAdd;
    @NonNull
    public final LinearLayout llAddPhoto;
    @NonNull
    public final LinearLayout llButtonContainer;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvAmountHint;
    @NonNull
    public final TextView tvDateDesc;
    @NonNull
    public final TextView tvGivenTitle;

    /**
     * Views arrive by position, and several parameters share a type: three MaterialButtons, two
     * EditTexts, two LinearLayouts and four TextViews. A subclass that swaps two of the same type
     * still compiles but wires the wrong view into each field.
     */
    protected ActivityAddGivenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoCompleteTextView actDate, MaterialButton btnAddEntry, MaterialButton btnCancel
        , MaterialButton btnReminder, EditText etDescription, EditText etGiven, ImageView ivImageAdd
        , LinearLayout llAddPhoto, LinearLayout llButtonContainer, TextView tvAdd, TextView tvAmountHint
        , TextView tvDateDesc, TextView tvGivenTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actDate = actDate;
        this.btnAddEntry = btnAddEntry;
        this.btnCancel = btnCancel;
        this.btnReminder = btnReminder;
        this.etDescription = etDescription;
        this.etGiven = etGiven;
        this.ivImageAdd = ivImageAdd;
        this.llAddPhoto = llAddPhoto;
        this.llButtonContainer = llButtonContainer;
        this.tvAdd = tvAdd;
        this.tvAmountHint = tvAmountHint;
        this.tvDateDesc = tvDateDesc;
        this.tvGivenTitle = tvGivenTitle;
    }
}
