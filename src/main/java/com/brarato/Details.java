package com.brarato;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarato.database.DatabaseOpenHelper;
import com.brarato.view.Global;

import java.text.DateFormat;
import java.util.Date;

/**
 * One plant's screen: shows the species of plant "Count" (1 to 11) and saves a sighting of it with
 * the last GPS fix, the label picked on the home screen, the date and time and the phone's IMEI.
 */
public class Details extends Activity implements LocationListener, View.OnClickListener {

    TextView speciesName;
    LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details);
        speciesName = findViewById(R.id.speciesname);
        speciesName.setText(getResources().getStringArray(R.array.species)[getIntent().getIntExtra("Count", 1) - 1]);
        findViewById(R.id.save).setOnClickListener(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        } catch (SecurityException e) {
            // Location permission denied: the sighting keeps the last known position.
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        Global.lattitude = location.getLatitude();
        Global.longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onClick(View v) {
        String imei = null;
        try {
            imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // Phone state permission denied: the sighting is stored without an IMEI.
        }
        new DatabaseOpenHelper(getApplicationContext()).insertSighting(
                String.valueOf(Global.lattitude), String.valueOf(Global.longitude),
                speciesName.getText().toString(), Global.speciesType,
                DateFormat.getDateTimeInstance().format(new Date()), imei);
        Toast.makeText(getApplicationContext(), "Sighting saved", Toast.LENGTH_SHORT).show();
    }
}
