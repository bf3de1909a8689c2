/*
 * Holds one response envelope: a status flag, an integer error code, a message and a
 * CommonDataModel payload. The JSON key named in each annotation ties that field to the key of the
 * same name, and the getters and setters are the only access to the fields.
 */
package com.syvara.model.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response wrapper for the common URLs.
 */
@JsonObject
public class CommonModel {

    /**
     * Stays false when the response carries no "status" key, because only the setter ever changes
     * it.
     */
    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "data")
    private CommonDataModel data;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public CommonDataModel getData() {
        return data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(CommonDataModel data) {
        this.data = data;
    }
}
