/*
 * Checks the plant screen under Robolectric. The species shown must follow the Count extra, and
 * tapping save must write one row with the GPS fix, the label in Global.speciesType, a date and
 * the IMEI. Saving must still work without permissions, and the label queries must return only
 * their rows. Rows are read back through getAllData and through the text that VideosActivity
 * shows.
 */
package com.brarato;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.brarato.database.DatabaseOpenHelper;
import com.brarato.view.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static ActivityController<Details> openPlant(int count) {
        // setup() runs the activity through create, start and resume, so Details has already asked
        // for location updates when this returns.
        return Robolectric.buildActivity(Details.class, new Intent().putExtra("Count", count)).setup();
    }

    /**
     * Builds a new VideosActivity on each call, so the text reflects the rows saved so far.
     */
    private static String shownData() {
        return ((TextView) Robolectric.buildActivity(VideosActivity.class).setup().get().findViewById(R.id.dbview))
                .getText().toString();
    }

    @Test
    public void showsTheSpeciesOfItsPlant() {
        // Details picks species entry Count - 1, so Count 4 reads index 3 and Count 11 reads the
        // last of eleven entries.
        assertEquals("Plant 4", ((TextView) openPlant(4).get().findViewById(R.id.speciesname)).getText().toString());
        assertEquals("Plant 11", ((TextView) openPlant(11).get().findViewById(R.id.speciesname)).getText().toString());
    }

    @Test
    public void savesASightingThatViewDataLists() {
        // Robolectric gives each test a fresh application, so the database starts empty here.
        assertEquals("No data", shownData());
        // Granted before the screen opens, since Details asks for updates in onResume and reads
        // the IMEI on save, each inside a SecurityException catch.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // Global fields are static, so the label is set here rather than through the home screen.
        Global.speciesType = "Endemics";
        Details details = openPlant(3).get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-20.25);
        fix.setLongitude(57.5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper lets any posted location callback run, so onLocationChanged has
        // stored the fix in Global before save.
        shadowOf(Looper.getMainLooper()).idle();

        details.findViewById(R.id.save).performClick();
        assertEquals("Sighting saved", ShadowToast.getTextOfLatestToast());
        Cursor rows = new DatabaseOpenHelper(app).getAllData();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // Columns 1 to 6 hold the six insertSighting arguments in order; String.valueOf(-20.25)
        // gives "-20.25" and String.valueOf(57.5) gives "57.5".
        assertEquals("-20.25", rows.getString(1));
        assertEquals("57.5", rows.getString(2));
        assertEquals("Plant 3", rows.getString(3));
        assertEquals("Endemics", rows.getString(4));
        // The date comes from the default DateFormat and the current time, so only its presence is
        // checked.
        assertFalse(rows.getString(5).isEmpty());
        assertEquals("356938035643809", rows.getString(6));
        assertTrue(shownData().contains("species....Plant 3\nE/I....Endemics\n"));
    }

    @Test
    public void savesWithoutLocationOrPhonePermission() {
        // No permissions are granted, so both catches in Details take effect; Count 1 reads
        // species index 0.
        openPlant(1).get().findViewById(R.id.save).performClick();
        Cursor rows = new DatabaseOpenHelper(app).getAllData();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // The imei local stays null, and a null stored in a column reads back as null.
        assertNull(rows.getString(6));
    }

    @Test
    public void labelQueriesReturnOnlyTheirRows() {
        DatabaseOpenHelper db = new DatabaseOpenHelper(app);
        // One Endemics row and two Invasives rows let each query's count show the filter.
        db.insertSighting("1", "2", "Plant 11", "Endemics", "now", "imei");
        db.insertSighting("3", "4", "Plant 2", "Invasives", "now", "imei");
        db.insertSighting("5", "6", "Plant 5", "Invasives", "now", "imei");
        Cursor endemics = db.getEndemicsData();
        assertEquals(1, endemics.getCount());
        endemics.moveToFirst();
        assertEquals("Plant 11", endemics.getString(3));
        Cursor invasives = db.getInvasivesData();
        assertEquals(2, invasives.getCount());
        // A fresh cursor sits before the first row, so moveToNext visits every row.
        while (invasives.moveToNext()) {
            assertEquals("Invasives", invasives.getString(4));
        }
    }
}
