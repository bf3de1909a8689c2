/*
 * Holds an agent's name, mobile and email as plain strings, each bound to its JSON key by
 * @JsonField and set by the mapper.
 */
package com.syvara.model.loginhome.agent;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One agent in the call list.
 */
@JsonObject
public class AgentCallListDataModel {

    @JsonField(name = "full_name")
    private String full_name;

    /**
     * Kept as the raw string from the response; no format is checked here.
     */
    @JsonField(name = "mobile")
    private String mobile;

    /**
     * Null when the key is absent or its value is JSON null.
     */
    @JsonField(name = "email")
    private String email;

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
