/*
 * Plain bean holding a status flag, an integer error code, a message and a list of strings, filled
 * and read by its JSON mapper through the accessors.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * Unlike LeaseDocs_FinanceModel, it does not implement Serializable.
 */
@JsonObject
public class LeaseDocs_FinanceSubmitModel {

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
     * Returns the stored list, not a copy; it is null when the JSON had no array under "data".
     */
    public ArrayList<String> getData() {
        return data;
    }

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "data")
    private ArrayList<String> data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
