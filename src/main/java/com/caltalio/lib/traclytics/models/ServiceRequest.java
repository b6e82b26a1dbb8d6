/*
 * Serializable bean describing one service request: customer and dealer data, the requested
 * location, expected and actual schedule, the assigned person's contact, service station details,
 * status and tractorSrNo. Values go in and out through plain getters and setters with no
 * validation and no derived fields. The three ids are ints; everything else is a String, including
 * coordinates, dates, times, distances and the assignment flag.
 */
package com.caltalio.lib.traclytics.models;

import java.io.Serializable;

/**
 * Java serialization derives the version id from the class shape, so changing fields breaks
 * reading copies serialized before the change.
 */
public class ServiceRequest implements Serializable {

    private String avg;

    private String branch;
    /**
     * createdBy, serviceId and serviceStationId are ints, so an unset id reads as 0, not null, and
     * cannot be told apart from a real 0.
     */
    private int createdBy;
    private String customerMobileNo;
    private String customerName;
    private String dealerCode;
    private String description;
    private String estimatedDistance;
    private String estimatedTime;
    /**
     * Dates and times are separate Strings in whatever format the source uses; nothing here
     * parses, validates or combines them.
     */
    private String expectedDate;
    private String expectedTime;
    /**
     * The getter and setter keep the field's leading capitals, so renaming either changes the
     * property name that bean-based tools see.
     */
    private String FLAmobileNo;
    /**
     * Assignment is a String rather than a boolean, so callers compare its text instead of testing
     * a flag, and null means not set.
     */
    private String isAssignedToMech;
    private String location;
    private String mechMobileNo;
    private String mechName;
    /**
     * Coordinates are Strings: Double.parseDouble on them throws NumberFormatException for blank
     * or malformed text and NullPointerException when unset.
     */
    private String reqLatitude;
    private String reqLongitude;
    private String serviceDate;
    /**
     * serviceId and serviceNumber are stored independently; nothing keeps them in step.
     */
    private int serviceId;
    private String serviceNumber;
    private String serviceStationAddress;
    private int serviceStationId;
    /**
     * Station coordinates are held apart from the request's own. Any distance between the two must
     * be computed by the caller, since estimatedDistance is only stored.
     */
    private String serviceStationLatitude;
    private String serviceStationLongitude;
    private String serviceStationName;
    private String serviceTime;
    private String serviceType;
    private String status;
    private String tractorSrNo;

    /**
     * Every getter returns the field as stored, which is null for an unset String.
     */
    public String getAvg() {
        return avg;
    }

    public String getBranch() {
        return branch;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDescription() {
        return description;
    }

    public String getEstimatedDistance() {
        return estimatedDistance;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public String getFLAmobileNo() {
        return FLAmobileNo;
    }

    public String getIsAssignedToMech() {
        return isAssignedToMech;
    }

    public String getLocation() {
        return location;
    }

    public String getMechMobileNo() {
        return mechMobileNo;
    }

    public String getMechName() {
        return mechName;
    }

    public String getReqLatitude() {
        return reqLatitude;
    }

    public String getReqLongitude() {
        return reqLongitude;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getServiceStationAddress() {
        return serviceStationAddress;
    }

    public int getServiceStationId() {
        return serviceStationId;
    }

    public String getServiceStationLatitude() {
        return serviceStationLatitude;
    }

    public String getServiceStationLongitude() {
        return serviceStationLongitude;
    }

    public String getServiceStationName() {
        return serviceStationName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    public String getTractorSrNo() {
        return tractorSrNo;
    }

    /**
     * Setters overwrite without checks, accepting null and empty strings alike.
     */
    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimatedDistance(String estimatedDistance) {
        this.estimatedDistance = estimatedDistance;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setFLAmobileNo(String FLAmobileNo) {
        this.FLAmobileNo = FLAmobileNo;
    }

    public void setIsAssignedToMech(String isAssignedToMech) {
        this.isAssignedToMech = isAssignedToMech;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMechMobileNo(String mechMobileNo) {
        this.mechMobileNo = mechMobileNo;
    }

    public void setMechName(String mechName) {
        this.mechName = mechName;
    }

    public void setReqLatitude(String reqLatitude) {
        this.reqLatitude = reqLatitude;
    }

    public void setReqLongitude(String reqLongitude) {
        this.reqLongitude = reqLongitude;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setServiceStationAddress(String serviceStationAddress) {
        this.serviceStationAddress = serviceStationAddress;
    }

    public void setServiceStationId(int serviceStationId) {
        this.serviceStationId = serviceStationId;
    }

    public void setServiceStationLatitude(String serviceStationLatitude) {
        this.serviceStationLatitude = serviceStationLatitude;
    }

    public void setServiceStationLongitude(String serviceStationLongitude) {
        this.serviceStationLongitude = serviceStationLongitude;
    }

    public void setServiceStationName(String serviceStationName) {
        this.serviceStationName = serviceStationName;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTractorSrNo(String tractorSrNo) {
        this.tractorSrNo = tractorSrNo;
    }
}
