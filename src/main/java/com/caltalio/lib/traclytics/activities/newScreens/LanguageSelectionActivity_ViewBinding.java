package com.caltalio.lib.traclytics.activities.newScreens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import binding.ViewFinder;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    this.target = target;

    target.imageViewEnglish = ViewFinder.findRequiredViewAsType(source, IdResources.english, "field 'imageViewEnglish'", ImageView.class);
    target.imageViewHindi = ViewFinder.findRequiredViewAsType(source, IdResources.hindi, "field 'imageViewHindi'", ImageView.class);
    target.imageViewKannada = ViewFinder.findRequiredViewAsType(source, IdResources.kannada, "field 'imageViewKannada'", ImageView.class);
    target.imageViewMarathi = ViewFinder.findRequiredViewAsType(source, IdResources.marathi, "field 'imageViewMarathi'", ImageView.class);
    target.imageViewTelegu = ViewFinder.findRequiredViewAsType(source, IdResources.telegu, "field 'imageViewTelegu'", ImageView.class);
    target.imageViewTamil = ViewFinder.findRequiredViewAsType(source, IdResources.tamil, "field 'imageViewTamil'", ImageView.class);
    target.ivBengali = ViewFinder.findRequiredViewAsType(source, IdResources.bengali, "field 'ivBengali'", ImageView.class);
    target.ivGujarati = ViewFinder.findRequiredViewAsType(source, IdResources.gujarati, "field 'ivGujarati'", ImageView.class);
    target.confirmLangButton = ViewFinder.findRequiredViewAsType(source, IdResources.confirm_btn, "field 'confirmLangButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionActivity target = this.target;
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
