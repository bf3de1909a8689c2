/*
 * Holds one mile-base entry: a string key and a list of MilebaseDataModel values, bound to the
 * JSON keys "key" and "value". Both stay null when their key is absent.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class MilebaseModel {

    @JsonField(name = "key")
    private String key;

    @JsonField(name = "value")
    private ArrayList<MilebaseDataModel> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ArrayList<MilebaseDataModel> getValue() {
        return value;
    }

    public void setValue(ArrayList<MilebaseDataModel> value) {
        this.value = value;
    }
}
