/*
 * Holds a loyalty id and number as plain strings, which its LoganSquare mapper reads and writes
 * under the JSON keys "loyalty_partner_id" and "number"; either stays null when its key is absent.
 */
package com.syvara.model.myprofile;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProfileDataModel {

    @JsonField(name = "loyalty_partner_id")
    String loyality_id;

    @JsonField(name = "number")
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
