package util;

/**
 * Values shared between the screens: the list mode, the id of the verse to show and the text size.
 */
public class AppSettings {

	public static String mode;
	public static int currentId;
	public static int textSize;
}//end of class.
