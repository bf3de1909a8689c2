/*
 * Holds shared key strings; each value equals its constant name, so screens that write and read a
 * key use the same spelling.
 */
package com.syvara.constants;

/**
 * Preference, bundle and extra keys shared by the screens.
 */
public class CommonConstants {

    public static final String loyality_list = "loyality_list";
    public static final String propertieslist_window = "propertieslist_window";
    public static final String title_welcome = "title_welcome";
    public static final String property_doc_id = "property_doc_id";
    public static final String Notification = "Notification";
    public static final String Pending = "Pending";
    public static final String Completed = "Completed";

}
