/*
 * Holds one neighbourhood link from a zipcode lookup: name, icon and url, each a plain string
 * bound to the JSON key of the same name. NeighbourhoodDataList$$JsonObjectMapper sets the fields
 * through the setters, and any key missing from the JSON leaves its field null.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One neighbourhood link: name, icon URL and page URL.
 */
@JsonObject
public class NeighbourhoodDataList {

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "icon")
    private String icon;

    @JsonField(name = "url")
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
