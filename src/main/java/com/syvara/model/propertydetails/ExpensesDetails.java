/*
 * Bean bound to one {"date", "bill"} object by ExpensesDetails$$JsonObjectMapper; it and
 * BillDetails both implement Serializable.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bills of one date in the expenses details.
 */
@JsonObject
public class ExpensesDetails implements Serializable {

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @JsonField(name = "date")
    private String date;

    /**
     * Can hold null items where array entries were not objects.
     */
    @JsonField(name = "bill")
    private ArrayList<BillDetails> bill;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<BillDetails> getBill() {
        return bill;
    }

    public void setBill(ArrayList<BillDetails> bill) {
        this.bill = bill;
    }
}
