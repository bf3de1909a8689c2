/*
 * Holds one entry of a monthly calendar: a date, an appointment count, an appointment type and a
 * tenant confirmation value, all kept as the text read from JSON. Each value is null until set or
 * when its JSON key is missing, so a caller must handle null before using any of them as a date, a
 * number or a flag.
 */
package com.syvara.model.loginhome.calendar;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The mapper calls new MonthlyCalendarDataModel(), so a public no-argument constructor must
 * remain.
 */
@JsonObject
public class MonthlyCalendarDataModel {

    @JsonField(name = "date")
    private String date;


    @JsonField(name = "appointment_count")
    private String appointment_count;

    @JsonField(name = "appointment_type")
    private String appointment_type;

    @JsonField(name = "tenant_confirmed")
    private String tenant_confirmed;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAppointment_count() {
        return appointment_count;
    }

    public void setAppointment_count(String appointment_count) {
        this.appointment_count = appointment_count;
    }

    public String getAppointment_type() {
        return appointment_type;
    }

    public void setAppointment_type(String appointment_type) {
        this.appointment_type = appointment_type;
    }


    public String getTenant_confirmed() {
        return tenant_confirmed;
    }

    public void setTenant_confirmed(String tenant_confirmed) {
        this.tenant_confirmed = tenant_confirmed;
    }
}
