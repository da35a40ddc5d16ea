/*
 * Reads the region table of a SQLite database opened through RegionDbHelper and maps its rows to
 * RegionInfo lists. Each method opens its own database, runs one query with bound parameters, and
 * closes the cursor and database in finally, so no connection outlives a call. The four list
 * methods are synchronized on the class and fill the same fields: level, firstLetter and, when not
 * empty, the ids and the name. Errors are printed and a partial or empty list, or false, is
 * returned instead of an exception, so callers cannot tell no rows from a failed query.
 */
package com.jalvadex.wxd.ui.location.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位数据库查询
 */
public class RegionDao {


    /**
     * Makes a new helper on every call; each caller closes the returned database in its finally
     * block.
     */
    private static SQLiteDatabase openDatabase(Context context){
        RegionDbHelper mHelper = new RegionDbHelper(context);
        return mHelper.getWritableDatabase();
    }



    public synchronized static List<RegionInfo> findByLevel(Context context,String level) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<RegionInfo> list = new ArrayList<RegionInfo>();

        try {
            db = openDatabase(context);
            // Rows come back sorted by firstLetter.
            String sql = "select * from region where level=? order by firstLetter";
            // The level is bound as text, for example "1".
            cursor = db.rawQuery(sql, new String[] { level });
            RegionInfo info;
            while (cursor.moveToNext()) {
                info = new RegionInfo();

                String remoteId = cursor.getString(cursor.getColumnIndex("regionId"));//id
                String regionName = cursor.getString(cursor.getColumnIndex("regionName"));//region name
                String parentId = cursor.getString(cursor.getColumnIndex("parentId"));//parentId
                int iLevel = cursor.getInt(cursor.getColumnIndex("level"));//level
                String spell = cursor.getString(cursor.getColumnIndex("firstLetter"));//spell

                info.level = iLevel;
                info.firstLetter = spell;
                // Null or empty columns leave the field at its default: null for parentId and
                // regionId, "" for regionName. RegionAdapter relies on this because it calls
                // regionName.length().
                if (parentId != null && !"".equals(parentId))
                    info.parentId = parentId;
                if (remoteId != null && !"".equals(remoteId))
                    info.regionId = remoteId;
                if (regionName != null && !"".equals(regionName))
                    info.regionName = regionName;
                list.add(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                // The database is closed before the cursor, and each close has its own try so that
                // one failure does not skip the other.
                if (db != null){
                    db.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (cursor != null){
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If an exception happens partway through, the rows read before it are returned.
        return list;
    }


    /**
     * 查询当前级别下某个地区ID对应的数据
     * @param context
     * @param regionId
     * @return
     */
    public synchronized static List<RegionInfo> findByRegionIdAndLevel(Context context,String regionId,int level) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<RegionInfo> list = new ArrayList<RegionInfo>();

        try {
            db = openDatabase(context);
            // Both the id and the level must match.
            String sql = "select * from region where regionId=? and level=?";
            // The int level becomes text through level+"", so level 2 is bound as "2".
            cursor = db.rawQuery(sql, new String[] { regionId,level+"" });
            RegionInfo info;
            while (cursor.moveToNext()) {
                info = new RegionInfo();

                String remoteId = cursor.getString(cursor.getColumnIndex("regionId"));//id
                String regionName = cursor.getString(cursor.getColumnIndex("regionName"));//region name
                String parentId = cursor.getString(cursor.getColumnIndex("parentId"));//parentId
                int iLevel = cursor.getInt(cursor.getColumnIndex("level"));//level
                String spell = cursor.getString(cursor.getColumnIndex("firstLetter"));//spell

                info.firstLetter = spell;
                info.level = iLevel;
                if (parentId != null && !"".equals(parentId))
                    info.parentId = parentId;
                if (remoteId != null && !"".equals(remoteId))
                    info.regionId = remoteId;
                if (regionName != null && !"".equals(regionName))
                    info.regionName = regionName;
                list.add(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (db != null){
                    db.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (cursor != null){
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    /**
     * 按名称搜索
     * @param context
     * @param level
     * @return
     */
    public synchronized static List<RegionInfo> searchByName(Context context, String region, String level) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<RegionInfo> list = new ArrayList<RegionInfo>();

        try {
            db = openDatabase(context);
            // The level is matched exactly, and the name by substring.
            String sql = "select * from region where level=? and regionName like ?";
            // Logs only the SQL template, not the bound values.
            Log.i("msg","sql:"+sql);
            // Wraps the search text in %, so "an" becomes "%an%" and matches any name that
            // contains it. A % or _ typed by the user also acts as a wildcard.
            cursor = db.rawQuery(sql, new String[] { level, "%"+region+"%" });
            RegionInfo info;
            while (cursor.moveToNext()) {
                info = new RegionInfo();

                String remoteId = cursor.getString(cursor.getColumnIndex("regionId"));//id
                String regionName = cursor.getString(cursor.getColumnIndex("regionName"));//region name
                String parentId = cursor.getString(cursor.getColumnIndex("parentId"));//parentId
                int iLevel = cursor.getInt(cursor.getColumnIndex("level"));//level
                String spell = cursor.getString(cursor.getColumnIndex("firstLetter"));//spell

                info.firstLetter = spell;
                info.level = iLevel;
                if (parentId != null && !"".equals(parentId))
                    info.parentId = parentId;
                if (remoteId != null && !"".equals(remoteId))
                    info.regionId = remoteId;
                if (regionName != null && !"".equals(regionName))
                    info.regionName = regionName;
                list.add(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (db != null){
                    db.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (cursor != null){
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }



    /**
     * 查询某个父地区下的子地区
     * @param context
     * @param parentId
     * @return
     */
    public synchronized static List<RegionInfo> findByParentId(Context context, String parentId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<RegionInfo> list = new ArrayList<RegionInfo>();

        try {
            db = openDatabase(context);
            // There is no ORDER BY, so children come back in the database's own order.
            String sql = "select * from region where parentId=?";
            cursor = db.rawQuery(sql, new String[] { parentId });
            RegionInfo info;
            while (cursor.moveToNext()) {
                info = new RegionInfo();

                // The parentId column is not read here.
                String remoteId = cursor.getString(cursor.getColumnIndex("regionId"));//id
                String regionName = cursor.getString(cursor.getColumnIndex("regionName"));//region name
                int iLevel = cursor.getInt(cursor.getColumnIndex("level"));//level
                String spell = cursor.getString(cursor.getColumnIndex("firstLetter"));//spell

                info.firstLetter = spell;
                info.level = iLevel;
                // parentId is taken from the argument; every matched row has that value in its
                // parentId column, so the result is the same. A null or empty argument leaves the
                // field null.
                if (parentId != null && !"".equals(parentId))
                    info.parentId = parentId;
                if (remoteId != null && !"".equals(remoteId))
                    info.regionId = remoteId;
                if (regionName != null && !"".equals(regionName))
                    info.regionName = regionName;
                list.add(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Same close order as the other queries: database first, then cursor.
            try {
                if (db != null)
                    db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (cursor != null)
                    cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }






    /**
     * 判断地区是否有下级子地区
     * @param parentId
     * @return
     */
    public static boolean hasChildren(Context context,String parentId){
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = openDatabase(context);
            // limit 0,1 returns at most one row, which is enough to answer whether any child
            // exists.
            String sql = "select regionId from region where parentId=? limit 0,1";
            cursor = db.rawQuery(sql, new String[] { parentId });
            if(cursor.moveToNext()){
                // Returning inside try still runs finally, so the database and cursor are closed
                // on this path too.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(db!=null) db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(cursor!=null) cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached both when no child row exists and after an exception.
        return false;
    }


}
