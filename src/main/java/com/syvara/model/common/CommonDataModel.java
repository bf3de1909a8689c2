/*
 * Holds three URL strings read from a JSON object. Each @JsonField name is the key that
 * CommonDataModel$$JsonObjectMapper matches when parsing and writes when serializing. A field
 * stays null when its key is absent or holds a JSON null.
 */
package com.syvara.model.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CommonDataModel {
    /**
     * The Java names are the JSON keys exactly, underscores included, and the mapper reaches each
     * field through its getter and setter.
     */
    @JsonField(name = "landlord_video_url")
    String landlord_video_url;

    @JsonField(name = "privacy_policies_url")
    String privacy_policies_url;

    @JsonField(name = "terms_conditions_url")
    String terms_conditions_url;

    public String getTerms_conditions_url() {
        return terms_conditions_url;
    }

    public void setTerms_conditions_url(String terms_conditions_url) {
        this.terms_conditions_url = terms_conditions_url;
    }

    public String getLandlord_video_url() {
        return landlord_video_url;
    }

    public void setLandlord_video_url(String landlord_video_url) {
        this.landlord_video_url = landlord_video_url;
    }

    public String getPrivacy_policies_url() {
        return privacy_policies_url;
    }

    public void setPrivacy_policies_url(String privacy_policies_url) {
        this.privacy_policies_url = privacy_policies_url;
    }
}
