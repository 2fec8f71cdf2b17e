package privaza.rigvedainhindi;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import util.TextDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Wraps a database shipped in assets and copied into the app's databases folder on first use.
 * Title and text columns are stored encoded and read back through TextDecoder.
 */
public class RigvedaDatabase extends SQLiteOpenHelper {

	// Database variables.
	private static int DB_VERSION = 1;
	private static String DB_NAME = "rigveda.db";
	private String dbDir = "";
	private String dbPath;
	private SQLiteDatabase database;

	// Activity.
	Activity activity;

	// List of verses.
	ArrayList<Verse> verses;

	// Public constructor.
	public RigvedaDatabase(Activity act) {
		super(act, DB_NAME, null, DB_VERSION);

		this.activity = act;

		// Assign database directory.
		dbDir = this.activity.getDatabasePath(DB_NAME).getParent() + "/";

		// Assign database path.
		this.dbPath = dbDir + DB_NAME;
	}// end of consructor.

	// Decodes Base64 three times in a row; keeps the last successful result on error.
	public static String decode(String data) {
		String base64Encoded = data;
		try {
			// Three passes, i = 0, 1, 2. Each decoded string is the input of the next pass.
			for (int i = 0; i <= 2; i++) {
				byte[] sData = Base64.decode(base64Encoded, Base64.DEFAULT);
				String actualData = new String(sData, "UTF-8");
				base64Encoded = actualData;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return base64Encoded;

	}

	/**
	 * With no matching row, or when the query throws, this returns a Verse with id 0 and null
	 * title and text. With several rows the last one wins.
	 */
	public Verse loadVerse(int id) {
		// Initialize verse object.
		Verse verse = new Verse();

		// Query.
		String query = "select * from veda where id = " + id;

		try {
			// Execute query.
			Cursor c = this.database.rawQuery(query, new String[] {});

			// Read results.
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						verse.setId(c.getInt(0));
						verse.setTitle(TextDecoder.decodeText(c.getString(1)));
						verse.setText(TextDecoder.decodeText(c.getString(2)));
					} while (c.moveToNext());
				}// end of if.
				c.close();
			}// end of if.

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Return results.
		return verse;
	}// end of load verse.

	public void copyFromAssets() {
		InputStream inStream = null;
		OutputStream outStream = null;
		try {
			inStream = this.activity.getResources().getAssets()
					.open(DB_NAME);
			outStream = new FileOutputStream(this.dbPath);
			byte[] buffer = new byte[inStream.available()];

			int length;
			while ((length = inStream.read(buffer)) > 0) {
				outStream.write(buffer, 0, length);
			}// end of while.

			// Close steams.
			inStream.close();
			outStream.flush();
			outStream.close();

		} catch (Exception e) {
			e.printStackTrace();
			// Drop the partial file, so the next start copies again.
			new File(this.dbPath).delete();
			throw new RuntimeException(e);
		} finally {
			try {
				if (inStream != null) {
					inStream.close();
				}
				if (outStream != null) {
					outStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}// end of copy from assets.

	boolean databaseExists() {
		// Create database file object.
		File dbFile = new File(this.dbPath);
		return dbFile.exists();
	}// end of database exists.

	public void ensureDatabase() {
		// getReadableDatabase creates the databases folder and an empty file. close releases it
		// before the asset copy overwrites it.
		if (!databaseExists()) {
			getReadableDatabase();
			close();
			this.copyFromAssets();
		}// end of if.
	}// end of ensureDatabase.

	public void openDatabase() {
		this.database = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
	}// end of opendatabase.

	public void closeDatabase() {
		this.database.close();
	}// end of closedatabase.

	/**
	 * Each call replaces the list. Text is not loaded, and order is whatever the query returns.
	 */
	public ArrayList<Verse> loadIndex() {
		// Initialize list.
		this.verses = new ArrayList<Verse>();

		// Read data.
		String query = "select id, title from veda";
		Cursor c = this.database.rawQuery(query, new String[] {});

		// Iterate through data.
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					do {
						Verse v = new Verse();
						v.setId(c.getInt(0));
						v.setTitle(TextDecoder.decodeText(c.getString(1)));

						this.verses.add(v);
					} while (c.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			c.close();
		}

		// Return results.
		return this.verses;
	}// end of load index.

	/**
	 * Left empty because the schema comes from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int old, int newV) {
		// On a version increase the old file is deleted and the asset copy is repeated.
		if (old < newV) {
			File f = new File(this.dbPath);

			if (f.exists()) {
				f.delete();
				this.ensureDatabase();
			}// end of if.
		}// end of if.
	}// end of onupgrade.
}// end of class.
