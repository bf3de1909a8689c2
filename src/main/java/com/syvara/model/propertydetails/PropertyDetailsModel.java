/*
 * Holds a response with a status flag, an error code, a message and a list of
 * PropertyDetailsDataModel entries; the @JsonField names give the JSON keys, and the generated
 * mapper reads and writes them through the getters and setters.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

@JsonObject
public class PropertyDetailsModel implements Serializable {


    @JsonField(name="status")
    private boolean status;

    @JsonField(name="error")
    private int error;

    @JsonField(name="message")
    private String message;

    /**
     * Stays null when the key is absent or its value is not an array.
     */
    @JsonField(name="data")
    private ArrayList<PropertyDetailsDataModel> data;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PropertyDetailsDataModel> getData() {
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

    public void setData(ArrayList<PropertyDetailsDataModel> data) {
        this.data = data;
    }
}
