/*
 * Static helpers over Android calls: a short toast, a network check, opening a URI and sharing
 * plain text. Each takes the Context to act on, and the last two start an activity from it.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class AppUtils {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}//end of showtoast.

	/**
	 * Gives false both when there is no active network at all (null info) and when one exists but
	 * is not connected.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}//end of isonline.

	public static void openLink(Context context, String link) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}//end of openlink.

	public static void share(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser with a null title wraps the send intent, which ends up in its EXTRA_INTENT.
		context.startActivity(Intent.createChooser(intent, null));
	}//end of share.
}//end of class.
