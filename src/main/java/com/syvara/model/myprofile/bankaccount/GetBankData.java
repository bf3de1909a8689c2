/*
 * Holds one bank account record for its LoganSquare mapper: an int account_id plus string transit,
 * route, account number, added_on and account name, each bound to a JSON key equal to its field
 * name. Getters and setters only store and return values, with no checks.
 */
package com.syvara.model.myprofile.bankaccount;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetBankData {

    /**
     * Being a primitive, the id defaults to 0 rather than null, and the mapper writes that 0 out
     * even when the JSON lacked the key.
     */
    @JsonField(name = "account_id")
    int account_id;
    @JsonField(name = "transit")
    String transit;
    @JsonField(name = "route")
    String route;
    @JsonField(name = "account_number")
    String account_number;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @JsonField(name = "added_on")
    String added_on;
    @JsonField(name = "account_name")
    String account_name;



    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getTransit() {
        return transit;
    }

    public void setTransit(String transit) {
        this.transit = transit;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
}
