/*
 * Holds named int constants for animation entries. Being static final ints with literal values,
 * they are inlined where they are read, so every caller must be recompiled whenever a value here
 * changes.
 */
package com.caltalio.lib.traclytics;

public final class AnimationResIds {
    public static final int blink = 2130771997;

    public static final int bottom_down = 2130771998;

    public static final int bottom_up = 2130771999;

    public static final int bounce = 2130772000;

    public static final int fade_in = 2130772018;

    public static final int feedback_dialog_slide_down = 2130772019;

    public static final int feedback_dialog_slide_up = 2130772020;

    public static final int rotate = 2130772039;

    public static final int slide_down = 2130772043;

    public static final int slide_left = 2130772044;

    public static final int slide_up = 2130772045;
}
