package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of dialog_security_question_input (its Impl is DialogSecurityQuestionInputBindingImpl). */
public abstract class DialogSecurityQuestionInputBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText etEndTime;

    @NonNull
    public final TextInputEditText etStartTime;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RadioButton optionYes;

    @NonNull
    public final RadioButton optionNo;

    @Nullable
    protected Integer mPosition;

    protected DialogSecurityQuestionInputBinding(Object component, View root, int localFieldCount, Button submitButton,
            ConstraintLayout formLayout, TextInputEditText firstInput, TextInputEditText etEndTime,
            TextInputEditText etStartTime, ImageView imageView, RadioButton optionYes, RadioButton optionNo) {
        super(component, root, localFieldCount);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.firstInput = firstInput;
        this.etEndTime = etEndTime;
        this.etStartTime = etStartTime;
        this.imageView = imageView;
        this.optionYes = optionYes;
        this.optionNo = optionNo;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
}
