package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityGeofenceAlertsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutNoGeofenceAlertsBinding headerBinding;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final CardView cardRight;

  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final ShapeableImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageIconOne;

  @NonNull
  public final AppCompatImageView imageIconTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final SwitchCompat switchSecond;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View divider;

  @Bindable
  protected Integer position;

  protected ActivityGeofenceAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LayoutNoGeofenceAlertsBinding headerBinding, CardView cardTop,
      CardView cardBottom, CardView cardLeft, CardView cardRight, Group groupPrimary,
      Group groupSecondary, Guideline guideline, AppCompatImageView imageFirst,
      AppCompatImageView imageSecond, ShapeableImageView imageAvatar,
      AppCompatImageView imageIconOne, AppCompatImageView imageIconTwo, ProgressBar progressBar,
      RecyclerView recyclerList, SwitchCompat switchFirst, SwitchCompat switchSecond,
      ConstraintLayout containerLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, TextView labelText, AppCompatTextView valueText,
      AppCompatTextView detailText, AppCompatTextView footerText, AppCompatTextView hintText,
      AppCompatTextView captionText, AppCompatTextView summaryText, TextView priceText,
      TextView unitText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.guideline = guideline;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageAvatar = imageAvatar;
    this.imageIconOne = imageIconOne;
    this.imageIconTwo = imageIconTwo;
    this.progressBar = progressBar;
    this.recyclerList = recyclerList;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.summaryText = summaryText;
    this.priceText = priceText;
    this.unitText = unitText;
    this.divider = divider;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }
}
