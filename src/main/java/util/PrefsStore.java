package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer values kept in the app's one preferences file.
 */
public class PrefsStore {

	static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("rigveda", Context.MODE_PRIVATE);
	}//end of getprefs.

	public static Integer getInteger(Context context, String key, Integer defValue) {
		return getInt(context, key, defValue);
	}//end of getinteger.

	public static int getInt(Context context, String key, int defValue) {
		return getPrefs(context).getInt(key, defValue);
	}//end of getint.

	public static void putInt(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).apply();
	}//end of putint.
}//end of class.
