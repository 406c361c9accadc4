/*
 * Wraps one private SharedPreferences file, named by the caller, for string values; setValue
 * writes through apply, so the write reaches disk asynchronously.
 */
package tupian.bianji.yscjzh.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private final SharedPreferences preferences;

    public PrefStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
