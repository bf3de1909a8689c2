/*
 * Bean of six string properties filled and read by its LoganSquare mapper. The ids are held as
 * text here, so numeric JSON values arrive in string form.
 */
package com.syvara.model.preferences;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PreferencePropertiesListDataModel {


    /**
     * Used by the mapper to create an empty instance before the setters run, leaving any absent
     * key null.
     */
    public PreferencePropertiesListDataModel() {
    }

    /**
     * The fields have no access modifier, so code in this package can reach them without the
     * getters and setters.
     */
    @JsonField(name = "property_id")
    String property_id;
    @JsonField(name = "property_pub_id")
    String property_pub_id;
    @JsonField(name = "address")
    String address;
    @JsonField(name = "colour")
    String colour;
    @JsonField(name = "report_output_format")
    String report_output_format;
    /**
     * Stays null when the key is missing or its JSON value is null; the mapper then leaves it out
     * when writing.
     */
    @JsonField(name = "home_screen_currency")
    String home_screen_currency;

    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public String getProperty_pub_id() {
        return property_pub_id;
    }

    public void setProperty_pub_id(String property_pub_id) {
        this.property_pub_id = property_pub_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getReport_output_format() {
        return report_output_format;
    }

    public void setReport_output_format(String report_output_format) {
        this.report_output_format = report_output_format;
    }

    public String getHome_screen_currency() {
        return home_screen_currency;
    }

    public void setHome_screen_currency(String home_screen_currency) {
        this.home_screen_currency = home_screen_currency;
    }
}
