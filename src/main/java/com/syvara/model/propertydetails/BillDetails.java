/*
 * Bean for a name/value pair. It implements Serializable, as does ExpensesDetails, which holds a
 * list of these.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * One bill line: name and value as text.
 */
@JsonObject
public class BillDetails implements Serializable {

    @JsonField(name = "name")
    private String name;

    /**
     * Text even for amounts; no number parsing happens here.
     */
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
