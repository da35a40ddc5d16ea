/*
 * Creates and opens push_notification.db; its single notification table is made only when a new
 * file is opened for the first time.
 */
package com.jalvadex.wxd.base.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database holding the shown push notifications (table "notification").
 */
public class NotificationDbHelper extends SQLiteOpenHelper {

    public NotificationDbHelper(Context context) {
        // SQLiteOpenHelper runs onCreate only when the file does not exist yet, so any change to
        // the table needs this version raised for onUpgrade to run on existing files.
        super(context, "push_notification.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notification (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER,"
                + " title TEXT, content TEXT, activity TEXT, notificationActionType INTEGER, update_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
