/*
 * Holds the status flag, error code, message and list of lease entries from one response. Each
 * field is bound to its JSON key by @JsonField and set by the mapper through the setters.
 */
package com.syvara.model.loginhome.leaseapprove;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * Response wrapper for the lease approval list.
 */
@JsonObject
public class LeaseModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Null when the key is missing or not an array, and an empty list for []. Individual entries
     * can be null, so callers should check each one.
     */
    @JsonField(name = "data")
    private ArrayList<LeaseDataModel> data;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so callers that change it change this model.
     */
    public ArrayList<LeaseDataModel> getData() {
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

    /**
     * Stores the list reference as given. The mapper passes null when data is not an array.
     */
    public void setData(ArrayList<LeaseDataModel> data) {
        this.data = data;
    }
}
