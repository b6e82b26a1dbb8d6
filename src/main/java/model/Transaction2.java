package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** One sale or credit of a customer (Room table Transaction in AccountingDB). */
@Entity(tableName = "Transaction")
public class Transaction2 implements Serializable {
    private String mobile;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;
    private long transactionDateTime;
    private long userTransactionDateTime;
    private boolean isDeleted;
    private long dueDateTime;
    private long amount;
    private long effectiveAmount;
    private String flag;
    private String paymentType;
    private String workUnit;
    private float workArea;
    private long requiredTime;
    private String workType;
    private String cropType;
    @ColumnInfo(name = "_month")
    private String month;
    private long editTime;
    private long syncTime;
    private int patchId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(long transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public long getUserTransactionDateTime() {
        return userTransactionDateTime;
    }

    public void setUserTransactionDateTime(long userTransactionDateTime) {
        this.userTransactionDateTime = userTransactionDateTime;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public long getDueDateTime() {
        return dueDateTime;
    }

    public void setDueDateTime(long dueDateTime) {
        this.dueDateTime = dueDateTime;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getEffectiveAmount() {
        return effectiveAmount;
    }

    public void setEffectiveAmount(long effectiveAmount) {
        this.effectiveAmount = effectiveAmount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public float getWorkArea() {
        return workArea;
    }

    public void setWorkArea(float workArea) {
        this.workArea = workArea;
    }

    public long getRequiredTime() {
        return requiredTime;
    }

    public void setRequiredTime(long requiredTime) {
        this.requiredTime = requiredTime;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public int getPatchId() {
        return patchId;
    }

    public void setPatchId(int patchId) {
        this.patchId = patchId;
    }
}
