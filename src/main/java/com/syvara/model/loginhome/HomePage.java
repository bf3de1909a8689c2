/*
 * Holds the response envelope for a single HomePageData object plus the status flag, error code
 * and message. HomePage$$JsonObjectMapper fills the fields through the setters and reads them back
 * through the getters.
 */
package com.syvara.model.loginhome;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response wrapper for the home screen summary.
 */
@JsonObject
public class HomePage {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Null when the response has no "data" key, and also whenever the nested mapper returns null
     * for the value.
     */
    @JsonField(name = "data")
    private HomePageData data;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public HomePageData getData() {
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

    public void setData(HomePageData data) {
        this.data = data;
    }
}
