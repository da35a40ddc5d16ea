package com.jalvadex.wxd.ui.location.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

/**
 * Opens the shipped region database region_2.db (table region: regionId, regionName, parentId,
 * level, firstLetter). If DbCopyTask has not copied it from the assets yet, it is copied here first,
 * so the database is never created empty.
 */
public class RegionDbHelper extends SQLiteOpenHelper {

    static final String DB_NAME = "region_2.db";

    public RegionDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            try {
                // Copied under another name first, so a copy cut short never leaves a partial
                // region_2.db. DbCopyTask may be copying to its own ".tmp" file at the same time.
                File part = new File(file.getPath() + ".part");
                DbCopyTask.copyStream(context.getAssets().open(DB_NAME), part);
                part.renameTo(file);
            } catch (IOException e) {
                e.printStackTrace();
                throw new IllegalStateException("Could not copy " + DB_NAME + " from assets", e);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
