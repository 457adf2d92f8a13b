/*
 * Launches MainActivity under Robolectric against the servers StandIns starts, and checks the two
 * dialogs the launcher can end on: the expired-licence dialog and the MAC error dialog shown when
 * the backend cannot be reached. The servers start once for the class and stop after all its
 * tests. Before each test the backend URL goes into a system property and ANDROID_ID is seeded, so
 * each launch reads the same device identity.
 */
package com.jalronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.jalronor.activities.PlayListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = new StandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    @Before
    public void storeDevice() {
        // Set again before each test because unreachableBackendOffersPlaylistManagement overwrites
        // this property, and the overwrite must not reach the next launch.
        System.setProperty("jalronor.backend", standIns.backend.url());
        // a first run: the launcher derives the device id from ANDROID_ID (the seeded device's)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6789");
    }

    /**
     * The dialog may not be added yet when setup() returns, so this waits for the fragment under
     * tag and then for its view before any findViewById on it.
     */
    private static DialogFragment dialog(MainActivity activity, String tag) {
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        Wait.until(() -> fragment.getView() != null);
        return fragment;
    }

    @Test
    public void expiredLicenceShowsDeviceAndKey() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment expired = dialog(activity, "fragment_expired");
        assertEquals(StandIns.MAC, ((TextView) expired.getView().findViewById(R.id.txt_mac)).getText().toString());
        // The device text the expired dialog must show for the ANDROID_ID seeded in storeDevice.
        assertEquals("3E9B06B7", ((TextView) expired.getView().findViewById(R.id.txt_device)).getText().toString());
        // Exit on the expired dialog must finish the launcher itself.
        expired.getView().findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableBackendOffersPlaylistManagement() {
        // Overrides the address from storeDevice with a local port that nothing answers on, so the
        // launcher's backend call fails.
        System.setProperty("jalronor.backend", "http://127.0.0.1:1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment macError = dialog(activity, "fragment_mac_error");
        assertEquals(StandIns.MAC, ((TextView) macError.getView().findViewById(R.id.txt_mac)).getText().toString());
        macError.getView().findViewById(R.id.btn_reload).performClick();
        // Reload hands over to playlist management, and the boolean extra tells PlayListActivity
        // that it was opened from the MAC error.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("from_error_mac", false));
    }
}
