package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.card.MaterialCardView;

public class DeviceTamperedComponentBindingImpl extends DeviceTamperedComponentBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdsMap;

  static {
    includedLayouts = null;
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(IdResources.card_view, 1);
    viewIdsMap.put(IdResources.ll_device_tempered, 2);
    viewIdsMap.put(IdResources.iv_icon, 3);
    viewIdsMap.put(IdResources.iv_unsafe_icon, 4);
    viewIdsMap.put(IdResources.count_bg, 5);
    viewIdsMap.put(IdResources.tv_count, 6);
    viewIdsMap.put(IdResources.tv_title, 7);
    viewIdsMap.put(IdResources.tv_description, 8);
    viewIdsMap.put(IdResources.tv_time, 9);
    viewIdsMap.put(IdResources.iv_arrow_forward, 10);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  public DeviceTamperedComponentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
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

  private DeviceTamperedComponentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view, @NonNull Object[] bindings) {
    super(bindingComponent, view, 0, (MaterialCardView) bindings[1], (MaterialCardView) bindings[5], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (RelativeLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
