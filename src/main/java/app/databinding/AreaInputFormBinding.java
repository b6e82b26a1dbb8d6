/*
 * Declares the typed view fields of a form with three text inputs and their wrapper layouts, three
 * rows, a yes/no radio group, an image, a message and a submit button. A concrete subclass passes
 * each view into the constructor, which stores it in a final field. Two bindable values, position
 * and anchorView, are held for the layout's expressions. Only position has an abstract setter in
 * this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AreaInputFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final RadioGroup choiceGroup;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final RadioButton optionYes;

  @NonNull
  public final RadioButton optionNo;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected Integer position;

  /**
   * Has no setter declared in this class, so a subclass decides how it gets assigned.
   */
  @Bindable
  protected View anchorView;

  protected AreaInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout formLayout, ConstraintLayout optionsLayout,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
      RadioGroup choiceGroup, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout, ImageView imageView, LinearLayout rowFirst,
      LinearLayout rowSecond, LinearLayout rowThird, RadioButton optionYes, RadioButton optionNo,
      TextView messageText) {
    // The local field count goes to ViewDataBinding, which sizes its observable tracking from it.
    // Every view is assigned after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.optionsLayout = optionsLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.choiceGroup = choiceGroup;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.imageView = imageView;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.optionYes = optionYes;
    this.optionNo = optionNo;
    this.messageText = messageText;
  }

  /**
   * Subclasses store the value in position. The setter accepts null.
   */
  public abstract void setPosition(@Nullable Integer position);
}
