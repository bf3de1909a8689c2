/*
 * Bean with a name and a service_type_id, both strings. Their annotations give the JSON names that
 * the generated mapper reads and writes through these accessors.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One service level.
 */
@JsonObject
public class ServiceLevelDataModel {

    @JsonField(name = "name")
    private String name;

    /**
     * Kept as text even when the JSON holds a number.
     */
    @JsonField(name = "service_type_id")
    private String service_type_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }
}
