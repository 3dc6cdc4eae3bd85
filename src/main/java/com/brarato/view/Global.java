/*
 * Keeps shared mutable static state (species type, defaulting to "invasive", plus latitude and
 * longitude) and two helpers. One packs string fields into a JSON record; the other re-encodes an
 * image file as Base64 JPEG text.
 */
package com.brarato.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Global {

	static public String speciesType = "invasive";
	static public double lattitude;

	static public double longitude;

	/**
	 * Every value is stored as a string under a fixed key. Note that the longitude goes under
	 * "long".
	 */
	public static JSONObject serializeData(String mSpeciesName, String mSpeciesType, String lat, String lng, String imei, String date_time, String image) {
		JSONObject plantDetail = new JSONObject();
		try {
			plantDetail.put("species_name",mSpeciesName);
			plantDetail.put("species_type",mSpeciesType);
			plantDetail.put("lat",lat);
			plantDetail.put("long",lng);
			plantDetail.put("imei",imei);
			plantDetail.put("date_time",date_time);
			plantDetail.put("image",image);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return plantDetail;
	}



	public static String ConvertImageToString(String imagepath) {

		// The path must name a file BitmapFactory can decode, or it returns null.
		Bitmap bm = BitmapFactory.decodeFile(imagepath);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Quality 100 re-encodes at maximum JPEG quality, whatever the source format was.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object

		byte[] byteArrayImage = baos.toByteArray();
		// DEFAULT flags insert line breaks into the Base64 output.
		return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
	}

}
