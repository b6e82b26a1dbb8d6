/*
 * Fills LanguageSelectionActivity's nine annotated view fields from a root view, and clears them
 * again, as ButterKnife.bind requires. The constructor looks up each view by id and expected type.
 * unbind nulls the same nine fields and forgets the target, so one instance supports a single
 * bind/unbind cycle.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout lacking any flag therefore stops binding
    // immediately.
    target.imageViewEnglish = Utils.findRequiredViewAsType(source, IdResources.english, "field 'imageViewEnglish'", ImageView.class);
    target.imageViewHindi = Utils.findRequiredViewAsType(source, IdResources.hindi, "field 'imageViewHindi'", ImageView.class);
    target.imageViewKannada = Utils.findRequiredViewAsType(source, IdResources.kannada, "field 'imageViewKannada'", ImageView.class);
    target.imageViewMarathi = Utils.findRequiredViewAsType(source, IdResources.marathi, "field 'imageViewMarathi'", ImageView.class);
    target.imageViewTelegu = Utils.findRequiredViewAsType(source, IdResources.telegu, "field 'imageViewTelegu'", ImageView.class);
    target.imageViewTamil = Utils.findRequiredViewAsType(source, IdResources.tamil, "field 'imageViewTamil'", ImageView.class);
    target.ivBengali = Utils.findRequiredViewAsType(source, IdResources.bengali, "field 'ivBengali'", ImageView.class);
    target.ivGujarati = Utils.findRequiredViewAsType(source, IdResources.gujarati, "field 'ivGujarati'", ImageView.class);
    target.confirmLangButton = Utils.findRequiredViewAsType(source, IdResources.confirm_btn, "field 'confirmLangButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    // Because the first unbind nulls target, a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewEnglish = null;
    target.imageViewHindi = null;
    target.imageViewKannada = null;
    target.imageViewMarathi = null;
    target.imageViewTelegu = null;
    target.imageViewTamil = null;
    target.ivBengali = null;
    target.ivGujarati = null;
    target.confirmLangButton = null;
  }
}
