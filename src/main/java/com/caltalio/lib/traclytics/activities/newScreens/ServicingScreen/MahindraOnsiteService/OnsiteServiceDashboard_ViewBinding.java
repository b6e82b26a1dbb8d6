/*
 * Connects the four view fields of OnsiteServiceDashboard to their views by id and clears them
 * again on unbind. The constructor looks up each id in the source view and fails when a view is
 * missing or of the wrong type. Unbind drops the target and nulls each field, and it can succeed
 * only once.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class OnsiteServiceDashboard_ViewBinding implements Unbinder {
  private OnsiteServiceDashboard target;

  @UiThread
  public OnsiteServiceDashboard_ViewBinding(OnsiteServiceDashboard target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the view is absent or has another
    // type.
    target.serviceTabs = Utils.findRequiredViewAsType(source, IdResources.tabs, "field 'serviceTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, IdResources.pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, IdResources.toolbar, "field 'toolbar'", Toolbar.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, IdResources.fab, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnsiteServiceDashboard target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTabs = null;
    target.viewPager = null;
    target.toolbar = null;
    target.floatingActionButton = null;
  }
}
