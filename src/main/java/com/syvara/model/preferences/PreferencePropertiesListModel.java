/*
 * Envelope for a list response: a status flag, an int error code, a message and a list of
 * PreferencePropertiesListDataModel entries, all filled by its LoganSquare mapper through the
 * setters.
 */
package com.syvara.model.preferences;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class PreferencePropertiesListModel {



    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Stays null when the key is missing or its value is not an array, so callers must check for
     * null before iterating.
     */
    @JsonField(name = "data")
    private ArrayList<PreferencePropertiesListDataModel> data;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PreferencePropertiesListDataModel> getData() {
        return data;
    }

    public PreferencePropertiesListModel() {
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
     * Keeps the given list itself, so later changes to that list show through getData.
     */
    public void setData(ArrayList<PreferencePropertiesListDataModel> data) {
        this.data = data;
    }
}
