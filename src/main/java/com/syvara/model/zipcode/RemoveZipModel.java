/*
 * Request body that holds one integer "favourite_zipcode_id", read and written by its companion
 * mapper.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RemoveZipModel {
    /**
     * Defaults to 0 until it is set or parsed.
     */
    @JsonField(name = "favourite_zipcode_id")
    private int favourite_zipcode_id;

    public int getFavourite_zipcode_id() {
        return favourite_zipcode_id;
    }

    public void setFavourite_zipcode_id(int favourite_zipcode_id) {
        this.favourite_zipcode_id = favourite_zipcode_id;
    }
}
