/*
 * Declares the abstract binding base for the right-hand people transaction item layout. It holds
 * nine view references and two bindable variables: a title string and a TransactionDetails person.
 * Subclasses implement the two setters. Callers create instances through inflate: the
 * three-argument form supplies DataBindingUtil's default component and delegates to the
 * four-argument form, which inflates the layout through ViewDataBinding.inflateInternal and casts
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;

import app.model.TransactionDetails;

public abstract class PeopleTransactionRightBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView typeText;

    @Bindable
    protected String title;

    @Bindable
    protected TransactionDetails person;

    /**
     * Parameter order differs from field declaration order (cardRoot comes first here, avatarImage
     * first above), and five TextViews are passed in a row. Callers must follow this signature,
     * not the field list.
     */
    protected PeopleTransactionRightBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cardRoot, ConstraintLayout contentLayout,
            ImageView avatarImage, ImageView statusIcon, TextView nameText, TextView amountText,
            TextView dateText, TextView typeText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.typeText = typeText;
        this.noteText = noteText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setPerson(@Nullable TransactionDetails person);

    @NonNull
    public static PeopleTransactionRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PeopleTransactionRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is a subclass of this
        // class; otherwise it throws ClassCastException.
        return (PeopleTransactionRightBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_people_activity_transaction_right, root, attachToRoot, bindingComponent);
    }
}
