/*
 * Static helper that places the Dagger-provided realtime presenter straight into
 * RealtimeActivity's presenter field; it keeps no state of its own.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import dagger.MembersInjector;

import z2.RealtimeSource;
import z2.RealtimePresenterContract;
import z2.RealtimeView;

public final class RealtimeActivityMembersInjector {
    public static void injectPresenter(RealtimeActivity instance, RealtimePresenterContract<RealtimeView, RealtimeSource> presenter) {
        instance.presenter = presenter;
    }
}
