/*
 * Reads integer settings from a private SharedPreferences file named at construction.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper
{
    private final String prefsName;
    private final Context context;

    public PreferenceHelper(Context context, String prefsName)
    {
        this.context = context;
        this.prefsName = prefsName;
    }

    /**
     * The file is looked up from the context on every call rather than cached.
     */
    private SharedPreferences getPreferences()
    {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /*
    ** Read integer value
     */

    public int readInt(String key, int defaultValue)
    {
        SharedPreferences settings = getPreferences();
        // A missing key yields defaultValue.
        return settings.getInt(key, defaultValue);
    }

}
