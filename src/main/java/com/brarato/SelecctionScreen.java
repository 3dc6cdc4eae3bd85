/*
 * Main selection screen, with an options menu for about, help, sharing and a store page, plus
 * three buttons. The plant button opens a context menu; choosing Endemics or Invasives stores that
 * title in Global.speciesType, then starts the matching tab activity. The animal button only shows
 * a toast, and the third button opens VideosActivity, which lists stored sightings. Permissions
 * are checked on each creation; the answers come back through onRequestPermissionsResult, which
 * closes the screen if one is refused.
 */
package com.brarato;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.brarato.view.Aboutus;
import com.brarato.view.Global;

import java.util.ArrayList;
import java.util.List;

public class SelecctionScreen extends AppCompatActivity implements
        OnClickListener {
    Button phytoDiversityButton;
    Button zooDiversityButton;
    Button viewDB;

    /**
     * Request code of the permission request; onRequestPermissionsResult handles only this code.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Item ids for the context menu; onContextItemSelected switches on them, so the two values
     * must stay distinct.
     */
    final int CONTEXT_MENU_ENDEMICS = 1;
    final int CONTEXT_MENU_INVASIVES = 2;

    // Create the menu with the xml
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    // Handle actions when menu items are selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the four handled items, telling the framework the selection was consumed;
        // any other id is passed on to the superclass.
        boolean result = true;

        switch (item.getItemId()) {

            case R.id.aboutus: {

                Intent intent = new Intent(
                        getApplicationContext(),
                        Aboutus.class);
                startActivity(intent);
            }
            break;
            case R.id.help: {

                Intent intent = new Intent(getApplicationContext(), Help.class);
                startActivity(intent);
            }
            break;
            // ACTION_SEND with type text/plain lets the system offer any app that accepts plain
            // text to share the store message.
            case R.id.action:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.brarato");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            // ACTION_VIEW on the store page URI lets whichever app handles that https address open
            // it.
            case R.id.feednack:

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brarato"));
                startActivity(i);
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selection_screen);


        phytoDiversityButton = findViewById(R.id.phyto_diversity);
        zooDiversityButton = findViewById(R.id.zoodiversity);
        viewDB = findViewById(R.id.buttonview);
        // viewDB and the plant button get their own anonymous listeners, so the activity's onClick
        // only receives taps from the animal button.
        viewDB.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        getApplicationContext(),
                        VideosActivity.class);
                startActivity(intent);
            }
        });
        zooDiversityButton.setOnClickListener(this);
        phytoDiversityButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is registered for a context menu on tap rather than in onCreate, and
                // openContextMenu then shows it at once instead of waiting for a long press; the
                // items come from onCreateContextMenu.
                registerForContextMenu(phytoDiversityButton);
                openContextMenu(phytoDiversityButton);
            }
        });

        // Runs on every creation, so a user who has already granted everything sees no dialog; the
        // boolean result is not used here.
        checkAndRequestPermissions();


    }


    /**
     * Checks fine location, phone state and coarse location, and requests only the missing ones,
     * returning true when none is missing. For example, if only coarse location is missing, the
     * request array holds that one permission and the method returns false, with the answer
     * arriving later in onRequestPermissionsResult. The storage check's result is discarded, so
     * storage is never requested.
     */
    private boolean checkAndRequestPermissions() {
        int phoneStatePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);
        int locationPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<String>();
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS:

                // With two or more results, every one must be granted; with one result, only that
                // entry is checked; an empty array, which the platform delivers when the request
                // is interrupted, closes nothing.
                if (grantResults.length > 1) {
                    boolean allGranted = true;
                    for (int result : grantResults) {
                        // &= keeps allGranted false once any result is denied, so granted, denied,
                        // granted gives false.
                        allGranted &= result == PackageManager.PERMISSION_GRANTED;
                    }
                    if (allGranted) {
                        // proceed with the app workflow which required those permissions
                    } else {
                        // close the screen and tell the user

                        finish();
                        // finish only schedules the activity's end, and the toast uses the
                        // application context, so it still appears after the screen closes.
                        Toast.makeText(getApplicationContext(), "Read contact permission is denied", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // close the screen and tell the user
                    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                        finish();
                        Toast.makeText(getApplicationContext(), "Read contact permission is denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only zoodiversity is registered with this listener, so the default branch is reached by
        // no current view.
        switch (v.getId()) {
            case R.id.zoodiversity:
                Toast.makeText(getApplicationContext(), "Coming soon", Toast.LENGTH_SHORT).show();

                break;

            default:
                break;
        }


    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenuInfo menuInfo) {
        menu.add(Menu.NONE, CONTEXT_MENU_ENDEMICS, Menu.NONE, "Endemics");
        menu.add(Menu.NONE, CONTEXT_MENU_INVASIVES, Menu.NONE, "Invasives");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The tapped item's title, Endemics or Invasives, is saved globally before the next screen
        // starts; DatabaseOpenHelper filters rows on these same words, so renaming a menu title
        // changes which stored rows match.
        Global.speciesType = item.getTitle().toString();
        switch (item.getItemId()) {

            case CONTEXT_MENU_ENDEMICS:
                Intent newActIntent = new Intent(getApplicationContext(),
                        EndemicPlantListingTabActivity.class);
                startActivity(newActIntent);

                break;

            case CONTEXT_MENU_INVASIVES:

                Intent newActIntent1 = new Intent(getApplicationContext(),
                        AndroidTabLayoutActivity.class);
                startActivity(newActIntent1);
                break;
        }
        // After starting the chosen activity, the superclass result is returned unchanged.
        return super.onContextItemSelected(item);
    }
}
