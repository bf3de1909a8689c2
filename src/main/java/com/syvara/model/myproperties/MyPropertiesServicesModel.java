/*
 * Stores status, error, message and the ServiceLevelDataModel list of a response as LoganSquare
 * binds them by key; an absent key leaves false, 0 or null. The setters are what the mapper calls
 * while parsing.
 */
package com.syvara.model.myproperties;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.syvara.model.loginhome.points.ServiceLevelDataModel;

import java.util.ArrayList;

/**
 * Response wrapper for the service level list.
 */
@JsonObject
public class MyPropertiesServicesModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "data")
    private ArrayList<ServiceLevelDataModel> data;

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
     * Gives the list field itself, so callers share it with this model; it is null when data was
     * absent or not an array.
     */
    public ArrayList<ServiceLevelDataModel> getData() {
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

    public void setData(ArrayList<ServiceLevelDataModel> data) {
        this.data = data;
    }
}
