/*
 * Plain holder for one neighbourhood record: seven text fields and a list of NeighbourhoodDataList
 * entries, each bound to the JSON key named in its @JsonField. The companion mapper reads and
 * writes it only through the getters and setters below.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Json pojo class for {@link NeighbourhoodDataModel} which stores all details of neighbourhood list
 */
@JsonObject
public class NeighbourhoodDataModel {

    /**
     * Held as text even when the JSON carries a number, because the mapper stores it with
     * getValueAsString.
     */
    @JsonField(name = "zone_id")
    private String zone_id;

    @JsonField(name = "city_id")
    private String city_id;

    @JsonField(name = "zip_start")
    private String zip_start;

    @JsonField(name = "zip_end")
    private String zip_end;

    @JsonField(name = "about")
    private String about;

    @JsonField(name = "added_on")
    private String added_on;

    @JsonField(name = "zone_range")
    private String zone_range;

    /**
     * Null when the key is missing or its value is not an array. The list may contain null entries
     * for array elements that are not objects.
     */
    @JsonField(name = "neighbourhood")
    private List<NeighbourhoodDataList> neighbourhood;

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getZip_start() {
        return zip_start;
    }

    public void setZip_start(String zip_start) {
        this.zip_start = zip_start;
    }

    public String getZip_end() {
        return zip_end;
    }

    public void setZip_end(String zip_end) {
        this.zip_end = zip_end;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }

    public String getZone_range() {
        return zone_range;
    }

    public void setZone_range(String zone_range) {
        this.zone_range = zone_range;
    }

    public List<NeighbourhoodDataList> getNeighbourhood() {
        return neighbourhood;
    }

    /**
     * Stores the given list reference as it is, so later changes the caller makes to that list
     * show up here.
     */
    public void setNeighbourhood(List<NeighbourhoodDataList> neighbourhood) {
        this.neighbourhood = neighbourhood;
    }
}
