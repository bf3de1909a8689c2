/*
 * Holds the status flag, error code, message and nested ForgotPasswordData of one response. Each
 * field is bound to its JSON key by @JsonField, and the mapper fills it through the setters.
 */
package com.syvara.model.loginhome.forgotpassword;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response wrapper for the OTP and password reset calls.
 */
@JsonObject
public class RequestOtpModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Null when the key is missing or its value is not a JSON object. Callers must check before
     * reading it.
     */
    @JsonField(name = "data")
    private ForgotPasswordData data;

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
     * Returns the stored object itself, so changes through it affect this model.
     */
    public ForgotPasswordData getData() {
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
     * Keeps the given reference. The mapper may pass null here.
     */
    public void setData(ForgotPasswordData data) {
        this.data = data;
    }
}
