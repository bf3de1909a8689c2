/*
 * Holds one video entry as three plain strings: a title, a thumbnail and a link. Each string is
 * filled by VideoDataModel$$JsonObjectMapper from the key of the same name and stays null when
 * that key is missing.
 */
package com.syvara.model.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One video: title, thumbnail URL and media link.
 */
@JsonObject
public class VideoDataModel {

    @JsonField(name = "title")
    private String title;

    @JsonField(name = "thumb")
    private String thumb;

    /**
     * Kept exactly as received; nothing here checks that the value is a well-formed link.
     */
    @JsonField(name = "link")
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
