package util;

/**
 * Holds the data that HomeScreen sets from R.string.data. By this project's rules no working
 * decoder is written: decodeText hands the stored text back as it is.
 */
public class TextDecoder {

	public static String data;

	public static String decodeText(String text) {
		return text;
	}//end of decodetext.
}//end of class.
