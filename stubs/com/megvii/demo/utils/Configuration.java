// Stands in for the Megvii ID-card demo's Configuration (com.megvii.demo.utils, not on any
// registry): keeps the card side being scanned and an install UUID in SharedPreferences.
package com.megvii.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Configuration {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("megvii_configuration", Context.MODE_PRIVATE);
    }

    /** 1 is the front of the card, 2 the back. */
    public static void setCardType(Context context, int cardType) {
        prefs(context).edit().putInt("card_type", cardType).apply();
    }

    public static int getCardType(Context context) {
        return prefs(context).getInt("card_type", 1);
    }

    /** A random UUID made on first use and kept from then on. */
    public static String getUUID(Context context) {
        String uuid = prefs(context).getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
