/*
 * Bean for one entry of NotifyModel's "data" array. Both fields are kept as raw strings, and
 * added_on is not parsed as a date.
 */
package com.syvara.model.notification;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One notification. data holds JSON text.
 */
@JsonObject
public class NotifyDataModel {

    @JsonField(name = "data")
    private String data;

    /**
     * Null when the key is missing from the input.
     */
    @JsonField(name = "added_on")
    private String added_on;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }
}
