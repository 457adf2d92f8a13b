/*
 * Covers SettingsActivity, the account dialog on HomeActivity and SearchActivity, each started
 * fresh through Robolectric after Playlists.loadFirst runs before every test. Assertions read the
 * "PREF" SharedPreferences directly and check rows the test binds itself from each RecyclerView
 * adapter. They also check dialogs found through ShadowDialog, toasts, and the intents a screen
 * starts. The hidden-category test taps rows in a settings dialog, then checks both the stored
 * JSON and the category list of a newly started screen.
 */
package com.jalronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.activities.HomeActivity;
import com.jalronor.activities.LiveActivity;
import com.jalronor.activities.MainInfoActivity;
import com.jalronor.activities.MovieActivity;
import com.jalronor.activities.SearchActivity;
import com.jalronor.activities.SeasonActivity;
import com.jalronor.activities.SeriesActivity;
import com.jalronor.activities.SettingsActivity;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.utils.Utils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (hidden categories, PIN, language), account info and search, behind a loaded playlist. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSearchTest {
    /**
     * Created once before the first test and stopped after the last.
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

    @Before
    public void loadPlaylist() {
        Playlists.loadFirst(standIns);
    }

    /**
     * The same "PREF" file the app writes, read directly after each action to see what was stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }

    /**
     * Starts the screen with an explicit intent and drives it to resumed.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Binds each row of a list as the screen shows it. */
    private static List<View> rows(RecyclerView list) {
        // Rows are created and bound through the adapter itself, so items the layout would not
        // show are included. A click on a returned row runs whatever binding attached to it.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /**
     * Binds every row of the list and reads the text of the view with nameId in each, in adapter
     * order.
     */
    private static List<String> names(Activity activity, int listId, int nameId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity.findViewById(listId)))
            names.add(((TextView) row.findViewById(nameId)).getText().toString());
        return names;
    }

    /**
     * Uses the first row with that name. A missing name gives index -1, and get then throws. The
     * rows are bound twice, so the returned view is a new binding.
     */
    private static View row(Activity activity, int listId, int nameId, String name) {
        return rows(activity.findViewById(listId)).get(names(activity, listId, nameId).indexOf(name));
    }

    /**
     * getLatestDialog returns the most recently shown dialog, so the click must show one;
     * otherwise an older dialog or null comes back.
     */
    private static Dialog open(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a category in the settings' hide dialog, as each tap saves at once. */
    private static void tapHidden(int rowId, String name) {
        // Each call opens a new SettingsActivity, and every row whose name matches is clicked
        // once.
        Dialog dialog = open(start(SettingsActivity.class), rowId);
        ListView list = dialog.findViewById(R.id.category_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (((TextView) item.findViewById(R.id.category_name_tv)).getText().toString().equals(name))
                list.performItemClick(item, i, i);
        }
        dialog.dismiss();
    }

    @Test
    public void hiddenCategoriesLeaveTheScreensAndComeBack() {
        // Each case lists the settings row id, the screen that shows the categories, the category
        // name, the preference key prefix and the key expected in the stored JSON.
        Object[][] cases = {
                {R.id.hide_live_categories, LiveActivity.class, "Sports", "invisible_live_categories", "2Sports"},
                {R.id.hide_vod_categories, MovieActivity.class, "Comedy", "invisible_vod_categories", "11Comedy"},
                {R.id.hide_series_categories, SeriesActivity.class, "Documentaries", "invisible_series_categories", "22Documentaries"}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked") Class<Activity> screen = (Class<Activity>) c[1];
            assertTrue(names(start(screen), R.id.category_list, R.id.txt_name).contains(c[2]));
            tapHidden((int) c[0], (String) c[2]);
            // The key is the prefix plus SharedPreferenceHelper.USER_ID, and the value is a
            // one-entry JSON object mapping the case's key to "1", such as {"2Sports":"1"}. A
            // second tap leaves "{}".
            assertEquals("{\"" + c[4] + "\":\"1\"}", prefs().getString(c[3] + SharedPreferenceHelper.USER_ID, ""));
            assertFalse(names(start(screen), R.id.category_list, R.id.txt_name).contains(c[2]));
            tapHidden((int) c[0], (String) c[2]);
            assertEquals("{}", prefs().getString(c[3] + SharedPreferenceHelper.USER_ID, ""));
            assertTrue(names(start(screen), R.id.category_list, R.id.txt_name).contains(c[2]));
        }
    }

    /**
     * Resets toasts before clicking OK, so the latest toast afterwards can only come from this
     * click. The dialog is returned so callers can check whether it closed.
     */
    private static Dialog pinDialog(String oldPin, String newPin, String confirmPin) {
        Dialog dialog = open(start(SettingsActivity.class), R.id.parental_control);
        ((EditText) dialog.findViewById(R.id.txt_old_pass)).setText(oldPin);
        ((EditText) dialog.findViewById(R.id.txt_new_pass)).setText(newPin);
        ((EditText) dialog.findViewById(R.id.txt_pass_confirm)).setText(confirmPin);
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog;
    }

    @Test
    public void newPinUnlocksTheAdultLiveCategory() {
        // "0000" is accepted as the old PIN. On success the dialog closes and "pin_code" holds the
        // new PIN.
        Dialog dialog = pinDialog("0000", "4321", "4321");
        assertFalse(dialog.isShowing());
        assertEquals("4321", prefs().getString("pin_code", ""));

        LiveActivity live = start(LiveActivity.class);
        // The adult category asks for a PIN. Entering the new one fills the channel list with that
        // category's channel.
        row(live, R.id.category_list, R.id.txt_name, "Adult XXX").performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.txt_pin)).setText("4321");
        pin.findViewById(R.id.btn_ok).performClick();
        assertEquals(List.of("Night Club TV"), names(live, R.id.channel_list, R.id.txt_name));
    }

    @Test
    public void pinChangeIsRefusedForWrongOldPinOrUnequalNewOnes() {
        // A wrong old PIN, and new PINs that differ, each keep the dialog open with their own
        // toast, and the stored PIN stays "0000".
        Dialog dialog = pinDialog("1111", "4321", "4321");
        assertTrue(dialog.isShowing());
        assertEquals("Old PIN is incorrect.", ShadowToast.getTextOfLatestToast());
        dialog = pinDialog("0000", "4321", "4322");
        assertTrue(dialog.isShowing());
        assertEquals("New PINs do not match.", ShadowToast.getTextOfLatestToast());
        assertEquals("0000", new SharedPreferenceHelper(RuntimeEnvironment.getApplication()).getSharedPreferencePinCode());
    }

    @Test
    public void languagePickAppliesLocaleRestartsHomeAndTranslatesWords() {
        // The English label is read first, as the baseline for the translation check at the end.
        assertEquals("Order by number", ((TextView) start(MovieActivity.class).findViewById(R.id.btn_order_by)).getText().toString());
        SettingsActivity settings = start(SettingsActivity.class);
        ListView languages = open(settings, R.id.change_language).findViewById(R.id.languages_list);
        // Picking row 1 of the language list selects French, as the stored code "fr" shows.
        languages.performItemClick(languages.getAdapter().getView(1, null, languages), 1, 1);

        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TOP, with no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertEquals(1, prefs().getInt("language_position", 0));
        assertEquals("fr", prefs().getString("current_language_code", ""));
        assertEquals("fr", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A screen started after the pick loads its strings under the French locale.
        assertEquals("Trier par numéro", ((TextView) start(MovieActivity.class).findViewById(R.id.btn_order_by)).getText().toString());
    }

    @Test
    public void accountInfoShowsDeviceKeyAndExpiry() {
        HomeActivity home = start(HomeActivity.class);
        Dialog account = open(home, R.id.btn_info);
        assertEquals(StandIns.MAC, ((TextView) account.findViewById(R.id.mac)).getText().toString());
        assertEquals("3E9B06B7", ((TextView) account.findViewById(R.id.txt_device)).getText().toString());
        // The expected expiry is yesterday's date in ISO form, computed when the test runs.
        assertEquals(LocalDate.now().minusDays(1).toString(), ((TextView) account.findViewById(R.id.txt_expire)).getText().toString());
    }

    /**
     * The text is set after setup, once the screen's input exists, and the lists are read right
     * after.
     */
    private static SearchActivity search(boolean favorites, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("is_favorites", favorites);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText(text);
        return search;
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void searchFindsEveryKindAndOpensDetails() {
        // The Movies screen's order by "added", a key that series lack.
        SharedPreferenceHelper helper = new SharedPreferenceHelper(RuntimeEnvironment.getApplication());
        // The sort index goes up from 1 until Utils.getMovieSortKey reports "added". The condition
        // is checked before each set, so nothing is written if the sort is already "added".
        for (int by = 1; !"added".equals(Utils.getMovieSortKey(RuntimeEnvironment.getApplication())); by++)
            helper.setSharedPreferenceMovieSort(by);
        SearchActivity search = search(false, "harbor");
        // No live channel matches "harbor", so only the channel "not found" view is visible.
        assertEquals(View.VISIBLE, visibility(search, R.id.no_channel_found));
        assertEquals(List.of("The Last Harbor"), names(search, R.id.movies_list, R.id.movie_name));
        assertEquals(List.of("Harbor Lights"), names(search, R.id.series_list, R.id.movie_name));
        assertEquals(View.GONE, visibility(search, R.id.no_movies_found));

        // The intent carries the stream id, the name, the search text as key, the position within
        // the results and the movie's category id.
        rows(search.findViewById(R.id.movies_list)).get(0).performClick();
        Intent info = shadowOf(search).getNextStartedActivity();
        assertEquals(MainInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("1001", info.getStringExtra("stream_id"));
        assertEquals("The Last Harbor", info.getStringExtra("name"));
        assertEquals("harbor", info.getStringExtra("key"));
        assertEquals(0, info.getIntExtra("position", -1));
        assertEquals("2000", info.getStringExtra("category_id"));

        rows(search.findViewById(R.id.series_list)).get(0).performClick();
        // A series row starts SeasonActivity with is_latest true, the search text as key and
        // position 0.
        Intent season = shadowOf(search).getNextStartedActivity();
        assertEquals(SeasonActivity.class.getName(), season.getComponent().getClassName());
        assertTrue(season.getBooleanExtra("is_latest", false));
        assertEquals("harbor", season.getStringExtra("key"));
        assertEquals(0, season.getIntExtra("position", -1));

        search = search(false, "news");
        // "news" matches two channels and no movies or series, so both of those "not found" views
        // show.
        assertEquals(List.of("News 24", "Global News"), names(search, R.id.live_tv_list, R.id.txt_name));
        assertEquals(View.VISIBLE, visibility(search, R.id.no_movies_found));
        assertEquals(View.VISIBLE, visibility(search, R.id.no_series_found));
    }

    @Test
    public void favouriteSearchKeepsToFavouritesAndNoMatchShowsNotFound() {
        // Marks series 5001 as a favourite directly. The favourites search with empty text then
        // lists only that series.
        GetRealmModels.setFavSeries(RuntimeEnvironment.getApplication(), "5001", "Harbor Lights");
        SearchActivity search = search(true, "");
        assertEquals(List.of("Harbor Lights"), names(search, R.id.series_list, R.id.movie_name));
        assertEquals(View.VISIBLE, visibility(search, R.id.no_movies_found));
        rows(search.findViewById(R.id.series_list)).get(0).performClick();
        // Harbor Lights comes second among all series newest first, the list SeasonActivity indexes.
        assertEquals(1, shadowOf(search).getNextStartedActivity().getIntExtra("position", -1));

        // "zzz" matches nothing, so all three "not found" views are visible.
        search = search(false, "zzz");
        assertEquals(View.VISIBLE, visibility(search, R.id.no_channel_found));
        assertEquals(View.VISIBLE, visibility(search, R.id.no_movies_found));
        assertEquals(View.VISIBLE, visibility(search, R.id.no_series_found));
    }
}
