/*
 * Holds the status flag, error code, message and list of monthly appointment entries from one
 * response. Each field is bound to its JSON key by @JsonField, and the mapper fills it through the
 * setters.
 */
package com.syvara.model.loginhome.calendar;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * Response wrapper for the monthly appointments.
 */
@JsonObject
public class MonthlyCalendarModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Null when the data key is absent or not an array, and empty for []. Entries may be null
     * where the array held a non-object value.
     */
    @JsonField(name = "data")
    private ArrayList<MonthlyCalendarDataModel> data;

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
     * Hands out the stored list itself, not a copy, so callers that change it change this model.
     */
    public ArrayList<MonthlyCalendarDataModel> getData() {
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
     * Stores the list reference unchanged, and the mapper calls it with null as well as with a
     * built list.
     */
    public void setData(ArrayList<MonthlyCalendarDataModel> data) {
        this.data = data;
    }
}
