/*
 * Holds the details of a ticket as strings tied to JSON keys through SerializedName, where several
 * keys differ from the field names. setQuestionCode stores a numeric question code and, for some
 * codes, also sets the issue name kept in questionCodeBackend; both of these fields are transient.
 */
package com.caltalio.lib.traclytics.ticketingsystem.models;

import com.google.gson.annotations.SerializedName;

public class TicketDetails {

    /**
     * The JSON key kilometers fills distance and total_time fills hour; the remaining keys match
     * their fields apart from snake_case.
     */
    @SerializedName("kilometers")
    private String distance;

    @SerializedName("total_time")
    private String hour;

    @SerializedName("time")
    private String time;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("issue_category")
    private String issueCategory;

    @SerializedName("issue_type")
    private String issueType;

    @SerializedName("area_unit")
    private String areaUnit;

    @SerializedName("conversion_ratio")
    private String conversionRatio;

    @SerializedName("area")
    private String area;

    @SerializedName("fuel")
    private String fuel;

    @SerializedName("date")
    private String date;

    /**
     * Under Gson's default settings, the transient modifier keeps this field out of JSON reading
     * and writing, so it lives only in memory.
     */
    private transient int questionCode;

    @SerializedName("issue")
    private transient String questionCodeBackend;

    public TicketDetails(){

    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public String getConversionRatio() {
        return conversionRatio;
    }

    public String getFuel() {
        return fuel;
    }

    public String getArea() {
        return area;
    }

    public String getDate() {
        return date;
    }

    public String getDistance() {
        return distance;
    }

    public String getHour() {
        return hour;
    }

    public String getIssueCategory() {
        return issueCategory;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getQuestionCodeBackend() {
        return questionCodeBackend;
    }

    public int getQuestionCode() {
        return questionCode;
    }

    /**
     * Maps the numeric code to an issue name: 104 and 105 give "distance", and 101 and 102 give
     * "area". Any other code leaves questionCodeBackend as it was, so calling with 101 and then
     * 999 keeps "area" while questionCode becomes 999.
     */
    public void setQuestionCode(int questionCode) {
        this.questionCode = questionCode;
        switch (questionCode){
            case 104:
            case 105:
                questionCodeBackend = "distance";
                break;
            case 101:
            case 102:
                questionCodeBackend = "area";
                break;
            default:
                break;
        }
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Sets the issue name directly; a later setQuestionCode call with 101, 102, 104 or 105
     * overwrites it.
     */
    public void setQuestionCodeBackend(String questionCodeBackend) {
        this.questionCodeBackend = questionCodeBackend;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public void setConversionRatio(String conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setIssueCategory(String issueCategory) {
        this.issueCategory = issueCategory;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
    }


}
