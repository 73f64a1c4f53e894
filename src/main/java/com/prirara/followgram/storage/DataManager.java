/*
 * Single shared gateway to the local SQLite database created by DatabaseHelper, which holds saved
 * orders and cached user profiles. insertOrder writes orders, getOrders lists them cheapest first,
 * and deleteOrder removes one after a redemption. saveUser stores users and getUser looks them up
 * by username. An Order's diamonds value lives in the column named coins.
 */
package com.prirara.followgram.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prirara.followgram.data.Order;
import com.prirara.followgram.data.User;
import com.prirara.followgram.util.Logger;

import java.util.ArrayList;

public class DataManager {

    private static DataManager instance;

    private Context context;
    private DatabaseHelper dbHelper;

    private DataManager(Context context) {

        this.context = context;
        this.dbHelper = new DatabaseHelper(this.context);
    }

    /**
     * Lazily creates the single instance; only the context from the first call is kept, and later
     * context arguments are ignored.
     */
    public static DataManager getInstance(Context context) {

        if (instance == null) {
            instance = new DataManager(context);
        }

        return instance;
    }

    /**
     * order_id and is_redeemed are left out, so SQLite assigns the next row id and is_redeemed
     * takes its default 0; returns that row id, or -1 if the insert fails.
     */
    public long insertOrder(Order order) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("username", order.getUsername());
        cv.put("coins", order.getDiamonds());
        cv.put("followers", order.getFollowers());
        return db.insert("Orders", null, cv);
    }

    public User getUser(String username) {

        if (username == null) return null;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query("Users", null, "username = ?", new String[] {username}, null, null, null);

        User user = null;

        // Only the first matching row is read; null comes back for a null username or when no row
        // matches.
        if (c.moveToFirst()) {

            user = new User();
            user.setUsername(c.getString(c.getColumnIndex("username")));
            user.setUserpicUrl(c.getString(c.getColumnIndex("userpic")));
            user.setPosts(c.getString(c.getColumnIndex("posts")));
            user.setFollowers(c.getString(c.getColumnIndex("followers")));
            user.setFollowing(c.getString(c.getColumnIndex("following")));
        }
        c.close();

        return user;
    }

    public ArrayList<Order> getOrders() {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Sorted by price, so orders costing 30, 10 and 50 diamonds come back as 10, 30, 50; an
        // empty table gives an empty list.
        Cursor c = db.query("Orders", null, null, null, null, null, "coins ASC");

        ArrayList<Order> orders = new ArrayList<>();

        if(c.moveToFirst()) {

            do {
                Order order = new Order();
                order.setOrderID(c.getInt(c.getColumnIndex("order_id")));
                order.setUsername(c.getString(c.getColumnIndex("username")));
                order.setRedeemed(c.getInt(c.getColumnIndex("is_redeemed")));
                order.setDiamonds(c.getInt(c.getColumnIndex("coins")));
                order.setFollowers(c.getInt(c.getColumnIndex("followers")));
                orders.add(order);

            } while(c.moveToNext());
        }
        c.close();

        return orders;
    }

    public void deleteOrder(int orderID) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int result = db.delete("Orders", "order_id = ?", new String[] {"" + orderID});

        // result is the number of rows deleted, which is 0 when no order has that id.
        Logger.logDebug("DB", "orderID: " + orderID + " | " + result);
    }

    public void saveUser(User user) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deleting any rows for this username before inserting makes the save a replace, so
        // repeated saves keep one row per user.
        db.delete("Users", "username = ?", new String[] {user.getUsername()});

        ContentValues cv = new ContentValues();
        cv.put("username", user.getUsername());
        cv.put("userpic", user.getUserpicUrl());
        cv.put("posts", user.getPosts());
        cv.put("followers", user.getFollowers());
        cv.put("following", user.getFollowing());

        db.insert("Users", null, cv);
    }
}
