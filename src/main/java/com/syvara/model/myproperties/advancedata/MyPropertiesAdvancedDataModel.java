/*
 * Holds property details for its LoganSquare mapper: seven nullable strings covering bedroom,
 * bathroom, strata, area, special condition and property type id, plus a list of
 * MyPropertiesFiltersModel entries under "filters". Getters and setters store and return values as
 * given, with no validation; the filters list is kept and handed out by reference.
 */
package com.syvara.model.myproperties.advancedata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class MyPropertiesAdvancedDataModel {

    @JsonField(name = "bedroom")
    private String bedroom;

    @JsonField(name = "bathroom")
    private String bathroom;

    @JsonField(name = "part_of_strata")
    private String part_of_strata;

    @JsonField(name = "area_type")
    private String area_type;

    @JsonField(name = "area_value")
    private String area_value;

    @JsonField(name = "special_condition")
    private String special_condition;

    /**
     * Filled by the mapper when the JSON holds an array. It stays null when the key is missing or
     * its value is not an array, and it may contain null elements.
     */
    @JsonField(name = "filters")
    private ArrayList<MyPropertiesFiltersModel> filters;

    @JsonField(name = "property_type_id")
    private String property_type_id;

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

    /**
     * Returns the stored list itself, so a caller that modifies it changes this model's state.
     */
    public ArrayList<MyPropertiesFiltersModel> getFilters() {
        return filters;
    }

    /**
     * Keeps the given list by reference; passing null makes the serializer leave out the "filters"
     * key.
     */
    public void setFilters(ArrayList<MyPropertiesFiltersModel> filters) {
        this.filters = filters;
    }

    public String getProperty_type_id() {
        return property_type_id;
    }

    public void setProperty_type_id(String property_type_id) {
        this.property_type_id = property_type_id;
    }
}
