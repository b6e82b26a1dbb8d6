/*
 * Realm-persisted record of one accounting entry: a charged amount and a paid amount, the work
 * type and area with its unit, the customer's name and mobile, a due date and a payment status.
 * Every field is reached only through plain getters and setters with no checks, so values such as
 * the due date or status are stored exactly as given and never parsed here. Implementing
 * Serializable lets an instance also travel through Java serialization.
 */
package com.caltalio.lib.traclytics.DBModels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Accounting extends RealmObject implements Serializable {

    /**
     * The time value is the primary key, so Realm holds at most one entry per time, and writing
     * another entry with the same time collides with the existing one.
     */
    @PrimaryKey
    private long time;
    private int amount;
    private String workType;
    private float area;
    private String areaUnit;
    private String customerName;
    private String mobile;
    private String dueDate;
    private String paymentStatus;
    private int paidAmount;

    public int getAmount() {
        return amount;
    }

    public float getArea() {
        return area;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public long getTime() {
        return time;
    }

    public String getWorkType() {
        return workType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
