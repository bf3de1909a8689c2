/*
 * Bean with three string properties, service_type, amount and type. Each is matched by name to the
 * JSON field in its annotation and filled by the generated mapper through the setters.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One miles base rule. amount is text; type "fixed" marks a fixed amount.
 */
@JsonObject
public class MilebaseDataModel {

    @JsonField(name = "service_type")
    private String service_type;

    /**
     * A string, so the caller has to parse it before using it as a number.
     */
    @JsonField(name = "amount")
    private String amount;

    @JsonField(name = "type")
    private String type;

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
