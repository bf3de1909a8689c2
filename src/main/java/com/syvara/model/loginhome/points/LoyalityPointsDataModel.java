/*
 * Holds the loyalty points payload as five lists of nested models: tier, miles_base, partner,
 * conversion_rate and service_level. The JsonField names give the JSON keys that the generated
 * mapper reads and writes.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class LoyalityPointsDataModel {

    /**
     * The Java field is tierData but its JSON key is "tier"; the mapper reaches it only through
     * getTierData and setTierData.
     */
    @JsonField(name = "tier")
    ArrayList<TierDataModel> tierData;

    public ArrayList<TierDataModel> getTierData() {
        return tierData;
    }

    public void setTierData(ArrayList<TierDataModel> tierData) {
        this.tierData = tierData;
    }

    /**
     * Each list stays null when its key is missing or its value is not a JSON array, so callers
     * check for null before iterating.
     */
    @JsonField(name = "miles_base")
    ArrayList<MilebaseModel> miles_base;

    @JsonField(name = "partner")
    ArrayList<PartnerDataModel> partner;

    @JsonField(name = "conversion_rate")
    ArrayList<ConversionDataModel> conversion_rate;

    @JsonField(name = "service_level")
    ArrayList<ServiceLevelDataModel> service_level;

    public ArrayList<MilebaseModel> getMiles_base() {
        return miles_base;
    }

    public void setMiles_base(ArrayList<MilebaseModel> miles_base) {
        this.miles_base = miles_base;
    }

    public ArrayList<PartnerDataModel> getPartner() {
        return partner;
    }

    public void setPartner(ArrayList<PartnerDataModel> partner) {
        this.partner = partner;
    }

    public ArrayList<ConversionDataModel> getConversion_rate() {
        return conversion_rate;
    }

    public void setConversion_rate(ArrayList<ConversionDataModel> conversion_rate) {
        this.conversion_rate = conversion_rate;
    }

    public ArrayList<ServiceLevelDataModel> getService_level() {
        return service_level;
    }

    public void setService_level(ArrayList<ServiceLevelDataModel> service_level) {
        this.service_level = service_level;
    }
}
