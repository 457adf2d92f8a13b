/*
 * Either builds MainActivity directly or, after Playlists.launch has brought the launcher to its
 * expired dialog, builds a named activity with typed extras, optionally loading playlist N first.
 * It then idles the main looper for about three seconds and draws the window's decor view into a
 * bitmap. It prints every visible non-empty text, then prints each showing dialog and draws it
 * centred over the screen before writing the PNG. The servers started by StandIns are stopped at
 * the end.
 */
package com.jalronor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app in Robolectric against the stand-ins, from the launcher or, with
 * -Dstart=ACTIVITY [-Dextras=k=v,...] [-Dplaylist=N], from another screen behind the licence check; then prints what
 * the screen shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        StandIns standIns = new StandIns();
        String start = System.getProperty("start", "");
        FragmentActivity activity;
        // the host device's id: the launcher stores its first 12 characters as the device's MAC (the seeded one)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6789");
        if (start.isEmpty()) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        } else {
            Playlists.launch(standIns);
            String playlist = System.getProperty("playlist", "");
            if (!playlist.isEmpty()) System.out.println("playlist: " + Playlists.load(Playlists.open(), Integer.parseInt(playlist)));
            // A name without a dot is taken as a simple class name in com.jalronor.activities,
            // e.g. -Dstart=PlayListActivity.
            Class<?> type = Class.forName(start.contains(".") ? start : "com.jalronor.activities." + start);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            // Each value is typed by its text: e.g. extras=a=1,b=true,c=x gives int 1, boolean
            // true and string "x". When -Dextras is unset, split yields one empty entry, which the
            // length check skips.
            for (String extra : System.getProperty("extras", "").split(",")) {
                // Limit 2 keeps any further "=" inside the value.
                String[] kv = extra.split("=", 2);
                if (kv.length < 2) continue;
                if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                else if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
            activity = (FragmentActivity) Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup().get();
        }
        // A condition on time alone makes Wait.until just run the looper, letting network answers
        // and layout settle before the capture.
        long end = System.currentTimeMillis() + 3000;
        Wait.until(() -> System.currentTimeMillis() > end);
        View screen = activity.getWindow().getDecorView();
        // Math.max keeps createBitmap from rejecting a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(screen);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only dialog fragments that currently hold a dialog are printed and drawn.
            if (!(fragment instanceof DialogFragment) || ((DialogFragment) fragment).getDialog() == null) continue;
            View dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            System.out.println("== dialog " + fragment.getClass().getSimpleName());
            print(dialog);
            // save and restore keep each dialog's translation from adding to the next one's.
            canvas.save();
            // Centres the dialog; e.g. a 960x540 screen and a 400x200 dialog translate by (280,
            // 170).
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        standIns.stop();
    }

    private static void print(View view) {
        // isShown also checks ancestors, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
