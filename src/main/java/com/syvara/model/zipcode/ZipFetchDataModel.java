/*
 * Holds one favourite zipcode record as four text fields bound to JSON keys, read and written
 * through its getters and setters.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Json pojo class for {@link ZipFetchDataModel} which stores all details of favorite zipcode
 */
@JsonObject
public class ZipFetchDataModel {

    @JsonField(name = "customer_id")
    private String customer_id;

    @JsonField(name = "zipcode")
    private String zipcode;

    @JsonField(name = "added_on")
    private String added_on;

    /**
     * A String here, while RemoveZipModel sends the same key as an int. Either JSON form is read
     * in as text.
     */
    @JsonField(name = "favourite_zipcode_id")
    private String favourite_zipcode_id;

    public String getFavourite_zipcode_id() {
        return favourite_zipcode_id;
    }

    public void setFavourite_zipcode_id(String favourite_zipcode_id) {
        this.favourite_zipcode_id = favourite_zipcode_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }
}
