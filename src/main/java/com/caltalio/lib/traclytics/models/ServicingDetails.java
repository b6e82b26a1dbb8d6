/*
 * Holds three lists of strings, for cleaning, inspection_maintainence and replacement items, whose
 * getters never return null.
 */
package com.caltalio.lib.traclytics.models;

import java.util.ArrayList;

public class ServicingDetails {
    private ArrayList<String> cleaning;
    private ArrayList<String> inspection_maintainence;
    private ArrayList<String> replacement;

    public ArrayList<String> getCleaning() {
        // When unset, each call returns a new empty list, so items added to it are lost. Once set,
        // the stored list itself comes back, so changes to it persist in this object.
        return cleaning == null ? new ArrayList<>() : cleaning;
    }

    public ArrayList<String> getInspection_maintainence() {
        return inspection_maintainence == null ? new ArrayList<>() : inspection_maintainence;
    }

    public ArrayList<String> getReplacement() {
        return replacement == null ? new ArrayList<>() : replacement;
    }

    public void setCleaning(ArrayList<String> cleaning) {
        this.cleaning = cleaning;
    }

    public void setInspection_maintainence(ArrayList<String> inspection_maintainence) {
        this.inspection_maintainence = inspection_maintainence;
    }

    public void setReplacement(ArrayList<String> replacement) {
        this.replacement = replacement;
    }
}
