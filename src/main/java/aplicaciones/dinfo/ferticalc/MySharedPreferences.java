/*
 * Keeps one lazily built wrapper over the application's default SharedPreferences and offers typed
 * reads and writes by key. getValue returns the stored value or the given default, and setValue,
 * removeKey and clearAll each open an editor and apply it. A read right after a write returns the
 * new value, because apply updates the in-memory map at once and writes to disk later.
 */
package aplicaciones.dinfo.ferticalc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Singleton sobre las SharedPreferences de la aplicación, donde las pantallas guardan la
 * configuración y los valores de las cajas.
 */
public class MySharedPreferences {

    /**
     * Built by the first getInstance call and reused after that, so later contexts are ignored;
     * the tests clear this field by reflection under the name "_instance", so renaming it breaks
     * their setup.
     */
    private static MySharedPreferences _instance = null;

    private final SharedPreferences preferences;

    private MySharedPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static MySharedPreferences getInstance(Context context) {
        if (_instance == null) {
            _instance = new MySharedPreferences(context);
        }
        return _instance;
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, so
     * each key must always be read with the same overload it was written with.
     */
    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every key, including the settings and box values the screens stored.
     */
    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
