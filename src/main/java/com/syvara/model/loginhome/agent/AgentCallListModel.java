/*
 * Wraps an agent call list response: a status flag, an integer error code, a message and a list of
 * AgentCallListDataModel entries. data is null when the key is missing or its value is not an
 * array. getData returns the stored list itself, so a caller that changes it changes this model.
 */
package com.syvara.model.loginhome.agent;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class AgentCallListModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Declared as ArrayList to match setData, which the mapper calls with the ArrayList it builds
     * while parsing.
     */
    @JsonField(name = "data")
    private ArrayList<AgentCallListDataModel> data;


    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<AgentCallListDataModel> getData() {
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

    public void setData(ArrayList<AgentCallListDataModel> data) {
        this.data = data;
    }
}
