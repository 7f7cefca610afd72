/*
 * Static helpers over two SharedPreferences stores. The default preferences hold a quality setting
 * and a file count. A separate file named MyPref holds a rate counter and two boolean flags. Every
 * write uses apply, which updates memory at once and saves to disk in the background.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

    public static String highQualityKey = "pref_high_quality";
    public static String fileCountKey = "filecount";

    public static boolean isHighQuality(Context context) {
        // Reads false until the key is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(highQualityKey, false);
    }

    public static int getFileCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(fileCountKey, 0);
    }

    public static void saveRateUsCount(int count, Context context) {
        SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("RateUsCount", count);
        editor.apply();
    }

    public static void resetFileCount(Context context, int init) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(fileCountKey, 0);
        editor.apply();
    }

    public static void setCheckFlag(boolean flag, Context context) {
        // Mode 0 is MODE_PRIVATE, so this opens the same MyPref file the rate count methods use.
        SharedPreferences sp = context.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("check123", flag);
        editor.apply();
    }

    public static void setCheckAbcdFlag(boolean flag, Context context) {
        SharedPreferences sp = context.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("checkabcd", flag);
        editor.apply();
    }

    public static boolean getCheckFlag(Context context) {
        SharedPreferences sp = context.getSharedPreferences("MyPref", 0);
        return sp.getBoolean("check123", false);
    }


    public static int getRateUsCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Reads 1 until a count has been saved.
        return sp.getInt("RateUsCount", 1);
    }
}
