/*
 * Assigns each bindable property name its own int id, counted up from 1 in sorted name order, with
 * the special id _all fixed at 0. Binding classes compare these ids in setVariable and in
 * field-change callbacks to learn which property a call refers to.
 */
package com.caltalio.android.sdk.cointech;

public class BR {
    /**
     * Id 0 stands for every property at once; the order-details binding marks an included layout
     * dirty only when a change arrives with this id.
     */
    public static final int _all = 0;
    public static final int activityTs = 1;
    public static final int alertCount = 2;
    public static final int amount = 3;
    public static final int contactDetails = 4;
    public static final int data = 5;
    public static final int dialog = 6;
    public static final int inAppMessage = 7;
    public static final int isLiked = 8;
    public static final int isSelected = 9;
    public static final int isloading = 10;
    public static final int language = 11;
    public static final int letter = 12;
    public static final int likeCount = 13;
    public static final int offerItem = 14;
    public static final int overSpeedCount = 15;
    public static final int peopleChannel = 16;
    public static final int questionCode = 17;
    public static final int reminder = 18;
    public static final int reminderTsMili = 19;
    public static final int shareCount = 20;
    public static final int showHandCTA = 21;
    public static final int showbtn = 22;
    public static final int speed = 23;
    /**
     * Id 24 is the only variable id the order-details binding accepts in setVariable; that call
     * returns false for any other id.
     */
    public static final int tabno = 24;
    public static final int thresholdSpeed = 25;
    public static final int time = 26;
    public static final int title = 27;
    public static final int topSpeed = 28;
    public static final int tractor = 29;
    public static final int transaction = 30;
    public static final int view = 31;
}
