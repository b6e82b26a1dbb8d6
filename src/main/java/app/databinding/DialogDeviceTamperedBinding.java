package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/** Binding of dialog_device_tampered (its Impl is DialogDeviceTamperedBindingImpl). */
public abstract class DialogDeviceTamperedBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    protected DialogDeviceTamperedBinding(Object component, View root, int localFieldCount, MaterialButton firstButton,
            MaterialButton secondButton, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
            AppCompatTextView firstText, AppCompatTextView secondText) {
        super(component, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
