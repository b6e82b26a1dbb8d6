/*
 * Pairs attribute arrays with index constants for reading custom view attributes. Each int[] lists
 * attribute ids from R.attr, and each Name_attr constant is that attribute's position in the Name
 * array. Code passes an array to obtainStyledAttributes and reads the result with the matching
 * index: getColor(FuelGauge_textColor, ...) reads slot 7, which holds R.attr.textColor.
 */
package com.caltalio.lib.traclytics;

public final class StyleableResourceIds {
  /**
   * These indices are literals, not values read from R, so they must track the array order below
   * by hand. Inserting or reordering an attribute shifts every later index.
   */
  public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle=0;

  public static final int ButtonBarContainerTheme_metaButtonBarStyle=1;

  public static final int CircleFillView_fillColor=0;

  public static final int CircleFillView_strokeColor=1;

  public static final int CircleFillView_strokeWidthCircleView=2;

  public static final int CircleFillView_value=3;

  public static final int CustomNeedleView_level=0;

  public static final int CustomNeedleView_needleColor=1;

  public static final int FuelGauge_default_color=0;

  public static final int FuelGauge_loadImmediately=1;

  public static final int FuelGauge_mainText=2;

  public static final int FuelGauge_smallText=3;

  public static final int FuelGauge_smallTextColor=4;

  public static final int FuelGauge_smallTextSize=5;

  public static final int FuelGauge_strokeWidthGauge=6;

  public static final int FuelGauge_textColor=7;

  public static final int FuelGauge_textSize=8;

  public static final int FuelGauge_transport_color=9;

  public static final int FuelGauge_transport_fuel=10;

  public static final int FuelGauge_useCenter=11;

  public static final int FuelGauge_verticalSpaceBetweenTexts=12;

  public static final int FuelGauge_work_color=13;

  public static final int FuelGauge_work_fuel=14;

  public static final int TickSeekBar_tick_drawable=0;

  public static final int TickSeekBar_tick_positions=1;

  public static final int[] ButtonBarContainerTheme=new int[] {
    R.attr.metaButtonBarButtonStyle, R.attr.metaButtonBarStyle
  };

  public static final int[] CircleFillView=new int[] {
    R.attr.fillColor, R.attr.strokeColor, R.attr.strokeWidthCircleView, R.attr.value
  };

  public static final int[] CustomNeedleView=new int[] {
    R.attr.level, R.attr.needleColor
  };

  /**
   * This array has fifteen attributes at indices 0 to 14; FuelGauge_work_fuel=14 is the last slot,
   * R.attr.work_fuel.
   */
  public static final int[] FuelGauge=new int[] {
    R.attr.default_color, R.attr.loadImmediately, R.attr.mainText, R.attr.smallText, R.attr.smallTextColor, R.attr.smallTextSize, R.attr.strokeWidthGauge, R.attr.textColor, R.attr.textSize, R.attr.transport_color, R.attr.transport_fuel, R.attr.useCenter, R.attr.verticalSpaceBetweenTexts, R.attr.work_color, R.attr.work_fuel
  };

  public static final int[] TickSeekBar=new int[] {
    R.attr.tick_drawable, R.attr.tick_positions
  };
}
