package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A customer of the older ledger (Room table Customer in AccountingDB). */
@Entity(tableName = "Customer", indices = {@Index("mobileNumeric")})
public class Customer implements Serializable {
    private String name;
    @PrimaryKey
    @androidx.annotation.NonNull
    private String mobile;
    private boolean isDeleted;
    private long mobileNumeric;
    private long amount;
    private String amountSign;
    private float farmArea;
    private String crops;
    @ColumnInfo(defaultValue = "0")
    private String areaUnits;
    private long editTime;
    private long syncTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public long getMobileNumeric() {
        return mobileNumeric;
    }

    public void setMobileNumeric(long mobileNumeric) {
        this.mobileNumeric = mobileNumeric;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getAmountSign() {
        return amountSign;
    }

    public void setAmountSign(String amountSign) {
        this.amountSign = amountSign;
    }

    public float getFarmArea() {
        return farmArea;
    }

    public void setFarmArea(float farmArea) {
        this.farmArea = farmArea;
    }

    public String getCrops() {
        return crops;
    }

    public void setCrops(String crops) {
        this.crops = crops;
    }

    public String getAreaUnits() {
        return areaUnits;
    }

    public void setAreaUnits(String areaUnits) {
        this.areaUnits = areaUnits;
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
}
