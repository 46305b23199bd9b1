/*
 * Creates a local SQLite database and, in onCreate, fills two lookup tables from the arrays here.
 * One table holds six skin types with their ranges and descriptions. The other holds an SPF text
 * for every skin type, single UV index and hour count, computed by spfFor. user_details is created
 * but left empty.
 */
package com.brirodex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens BriroDex.sqlite and fills skin_details and protection_guidelines when the file is first
 * made. With open true the database is created at once, since SpfTime opens the file directly.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "BriroDex.sqlite";
	// Minimal erythema dose of skin types I to VI, in SED.
	private static final double[] MED = { 2, 2.5, 3.5, 4.5, 6, 10 };
	private static final int[] SPF = { 4, 8, 15, 30, 50 };
	private static final String[] DESCRIPTION = {
			"Always burns, never tans: very fair skin, red or blond hair.",
			"Usually burns, tans minimally: fair skin, light eyes.",
			"Sometimes burns mildly, tans gradually to light brown.",
			"Burns minimally, always tans well to moderately brown.",
			"Very rarely burns, tans very easily: brown skin.",
			"Never burns: deeply pigmented dark brown to black skin." };

	public DBHelper(Context context, boolean open) {
		super(context, DB_NAME, null, 1);
		if (open) {
			// Forcing the open makes SQLiteOpenHelper run onCreate now, on first install, rather
			// than on some later database call.
			getWritableDatabase();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table skin_details(skin_type integer, minimum_range integer, maximum_range integer, long_description text)");
		db.execSQL("create table user_details(skin_type integer)");
		db.execSQL("create table protection_guidelines(skin_type integer, uv_start_index integer, uv_end_index integer, hours integer, SPF text)");
		// Type t gets minimum[t-1] to maximum[t-1]; together the ranges run without gaps from 0 to
		// 32.
		int[] minimum = { 0, 7, 13, 19, 25, 31 };
		int[] maximum = { 6, 12, 18, 24, 30, 32 };
		for (int type = 1; type <= 6; type++) {
			db.execSQL("insert into skin_details values (?, ?, ?, ?)", new Object[] { type,
					minimum[type - 1], maximum[type - 1], DESCRIPTION[type - 1] });
			// Six types times 15 indexes times 5 hours gives 450 rows, each with equal start and
			// end index.
			for (int uv = 1; uv <= 15; uv++) {
				for (int hours = 1; hours <= 5; hours++) {
					db.execSQL("insert into protection_guidelines values (?, ?, ?, ?, ?)",
							new Object[] { type, uv, uv, hours, "SPF" + spfFor(type, uv, hours) });
				}
			}
		}
	}

	/** The smallest SPF that keeps h hours at UV index u under the skin type's dose. */
	static int spfFor(int type, int uv, int hours) {
		// Example: type 1 (MED 2), UV 10 and 3 hours give 0.9 * 10 * 3 / 2 = 13.5, so the first
		// SPF not below it is 15.
		double need = 0.9 * uv * hours / MED[type - 1];
		for (int spf : SPF) {
			if (spf >= need) {
				return spf;
			}
		}
		// The largest need onCreate produces is 0.9 * 15 * 5 / 2 = 33.75, which is under 50, so
		// for its inputs the loop always returns first.
		return 50;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
