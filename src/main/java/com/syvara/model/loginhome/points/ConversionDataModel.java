/*
 * Plain JSON bean holding a key and a value, both as strings; its mapper reads and writes the JSON
 * names "key" and "value".
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One conversion rate, keyed by loyalty partner id.
 */
@JsonObject
public class ConversionDataModel {

    @JsonField(name = "key")
    private String key;

    /**
     * Kept as text, so a numeric value arrives in its string form.
     */
    @JsonField(name = "value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
