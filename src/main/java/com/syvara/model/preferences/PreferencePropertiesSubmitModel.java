/*
 * Bean filled by PreferencePropertiesSubmitModel$$JsonObjectMapper; it carries only outcome fields
 * and no payload.
 */
package com.syvara.model.preferences;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response wrapper for saving the preferences.
 */
@JsonObject
public class PreferencePropertiesSubmitModel {

    @JsonField(name = "status")
    private boolean status;

    /**
     * 0 when the key is missing; the mapper always writes it back out.
     */
    @JsonField(name = "error")
    private int error;

    /**
     * Null when absent or not a scalar, in which case the mapper omits the key.
     */
    @JsonField(name = "message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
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
}
