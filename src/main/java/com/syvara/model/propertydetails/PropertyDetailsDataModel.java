/*
 * Plain bean holding the 25 values of one property-details record, with a getter and setter for
 * each value that its JSON mapper calls by key. Most values are kept as strings, even ones that
 * look numeric, while city_id is an int and latitude and longitude are doubles. As a result the
 * three numeric values default to 0 and the rest to null when never set.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be passed through Java serialization; all its fields
 * are strings or primitives.
 */
@JsonObject
public class PropertyDetailsDataModel implements Serializable {

    @JsonField(name = "address")
    private String address;

    @JsonField(name = "address_optional")
    private String address_optional;

    @JsonField(name = "agent_name")
    private String agent_name;

    @JsonField(name = "benchmark_rent")
    private String benchmark_rent;

    @JsonField(name = "city")
    private String city;

    /**
     * Package-private rather than private, so other classes in this package can read or change it
     * without the accessors; it defaults to 0, which the mapper then writes out.
     */
    @JsonField(name = "city_id")
    int city_id;

    /**
     * The only setter placed among the fields; its getter sits with the other tenant getters at
     * the end of the class.
     */
    public void setTenant_email(String tenant_email) {
        this.tenant_email = tenant_email;
    }

    @JsonField(name = "colour")
    private String colour;

    @JsonField(name = "country")
    private String country;

    @JsonField(name = "current_value")
    private String current_value;

    @JsonField(name = "growth_rate")
    private String growth_rate;
    /**
     * A missing or null latitude in the JSON leaves 0.0 here, which cannot be told apart from a
     * true 0.0 coordinate.
     */
    @JsonField(name = "latitude")
    private double latitude;

    @JsonField(name = "lease_expiring")
    private String lease_expiring;

    @JsonField(name = "longitude")
    private double longitude;

    @JsonField(name = "pincode")
    private String pincode;

    @JsonField(name = "points_to_date")
    private String points_to_date;
    @JsonField(name = "property_id")
    private String property_id;

    @JsonField(name = "property_pub_id")
    private String property_pub_id;

    /**
     * Kept as text, so a value read from the number 1500 is held as "1500" and any arithmetic
     * needs the caller to parse it.
     */
    @JsonField(name = "rent")
    private String rent;

    /**
     * Like city_id, package-private, so it is reachable within the package without its setter.
     */
    @JsonField(name = "service_type_id")
    String service_type_id;

    @JsonField(name = "state")
    private String state;
    @JsonField(name = "tenant")
    private String tenant;

    /**
     * Set through setTenant_email near the top of the class and read through getTenant_email at
     * the end.
     */
    @JsonField(name = "tenant_email")
    private String tenant_email;
    @JsonField(name = "tenant_mobile")
    private String tenant_mobile;
    @JsonField(name = "tenant_notice")
    private String tenant_notice;
    @JsonField(name = "tenant_id")
    private String tenant_id;

    /**
     * These setters and the matching getters at the end back the tenant_* keys in the mapper; each
     * setter stores the given reference as is.
     */
    public void setTenant_mobile(String tenant_mobile) {
        this.tenant_mobile = tenant_mobile;
    }

    public void setTenant_notice(String tenant_notice) {
        this.tenant_notice = tenant_notice;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    /**
     * Returns 0 when city_id was never set or was null in the JSON.
     */
    public int getCity_id() {
        return city_id;
    }

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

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

    public String getAddress_optional() {
        return address_optional;
    }

    public void setAddress_optional(String address_optional) {
        this.address_optional = address_optional;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getCurrent_value() {
        return current_value;
    }

    public void setCurrent_value(String current_value) {
        this.current_value = current_value;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getGrowth_rate() {
        return growth_rate;
    }

    public void setGrowth_rate(String growth_rate) {
        this.growth_rate = growth_rate;
    }

    public String getBenchmark_rent() {
        return benchmark_rent;
    }

    public void setBenchmark_rent(String benchmark_rent) {
        this.benchmark_rent = benchmark_rent;
    }

    public String getPoints_to_date() {
        return points_to_date;
    }

    public void setPoints_to_date(String points_to_date) {
        this.points_to_date = points_to_date;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getLease_expiring() {
        return lease_expiring;
    }

    public void setLease_expiring(String lease_expiring) {
        this.lease_expiring = lease_expiring;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

     /**
      * Returns null when the JSON had no tenant_email key or held null for it.
      */
     public String getTenant_email() {
        return tenant_email;
    }

    public String getTenant_mobile() {
        return tenant_mobile;
    }

    public String getTenant_notice() {
        return tenant_notice;
    }

    public String getTenant_id() {
        return tenant_id;
    }
}
