/*
 * Carries a card-list response as LoganSquare binds it: each field takes the JSON key named in its
 * @JsonField annotation, and a key absent from the JSON leaves the Java default of false, 0 or
 * null.
 */
package com.syvara.model.myprofile.creditcard;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * Response wrapper for the card list. The "data" array fills cardList.
 */
@JsonObject
public class GetCardModel {

    @JsonField(name = "status")
    private boolean status;

    @JsonField(name = "error")
    private int error;

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "data")
    private ArrayList<GetCardData> cardList;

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
     * Hands back the held list itself, not a copy, so a caller's edits change this model; it is
     * null until set.
     */
    public ArrayList<GetCardData> getCardList() {
        return cardList;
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

    public void setCardList(ArrayList<GetCardData> cardList) {
        this.cardList = cardList;
    }
}
