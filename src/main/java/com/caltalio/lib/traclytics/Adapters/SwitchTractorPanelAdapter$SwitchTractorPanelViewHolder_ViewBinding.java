/*
 * Binds the four views of a tractor-switch row to the holder's fields and clears them on unbind,
 * which may run once per binding.
 */
package com.caltalio.lib.traclytics.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class SwitchTractorPanelAdapter$SwitchTractorPanelViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private SwitchTractorPanelAdapter.SwitchTractorPanelViewHolder target;

  @UiThread
  public SwitchTractorPanelAdapter$SwitchTractorPanelViewHolder_ViewBinding(
      SwitchTractorPanelAdapter.SwitchTractorPanelViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view has another class, naming
    // the field given in quotes.
    target.tractorModelImage = Utils.findRequiredViewAsType(source, IdResources.tractor_model_image, "field 'tractorModelImage'", ImageView.class);
    target.tractorName = Utils.findRequiredViewAsType(source, IdResources.tractor_name, "field 'tractorName'", TextView.class);
    target.tractorMakeModel = Utils.findRequiredViewAsType(source, IdResources.tractor_make_model, "field 'tractorMakeModel'", TextView.class);
    target.checkedDone = Utils.findRequiredViewAsType(source, IdResources.checked_done, "field 'checkedDone'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchTractorPanelAdapter.SwitchTractorPanelViewHolder target = this.target;
    // A repeat call throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's view references so it no longer points into the row.
    target.tractorModelImage = null;
    target.tractorName = null;
    target.tractorMakeModel = null;
    target.checkedDone = null;
  }
}
