/*
 * Pair of strings, key and value, set from JSON keys of the same names; a number under either key
 * arrives as its text, and a missing key leaves null.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One selectable option of a maintenance type.
 */
@JsonObject
public class MaintainenceTypeValueModel {

    @JsonField(name = "key")
    private String key;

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
