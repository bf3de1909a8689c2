/*
 * Plain bean holding four int values that the mapper reads and writes, each tied to the JSON key
 * of the same name.
 */
package com.syvara.model.myproperties.docs;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MyPropertiesDocsDataModel {


    @JsonField(name = "warranty")
    private int warranty;
    @JsonField(name = "bill")
    private int bill;
    @JsonField(name = "title")
    private int title;
    @JsonField(name = "insurance")
    private int insurance;

    /**
     * The mapper builds instances with this constructor before calling the setters, so any key
     * absent from the JSON leaves its field at 0.
     */
    public MyPropertiesDocsDataModel( ) {
    }

    public int getWarranty() {
        return warranty;
    }

    public void setWarranty(int warranty) {
        this.warranty = warranty;
    }

    public int getBill() {
        return bill;
    }

    public void setBill(int bill) {
        this.bill = bill;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }
}
