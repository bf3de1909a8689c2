/*
 * Holds twenty text values that are exchanged as one flat JSON object, each tied by @JsonField to
 * a key of the same name. MyPropertiesUpdate$$JsonObjectMapper reads and writes these values.
 * Every field is a String, numeric-looking ones included, and a null field means its key is left
 * out when written.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MyPropertiesUpdate {
    /**
     * The key named here is the same string literal that MyPropertiesUpdate$$JsonObjectMapper
     * tests in parseField and writes in serialize. That mapper matches on its own literals, so a
     * renamed key has to change there as well.
     */
    @JsonField(name = "area")
    private String area;
    /**
     * Kept as text, so a JSON true arrives as "true" and is written back as the string "true", not
     * as a boolean.
     */
    @JsonField(name = "auto_lease")
    private String auto_lease;
    /**
     * Both dates are held as raw text, with no parsing and no check that available_from comes
     * before available_to.
     */
    @JsonField(name = "available_from")
    private String available_from;
    @JsonField(name = "available_to")
    private String available_to;
    @JsonField(name = "city_id")
    private String city_id;
    @JsonField(name = "debt")
    private String debt;
    @JsonField(name = "foreign_resident")
    private String foreign_resident;
    @JsonField(name = "fy")
    private String fy;
    /**
     * Coordinates are text too, so a JSON number such as 12.97 is stored as "12.97" and written
     * back quoted.
     */
    @JsonField(name = "latitude")
    private String latitude;
    @JsonField(name = "longitude")
    private String longitude;
    @JsonField(name = "maintenance_auth")
    private String maintenance_auth;
    @JsonField(name = "percentage_change")
    private String percentage_change;
    @JsonField(name = "pincode")
    private String pincode;
    @JsonField(name = "prop_address")
    private String prop_address;
    @JsonField(name = "property_id")
    private String property_id;
    /**
     * A numeric rent in the input is held as its digits, with no check that they form a number.
     */
    @JsonField(name = "rent")
    private String rent;
    @JsonField(name = "selected_bank")
    private String selected_bank;
    @JsonField(name = "selected_loyalty")
    private String selected_loyalty;
    @JsonField(name = "unit")
    private String unit;
    @JsonField(name = "value")
    private String value;

    /**
     * The accessors only get and set the field, with no validation or trimming. The mapper calls
     * the setters while parsing and the getters while serializing.
     */
    public String getArea() {
        return area;
    }

    /**
     * Passing null removes area from the next serialized output, because the mapper skips null
     * fields.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSelected_bank() {
        return selected_bank;
    }

    public void setSelected_bank(String selected_bank) {
        this.selected_bank = selected_bank;
    }

    public String getSelected_loyalty() {
        return selected_loyalty;
    }

    public void setSelected_loyalty(String selected_loyalty) {
        this.selected_loyalty = selected_loyalty;
    }

    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public String getAvailable_from() {
        return available_from;
    }

    public void setAvailable_from(String available_from) {
        this.available_from = available_from;
    }

    public String getAvailable_to() {
        return available_to;
    }

    public void setAvailable_to(String available_to) {
        this.available_to = available_to;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getFy() {
        return fy;
    }

    public void setFy(String fy) {
        this.fy = fy;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getAuto_lease() {
        return auto_lease;
    }

    public void setAuto_lease(String auto_lease) {
        this.auto_lease = auto_lease;
    }

    public String getPercentage_change() {
        return percentage_change;
    }

    public void setPercentage_change(String percentage_change) {
        this.percentage_change = percentage_change;
    }

    public String getProp_address() {
        return prop_address;
    }

    public void setProp_address(String prop_address) {
        this.prop_address = prop_address;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getForeign_resident() {
        return foreign_resident;
    }

    public void setForeign_resident(String foreign_resident) {
        this.foreign_resident = foreign_resident;
    }

    public String getMaintenance_auth() {
        return maintenance_auth;
    }

    public void setMaintenance_auth(String maintenance_auth) {
        this.maintenance_auth = maintenance_auth;
    }
}
