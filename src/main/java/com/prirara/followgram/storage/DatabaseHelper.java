/*
 * Creates the Orders and Users tables the first time the database file named DB is opened, at
 * schema version 1. The SQL strings are set in the constructor before onCreate can run.
 * SQLiteOpenHelper calls onCreate lazily, on the first getReadableDatabase or getWritableDatabase
 * call made while the file does not yet exist.
 */
package com.prirara.followgram.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prirara.followgram.util.Logger;

public class DatabaseHelper extends SQLiteOpenHelper {

    private String createOrdersTableSql;
    private String createUsersTableSql;

    public DatabaseHelper(Context context) {

        super(context, "DB", null, 1);

        createOrdersTableSql = "CREATE TABLE Orders (order_id INTEGER PRIMARY KEY, username TEXT, is_redeemed INTEGER DEFAULT 0, coins INTEGER, followers INTEGER)";
        createUsersTableSql = "CREATE TABLE Users (user_id INTEGER PRIMARY KEY, username TEXT, userpic TEXT, posts TEXT, followers TEXT, following TEXT)";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        Logger.logDebug("SQL", "sqlOrdersTable: " + createOrdersTableSql);
        db.execSQL(createOrdersTableSql);

        Logger.logDebug("SQL", "sqlUsersTable: " + createUsersTableSql);
        db.execSQL(createUsersTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
