/*
 * Declares an abstract binding that gives callers direct references to two material buttons and a
 * title text. A subclass supplies these views through the protected constructor, and the fields
 * never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleText;

    /**
     * The views arrive in the order primary, secondary, title, so a subclass must cast its binding
     * slots to match that order.
     */
    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
                             , MaterialButton primaryButton, MaterialButton secondaryButton, TextView titleText
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

}
