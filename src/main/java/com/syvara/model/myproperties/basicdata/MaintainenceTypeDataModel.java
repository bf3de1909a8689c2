/*
 * Holds a description and a list of select options, which its mapper exchanges as JSON under the
 * keys description and select_options.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class MaintainenceTypeDataModel {
    @JsonField(name = "description")
    private String description;
    @JsonField(name = "select_options")
    private ArrayList<MaintainenceTypeValueModel> select_options;

    public ArrayList<MaintainenceTypeValueModel> getSelect_options() {
        return select_options;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up in
     * this model and in its serialized output.
     */
    public void setSelect_options(ArrayList<MaintainenceTypeValueModel> select_options) {
        this.select_options = select_options;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
