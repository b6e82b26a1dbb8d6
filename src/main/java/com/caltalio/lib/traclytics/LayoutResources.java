package com.caltalio.lib.traclytics;

public final class LayoutResources {
  public static final int dialog_add_patch_txn=R.layout.dialog_add_patch_txn;

  public static final int internet_unavailable_layout=R.layout.internet_unavailable_layout;

  public static final int maps_screen_area_summary=R.layout.maps_screen_area_summary;

  public static final int maps_screen_day_fuel_summary=R.layout.maps_screen_day_fuel_summary;

  public static final int maps_screen_day_summary=R.layout.maps_screen_day_summary;

  public static final int maps_screen_top_tab=R.layout.maps_screen_top_tab;

  public static final int marker_info_down=R.layout.marker_info_down;
}
