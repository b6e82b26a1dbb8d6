/*
 * Fills and clears ReplaceSuccessActivity's loginAgain button for ButterKnife. The constructor
 * looks it up by id as a Button and fails if it is absent or has another type; unbind nulls it
 * again.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class ReplaceSuccessActivity_ViewBinding implements Unbinder {
  private ReplaceSuccessActivity target;

  @UiThread
  public ReplaceSuccessActivity_ViewBinding(ReplaceSuccessActivity target, View source) {
    this.target = target;

    target.loginAgain = Utils.findRequiredViewAsType(source, IdResources.btn_login_again, "field 'loginAgain'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceSuccessActivity target = this.target;
    // Rejects a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAgain = null;
  }
}
