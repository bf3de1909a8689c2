/*
 * Holds a response with a status flag, an error code, a message and one PropertyExpensesDataModel;
 * the @JsonField names are the JSON keys that the generated mapper maps through the getters and
 * setters.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class PropertyExpensesModel implements Serializable{


    @JsonField(name="status")
    private boolean status;

    @JsonField(name="error")
    private int error;

    @JsonField(name="message")
    private String message;

    /**
     * A single object, not a list; null when the key is missing or its value is not an object.
     */
    @JsonField(name="data")
    private PropertyExpensesDataModel data;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public PropertyExpensesDataModel getData() {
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

    public void setData(PropertyExpensesDataModel data) {
        this.data = data;
    }
}
