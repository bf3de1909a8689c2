/*
 * Bean for one record with two int ids and six text properties, filled by its LoganSquare mapper
 * through the setters. It implements Serializable, and every field is an int or a String, so an
 * instance can go through Java serialization as it stands.
 */
package com.syvara.model.myproperties.docs;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class MyPropertiesDocsListDataModel implements Serializable {
    /**
     * Stays 0 when the JSON has no property_id key, since the mapper only calls the setter for
     * keys it finds.
     */
    @JsonField(name = "property_id")
    private int property_id;

    /**
     * Kept as text exactly as parsed; a numeric JSON value arrives here as its string form.
     */
    @JsonField(name = "billed")
    private String billed;
    @JsonField(name = "property_doc_id")
    private int property_doc_id;



    @JsonField(name = "doc_url")
    private String doc_url;

    @JsonField(name = "mime")
    private String mime;



    /**
     * Both dates are stored as raw strings, with no parsing or format check anywhere in this
     * class.
     */
    @JsonField(name = "from_date")
    private String from_date;

    @JsonField(name = "to_date")
    private String to_date;

    /**
     * Holds whatever text arrives under the etc key; the mapper writes it back only when it is not
     * null.
     */
    @JsonField(name = "etc")
    private String etc;

    /**
     * Needed by the mapper, which creates the object first and then sets fields one by one.
     */
    public MyPropertiesDocsListDataModel() {
    }

    public String getBilled() {
        return billed;
    }

    public void setBilled(String billed) {
        this.billed = billed;
    }

    public int getProperty_doc_id() {
        return property_doc_id;
    }

    public void setProperty_doc_id(int property_doc_id) {
        this.property_doc_id = property_doc_id;
    }

    public int getProperty_id() {
        return property_id;
    }

    public void setProperty_id(int property_id) {
        this.property_id = property_id;
    }

    public String getDoc_url() {
        return doc_url;
    }

    public void setDoc_url(String doc_url) {
        this.doc_url = doc_url;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getEtc() {
        return etc;
    }

    public void setEtc(String etc) {
        this.etc = etc;
    }


}
