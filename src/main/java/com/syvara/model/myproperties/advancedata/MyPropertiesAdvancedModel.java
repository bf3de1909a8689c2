/*
 * Holds status, error, message and one MyPropertiesAdvancedDataModel as LoganSquare fills them
 * from their JSON keys; missing keys leave false, 0 and null.
 */
package com.syvara.model.myproperties.advancedata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response wrapper for one property's advanced data.
 */
@JsonObject
public class MyPropertiesAdvancedModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "data")
    private MyPropertiesAdvancedDataModel data;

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
     * Returns the held object itself, which is null when the data key was missing or the nested
     * mapper gave null, so a caller must check it before use.
     */
    public MyPropertiesAdvancedDataModel getData() {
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

    public void setData(MyPropertiesAdvancedDataModel data) {
        this.data = data;
    }
}
