/*
 * Plain bean for a numeric id and a name, bound by LoganSquare to the JSON keys id and name;
 * without those keys id stays 0 and name stays null.
 */
package com.syvara.model.myproperties;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One country, state or city.
 */
@JsonObject
public class MyPropertiesCountryStateCityDataModel {

    @JsonField(name = "id")
    private int id;

    @JsonField(name = "name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
