package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogCurfewAlertBinding extends ViewDataBinding{

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconArrow;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

protected DialogCurfewAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, AppCompatImageView iconLeft, AppCompatImageView iconArrow, LinearLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText, TextView valueText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconLeft = iconLeft;
        this.iconArrow = iconArrow;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
    }
}
