package com.brarato.view;

import android.app.Activity;
import android.os.Bundle;

import com.brarato.R;

/**
 * Shows a short text about the app.
 */
public class Aboutus extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aboutus);
    }
}
