/*
 * Bean filled by MyPropertiesDocsListModel$$JsonObjectMapper. Its annotation binds the field
 * listData to the JSON key "data", so the Java name and the key name differ.
 */
package com.syvara.model.myproperties.docs;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * Response wrapper for a document list. The "data" array fills listData.
 */
@JsonObject
public class MyPropertiesDocsListModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Declared as ArrayList because the mapper builds and passes an ArrayList. It is null when the
     * key was absent or not an array, and empty for [].
     */
    @JsonField(name = "data")
    private ArrayList<MyPropertiesDocsListDataModel> listData;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in later serialization.
     */
    public ArrayList<MyPropertiesDocsListDataModel> getListData() {
        return listData;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListData(ArrayList<MyPropertiesDocsListDataModel> listData) {
        this.listData = listData;
    }
}
