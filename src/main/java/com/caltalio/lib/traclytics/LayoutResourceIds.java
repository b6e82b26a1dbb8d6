package com.caltalio.lib.traclytics;

public final class LayoutResourceIds {
  public static final int activity_fuel=R.layout.activity_fuel;

  public static final int onboarding_summary_tab=R.layout.onboarding_summary_tab;

  public static final int onboarding_trips_maps=R.layout.onboarding_trips_maps;
}
