/*
 * Holds named int constants for menus; being static final primitives, they are compile-time
 * constants that are inlined into the code using them.
 */
package com.caltalio.lib.traclytics;

public final class MenuIds {
    /**
     * Values rise by exactly one per line through menu_trip_plot.
     */
    public static final int menu_accounting = 2131689473;
    public static final int menu_accounting_screen = 2131689474;
    public static final int menu_home_screen = 2131689475;
    public static final int menu_notifications = 2131689476;
    public static final int menu_security_screen = 2131689477;
    public static final int menu_subscription = 2131689478;
    public static final int menu_trip_plot = 2131689479;
}
