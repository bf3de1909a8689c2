/*
 * Bean with three string properties, card_id, card_type and number, whose annotations give the
 * JSON names. The generated mapper fills it through the setters and reads it back through the
 * getters.
 */
package com.syvara.model.myprofile.creditcard;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One saved card. Also sent as the body that removes a card.
 */
@JsonObject
public class GetCardData {

    @JsonField(name = "card_id")
    private String card_id;

    @JsonField(name = "card_type")
    private String card_type;

    /**
     * Stored and sent as text.
     */
    @JsonField(name = "number")
    private String number;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
