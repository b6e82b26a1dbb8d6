package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityAddGeofenceBindingImpl extends ActivityAddGeofenceBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdsMap;

  static {
    includedLayouts = null;
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(IdResources.cv_place_fragment, 1);
    viewIdsMap.put(IdResources.map, 2);
    viewIdsMap.put(IdResources.iv_marker, 3);
    viewIdsMap.put(IdResources.fab_user_location, 4);
    viewIdsMap.put(IdResources.cv_bottom_container, 5);
    viewIdsMap.put(IdResources.til_name, 6);
    viewIdsMap.put(IdResources.et_name, 7);
    viewIdsMap.put(IdResources.tv_set_radius, 8);
    viewIdsMap.put(IdResources.tv_radius, 9);
    viewIdsMap.put(IdResources.slider_radius, 10);
    viewIdsMap.put(IdResources.tv_0, 11);
    viewIdsMap.put(IdResources.tv_1, 12);
    viewIdsMap.put(IdResources.tv_2, 13);
    viewIdsMap.put(IdResources.tv_3, 14);
    viewIdsMap.put(IdResources.tv_4, 15);
    viewIdsMap.put(IdResources.tv_5, 16);
    viewIdsMap.put(IdResources.btn_cancel, 17);
    viewIdsMap.put(IdResources.btn_save, 18);
    viewIdsMap.put(IdResources.progress_save, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ActivityAddGeofenceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdsMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private ActivityAddGeofenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull Object[] bindings) {
    super(bindingComponent, view, 0, (AppCompatButton) bindings[17], (AppCompatButton) bindings[18], (MaterialCardView) bindings[5], (MaterialCardView) bindings[1], (TextInputEditText) bindings[7], (FloatingActionButton) bindings[4], (AppCompatImageView) bindings[3], (FragmentContainerView) bindings[2], (ProgressBar) bindings[19], (Slider) bindings[10], (TextInputLayout) bindings[6], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
