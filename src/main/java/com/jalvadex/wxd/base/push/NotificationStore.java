/*
 * Writes push messages into a SQLite table named "notification" through a database helper.
 * Messages are saved one insert per call, with each PushMessage field mapped to a named column. A
 * shared instance is offered through getInstance, though the public constructor also allows
 * separate instances.
 */
package com.jalvadex.wxd.base.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class NotificationStore {
    
    private static NotificationStore instance = null;
    
    private NotificationDbHelper dbHelper;
    
    public NotificationStore(Context context) {
        dbHelper = new NotificationDbHelper(context);
    }
    
    /**
     * The first caller's context builds the shared store; contexts passed on later calls are
     * ignored.
     */
    public static synchronized NotificationStore getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationStore(context);
        }
        return instance;
    }
    
    public void saveMessage(final PushMessage notification) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        
        values.put("msg_id", notification.getMsgId());
        values.put("title", notification.getTitle());
        values.put("content", notification.getContent());
        values.put("activity", notification.getActivity());
        values.put("notificationActionType", notification.getActionType());
        values.put("update_time", notification.getUpdateTime());
        db.insert("notification", null, values);
    }
}
