/*
 * Fills ServicingHistory's list field and empty-text field from a source view by id and type, and
 * clears both in unbind, which may run only once.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class ServicingHistory_ViewBinding implements Unbinder {
  private ServicingHistory target;

  @UiThread
  public ServicingHistory_ViewBinding(ServicingHistory target, View source) {
    this.target = target;

    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, IdResources.recycler_view_service_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.noServiceHistory = Utils.findRequiredViewAsType(source, IdResources.no_service_history, "field 'noServiceHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicingHistory target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHistory = null;
    target.noServiceHistory = null;
  }
}
