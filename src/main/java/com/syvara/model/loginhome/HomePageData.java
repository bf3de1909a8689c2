/*
 * Holds the home page summary values read from JSON, one String for each key named in its
 * @JsonField annotations, with plain getters and setters. Every field starts as null and stays
 * null when its key is absent or its JSON value is null, an object or an array. Numeric values
 * arrive as text, so a caller that needs a count must handle both null and text that is not a
 * number.
 */
package com.syvara.model.loginhome;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The mapper builds instances with new HomePageData(), so the class needs to keep a public
 * no-argument constructor.
 */
@JsonObject
public class HomePageData {

    @JsonField(name = "calendar_count")
    private String calendar_count;

    @JsonField(name = "properties")
    private String properties;

    @JsonField(name = "rent")
    private String rent;

    @JsonField(name = "points")
    private String points;

    @JsonField(name = "lease_approve")
    private String lease_approve;

    @JsonField(name = "membership_type")
    private String membership_type;

    @JsonField(name = "since")
    private String since;

    public String getCalendar_count() {
        return calendar_count;
    }

    public void setCalendar_count(String calendar_count) {
        this.calendar_count = calendar_count;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getLease_approve() {
        return lease_approve;
    }

    public void setLease_approve(String lease_approve) {
        this.lease_approve = lease_approve;
    }

    public String getMembership_type() {
        return membership_type;
    }

    public void setMembership_type(String membership_type) {
        this.membership_type = membership_type;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }
}
