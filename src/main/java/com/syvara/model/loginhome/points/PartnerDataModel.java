/*
 * Bean with a name and a loyalty_partner_id, both strings, bound to the same JSON names. The
 * generated mapper reads and writes it through these getters and setters.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One loyalty partner.
 */
@JsonObject
public class PartnerDataModel {

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "loyalty_partner_id")
    private String loyalty_partner_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoyalty_partner_id() {
        return loyalty_partner_id;
    }

    public void setLoyalty_partner_id(String loyalty_partner_id) {
        this.loyalty_partner_id = loyalty_partner_id;
    }
}
