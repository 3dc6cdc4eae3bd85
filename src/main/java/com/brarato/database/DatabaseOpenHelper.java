/*
 * Owns the SQLite database locationdata and its one sighting table, whose columns are key_id,
 * latitude, longitude, species, endemic, dateandTime and IMEI, all text except the integer key.
 * insertSighting writes one row and closes the connection. The query methods return open cursors
 * over all rows, or over rows whose endemic column is exactly Endemics or Invasives, and the
 * caller must close them.
 */
package com.brarato.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
	
	
	final static String key_id="key_id";
	final static String latitude="latitude";
	final static String longitude="longitude";
	final static String species="species";
	final static String endemic="endemic";
	final static String dateandTime="dateandTime";
	final static String IMEI="IMEI";

	
	final static String dbname="locationdata";
	final static String Tablename="locationdata";
	public DatabaseOpenHelper(Context context) {
		// Version 33 is passed to SQLiteOpenHelper; raising it would call onUpgrade, which does
		// nothing here, so the existing schema would stay unchanged.
		super(context, dbname, null, 33);	Log.e("DataBase", "opened");
	
	}

	@Override
	public void onCreate( SQLiteDatabase db) {
		// key_id is an INTEGER PRIMARY KEY, so SQLite assigns it a row id when insertSighting
		// leaves it out.
		String createTable = "CREATE TABLE "+Tablename+"(" + key_id
				+ " INTEGER NOT NULL PRIMARY KEY" + "," + latitude
				+ " TEXT" + "," + longitude + " TEXT" + "," 
				+ species + " TEXT" + ","
				+ endemic + " TEXT" + ","
				+ dateandTime + " TEXT" + ","
				+ IMEI + " TEXT" + ")";
		db.execSQL(createTable);

		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
	
	}

	public void insertSighting(String latitude1,String longitude1,String species1,String endemic1,
			String dateandTime1,String IMEI1) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(latitude, latitude1);
		cv.put(longitude, longitude1);
		cv.put(species, species1);
		cv.put(endemic, endemic1);
		cv.put(dateandTime, dateandTime1);	
		cv.put(IMEI, IMEI1);
	

		// Inserting Row
		db.insert(Tablename, latitude, cv);
	
		db.close(); // Closing database connection
	}
	/**
	 * Returns the rows labelled 'Invasives'. The literal must match the context menu title exactly.
	 */
	public Cursor getInvasivesData() {
		// get readable table
		SQLiteDatabase db = this.getReadableDatabase();

		// select query
		return db.rawQuery("SELECT  * from " + Tablename +" where endemic ='Invasives'", new String[] {});
	}
	/**
	 * Returns the rows labelled 'Endemics'.
	 */
	public Cursor getEndemicsData() {
		// get readable table
		SQLiteDatabase db = this.getReadableDatabase();

		// select query
		return db.rawQuery("SELECT  * from " + Tablename +" where endemic ='Endemics'", new String[] {});
	}
	
	/**
	 * SELECT * returns the columns in table order, which VideosActivity reads by index 0 to 6.
	 */
	public Cursor getAllData() {
		SQLiteDatabase db = this.getReadableDatabase();

		// select query
		// The caller owns the returned cursor.
		return db.rawQuery("SELECT  * from " + Tablename, new String[] {});
	}
}
