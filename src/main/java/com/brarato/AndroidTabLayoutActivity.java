/*
 * Builds a two-tab screen: the plants tab starts whatever activity plantListing() returns, and the
 * songs tab always starts SongsActivity. A subclass overrides plantListing() to put another list
 * in the first tab while keeping the songs tab.
 */
package com.brarato;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Tabs for the invasive plants: PlantListing and SongsActivity.
 */
public class AndroidTabLayoutActivity extends TabActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("plants").setIndicator("Plants")
                .setContent(new Intent(this, plantListing())));
        tabHost.addTab(tabHost.newTabSpec("songs").setIndicator("Songs")
                .setContent(new Intent(this, SongsActivity.class)));
    }

    /** The activity shown in the plants tab. */
    protected Class<?> plantListing() {
        return PlantListing.class;
    }
}
