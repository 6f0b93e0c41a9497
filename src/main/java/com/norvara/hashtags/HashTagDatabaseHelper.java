package com.norvara.hashtags;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt database shipped in assets under the same file name. onCreate and onUpgrade are
 * empty, so the schema comes only from the copied file.
 */
class HashTagDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    private static String DATABASE_NAME = "hashtag_database.db";
    private static String DATABASE_PATH;

    /**
     * Database Helper
     *
     * @param context context used to locate the database and its asset
     */
    HashTagDatabaseHelper(Context context) {

        // Version 1. DATABASE_PATH is static and rewritten by every constructor, and
        // copyFromAssets reads it.
        super(context, DATABASE_NAME, null, 1);

        // Init DB Path
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Creates the database folder if needed.
     *
     * @return true if the database file exists
     */
    boolean databaseExists() {

        File dbFile = new File(DATABASE_PATH);

        // Check if file exists
        if (!dbFile.exists()) {

            // Create parent dir
            File parentDir = dbFile.getParentFile();
            // Creates the database directory so the FileOutputStream below can create the file.
            parentDir.mkdirs();

        }

        // Return true if exists
        return dbFile.exists();
    }

    /**
     * Copies the bundled database from the assets unless it already exists.
     *
     * @throws IOException if reading the asset or writing the file fails
     */
    void copyFromAssets() throws IOException {

        // Return if exists
        if (databaseExists()) {
            // An existing file is never replaced, so a changed asset reaches only installs without
            // the file.
            return;
        }

        // Path to the database file
        String outFileName = DATABASE_PATH;

        // Open local db as the input stream and the database file as the output stream; both
        // close when the copy ends or fails
        try (InputStream myInput = context.getAssets().open(DATABASE_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {

            // Transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } catch (IOException e) {
            // A partial file would count as copied on the next launch, so it is removed
            new File(outFileName).delete();
            throw e;
        }
    }
}
