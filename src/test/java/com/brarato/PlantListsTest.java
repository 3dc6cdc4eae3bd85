/*
 * Checks that each tab screen puts its own plant list and SongsActivity in its tabs, and that
 * tapping a plant image starts Details with that plant's number in the Count extra. Tab contents
 * are found through the TabHost specs and started as separate activities.
 */
package com.brarato;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlantListsTest {

    /**
     * Image ids of the invasive list in display order; position i is expected to send Count i + 1.
     */
    private static final int[] PLANTS = {R.id.firstimageview, R.id.secondimageview, R.id.thirdimageview,
            R.id.fourtimageview, R.id.fifthimageview, R.id.sixthimageview, R.id.seventhimageview,
            R.id.eightimageview, R.id.ninethimageview, R.id.tenthimageview};

    /** Starts the activity of one tab on its own, as Robolectric does not start it in the TabHost. */
    private static Activity openTab(Class<? extends TabActivity> screen, String tag) throws Exception {
        TabHost tabHost = Robolectric.buildActivity(screen).setup().get().getTabHost();
        TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tag);
        // The spec's content intent names the activity class the tab would host.
        Intent intent = shadowOf(spec).getContentAsIntent();
        // Building with that same intent passes its extras and component on to the started
        // activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static int countOfTap(Activity list, int plant) {
        list.findViewById(plant).performClick();
        // Each tap's started intent is read here and checked on its own.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        // Default 0 can never match an expected count, since counts start at 1.
        return details.getIntExtra("Count", 0);
    }

    @Test
    public void tabScreensHoldTheirLists() throws Exception {
        // Both tab screens use the tags "plants" and "songs"; only the plants tab differs between
        // them.
        assertEquals(PlantListing.class, openTab(AndroidTabLayoutActivity.class, "plants").getClass());
        assertEquals(EndemicPlantListin.class, openTab(EndemicPlantListingTabActivity.class, "plants").getClass());
        assertEquals(SongsActivity.class, openTab(AndroidTabLayoutActivity.class, "songs").getClass());
        assertEquals(SongsActivity.class, openTab(EndemicPlantListingTabActivity.class, "songs").getClass());
    }

    @Test
    public void tappingAPlantOpensDetailsWithItsCount() throws Exception {
        Activity invasives = openTab(AndroidTabLayoutActivity.class, "plants");
        for (int i = 0; i < PLANTS.length; i++) {
            assertEquals(i + 1, countOfTap(invasives, PLANTS[i]));
        }
        // The endemic list has an eleventh image, giving Count 11, the upper end of the species
        // range Details reads.
        assertEquals(11, countOfTap(openTab(EndemicPlantListingTabActivity.class, "plants"), R.id.elevenimageview));
    }
}
