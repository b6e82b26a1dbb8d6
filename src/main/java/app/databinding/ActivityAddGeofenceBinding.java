package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddGeofenceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final MaterialCardView bottomContainer;

  @NonNull
  public final MaterialCardView placeCardView;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final FloatingActionButton userLocationButton;

  @NonNull
  public final AppCompatImageView markerImage;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final Slider radiusSlider;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final AppCompatTextView label0;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView radiusValue;

  @NonNull
  public final AppCompatTextView radiusTitle;

  protected ActivityAddGeofenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton saveButton,
      MaterialCardView bottomContainer, MaterialCardView placeCardView,
      TextInputEditText nameEditText, FloatingActionButton userLocationButton,
      AppCompatImageView markerImage, FragmentContainerView mapFragment, ProgressBar saveProgress,
      Slider radiusSlider, TextInputLayout nameLayout, AppCompatTextView label0,
      AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView radiusValue,
      AppCompatTextView radiusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.bottomContainer = bottomContainer;
    this.placeCardView = placeCardView;
    this.nameEditText = nameEditText;
    this.userLocationButton = userLocationButton;
    this.markerImage = markerImage;
    this.mapFragment = mapFragment;
    this.saveProgress = saveProgress;
    this.radiusSlider = radiusSlider;
    this.nameLayout = nameLayout;
    this.label0 = label0;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.radiusValue = radiusValue;
    this.radiusTitle = radiusTitle;
  }
}
