/*
 * Checks the home screen that Start.launch opens from the manifest's launcher entry. The cases
 * cover its permission request and its answer to the result, and the options menu items About us,
 * Help, Share and Feedback. They also cover the zoo diversity button and the phyto diversity menu,
 * which stores the chosen label in Global.speciesType. Each helper launches a fresh home screen
 * and reads the intent it started through its Robolectric shadow.
 */
package com.brarato;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarato.view.Aboutus;
import com.brarato.view.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelecctionScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Picks the options menu item with this title, from main_menu as the home screen builds it. */
    private Intent pickMenuItem(String title) throws Exception {
        Activity home = Start.launch();
        // No real menu is shown in tests, so the home screen fills a RoboMenu and gets the
        // selection call directly.
        Menu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                home.onOptionsItemSelected(menu.getItem(i));
            }
        }
        // If no title matched, nothing was started and this returns null, failing the caller's
        // checks.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The text of a screen whose layout is a single TextView. */
    private static CharSequence shownText(Activity screen) {
        // android.R.id.content holds the view set by setContentView, so child 0 is the layout's
        // root TextView.
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText();
    }

    /** Picks an item of the context menu that the phyto button opens. */
    private static Intent pickPhytoItem(String title) throws Exception {
        Activity home = Start.launch();
        home.findViewById(R.id.phyto_diversity).performClick();
        // The phyto button's menu is read as the latest AlertDialog, whose list items are MenuItem
        // objects.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getTitle().equals(title)) {
                shadowOf(items).performItemClick(i);
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launcherAsksOnlyForPermissionsNotGranted() throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(Start.launch()).getLastRequestedPermission();
        assertEquals(SelecctionScreen.REQUEST_ID_MULTIPLE_PERMISSIONS, request.requestCode);
        // Nothing is granted yet, so all three permissions are asked for.
        assertEquals(3, request.requestedPermissions.length);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // After both location permissions are granted, a new launch asks only for the phone state
        // permission.
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                shadowOf(Start.launch()).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With every permission granted the home screen asks for none, so the shadow has no
        // request.
        assertNull(shadowOf(Start.launch()).getLastRequestedPermission());
    }

    @Test
    public void deniedAnswerClosesWithToastGrantedStays() throws Exception {
        Activity granted = Start.launch();
        // Three results of 0 (PERMISSION_GRANTED) keep the screen open without a toast.
        granted.onRequestPermissionsResult(1, new String[3], new int[] {0, 0, 0});
        assertFalse(granted.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        Activity cancelled = Start.launch();
        // Empty arrays, as when the request is interrupted, also keep the screen open.
        cancelled.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(cancelled.isFinishing());

        Activity denied = Start.launch();
        // A single denied result is enough to close the screen and show the toast.
        denied.onRequestPermissionsResult(1, new String[1], new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        assertEquals("Read contact permission is denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsAndHelpOpenTheirOwnScreens() throws Exception {
        Intent about = pickMenuItem("About us");
        assertEquals(Aboutus.class.getName(), about.getComponent().getClassName());
        // The About us screen shows only the about_text string.
        assertEquals(app.getString(R.string.about_text), shownText(Robolectric.buildActivity(Aboutus.class, about).setup().get()));

        Intent help = pickMenuItem("Help");
        assertEquals(Help.class.getName(), help.getComponent().getClassName());
        assertEquals(app.getString(R.string.help_text), shownText(Robolectric.buildActivity(Help.class, help).setup().get()));
    }

    @Test
    public void shareAndFeedbackStartTheirIntents() throws Exception {
        Intent share = pickMenuItem("Share");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with the app's store page id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brarato"));

        Intent feedback = pickMenuItem("Feedback");
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        // Feedback opens the app's store page by ACTION_VIEW rather than by sending text.
        assertEquals("https://play.google.com/store/apps/details?id=com.brarato", feedback.getDataString());
    }

    @Test
    public void zooDiversityShowsComingSoon() throws Exception {
        Start.launch().findViewById(R.id.zoodiversity).performClick();
        // The zoo diversity button starts nothing and only shows a toast.
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phytoMenuOpensTabScreenAndKeepsLabel() throws Exception {
        assertEquals(EndemicPlantListingTabActivity.class.getName(), pickPhytoItem("Endemics").getComponent().getClassName());
        // The label stays in static Global.speciesType, where Details later reads it for each
        // saved sighting.
        assertEquals("Endemics", Global.speciesType);

        assertEquals(AndroidTabLayoutActivity.class.getName(), pickPhytoItem("Invasives").getComponent().getClassName());
        assertEquals("Invasives", Global.speciesType);
    }
}
