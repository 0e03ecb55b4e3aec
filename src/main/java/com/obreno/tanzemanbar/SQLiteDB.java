/*
 * Wraps one SQLite file, tanzmanbar.db, which ships in the app's assets and is copied into the
 * app's database folder on first use. createDataBase must run before any query. It probes for the
 * file with checkDataBase, and if that open fails it has the helper create an empty file, then
 * overwrites it with copyDataBase. Every query goes through the helper's own connection from
 * getWritableDatabase. Messages carry fav and remove flags that the list queries filter on.
 * Settings and pay state are single rows picked by a fixed type or id.
 */
package com.obreno.tanzemanbar;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SQLiteDB extends SQLiteOpenHelper {

	/**
	 * Folder of the database file, ending in a slash; DB_PATH + DB_NAME is the full path used by
	 * checkDataBase, copyDataBase and openDataBase.
	 */
	String DB_PATH = null;
	private static String DB_NAME = "tanzmanbar.db";
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	public SQLiteDB(Context context) {
		super(context, DB_NAME, null, 2);
		this.myContext = context;
		// getDatabasePath gives the same location the helper opens, so the copied file is the one
		// getWritableDatabase later uses.
		this.DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	public static final String TBL_SUBJECT = "subject";
	public static final String TBL_MESSAGE = "content";
	public static final String TBL_FORMAT = "format";
	public static final String TBL_SUBCAT = "sub_subject";
	public static final String TBL_SETTING = "setting";
	public static final String TBL_Pay = "pay";

	/**
	 * Several constants share one value (CatId, SubCatId, MeID, SeID and PayId are all id), so
	 * each only has meaning together with its table.
	 */
	public static final String CatId = "id";
	public static final String CatName = "name";
	public static final String SubCatId = "id";
	public static final String SubCatCatId = "subject_id";
	public static final String SubCatName = "name";
	public static final String MeID = "id";
	public static final String MeSubCatId = "subject";
	public static final String MeFormat = "format";
	public static final String MeContent = "content";
	public static final String MeFav = "fav";
	public static final String MeRemove = "remove";
	public static final String Mesub1 = "sub1";
	public static final String Mesub2 = "sub2";
	public static final String Mesub3 = "sub3";
	public static final String Mesub4 = "sub4";
	public static final String SeID = "id";
	public static final String SeType = "type";
	public static final String SeValue = "value";
	public static final String SeDes = "description";
	public static final String PayId = "id";
	public static final String PayState = "state";

	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		// If the file already opens, it is left untouched, so fav, remove and setting changes
		// survive later launches.
		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method an empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			// The getReadableDatabase call just above makes the helper create the folder and an
			// empty file, so the FileOutputStream in copyDataBase has a place to write.
			try {
				copyDataBase();
			} catch (IOException e) {
				// The failure surfaces as an Error rather than the declared IOException, so a
				// caller catching only Exception will not catch it.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			// Any file that fails to open as SQLite, including a missing one, counts as absent; a
			// successful handle is closed at once because it only serves as a probe.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop. Only length bytes are written
		// because the last chunk is usually partial: a 2500-byte asset goes out as 1024, 1024 and
		// 452.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// This read-only handle is kept in myDataBase. The query methods below do not use it; they
		// use the helper's connection.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {

		// myDataBase stays null unless openDataBase ran, hence the check; super.close then closes
		// the helper's own connection.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * Empty, like onUpgrade, so the helper never creates or alters tables; the schema comes only
	 * from the copied asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Returns every row of sub_subject. Each Cursor returned by this class must be closed by its
	 * caller.
	 */
	public Cursor getCategory() {

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cat = db.rawQuery("SELECT * FROM " + TBL_SUBCAT, null);
		return cat;
	}

	public Cursor getAllMessage() {

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE, null);
		return sms;
	}

	/**
	 * The int is joined into the SQL as text, e.g. cat 5 gives WHERE subject_id = 5.
	 */
	public Cursor getSubCategoryByCat(int cat) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor subCat = db.rawQuery("SELECT * FROM " + TBL_SUBCAT + " WHERE "
				+ SubCatCatId + " = " + cat, null);
		return subCat;
	}

	public Cursor getMessageBySubCatName(String subCat) {
		// String.valueOf turns a null argument into the text "null", so none of the bind values is
		// null, which rawQuery would reject.
		subCat = String.valueOf(subCat);
		SQLiteDatabase db = this.getWritableDatabase();
		// The same value is bound to all four placeholders, so a row matches when any of sub1 to
		// sub4 equals it and remove is 0.
		Cursor sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE ( "
				+ Mesub1 + " = ? OR " + Mesub2 + " = ? OR " + Mesub3
				+ " = ? OR " + Mesub4 + " = ? ) AND " + MeRemove + " = 0",
				new String[] { subCat, subCat, subCat, subCat });
		return sms;
	}

	public Cursor getMessageBySubCatIdFree(int subCatId) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Matches the subject column by id and, unlike the name-based query, keeps removed rows.
		Cursor sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE "
				+ MeSubCatId + " = " + subCatId, null);
		return sms;
	}

	public Cursor getCategoryById(int id) {

		SQLiteDatabase db = this.getWritableDatabase();
		// CatId is id and the table is sub_subject, so this runs the same query as
		// getSubCategoryById.
		Cursor cat = db.rawQuery("SELECT * FROM " + TBL_SUBCAT + " WHERE "
				+ CatId + " = " + id, null);
		return cat;
	}

	public Cursor getSubCategoryById(int id) {

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor subCat = db.rawQuery("SELECT * FROM " + TBL_SUBCAT + " WHERE "
				+ SubCatId + " = " + id, null);
		return subCat;
	}

	public void setFavoritMessage(int id, int fav) {
		SQLiteDatabase db = this.getWritableDatabase();
		// If no row has this id, nothing is updated and no error is raised. The fav lists match
		// only the value 1.
		db.execSQL("UPDATE " + TBL_MESSAGE + " SET " + MeFav + " = " + fav
				+ " WHERE " + MeID + " = " + id);
	}

	public int getFavMessage(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor fav_sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE
				+ " WHERE " + MeID + " = " + id, null);
		// moveToNext moves onto the matching row. If no row has this id, no row is current and
		// getInt throws; the other single-row getters below behave the same way.
		fav_sms.moveToNext();
		int fav = fav_sms.getInt(fav_sms.getColumnIndex(MeFav));
		fav_sms.close();
		return fav;
	}

	public Cursor getAllFavMessage() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor fav_sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE
				+ " WHERE " + MeFav + " = 1", null);
		return fav_sms;
	}

	public Cursor getAllFavMessageBySubCat(String subCat) {

		subCat = String.valueOf(subCat);
		SQLiteDatabase db = this.getWritableDatabase();
		// Uses the same four-column match as getMessageBySubCatName but filters on fav = 1 instead
		// of remove = 0, so removed favourites are included.
		Cursor fav_sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE ( " + Mesub1 + " = ? OR "
				+ Mesub2 + " = ? OR " +
				  Mesub3 + " = ? OR "
				+ Mesub4 + " = ? ) AND "+ MeFav + " = 1",
				new String[] { subCat, subCat, subCat, subCat });
		return fav_sms;
	}

	public void setRemoveMessage(int id, int remove) {
		SQLiteDatabase db = this.getWritableDatabase();
		// remove = 1 hides a message from the name and format lists and shows it in the remove
		// lists.
		db.execSQL("UPDATE " + TBL_MESSAGE + " SET " + MeRemove + " = "
				+ remove + " WHERE " + MeID + " = " + id);
	}

	public int getRemoveMessage(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor remove_sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE
				+ " WHERE " + MeID + " = " + id, null);
		remove_sms.moveToNext();
		int remove = remove_sms.getInt(remove_sms.getColumnIndex(MeRemove));
		remove_sms.close();
		return remove;
	}

	public Cursor getAllRemoveMessage() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor remove_sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE
				+ " WHERE " + MeRemove + " = 1", null);
		return remove_sms;
	}

	public Cursor getAllRemoveMessageBySubCat(String subCat) {

		subCat = String.valueOf(subCat);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor remove_sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE (" + Mesub1 + " = ? OR "
				+ Mesub2 + " = ? OR " +
				  Mesub3 + " = ? OR "
				+ Mesub4 + " = ? ) AND "+ MeRemove + " = 1",
				new String[] { subCat, subCat, subCat, subCat });
		return remove_sms;
	}

	public Cursor getMessageById(int id) {

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE "
				+ MeID + " = " + id, null);
		return sms;
	}

	public int getFontSize() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Settings are single rows keyed by type: 1 is shared by getFontSize and setFontSize, 2 by
		// the font family pair, 3 by the theme pair and 4 by getLast and setLast.
		Cursor fontSize = db.rawQuery("SELECT * FROM " + TBL_SETTING
				+ " WHERE " + SeType + " = 1", null);
		fontSize.moveToNext();
		int size = fontSize.getInt(fontSize.getColumnIndex(SeValue));
		fontSize.close();
		return size;
	}

	public void setFontSize(int value) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE " + TBL_SETTING + " SET " + SeValue + " = " + value
				+ " WHERE " + SeType + " = 1");
	}

	public void setFontFamily(int font) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE " + TBL_SETTING + " SET " + SeValue + " = " + font
				+ " WHERE " + SeType + " = 2");
	}

	public int getFontFamily() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor font = db.rawQuery("SELECT * FROM " + TBL_SETTING
				+ " WHERE " + SeType + " = 2", null);
		font.moveToNext();
		int family = font.getInt(font.getColumnIndex(SeValue));
		font.close();
		return family;
	}

	public void setTheme(int theme) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE " + TBL_SETTING + " SET " + SeValue + " = " + theme
				+ " WHERE " + SeType + " = 3");
	}

	public int getTheme() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor theme = db.rawQuery("SELECT * FROM " + TBL_SETTING
				+ " WHERE " + SeType + " = 3", null);
		theme.moveToNext();
		int value = theme.getInt(theme.getColumnIndex(SeValue));
		theme.close();
		return value;
	}

	public void setLast(int last) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE " + TBL_SETTING + " SET " + SeValue + " = " + last
				+ " WHERE " + SeType + " = 4");
	}

	public int getLast() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor last = db.rawQuery("SELECT * FROM " + TBL_SETTING
				+ " WHERE " + SeType + " = 4", null);
		last.moveToNext();
		int value = last.getInt(last.getColumnIndex(SeValue));
		last.close();
		return value;
	}

	public void setPay(int pay) {

		SQLiteDatabase db = this.getWritableDatabase();
		// pay holds two rows by id: id 1 is used by getPay and setPay, and id 2 by getPayLove and
		// setPayLove.
		db.execSQL("UPDATE " + TBL_Pay + " SET " + PayState + " = " + pay
				+ " WHERE " + PayId + " = 1");
	}

	public int getPay() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor pay = db.rawQuery("SELECT * FROM " + TBL_Pay + " WHERE "
				+ PayId + " = 1", null);
		pay.moveToNext();
		return pay.getInt(pay.getColumnIndex(PayState));
	}

	public void setPayLove(int pay) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE " + TBL_Pay + " SET " + PayState + " = " + pay
				+ " WHERE " + PayId + " = 2");
	}

	public int getPayLove() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor pay = db.rawQuery("SELECT * FROM " + TBL_Pay + " WHERE "
				+ PayId + " = 2", null);
		pay.moveToNext();
		return pay.getInt(pay.getColumnIndex(PayState));
	}

	public Cursor GetAllSubject() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor subject = db.rawQuery("SELECT * FROM " + TBL_SUBJECT, null);
		return subject;
	}

	public Cursor GetAllFormat() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor format = db.rawQuery("SELECT * FROM " + TBL_FORMAT, null);
		return format;

	}

	public Cursor getMessageByFormatName(String name) {

		name = String.valueOf(name);
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns non-removed messages of one format; the fav and remove variants below filter on
		// fav = 1 or remove = 1 instead.
		Cursor sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE "
				+ MeFormat + " = ? AND " + MeRemove + " = 0",
				new String[] { name });
		return sms;
	}

	public Cursor getFavMessageByFormatName(String name) {

		name = String.valueOf(name);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor fav_sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE "
				+ MeFormat + " = ? AND " + MeFav + " = 1",
				new String[] { name });
		return fav_sms;
	}

	public Cursor getRemoveMessageByFormatName(String name) {
		name = String.valueOf(name);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor remove_sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE "
				+ MeFormat + " = ? AND " + MeRemove + " = 1",
				new String[] { name });
		return remove_sms;
	}

	public Cursor SearchSubject(String subject) {

		SQLiteDatabase db = this.getWritableDatabase();
		// The text is wrapped in % so it matches anywhere in the name. Any % or _ in the input
		// also acts as a wildcard, and a null text becomes the pattern %null%.
		Cursor cat = db.rawQuery("SELECT * FROM " + TBL_SUBCAT + " WHERE "
				+ CatName + " LIKE ?", new String[] { "%" + subject + "%" });
		return cat;
	}

	public Cursor SearchContent(String text) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Has no fav or remove filter, so removed messages are found too.
		Cursor sms = db.rawQuery("SELECT * FROM " + TBL_MESSAGE + " WHERE "
				+ MeContent + " LIKE ?", new String[] { "%" + text + "%" });
		return sms;
	}
}
