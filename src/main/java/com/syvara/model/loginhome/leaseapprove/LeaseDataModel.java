/*
 * Holds one lease record as thirteen nullable strings, which LeaseDataModel$$JsonObjectMapper
 * fills through the setters and reads back through the getters. Each @JsonField name equals its
 * field name, so the JSON keys read exactly like the fields. No value is validated or converted,
 * so everything, rent included, stays the text it arrived as.
 */
package com.syvara.model.loginhome.leaseapprove;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LeaseDataModel {
    /**
     * Every field starts null and stays null unless its key is parsed or a setter is called; a
     * null field is left out of the serialized JSON.
     */
    @JsonField(name = "property_pub_id")
    private String property_pub_id;
    @JsonField(name = "lease_id")
    private String lease_id;
    /**
     * Kept as a String, so a JSON number 950 arrives as "950" and any arithmetic needs the caller
     * to parse it.
     */
    @JsonField(name = "rent")
    private String rent;
    @JsonField(name = "frequency")
    private String frequency;
    @JsonField(name = "lease_start")
    private String lease_start;
    @JsonField(name = "bond1")
    private String bond1;
    @JsonField(name = "bond2")
    private String bond2;
    @JsonField(name = "short_description")
    private String short_description;
    @JsonField(name = "long_description")
    private String long_description;
    /**
     * The three approval fields are strings too: a JSON true is stored as "true", so callers
     * compare text, not booleans.
     */
    @JsonField(name = "agent_approved")
    private String agent_approved;
    @JsonField(name = "tenant_approved")
    private String tenant_approved;
    @JsonField(name = "landlord_approved")
    private String landlord_approved;
    @JsonField(name = "lease_end")
    private String lease_end;

    public String getProperty_pub_id() {
        return property_pub_id;
    }

    /**
     * Setters store the value as given with no checks; the mapper calls one per matching key, so a
     * later duplicate key replaces the value.
     */
    public void setProperty_pub_id(String property_pub_id) {
        this.property_pub_id = property_pub_id;
    }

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

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getLong_description() {
        return long_description;
    }

    public void setLong_description(String long_description) {
        this.long_description = long_description;
    }

    public String getAgent_approved() {
        return agent_approved;
    }

    public void setAgent_approved(String agent_approved) {
        this.agent_approved = agent_approved;
    }

    public String getTenant_approved() {
        return tenant_approved;
    }

    public void setTenant_approved(String tenant_approved) {
        this.tenant_approved = tenant_approved;
    }

    public String getLandlord_approved() {
        return landlord_approved;
    }

    public void setLandlord_approved(String landlord_approved) {
        this.landlord_approved = landlord_approved;
    }

    public String getLease_end() {
        return lease_end;
    }

    public void setLease_end(String lease_end) {
        this.lease_end = lease_end;
    }
}
