/*
 * Holds one property's data as parsed from JSON: string fields for property_id, property_pub_id,
 * address, held_back, outgoings and reciepts, plus a list of ExpensesDetails; each @JsonField name
 * is the JSON key that the generated mapper reads and writes through the getters and setters.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

@JsonObject
public class PropertyExpensesDataModel implements Serializable {

	@JsonField(name="property_id")
	private String property_id;

	@JsonField(name="address")
	private String address;

	/**
	 * Null when the key is absent or not an array; parsed lists may contain null entries for
	 * elements that are not objects.
	 */
	@JsonField(name="details")
	private ArrayList<ExpensesDetails> details;

	@JsonField(name="held_back")
	private String held_back;

	@JsonField(name="outgoings")
	private String outgoings;

	@JsonField(name="reciepts")
	private String reciepts;

    /**
     * Like every String field here, a JSON number is stored as its text, and a missing key leaves
     * null.
     */
    @JsonField(name = "property_pub_id")
    private String property_pub_id;



    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }



    public String getProperty_pub_id() {
        return property_pub_id;
    }

    public void setProperty_pub_id(String property_pub_id) {
        this.property_pub_id = property_pub_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReciepts() {
        return reciepts;
    }

    public void setReciepts(String reciepts) {
        this.reciepts = reciepts;
    }

    public String getOutgoings() {
        return outgoings;
    }

    public void setOutgoings(String outgoings) {
        this.outgoings = outgoings;
    }

    public String getHeld_back() {
        return held_back;
    }

    public void setHeld_back(String held_back) {
        this.held_back = held_back;
    }

    public ArrayList<ExpensesDetails> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<ExpensesDetails> details) {
        this.details = details;
    }
}
