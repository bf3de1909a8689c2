/*
 * Plain in-memory holder for a notification's id, title, message and timestamp, all kept as
 * strings with no validation.
 */
package com.syvara.model.notifications;

/**
 * One notification row as stored by SQLiteHelper. Not parsed from JSON.
 */
public class Notify {

    private String id;

    private String title;

    private String message;

    private String datetime;

    public Notify() {
    }

    /**
     * The arguments come in the order title, message, datetime, id, which differs from the field
     * order. Because all four are strings, swapped arguments still compile.
     */
    public Notify(String title, String message, String datetime, String id) {
        this.title = title;
        this.message = message;
        this.datetime = datetime;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
