/*
 * Plain bean holding a status flag, an integer error code, a message and a list of
 * LeaseDocs_FinanceDataModel entries, read and written by its JSON mapper through the getters and
 * setters.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

@JsonObject
public class LeaseDocs_FinanceModel implements Serializable {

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
     * Returns the stored list itself, so changes the caller makes to it show up in this model.
     */
    public ArrayList<LeaseDocs_FinanceDataModel> getData() {
        return data;
    }

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Stays null when the JSON had no array under "data", and the mapper then leaves the key out
     * on output.
     */
    @JsonField(name = "data")
    private ArrayList<LeaseDocs_FinanceDataModel> data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(ArrayList<LeaseDocs_FinanceDataModel> data) {
        this.data = data;
    }
}
