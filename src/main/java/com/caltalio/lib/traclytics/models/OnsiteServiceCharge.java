/*
 * Serializable bean holding one service job's charges, distance, remark, part details and closing
 * date, all as Strings with plain getters and setters and no checks. Amounts such as total and
 * balance are not computed from each other, so whoever fills the object must keep them consistent.
 * Any arithmetic needs the values parsed first.
 */
package com.caltalio.lib.traclytics.models;

import java.io.Serializable;

/**
 * Java serialization derives this class's version id from its shape, so adding, removing or
 * retyping fields makes earlier serialized copies unreadable.
 */
public class OnsiteServiceCharge implements Serializable {
    private String actualRecieved;
    private String balance;
    private String jobDoneDistance;
    private String labourCharges;
    private String mechRemark;
    private String oilCharges;
    private String partDetail;
    private String reqCloseDate;
    /**
     * Each charge is a String, so a blank or non-numeric value is stored as given and only shows
     * up as a problem when it is parsed.
     */
    private String serviceCharges;
    private String serviceNo;
    private String spareCharges;
    private String total;

    public String getActualRecieved() {
        return actualRecieved;
    }

    public String getBalance() {
        return balance;
    }

    public String getJobDoneDistance() {
        return jobDoneDistance;
    }

    public String getLabourCharges() {
        return labourCharges;
    }

    public String getMechRemark() {
        return mechRemark;
    }

    public String getOilCharges() {
        return oilCharges;
    }

    public String getPartDetail() {
        return partDetail;
    }

    public String getReqCloseDate() {
        return reqCloseDate;
    }

    public String getServiceCharges() {
        return serviceCharges;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getSpareCharges() {
        return spareCharges;
    }

    /**
     * Returns null until setTotal is called; every getter here behaves the same way for its field.
     */
    public String getTotal() {
        return total;
    }

    public void setActualRecieved(String actualRecieved) {
        this.actualRecieved = actualRecieved;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setJobDoneDistance(String jobDoneDistance) {
        this.jobDoneDistance = jobDoneDistance;
    }

    public void setLabourCharges(String labourCharges) {
        this.labourCharges = labourCharges;
    }

    public void setMechRemark(String mechRemark) {
        this.mechRemark = mechRemark;
    }

    public void setOilCharges(String oilCharges) {
        this.oilCharges = oilCharges;
    }

    public void setPartDetail(String partDetail) {
        this.partDetail = partDetail;
    }

    public void setReqCloseDate(String reqCloseDate) {
        this.reqCloseDate = reqCloseDate;
    }

    public void setServiceCharges(String serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setSpareCharges(String spareCharges) {
        this.spareCharges = spareCharges;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
