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

import binding.ViewFinder;

public class OnsiteServiceDashboard_ViewBinding implements Unbinder {
  private OnsiteServiceDashboard target;

  @UiThread
  public OnsiteServiceDashboard_ViewBinding(OnsiteServiceDashboard target, View source) {
    this.target = target;

    target.serviceTabs = ViewFinder.findRequiredViewAsType(source, IdResources.tabs, "field 'serviceTabs'", TabLayout.class);
    target.viewPager = ViewFinder.findRequiredViewAsType(source, IdResources.pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, IdResources.toolbar, "field 'toolbar'", Toolbar.class);
    target.floatingActionButton = ViewFinder.findRequiredViewAsType(source, IdResources.fab, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnsiteServiceDashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTabs = null;
    target.viewPager = null;
    target.toolbar = null;
    target.floatingActionButton = null;
  }
}
