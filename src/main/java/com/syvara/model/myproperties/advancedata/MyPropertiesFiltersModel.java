/*
 * Pair of strings, name and value, bound to JSON keys of the same names. Both stay null unless the
 * JSON supplies them, and value is kept as text, not parsed.
 */
package com.syvara.model.myproperties.advancedata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One property filter. value is "0" or "1".
 */
@JsonObject
public class MyPropertiesFiltersModel {

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "value")
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
