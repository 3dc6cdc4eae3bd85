package com.brarato;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the app in Robolectric as the device does, from the manifest's launcher entry,
 * and prints what the home screen shows. Run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Resolves the launcher entry of the manifest and starts that activity. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity home = launch();
        System.out.println("Screen: " + home.getClass().getSimpleName() + " \"" + home.getTitle() + "\"");
        LinearLayout buttons = (LinearLayout) home.findViewById(R.id.buttonview).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("[" + ((Button) buttons.getChildAt(i)).getText() + "]");
        }
        System.out.println("Asks for: " + Arrays.toString(shadowOf(home).getLastRequestedPermission().requestedPermissions));
    }
}
