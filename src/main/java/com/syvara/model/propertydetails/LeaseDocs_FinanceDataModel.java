/*
 * Serializable bean whose two string fields are bound by annotation to the JSON keys "id" and
 * "name".
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * One lease or finance document: id and name.
 */
@JsonObject
public class LeaseDocs_FinanceDataModel implements Serializable {

    /**
     * A string even when the JSON carried a number.
     */
    @JsonField(name = "id")
    private String id;

    @JsonField(name = "name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
