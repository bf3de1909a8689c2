/*
 * Holds one work order as read from JSON: string ids, a description and a tradeperson name, plus
 * seven int fields for accepted, cancelled, completed, landlord_approval, paused,
 * tradeperson_accepted and tradeperson_start; each @JsonField name is the key that the generated
 * mapper reads and writes through the getters and setters.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class WorkOrderDataModel{

	/**
	 * The fields are package-private, so code in this package can read them without the getters;
	 * each int starts at 0, which is also what a missing or unconvertible value gives.
	 */
	@JsonField(name="accepted")
	int accepted;

	@JsonField(name="cancelled")
	int cancelled;

	@JsonField(name="completed")
	int completed;

	/**
	 * Each String field stays null when its key is missing or its value is JSON null, and such
	 * fields are then left out when written.
	 */
	@JsonField(name="description")
	String description;

	@JsonField(name="landlord_approval")
	int landlord_approval;

	@JsonField(name="paused")
	int paused;

	@JsonField(name="tradeperson_accepted")
	int tradeperson_accepted;

	@JsonField(name="tradeperson_name")
	String tradeperson_name;

	@JsonField(name="tradeperson_start")
	int tradeperson_start;

	/**
	 * Stored as text, so a numeric id such as 42 arrives as "42".
	 */
	@JsonField(name="wo_id")
	String wo_id;


	@JsonField(name="wo_pub_id")
	String wo_pub_id;



	public String getWo_id() {
		return wo_id;
	}

	public void setWo_id(String wo_id) {
		this.wo_id = wo_id;
	}


	public String getWo_pub_id() {
		return wo_pub_id;
	}

	public void setWo_pub_id(String wo_pub_id) {
		this.wo_pub_id = wo_pub_id;
	}

	public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLandlord_approval() {
        return landlord_approval;
    }

    public void setLandlord_approval(int landlord_approval) {
        this.landlord_approval = landlord_approval;
    }

    public int getAccepted() {
        return accepted;
    }

    public void setAccepted(int accepted) {
        this.accepted = accepted;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getCancelled() {
        return cancelled;
    }

    public void setCancelled(int cancelled) {
        this.cancelled = cancelled;
    }

    public int getPaused() {
        return paused;
    }

    public void setPaused(int paused) {
        this.paused = paused;
    }

    public String getTradeperson_name() {
        return tradeperson_name;
    }

    public void setTradeperson_name(String tradeperson_name) {
        this.tradeperson_name = tradeperson_name;
    }

    public int getTradeperson_accepted() {
        return tradeperson_accepted;
    }

    public void setTradeperson_accepted(int tradeperson_accepted) {
        this.tradeperson_accepted = tradeperson_accepted;
    }

    public int getTradeperson_start() {
        return tradeperson_start;
    }

    public void setTradeperson_start(int tradeperson_start) {
        this.tradeperson_start = tradeperson_start;
    }
}
