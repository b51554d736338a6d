/*
 * Finds the launcher activity through the package manager instead of naming it, runs it through
 * setup, then waits in real time for it to start MainActivity. The splash must then be finishing,
 * and the intent it sent must build a MainActivity whose layout has the bottom navigation.
 */
package br.com.mimedex.tvmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import br.com.mimedex.tvmania.Controller.NavigationBar.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as a launcher would and follows it until MainActivity is started. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensMainActivityAfterItsTimer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        // The launch intent is handed to the activity so it sees what a launcher sends; asSubclass
        // throws if the manifest's launcher is not an Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        assertNull(shadow.getNextStartedActivity());

        Intent started = null;
        // Polls up to 80 times at 100 ms, giving the timer about 8 seconds; if nothing starts,
        // started stays null and the next line throws.
        for (int i = 0; i < 80 && started == null; i++) {
            Thread.sleep(100);
            started = shadow.getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(Robolectric.buildActivity(MainActivity.class, started).setup().get().findViewById(R.id.bottomNavigation));
    }
}
