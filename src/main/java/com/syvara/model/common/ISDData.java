/*
 * Holds one country dialing entry as three strings (ISD code, country id and short name), filled
 * and written by ISDData$$JsonObjectMapper. A field is null when the JSON lacks its key.
 */
package com.syvara.model.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ISDData {
    @JsonField(name = "isd_code")
    private String isd_code;

    @JsonField(name = "country_id")
    private String country_id;

    /**
     * The annotation keeps the JSON key "short" while the field takes a legal Java name.
     */
    @JsonField(name = "short")
    private String shortName;

    public String getIsd_code() {
        return isd_code;
    }

    public void setIsd_code(String isd_code) {
        this.isd_code = isd_code;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
