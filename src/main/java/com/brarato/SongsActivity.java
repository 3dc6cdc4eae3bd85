/*
 * Shows the songs_layout screen and nothing else; it holds no state and handles no input.
 */
package com.brarato;

import android.app.Activity;
import android.os.Bundle;

public class SongsActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.songs_layout);
    }
}
