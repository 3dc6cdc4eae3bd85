/*
 * Reads every stored sighting through DatabaseOpenHelper when created and shows them all as one
 * block of text, or "No data" when the table is empty. Each row prints its seven columns by
 * position, in the order the helper creates them.
 */
package com.brarato;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.brarato.database.DatabaseOpenHelper;

public class VideosActivity extends Activity{
	TextView data;
	DatabaseOpenHelper db_ob;
	String text = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videos_layout);
		data=findViewById(R.id.dbview);
		
		db_ob=new DatabaseOpenHelper(getApplicationContext());
		
		Cursor mCursor=db_ob.getAllData();
		if(mCursor.moveToFirst())
		{
		
			// Because moveToFirst succeeded, the count is at least one; moveToPosition then visits
			// each index from 0 to count-1.
			for (int count=0;count<mCursor.getCount();count++)
			{
				
				mCursor.moveToPosition(count);
				text=text+"\n\n";
				text=text+"ID...."+mCursor.getString(0)+"\n";
				text=text+"lat....."+mCursor.getString(1)+"\n";
				text=text+"long...."+mCursor.getString(2)+"\n";
				text=text+"species...."+mCursor.getString(3)+"\n";
				text=text+"E/I...."+mCursor.getString(4)+"\n";
				text=text+"date and time...."+mCursor.getString(5)+"\n";
				
				text=text+"IMEI...."+mCursor.getString(6)+"\n";
			}
			data.setText(text);
		}
		else
		{
			data.setText("No data");
		}
		mCursor.close();
		db_ob.close();
	}
}
