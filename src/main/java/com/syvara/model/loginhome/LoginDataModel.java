/*
 * Holds a customer record as flat fields: identifiers, contact details, name parts, address parts
 * with the matching numeric ids, the auth_key and refresh_token strings, a card flag and a list of
 * ProfileDataModel entries. LoginDataModel$$JsonObjectMapper sets each field from the JSON key
 * named in its annotation and writes it back under the same key. The getters return the stored
 * values directly, and the setters store whatever reference they are given.
 */
package com.syvara.model.loginhome;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.syvara.model.myprofile.ProfileDataModel;

import java.util.ArrayList;

/**
 * Customer session data as stored by SharedPreferencesUtil.CreateLoginSession.
 */
@JsonObject
public class LoginDataModel {

    /**
     * Held as a String even when the JSON value is a number, because the mapper reads it with
     * getValueAsString.
     */
    @JsonField(name = "customer_id")
    private String customer_id;

    @JsonField(name = "customer_pub_id")
    private String customer_pub_id;

    @JsonField(name = "email")
    private String email;

    @JsonField(name = "username")
    private String username;

    @JsonField(name = "mobile")
    private String mobile;

    @JsonField(name = "first_name")
    private String first_name;

    @JsonField(name = "middle_name")
    private String middle_name;

    @JsonField(name = "last_name")
    private String last_name;

    @JsonField(name = "dob")
    private String dob;

    /**
     * The address text is split across address, address_optional, unit, pincode, city, state and
     * country. No field here is computed from the others.
     */
    @JsonField(name = "address")
    private String address;

    @JsonField(name = "address_optional")
    private String address_optional;

    @JsonField(name = "customer_type")
    private String customer_type;

    @JsonField(name = "pincode")
    private String pincode;

    @JsonField(name = "city")
    private String city;

    @JsonField(name = "state")
    private String state;

    @JsonField(name = "country")
    private String country;

    /**
     * A primitive int: 0 both when the key is absent and when the value could not be read as a
     * number. state_id and country_id share this rule.
     */
    @JsonField(name = "city_id")
    private int city_id;

    @JsonField(name = "state_id")
    private int state_id;

    @JsonField(name = "country_id")
    private int country_id;

    @JsonField(name = "unit")
    private String unit;

    @JsonField(name = "customer_image")
    private String customer_image;

    /**
     * Stored exactly as received, and written back out whenever it is non-null, like every other
     * String field of this class.
     */
    @JsonField(name = "auth_key")
    private String auth_key;

    /**
     * Filled only from the "refresh_token" key. Nothing in this class relates it to auth_key.
     */
    @JsonField(name = "refresh_token")
    private String refresh_token;

    /**
     * The JSON key is "card_status" while the Java name is cardStatus, so the accessors are
     * isCardStatus and setCardStatus.
     */
    @JsonField(name = "card_status")
    private boolean cardStatus;

    /**
     * Null unless the response held an array under "loyalty". Entries come from the
     * ProfileDataModel mapper and may include nulls.
     */
    @JsonField(name = "loyalty")
    private ArrayList<ProfileDataModel> loyalty;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_pub_id() {
        return customer_pub_id;
    }

    public void setCustomer_pub_id(String customer_pub_id) {
        this.customer_pub_id = customer_pub_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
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

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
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

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCustomer_image() {
        return customer_image;
    }

    public void setCustomer_image(String customer_image) {
        this.customer_image = customer_image;
    }

    public String getAuth_key() {
        return auth_key;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public boolean isCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(boolean cardStatus) {
        this.cardStatus = cardStatus;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are visible to every later
     * reader of this model.
     */
    public ArrayList<ProfileDataModel> getLoyalty() {
        return loyalty;
    }

    /**
     * Keeps the caller's list by reference. Passing null makes serialize leave the "loyalty" key
     * out.
     */
    public void setLoyalty(ArrayList<ProfileDataModel> loyalty) {
        this.loyalty = loyalty;
    }
}
