/*
 * Carries property details as strings for its LoganSquare mapper: bedroom, bathroom, strata, area
 * type and value, special condition, one filter, and the property and property type ids. Every
 * field is a nullable String, so numeric values travel as text, and a field left unset is left out
 * when the object is serialized. The accessors only store and return values, with no checks.
 */
package com.syvara.model.myproperties.advancedata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MyPropertiesAdvanceUpdate {

    /**
     * Stored as text rather than a number, so whatever string the JSON holds passes through
     * unchanged; the class never parses it.
     */
    @JsonField(name = "bedroom")
    private String bedroom;

    @JsonField(name = "bathroom")
    private String bathroom;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Unlike MyPropertiesAdvancedDataModel, which holds a list under "filters", this is a single
     * string under "filter".
     */
    @JsonField(name = "filter")
    private String filter;

    @JsonField(name = "part_of_strata")
    private String part_of_strata;

    @JsonField(name = "area_type")
    private String area_type;

    @JsonField(name = "area_value")
    private String area_value;

    @JsonField(name = "special_condition")
    private String special_condition;

    @JsonField(name = "property_type_id")
    private String property_type_id;
    /**
     * The property id appears here but has no counterpart in MyPropertiesAdvancedDataModel, so
     * this class can name a specific property while the other cannot.
     */
    @JsonField(name = "property_id")
    private String property_id;

    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public String getBedroom() {
        return bedroom;
    }

    public void setBedroom(String bedroom) {
        this.bedroom = bedroom;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getPart_of_strata() {
        return part_of_strata;
    }

    public void setPart_of_strata(String part_of_strata) {
        this.part_of_strata = part_of_strata;
    }

    public String getProperty_type_id() {
        return property_type_id;
    }

    public void setProperty_type_id(String property_type_id) {
        this.property_type_id = property_type_id;
    }

    public String getArea_type() {
        return area_type;
    }

    public void setArea_type(String area_type) {
        this.area_type = area_type;
    }

    public String getArea_value() {
        return area_value;
    }

    public void setArea_value(String area_value) {
        this.area_value = area_value;
    }

    public String getSpecial_condition() {
        return special_condition;
    }

    public void setSpecial_condition(String special_condition) {
        this.special_condition = special_condition;
    }
}
