/*
 * Holds the nine nullable strings of a lease update, which LeaseUpdateModel$$JsonObjectMapper
 * fills through the setters and reads back through the getters. Each @JsonField name equals its
 * field name, and no value is checked or converted.
 */
package com.syvara.model.loginhome.leaseapprove;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LeaseUpdateModel {
    /**
     * Fields start null and stay null unless their key is parsed or a setter is called; null
     * fields are left out of the serialized JSON.
     */
    @JsonField(name = "lease_id")
    private String lease_id;
    @JsonField(name = "rent")
    private String rent;
    @JsonField(name = "frequency")
    private String frequency;
    @JsonField(name = "lease_start")
    private String lease_start;
    @JsonField(name = "lease_end")
    private String lease_end;
    @JsonField(name = "bond1")
    private String bond1;
    @JsonField(name = "bond2")
    private String bond2;
    /**
     * who and content are plain text like the rest; a JSON number or boolean under these keys is
     * stored as its text form.
     */
    @JsonField(name = "who")
    private String who;
    @JsonField(name = "content")
    private String content;

    public String getLease_id() {
        return lease_id;
    }

    public void setLease_id(String lease_id) {
        this.lease_id = lease_id;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getLease_start() {
        return lease_start;
    }

    public void setLease_start(String lease_start) {
        this.lease_start = lease_start;
    }

    public String getLease_end() {
        return lease_end;
    }

    public void setLease_end(String lease_end) {
        this.lease_end = lease_end;
    }

    public String getBond1() {
        return bond1;
    }

    public void setBond1(String bond1) {
        this.bond1 = bond1;
    }

    public String getBond2() {
        return bond2;
    }

    public void setBond2(String bond2) {
        this.bond2 = bond2;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
