/*
 * Bean populated by NotifyModel$$JsonObjectMapper; its four fields match the four JSON keys one to
 * one.
 */
package com.syvara.model.notification;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * Response wrapper for the notification list.
 */
@JsonObject
public class NotifyModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * An ArrayList of entries that holds a null wherever an array item was not an object. It is
     * null when the key was missing or not an array.
     */
    @JsonField(name = "data")
    private ArrayList<NotifyDataModel> data;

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
     * Returns the live list; the mapper iterates it during serialize and skips null items.
     */
    public ArrayList<NotifyDataModel> getData() {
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

    public void setData(ArrayList<NotifyDataModel> data) {
        this.data = data;
    }
}
