/*
 * Bean holding three strings for one tile: a colour value, a title and a property id. None of them
 * are checked or parsed.
 */
package com.syvara.model.preferences;

/**
 * One colour tile in the preferences screen. Not parsed from JSON.
 */
public class Tiles {

    private String tileColor;

    private String title;

    /**
     * Null until setProperty_id runs; no field has a default.
     */
    private String property_id;

    public String getTileColor() {
        return tileColor;
    }

    public void setTileColor(String tileColor) {
        this.tileColor = tileColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }
}
