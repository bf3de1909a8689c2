/*
 * Bean for the bank account list response: status, error, message and a data list of GetBankData.
 * Each is bound to the JSON name in its annotation and set by the generated mapper.
 */
package com.syvara.model.myprofile.bankaccount;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * Response wrapper for the bank account list.
 */
@JsonObject
public class GetBankModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    /**
     * Null when the response has no data field or holds a non-array there; an empty array gives an
     * empty list.
     */
    @JsonField(name = "data")
    private ArrayList<GetBankData> data;

    public boolean isStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<GetBankData> getData() {
        return data;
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

    public void setData(ArrayList<GetBankData> data) {
        this.data = data;
    }
}
