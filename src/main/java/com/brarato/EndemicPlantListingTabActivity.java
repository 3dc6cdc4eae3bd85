package com.brarato;

/**
 * Tabs for the endemic plants: EndemicPlantListin and SongsActivity.
 */
public class EndemicPlantListingTabActivity extends AndroidTabLayoutActivity {

    @Override
    protected Class<?> plantListing() {
        return EndemicPlantListin.class;
    }
}
