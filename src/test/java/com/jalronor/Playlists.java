package com.jalronor;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.jalronor.activities.PlayListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support: the way a user reaches the screens behind the licence check. The launcher stores the device's app
 * info and stops at the expired dialog; the playlist screen then loads a playlist from the stand-ins.
 */
public final class Playlists {
    private Playlists() {}

    /** Runs the launcher against the backend stand-in until its expired dialog shows. */
    public static void launch(StandIns standIns) {
        System.setProperty("jalronor.backend", standIns.backend.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit()
                .putString("mac_address", StandIns.MAC).commit();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag("fragment_expired") != null);
    }

    /** Opens the playlist screen as the MAC-error dialog does. */
    public static PlayListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class).putExtra("from_error_mac", true);
        return Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
    }

    /** Clicks the playlist at position and returns the toast that reports the load. */
    public static String load(PlayListActivity activity, int position) {
        ShadowToast.reset();
        GridView grid = activity.findViewById(R.id.play_list);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Launcher, playlist screen and the load of the device's first playlist (Xtream). */
    public static void loadFirst(StandIns standIns) {
        launch(standIns);
        String toast = load(open(), 0);
        if (!RuntimeEnvironment.getApplication().getString(R.string.reloaded).equals(toast))
            throw new AssertionError("playlist not loaded: " + toast);
    }
}
