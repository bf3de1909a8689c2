/*
 * Keeps received notifications in a local SQLite table named notify, with an integer id and text
 * columns for title, message and datetime. Callers add Notify objects, read all of them or one by
 * id, count them, or delete by id. Each method opens the database through SQLiteOpenHelper for its
 * own work, and most close it again before returning.
 */
package com.syvara.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvara.model.notifications.Notify;

import java.util.ArrayList;

public class SQLiteHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Notifications";

    // Notifications table name
    private static final String TABLE_NOTIFY = "notify";

    // Notifications table column names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_DATETIME = "datetime";

    /**
     * An INTEGER PRIMARY KEY column aliases SQLite's rowid, so rows inserted without an id get the
     * next number automatically.
     */
    String CREATE_NOTIFY_TABLE = "CREATE TABLE " + TABLE_NOTIFY + "(" +
            KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT,"
            + KEY_MESSAGE + " TEXT,"+ KEY_DATETIME + " TEXT" +")";


    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLiteOpenHelper runs this only when the database file is first created, so editing the
        // schema string does not change tables that already exist.
        sqLiteDatabase.execSQL(CREATE_NOTIFY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    public void addNotify(Notify notify) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // No id is written, so SQLite assigns one and any id already set on notify is not stored.
        values.put(KEY_TITLE, notify.getTitle());
        values.put(KEY_MESSAGE, notify.getMessage());
        values.put(KEY_DATETIME, notify.getDatetime());

        // Inserting Row
        db.insert(TABLE_NOTIFY, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }
    public ArrayList<Notify> getAllNotifications() {
        ArrayList<Notify> listNotify  = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_NOTIFY, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Notify notify = new Notify();
                notify.setId(cursor.getString(0));
                notify.setTitle(cursor.getString(1));
                notify.setMessage(cursor.getString(2));
                notify.setDatetime(cursor.getString(3));
                // Adding Notify to list
                listNotify.add(notify);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listNotify;

    }

    // Deleting single Notify
    public int deleteNotify(int id){
        // Returns the number of rows removed: 1 when the id exists and 0 otherwise, since id is
        // unique.
        SQLiteDatabase db = this.getWritableDatabase();
        int count=db.delete(TABLE_NOTIFY, KEY_ID + " = ?",new String[]{String.valueOf(id)});
        db.close();
        return count;

    }
    public Notify getNotify(int id) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NOTIFY, new String[]{KEY_ID,
                        KEY_TITLE, KEY_MESSAGE, KEY_DATETIME}, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // The id must exist. With no matching row the cursor has no current row, and the getString
        // calls below throw.
        if (cursor != null)
            cursor.moveToFirst();

        // The constructor takes title, message, datetime and then id, so column 0 is passed last.
        Notify notify = new Notify(cursor.getString(1),
                cursor.getString(2), cursor.getString(3), cursor.getString(0) );
        cursor.close();
        db.close();
        return notify;
    }
    public int getNotifyCount() {
        // The count is the size of a cursor over every row.
        String countQuery = "SELECT  * FROM " + TABLE_NOTIFY;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }



}
