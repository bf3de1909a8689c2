/*
 * Holds one appointment's date, start and end time, type, person's name and mobile, description, a
 * property reference and a json_data string. Every field is a String bound to its JSON key by
 * @JsonField, so values keep the exact text the server sent. Nothing here parses or checks it.
 */
package com.syvara.model.loginhome.calendar;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One appointment of the day. json_data holds JSON text.
 */
@JsonObject
public class DayCalendarDataModel {

    /**
     * Kept as text. Nothing here checks or converts its date format.
     */
    @JsonField(name = "date")
    private String date;

    /**
     * Compared or ordered nowhere in this class. Any time arithmetic must parse this text first.
     */
    @JsonField(name = "start_time")
    private String start_time;

    @JsonField(name = "end_time")
    private String end_time;

    /**
     * Free text as received; no set of allowed values is enforced here.
     */
    @JsonField(name = "appointment_type")
    private String appointment_type;

    /**
     * The mapper fills this only when the value is a scalar. A nested JSON object in the response
     * leaves it null, so callers must parse the string themselves and must allow for null.
     */
    @JsonField(name = "json_data")
    private String json_data;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "mobile")
    private String mobile;

    @JsonField(name = "description")
    private String description;

    /**
     * Stored as given. A numeric JSON value arrives here as its decimal text.
     */
    @JsonField(name = "property_pub_id")
    private String property_pub_id;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAppointment_type() {
        return appointment_type;
    }

    public void setAppointment_type(String appointment_type) {
        this.appointment_type = appointment_type;
    }

    public String getJson_data() {
        return json_data;
    }

    /**
     * Stores the string unchanged. Serialization writes it back as a quoted string, not as nested
     * JSON.
     */
    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProperty_pub_id() {
        return property_pub_id;
    }

    public void setProperty_pub_id(String property_pub_id) {
        this.property_pub_id = property_pub_id;
    }
}
