/*
 * Uses Robolectric to check that the manifest, the packaged layouts and the generated binding
 * classes agree. SCREENS pairs each manifest activity with the layout it should show, the
 * preferences to seed and the intent extras to start it with. The first test compares that table
 * with the manifest's activity set, then starts each screen and compares its content view with a
 * fresh inflation of the layout. The other tests inflate the launcher layout under the launcher's
 * theme and inflate every packaged layout, through its binding class when one exists. Failures are
 * collected per item, so one run reports all of them, and one StandIns instance serves the whole
 * class.
 */
package com.jalronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronor.activities.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest, the resources and the layouts: every screen opens with its layout, every binding fits its layout. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Created once before the first test and stopped after the last, so every test in the class
     * shares the same instance.
     */
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = new StandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    /**
     * Robolectric builds a new application for each test, so this is read on every call instead of
     * being cached in a static field.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Packs one SCREENS row into fixed slots: 0 is the activity class, 1 the layout id, 2 the
     * preference pairs and 3 the extras as alternating key and value. The test reads the slots
     * back by index and casts them, so this order must not change.
     */
    private static Object[] screen(Class<? extends Activity> activity, int layout, String[] prefs, Object... extras) {
        return new Object[] {activity, layout, prefs, extras};
    }

    private static final String[] NONE = {};
    /**
     * Each pair is stored as a string in the "PREF" file, so "pref_key_channel_id" becomes "101"
     * before the screen reads it.
     */
    private static final String[] CHANNEL = {"pref_key_channel_id", "101", "pref_key_channel_number", "1", "pref_key_channel_name", "News 24"};

    /** Each activity of the manifest, its layout, the preferences the screen before it stores and the extras it is started with. */
    private static final Object[][] SCREENS = {
            screen(MainActivity.class, R.layout.activity_main, NONE),
            screen(HomeActivity.class, R.layout.activity_home, NONE, "is_url_bad", false),
            screen(PlayListActivity.class, R.layout.activity_playlist, NONE),
            screen(LiveActivity.class, R.layout.activity_live, NONE),
            screen(FavoritesActivity.class, R.layout.activity_live, NONE, "category_id", "1"),
            screen(MovieActivity.class, R.layout.activity_movie, NONE),
            screen(SeriesActivity.class, R.layout.activity_movie, NONE),
            screen(MainInfoActivity.class, R.layout.activity_main_info, NONE, "key", "", "position", 0, "category_id", "10",
                    "stream_id", "1001", "name", "The Last Harbor", "extestion", "mp4"),
            screen(SeasonActivity.class, R.layout.activity_season, NONE, "key", "", "position", 0, "category_id", "20"),
            screen(SearchActivity.class, R.layout.activity_search, NONE),
            screen(SettingsActivity.class, R.layout.activity_settings, NONE),
            screen(CatchUpActivity.class, R.layout.activity_catch_up, NONE),
            screen(CatchUpChannelsActivity.class, R.layout.activity_catch_up, NONE, "title", "News", "category_id", "1"),
            screen(CatchUpEpgActivity.class, R.layout.activity_catch_up_programs, CHANNEL),
            screen(MoviePlayerActivity.class, R.layout.activity_video_player, NONE, "key", "", "movie_pos", 0, "category_id", "10",
                    "stream_id", "1001", "name", "The Last Harbor", "extestion", "mp4"),
            screen(SeriesPlayActivity.class, R.layout.activity_video_player,
                    new String[] {"current_movies", "[{\"id\":\"500111\",\"title\":\"Harbor Lights S01 E01\",\"container_extension\":\"mp4\"}]"},
                    "episode_pos", 0, "season_name", "1", "series_id", "5001"),
            screen(CatchUpPlayActivity.class, R.layout.activity_video_player, concat(CHANNEL, "catch_up_models",
                    "[{\"title\":\"World Headlines\",\"start\":\"2024-05-01 08:00:00\",\"end\":\"2024-05-01 09:00:00\",\"has_archive\":1}]"),
                    "item_pos", 0),
    };

    /**
     * Returns a new array holding a followed by b. Adding the catch_up_models pair to CHANNEL's
     * six entries gives eight, which is still an even count of pairs.
     */
    private static String[] concat(String[] a, String... b) {
        String[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * Walks the tree depth first and adds the resource entry name of every view that has an id.
     * Because the result is a set, a repeated id counts once, so the check compares names, not
     * counts.
     */
    private static void ids(View view, Set<String> into) {
        if (view.getId() != View.NO_ID) into.add(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) ids(((ViewGroup) view).getChildAt(i), into);
    }

    @Test
    public void everyActivityOfTheManifestShowsItsLayout() throws Exception {
        // Class names go into TreeSets so the comparison ignores order. A manifest activity
        // without a SCREENS row, or a row with no manifest entry, fails here before any screen is
        // started.
        Set<String> manifest = Arrays.stream(app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities)
                .map(a -> a.name).collect(Collectors.toCollection(TreeSet::new));
        assertEquals(manifest, Arrays.stream(SCREENS).map(s -> ((Class<?>) s[0]).getName()).collect(Collectors.toCollection(TreeSet::new)));
        Playlists.loadFirst(standIns);
        List<String> faults = new ArrayList<>();
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked") Class<? extends Activity> cls = (Class<? extends Activity>) s[0];
            String[] prefs = (String[]) s[2];
            Object[] extras = (Object[]) s[3];
            // The writes are committed synchronously, so the activity sees them in onCreate.
            // Nothing is cleared between rows, so values stored for an earlier screen are still
            // present for later ones.
            android.content.SharedPreferences.Editor editor = app().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit();
            for (int i = 0; i < prefs.length; i += 2) editor.putString(prefs[i], prefs[i + 1]);
            editor.commit();
            Intent intent = new Intent(app(), cls);
            // Each extra's type follows the Java class of its value: Integer and Boolean keep
            // their primitive extra types, and everything else is cast to String. A value of any
            // other type throws here, outside the per-screen try.
            for (int i = 0; i < extras.length; i += 2) {
                Object v = extras[i + 1];
                if (v instanceof Integer) intent.putExtra((String) extras[i], (int) v);
                else if (v instanceof Boolean) intent.putExtra((String) extras[i], (boolean) v);
                else intent.putExtra((String) extras[i], (String) v);
            }
            try {
                // setup() drives the activity through create, start, postCreate, resume and
                // visible, so views set up at any of those steps are in place before the check.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                // With a FrameLayout parent and attachToRoot false, the root gets its layout
                // params but is not attached, giving a separate reference tree to compare against.
                View layout = LayoutInflater.from(activity).inflate((int) s[1], new FrameLayout(activity), false);
                Set<String> want = new TreeSet<>(), got = new TreeSet<>();
                ids(layout, want);
                ids(content, got);
                // What remains is the set of ids the layout declares but the screen lacks. Extra
                // ids on the screen are allowed.
                want.removeAll(got);
                // A screen fails if its content is empty, if its first child's class differs from
                // the layout root's class, or if any id is missing. For example, a
                // ConstraintLayout root shown as a FrameLayout fails even when every id is
                // present.
                if (content.getChildCount() == 0 || content.getChildAt(0).getClass() != layout.getClass() || !want.isEmpty())
                    faults.add(cls.getSimpleName() + " lacks " + want + " of " + activity.getResources().getResourceEntryName((int) s[1]));
            } catch (Throwable t) {
                // Catching Throwable also records errors from the activity's lifecycle against the
                // class name, so the remaining screens still run.
                faults.add(cls.getSimpleName() + ": " + t);
            }
        }
        // Comparing against "" puts every fault, one per line, into the assertion message.
        assertEquals("", String.join("\n", faults));
    }

    @Test
    public void launcherLayoutOpensUnderTheLauncherTheme() {
        // The intent is limited to the app's own package, get(0) takes the first match, and the
        // next assertion requires that match to be MainActivity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ActivityInfo launcher = app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        assertEquals(MainActivity.class.getName(), launcher.name);
        // ActivityInfo.getThemeResource falls back to the application's theme when the activity
        // declares none.
        Context themed = new ContextThemeWrapper(app(), launcher.getThemeResource());
        // The AppCompat activities need an AppCompat theme without an action bar of its own.
        TypedArray a = themed.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        assertTrue(a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar));
        // The default of true means an attribute that resolves to no value would also fail this
        // check.
        assertFalse(a.getBoolean(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar, true));
        // The TypedArray returns to the framework's pool here, so it must not be read after this
        // line.
        a.recycle();
        // The casts require activity_main's root to be a ConstraintLayout, with an ImageView as
        // child 0 and a ProgressBar as child 1. Any other structure throws ClassCastException and
        // fails the test.
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(themed).inflate(R.layout.activity_main, null);
        assertTrue(root.getBackground() != null && ((ImageView) root.getChildAt(0)).getDrawable() != null);
        assertTrue(((ProgressBar) root.getChildAt(1)).isIndeterminate());
    }

    @Test
    public void everyLayoutInflatesAndEveryBindingFindsItsViews() throws Exception {
        // Wrapping the context in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app(), R.style.AppTheme));
        List<String> faults = new ArrayList<>();
        // Each public static field of R.layout holds one layout id as an int.
        for (Field f : R.layout.class.getFields()) {
            // the committed R keeps the ids of removed layouts (their bindings stay too): only the layouts that exist
            if (app().getResources().getIdentifier(f.getName(), "layout", app().getPackageName()) == 0) continue;
            StringBuilder binding = new StringBuilder("com.jalronor.databinding.");
            // Capitalises the first letter of each underscore-separated part, so activity_main
            // becomes com.jalronor.databinding.ActivityMainBinding once "Binding" is appended
            // below.
            for (String part : f.getName().split("_")) binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            try {
                Class<?> cls;
                try {
                    cls = Class.forName(binding.append("Binding").toString());
                } catch (ClassNotFoundException e) {
                    // When there is no binding class, the layout is inflated directly, using the
                    // id read reflectively from the static field.
                    inflater.inflate(f.getInt(null), new FrameLayout(inflater.getContext()), false);
                    continue;
                }
                // The static inflate(LayoutInflater) of a binding looks up each bound view. Errors
                // thrown inside come wrapped by reflection, so the catch below unwraps them to the
                // root cause.
                cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Throwable t) {
                while (t.getCause() != null) t = t.getCause();
                // The message names the underlying error rather than InvocationTargetException.
                faults.add(f.getName() + ": " + t);
            }
        }
        assertEquals("", String.join("\n", faults));
    }
}
