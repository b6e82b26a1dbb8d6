package com.caltalio.lib.traclytics;

public final class ColorIds {
  public static final int black=R.color.black;

  public static final int white=R.color.white;
}
