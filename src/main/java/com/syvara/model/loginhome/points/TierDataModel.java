/*
 * Holds one tier's id, name and min_month as strings, bound to JSON keys of the same names.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class TierDataModel {

    public String getTier_id() {
        return tier_id;
    }

    public void setTier_id(String tier_id) {
        this.tier_id = tier_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonField(name = "tier_id")
    private String tier_id;

    @JsonField(name = "name")
    private String name;

    public String getMin_month() {
        return min_month;
    }

    public void setMin_month(String min_month) {
        this.min_month = min_month;
    }

    /**
     * Kept as a String, so a numeric JSON value such as 6 is stored as "6" and must be converted
     * by the caller.
     */
    @JsonField(name = "min_month")
    private String min_month;
}
