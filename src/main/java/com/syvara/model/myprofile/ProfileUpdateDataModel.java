/*
 * Carries the same two loyalty strings as ProfileDataModel but is bound to the JSON keys
 * "loyalty_id" and "loyalty_number", so a value read through one class and written through the
 * other appears under different key names.
 */
package com.syvara.model.myprofile;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProfileUpdateDataModel {

    @JsonField(name = "loyalty_id")
    String loyality_id;

    @JsonField(name = "loyalty_number")
    String loyalty_no;

    public String getLoyality_id() {
        return loyality_id;
    }

    public void setLoyality_id(String loyality_id) {
        this.loyality_id = loyality_id;
    }

    public String getLoyalty_no() {
        return loyalty_no;
    }

    public void setLoyalty_no(String loyalty_no) {
        this.loyalty_no = loyalty_no;
    }
}
