/*
 * Models a tractor record read from JSON, with nested objects for the subscription and its
 * referrals, the fuel range, app feature flags and patch drawing colours. Several getters replace
 * missing values with defaults, either a fresh default object or an empty string, so callers get
 * non-null results. Others derive values, such as referral months from subscription days, or a
 * label that joins device_pk and name. The nested types are inner, non-static classes, so creating
 * one needs an enclosing Tractor, which the getters here supply through this. setSubscriptionFlag
 * and setSubscription_due_date write into the stored Subscription, so one must be set first.
 */
package com.caltalio.lib.traclytics.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class Tractor {
    private String chassis;

    private String creation_date;
    private int device_pk;
    private String fb_key;
    private int feature_enables;
    private int id;
    private String make;
    private String model;
    private String name;
    private String purchase_date;
    private String tractor_icon_url;
    private String tractor_img_url;
    private String year;
    private String stmid;
    private String onboard_last_service_date;
    private AppMaskFlags app_mask_flags;
    private FuelRangeParams fuel_range_params;
    private Subscription subscription;
    /**
     * With Gson, the JSON key patch_ui_params fills this field; the other fields are matched by
     * their own snake_case names.
     */
    @SerializedName("patch_ui_params")
    private PatchUIParams patchUIParams;

    public Tractor() {

    }

    public AppMaskFlags getApp_mask_flags() {
        // When no flags are stored, returns a new AppMaskFlags with both flags set to 1. The
        // fallback is not stored, so each call while the field is null yields a separate instance.
        return this.app_mask_flags == null ? new AppMaskFlags() : app_mask_flags;
    }

    public String getChassis() {
        return chassis;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public int getDevice_pk() {
        return device_pk;
    }

    public String getFb_key() {
        return fb_key;
    }

    public int getFeature_enables() {
        return feature_enables;
    }

    public FuelRangeParams getFuel_range_params() {
        // Uses the same fallback pattern as getApp_mask_flags: a missing range becomes a new
        // FuelRangeParams spanning 0.0 to 70.0 with accuracy 2.0, and it is not kept in the field.
        return fuel_range_params == null ? new FuelRangeParams() : fuel_range_params;
    }

    public int getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getOnboard_last_service_date() {
        // A null date becomes an empty string, so callers can compare or display it without a null
        // check; getPurchase_date does the same.
        return this.onboard_last_service_date == null ? "" : this.onboard_last_service_date;
    }

    public PatchUIParams getPatchUIParams() {
        return this.patchUIParams;
    }

    public String getPurchase_date() {
        return this.purchase_date == null ? "" : this.purchase_date;
    }

    /**
     * Adds the subscription_days of the taken referral and of each given referral, then converts
     * the days to whole 30-day months. Example: taken 30 days and given 15 and 20 days make 65
     * days, and 65 / 30 = 2 months. With no subscription the result is 0.
     */
    public int getReferralEarnedMonths() {
        int months = 0;
        if (this.subscription == null) {
            return 0;
        }
        months += subscription.getReferral_taken() == null ? 0 : subscription.getReferral_taken().getSubscription_days();
        // The null check sits in the loop condition, so a missing given-referrals array skips the
        // loop instead of throwing.
        for (int i = 0; subscription.getReferral_given() != null && i < subscription.getReferral_given().length; i++) {
            months += subscription.getReferral_given()[i].getSubscription_days();
        }
        // Integer division drops the remainder, so 59 days count as 1 month and 29 days as 0.
        return months / 30;
    }

    public String getStmid() {
        return stmid;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public int getSubscriptionFlag() {
        // The -1 result marks a tractor with no subscription object.
        return subscription == null ? -1 : this.subscription.getFlag();
    }

    public String getSubscription_due_date() {
        // Yields the literal "N/A" both when there is no subscription and when its due date is the
        // empty string, so display code gets a printable value in either case.
        return (this.subscription == null || this.subscription.getDue_date().equals("")) ? "N/A" : this.subscription.getDue_date();
    }

    public String getTractorMakeModel() {
        // Prefixes the device number unless the name already contains it as text. Example:
        // device_pk 42 and name "Swift" give "42 Swift", while the name "42 Swift" is returned
        // unchanged. The check is a plain substring test, so device_pk 4 with the name "Model 45"
        // also counts as present. Locale.ENGLISH keeps the digits in ASCII form whatever the
        // default locale is.
        return name.contains(Integer.toString(device_pk)) ? name.toString() : String.format(Locale.ENGLISH, "%d %s", Integer.valueOf(device_pk), name);
    }

    public String getTractor_icon_url() {
        return tractor_icon_url;
    }

    public String getTractor_img_url() {
        return tractor_img_url;
    }

    public String getYear() {
        return year;
    }

    public boolean isSubscriptionValid() {
        // Returns false when no subscription is stored, so a missing subscription reads as
        // invalid.
        return subscription != null && subscription.isIs_valid();
    }

    public void setApp_mask_flags(AppMaskFlags app_mask_flags) {
        this.app_mask_flags = app_mask_flags;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public void setDevice_pk(int device_pk) {
        this.device_pk = device_pk;
    }

    public void setFb_key(String fb_key) {
        this.fb_key = fb_key;
    }

    public void setFeature_enables(int feature_enables) {
        this.feature_enables = feature_enables;
    }

    public void setFuel_range_params(FuelRangeParams fuel_range_params) {
        this.fuel_range_params = fuel_range_params;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnboard_last_service_date(String onboard_last_service_date) {
        this.onboard_last_service_date = onboard_last_service_date;
    }

    public void setPatchUIParams(PatchUIParams patchUIParams) {
        this.patchUIParams = patchUIParams;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setStmid(String stmid) {
        this.stmid = stmid;
    }
    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }
    public void setSubscriptionFlag(int flag) {
        // Writes into the stored Subscription, so setSubscription or deserialization must have
        // supplied one first; with none, this throws NullPointerException.
        this.subscription.setFlag(flag);
    }
    public void setSubscription_due_date(String dueDate) {
        // Has the same precondition as setSubscriptionFlag: a Subscription must already be stored.
        this.subscription.setDue_date(dueDate);
    }
    public void setTractor_icon_url(String tractor_icon_url) {
        this.tractor_icon_url = tractor_icon_url;
    }
    public void setTractor_img_url(String tractor_img_url) {
        this.tractor_img_url = tractor_img_url;
    }
    public void setYear(String year) {
        this.year = year;
    }


    /**
     * Holds feature flags as ints; the no-arg constructor starts both at 1, which is the value
     * getApp_mask_flags hands out when none is stored.
     */
    public class AppMaskFlags {
        private int fuel;
        private int fuel_consumption;

        public AppMaskFlags() {
            fuel = 1;
            fuel_consumption = 1;
        }


        public int getFuel() {
            return fuel;
        }

        public int getFuel_consumption() {
            return fuel_consumption;
        }

        public void setFuel(int fuel) {
            this.fuel = fuel;
        }

        public void setFuel_consumption(int fuel_consumption) {
            this.fuel_consumption = fuel_consumption;
        }
    }

    public class FuelRangeParams {
        private double start_fuel;
        private double end_fuel;
        private double fuel_accuracy;

        /**
         * These defaults are the range used whenever getFuel_range_params finds no stored params.
         */
        public FuelRangeParams() {
            start_fuel = 0.0;
            end_fuel = 70.0;
            fuel_accuracy = 2.0;
        }

        public double getEnd_fuel() {
            return end_fuel;
        }

        public double getFuel_accuracy() {
            return fuel_accuracy;
        }

        public double getStart_fuel() {
            return start_fuel;
        }

        public void setEnd_fuel(double end_fuel) {
            this.end_fuel = end_fuel;
        }

        public void setFuel_accuracy(double fuel_accuracy) {
            this.fuel_accuracy = fuel_accuracy;
        }

        public void setStart_fuel(double start_fuel) {
            this.start_fuel = start_fuel;
        }
    }

    /**
     * Holds four colours as strings in whatever format the source supplies. Unlike the other
     * nested objects, getPatchUIParams returns null rather than a default when this is absent.
     */
    public class PatchUIParams {
        private String deletebordercolor;
        private String deletefillcolor;
        private String patchbordercolor;
        private String patchfillcolor;

        public PatchUIParams() {

        }

        public String getDeletebordercolor() {
            return deletebordercolor;
        }

        public String getDeletefillcolor() {
            return deletefillcolor;
        }

        public String getPatchbordercolor() {
            return patchbordercolor;
        }

        public String getPatchfillcolor() {
            return patchfillcolor;
        }

        public void setDeletebordercolor(String deletebordercolor) {
            this.deletebordercolor = deletebordercolor;
        }

        public void setDeletefillcolor(String deletefillcolor) {
            this.deletefillcolor = deletefillcolor;
        }

        public void setPatchbordercolor(String patchbordercolor) {
            this.patchbordercolor = patchbordercolor;
        }

        public void setPatchfillcolor(String patchfillcolor) {
            this.patchfillcolor = patchfillcolor;
        }
    }

    /**
     * Holds one referral record; within Tractor, only subscription_days is read, by
     * getReferralEarnedMonths.
     */
    public class Referral implements Serializable {
        int subscription_days;
        private String code_used;
        private String referred_to;
        private String used_on;

        public Referral() {

        }

        public String getCode_used() {
            return code_used;
        }

        public String getReferred_to() {
            return referred_to;
        }

        public int getSubscription_days() {
            return subscription_days;
        }

        public String getUsed_on() {
            return used_on;
        }

        public void setCode_used(String code_used) {
            this.code_used = code_used;
        }

        public void setReferred_to(String referred_to) {
            this.referred_to = referred_to;
        }

        public void setSubscription_days(int subscription_days) {
            this.subscription_days = subscription_days;
        }

        public void setUsed_on(String used_on) {
            this.used_on = used_on;
        }
    }

    /**
     * Holds the subscription state that Tractor's helper getters read: validity, a numeric flag,
     * the due date, and the referrals given and taken.
     */
    public class Subscription {

        private String due_date;
        private int flag;
        private boolean is_valid;
        /**
         * May be null; getReferralEarnedMonths treats a null array as no given referrals and a
         * null referral_taken as zero days.
         */
        private Tractor.Referral[] referral_given;
        private Tractor.Referral referral_taken;

        public Subscription() {

        }

        public String getDue_date() {
            return due_date;
        }

        public int getFlag() {
            return flag;
        }

        public Tractor.Referral[] getReferral_given() {
            return referral_given;
        }

        public Tractor.Referral getReferral_taken() {
            return referral_taken;
        }

        public boolean isIs_valid() {
            return is_valid;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setIs_valid(boolean is_valid) {
            this.is_valid = is_valid;
        }

        public void setReferral_given(Tractor.Referral[] referral_given) {
            this.referral_given = referral_given;
        }

        public void setReferral_taken(Tractor.Referral referral_taken) {
            this.referral_taken = referral_taken;
        }
    }

}
