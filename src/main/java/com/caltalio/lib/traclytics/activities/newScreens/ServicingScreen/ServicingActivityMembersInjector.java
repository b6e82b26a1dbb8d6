/*
 * Sets the activity's presenter field, which onCreate must have done through the activity
 * component before it calls presenter.onAttach.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen;

import dagger.MembersInjector;

import app.servicing.ServicingModelContract;
import app.servicing.ServicingPresenter;
import app.servicing.ServicingView;

public final class ServicingActivityMembersInjector {
  public static void injectPresenter(ServicingActivity instance,
      ServicingPresenter<ServicingView, ServicingModelContract> presenter) {
    instance.presenter = presenter;
  }
}
