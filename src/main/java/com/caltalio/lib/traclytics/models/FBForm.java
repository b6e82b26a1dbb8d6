/*
 * Mutable holder for a click URL, an icon URL and two Boolean flags, filled by the constructor or
 * by setters, with toString giving a readable dump of all four.
 */
package com.caltalio.lib.traclytics.models;

public class FBForm {

    private String click_url;
    private String icon_url;
    /**
     * Boolean wrappers stay null until set, so unboxing getIcon() or getForce() into a boolean
     * throws NullPointerException on an object made with the no-arg constructor.
     */
    private Boolean icon;
    private Boolean force;

    public FBForm(String click_url, String icon_url, Boolean icon, Boolean force) {
        this.click_url = click_url;
        this.icon_url = icon_url;
        this.icon = icon;
        this.force = force;
    }

    public FBForm() {
    }

    public String getClick_url() {
        return click_url;
    }

    public Boolean getForce() {
        return force;
    }

    public Boolean getIcon() {
        return icon;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public void setIcon(Boolean icon) {
        this.icon = icon;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and unset values print as null, e.g.
        // FBForm{click_url='null', icon_url='x', icon=null, force=true}.
        return "FBForm{" +
                "click_url='" + click_url + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", icon=" + icon +
                ", force=" + force +
                '}';
    }
}
