/*
 * Runs read-only SQL queries on the app's tag database through HashTagDatabaseHelper. Each query
 * returns the first column of every row as strings, in rowid order. Every call opens a fresh
 * helper and closes it when done, so no connection stays open between calls.
 */
package com.norvara.hashtags;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads the categories, sub-categories and tag strings from the bundled database.
 */
public class TagRepository {

    public static ArrayList getCategories(Context context) {
        return query(context, "SELECT name FROM category ORDER BY rowid");
    }

    /**
     * @param category the category, or null for every sub-category
     */
    public static ArrayList getSubCategories(Context context, String category) {
        if (category == null) {
            // With no category the query reads every tag row, and DISTINCT drops repeated
            // sub-category names.
            return query(context, "SELECT DISTINCT sub_category FROM tag ORDER BY rowid");
        }
        return query(context, "SELECT DISTINCT sub_category FROM tag WHERE category = ? ORDER BY rowid", category);
    }

    public static ArrayList getTags(Context context, String subCategory) {
        return query(context, "SELECT tags FROM tag WHERE sub_category = ? ORDER BY rowid", subCategory);
    }

    public static boolean isCopied(Context context) {
        return new HashTagDatabaseHelper(context).databaseExists();
    }

    private static ArrayList query(Context context, String sql, String... args) {
        ArrayList list = new ArrayList();
        HashTagDatabaseHelper helper = new HashTagDatabaseHelper(context);
        // The bind arguments fill the ? placeholders in order, and with none args is an empty
        // array. Try-with-resources closes the cursor before the finally block closes the helper.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Column 0 is the only column each query here selects.
                list.add(cursor.getString(0));
            }
        } finally {
            helper.close();
        }
        return list;
    }
}
