/*
 * Holds the neighbourhood response for a zipcode: a success flag, an error code, a message, and a
 * single NeighbourhoodDataModel under data rather than a list.
 * NeighbourhoodModel$$JsonObjectMapper fills it through the setters and leaves data null when the
 * JSON's data is absent or is not an object.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response wrapper for a zipcode's neighbourhood.
 */
@JsonObject
public class NeighbourhoodModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "data")
    private NeighbourhoodDataModel data;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public NeighbourhoodDataModel getData() {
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

    public void setData(NeighbourhoodDataModel data) {
        this.data = data;
    }
}
