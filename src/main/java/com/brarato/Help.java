package com.brarato;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to reach a plant, save a sighting and list what was saved.
 */
public class Help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.help);
    }
}
