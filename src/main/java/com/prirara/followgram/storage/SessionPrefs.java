/*
 * Static accessors for small session values kept in the private SharedPreferences file user_data:
 * the username, a server settings id and the diamond balance. Each setter calls commit, which
 * writes synchronously before returning, so a saved value is on disk when the next screen reads
 * it. When nothing has been stored, the getters fall back to null for the username and to 0 for
 * the id and balance.
 */
package com.prirara.followgram.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.prirara.followgram.R;

public class SessionPrefs {

    public static String getUsername(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        return prefs.getString("username", null);
    }

    public static void setUsername(Context context, String username) {

        SharedPreferences.Editor editor = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
        editor.putString("username", username);
        editor.commit();
    }

    public static void clearUsername(Context context) {

        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.saved_filename), Context.MODE_PRIVATE).edit();
        editor.remove("username");
        editor.commit();
    }

    public static void setServerSettingsId(Context context, int id) {

        SharedPreferences.Editor editor = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
        editor.putInt("server_settings_id", id);
        editor.commit();
    }

    public static int getServerSettingsId(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // An unset id also returns 0, so callers cannot tell it apart from a stored 0.
        return prefs.getInt("server_settings_id", 0);
    }


    public static int getBalance(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        return prefs.getInt("balance", 0);
    }

    /**
     * RedeemClickListener writes the reduced balance here after each redemption.
     */
    public static void setBalance(Context context, int balance) {

        SharedPreferences.Editor editor = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
        editor.putInt("balance", balance);
        editor.commit();
    }

}
