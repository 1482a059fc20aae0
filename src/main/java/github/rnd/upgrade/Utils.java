package github.rnd.upgrade;

import android.content.Context;
import android.content.res.Configuration;

public class Utils {

    /**
     * Stores the value in the app's default preferences file.
     */
    public static void setStringSharedPreference(Context context, String key, String value) {
        // The package name plus "_preferences" is the file the default shared preferences use, so
        // readers of those see the value; apply writes in the background.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    /**
     * True for large and extra-large screens.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The size values rise from small to xlarge, so this takes in both large and xlarge.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
