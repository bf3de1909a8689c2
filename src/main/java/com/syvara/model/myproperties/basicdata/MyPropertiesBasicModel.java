/*
 * Holds one response with a success flag, an error code, a message, a nested MyPropertiesUpdate
 * and two integer ids. Each is bound by LoganSquare to the JSON key named in its annotation and
 * filled through the setters.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response wrapper for one property's basic data. country_id and state_id are those of the
 * property's city, so the location spinners can be set from them.
 */
@JsonObject
public class MyPropertiesBasicModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "data")
    private MyPropertiesUpdate data;

    /**
     * This is 0 both when the key is absent and when the JSON gives null or a non-numeric value,
     * so a stored 0 does not show whether an id was sent.
     */
    @JsonField(name = "country_id")
    private int country_id;

    @JsonField(name = "state_id")
    private int state_id;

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
     * Returns the nested object as held, which is null when the JSON had no data key.
     */
    public MyPropertiesUpdate getData() {
        return data;
    }

    public int getCountry_id() {
        return country_id;
    }

    public int getState_id() {
        return state_id;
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

    public void setData(MyPropertiesUpdate data) {
        this.data = data;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }
}
