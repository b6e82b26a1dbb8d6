/*
 * Holds a flow's category, number, title and int icon value, all fixed at construction and exposed
 * only through getters.
 */
package com.caltalio.lib.traclytics.models;

public class FAQFlow {
    private String flowNumber;
    private String flowCategory;
    private String flowTitle;

    /**
     * Arguments start with the category and then the number, not in field order, so positional
     * calls must follow this signature.
     */
    public FAQFlow(String flowCategory, String flowNumber, String flowTitle, int flowIcon) {
        this.flowNumber = flowNumber;
        this.flowCategory = flowCategory;
        this.flowTitle = flowTitle;
        this.flowIcon = flowIcon;
    }

    private int flowIcon;

    public String getFlowCategory() {
        return flowCategory;
    }

    public int getFlowIcon() {
        return flowIcon;
    }

    public String getFlowNumber() {
        return flowNumber;
    }

    public String getFlowTitle() {
        return flowTitle;
    }
}
