package com.caltalio.lib.traclytics;

public final class BindingVariables {
  public static final int _all=BR._all;

  public static final int alertDescription=BR.alertDescription;

  public static final int all=BR._all;

  public static final int badgeText=BR.badgeText;

  public static final int calendar=BR.calendar;

  public static final int curfewAlertCount=BR.curfewAlertCount;

  public static final int dialogFragment=BR.dialogFragment;

  public static final int expanded=BR.expanded;

  public static final int item=BR.item;

  public static final int itemId=BR.itemId;

  public static final int itemModel=BR.itemModel;

  public static final int label=BR.label;

  public static final int mapData=BR.mapData;

  public static final int message=BR.message;

  public static final int overSpeedCount=BR.overSpeedCount;

  public static final int person=BR.person;

  public static final int selected=BR.selected;

  public static final int speedText=BR.speedText;

  public static final int subtitle=BR.subtitle;

  public static final int timeText=BR.timeText;

  public static final int title=BR.title;

  public static final int tripSummary=BR.tripSummary;

  public static final int viewModel=BR.viewModel;
}
