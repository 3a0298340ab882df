/*
 * One shared instance reads and writes the private "rentcar" preferences file. It fetches the file
 * again from ContextProvider on every call, so ContextProvider must be initialised before first
 * use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (LoginCookie, unitCode, rentcar_enable, Phone_IMEI)
 * in SharedPreferences of the application context.
 */
public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextProvider.getContext().getSharedPreferences("rentcar", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The stored string, or "" when there is none. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        // A key that was never stored reads as false.
        return prefs().getBoolean(key, false);
    }

    public void clear() {
        // Removes every key in this file.
        prefs().edit().clear().apply();
    }
}
