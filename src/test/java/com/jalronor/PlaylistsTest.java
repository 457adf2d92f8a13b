/*
 * Robolectric tests for the playlist screen: listing, adding, removing and reloading a device's
 * playlists, and loading Xtream and M3U playlists into Realm and shared preferences. Each test
 * gets a new StandIns in start(), which stop() ends after the test. Most tests reach the screen
 * through Playlists.launch, then Playlists.open, and read the grid back as text rows through
 * rows() and names(). Dialogs are driven by fillAddDialog() and remove(), while backend() posts
 * changes directly, as another device would. The "jalronor.backend" system property tells the app
 * which backend to call; some tests point it at an address that gives no answer.
 */
package com.jalronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalronor.activities.PlayListActivity;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.EpisodeModel;
import com.jalronor.models.MovieModel;
import com.jalronor.models.SeriesModel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    /**
     * The Robolectric application, used to resolve strings and to build SharedPreferenceHelper and
     * GetRealmModels queries.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Same yyyy-MM-dd form as the last playlist date the Xtream load stores.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = new StandIns();
        SharedPreferenceHelper.USER_ID = null;
    }

    @After
    public void stop() {
        standIns.stop();
    }

    @Test
    public void listShowsNamesExpiryAndTheActivePlaylist() {
        // loadFirst throws AssertionError unless loading position 0 toasts R.string.reloaded; a
        // second open() then builds a new screen that reflects the loaded playlist.
        Playlists.loadFirst(standIns);
        PlayListActivity activity = Playlists.open();
        // Each row reads "name | expiry text", plus " | active" when its active_state view is
        // enabled; only the loaded playlist carries the mark.
        assertEquals(Arrays.asList("Home TV | Expired : " + LocalDate.now().plusDays(365) + " | active",
                "Old account | Expired : Unlimited"), rows(activity));
    }

    @Test
    public void addSendsTheLoginUrlAndListsTheNewPlaylist() {
        Playlists.launch(standIns);
        PlayListActivity activity = Playlists.open();
        fillAddDialog(activity, "Kitchen", standIns.provider.url(), "demo", "demo123");
        // The new playlist is appended after the device's two, at index 2.
        Wait.until(() -> rows(activity).size() == 3);
        assertEquals("Kitchen | Expired : Unlimited", rows(activity).get(2));
        assertEquals(standIns.xtreamUrl(), new SharedPreferenceHelper(context).getSharedPreferenceAppInfo().getUrlList().get(2).getUrl());
    }

    @Test
    public void addRefusesAnEmptyPassword() {
        Playlists.launch(standIns);
        PlayListActivity activity = Playlists.open();
        // With an empty password the app only toasts; the dialog stays open and no row is added.
        Dialog dialog = fillAddDialog(activity, "Kitchen", standIns.provider.url(), "demo", "");
        assertEquals("Please confirm again", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, rows(activity).size());
    }

    @Test
    public void removeDeletesTheChosenPlaylistAndMarksTheLoadedOne() throws IOException {
        // Added before launch, so the device starts with three playlists: Home TV, Old account,
        // Kitchen.
        addOnBackend("Kitchen", standIns.xtreamUrl());
        Playlists.launch(standIns);
        PlayListActivity activity = Playlists.open();
        // Makes position 1 (Old account) the loaded playlist; remove() acts on the loaded one.
        Playlists.load(activity, 1);
        // The toast waited for is R.string.reloaded, because after a remove the app loads a
        // remaining playlist.
        remove(activity, context.getString(R.string.reloaded));
        assertEquals(Arrays.asList("Home TV", "Kitchen"), names(activity));
        // Playlist 0 is loaded after the remove, so its row is marked, and the next remove acts on the row chosen then.
        assertTrue(rows(activity).get(0).endsWith(" | active"));
        assertFalse(rows(activity).get(1).endsWith(" | active"));
        // The refreshed list holds other ids at a position: the second remove must send the one shown there.
        Playlists.load(activity, 1);
        remove(activity, context.getString(R.string.reloaded));
        assertEquals(Collections.singletonList("Home TV"), names(activity));
    }

    @Test
    public void firstRunWithoutAnAnswerOpensAnEmptyListToAddTo() {
        // A first run: the device id comes from ANDROID_ID (the seeded device's), and the backend gives no answer.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6789");
        // No answer is expected at this address, so MainActivity falls through to the MAC-error
        // dialog.
        System.setProperty("jalronor.backend", "http://127.0.0.1:1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog's reload button is what leads on to PlayListActivity here.
        MoviesTest.dialog(main, "fragment_mac_error").getView().findViewById(R.id.btn_reload).performClick();
        PlayListActivity activity = MoviesTest.next(main, PlayListActivity.class);
        assertEquals(0, rows(activity).size());
        // The backend is restored before adding, so the add's reply lists the seeded device's two
        // playlists plus Kitchen.
        System.setProperty("jalronor.backend", standIns.backend.url());
        fillAddDialog(activity, "Kitchen", standIns.provider.url(), "demo", "demo123");
        Wait.until(() -> rows(activity).size() == 3);
        assertEquals(Arrays.asList("Home TV", "Old account", "Kitchen"), names(activity));
    }

    @Test
    public void removeErrorShowsTheServerMessage() throws IOException {
        Playlists.launch(standIns);
        PlayListActivity activity = Playlists.open();
        Playlists.load(activity, 1);
        // Playlist 2 is deleted on the backend first, so the app's own remove request fails and
        // the server's message becomes the toast.
        backend("remove_playlist", "{\"mac_address\":\"" + StandIns.MAC + "\",\"id\":\"2\"}");
        remove(activity, "Playlist 2 was not found for this device");
        assertEquals(Arrays.asList("Home TV", "Old account"), names(activity));
        // After the failure the list is unchanged and the progress bar is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void xtreamLoginFillsRealmAndPreferences() {
        Playlists.launch(standIns);
        assertEquals(context.getString(R.string.reloaded), Playlists.load(Playlists.open(), 0));
        assertEquals(8, GetRealmModels.getAllChannels(context, "", "num").size());
        assertEquals(8, GetRealmModels.getAllMovies(context, "", "num").size());
        assertEquals(4, GetRealmModels.getAllSeries(context, "", "name").size());
        // Constants.xxx_categories is static state filled by the load; after this Xtream load it
        // holds only "4".
        assertEquals(Collections.singletonList("4"), Constants.xxx_categories);
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(context);
        // Later tests move this date back to force a next-day refresh.
        assertEquals(today, prefs.getSharedPreferenceLastPlaylistDate());
        // Map equality ignores insertion order, so these asserts check names and counts, not the
        // order counts() saw them in.
        assertEquals(map("News", 3, "Sports", 2, "Kids", 2, "Adult XXX", 1), counts(prefs.getSharedLiveCategoryModels()));
        assertEquals(map("Action", 3, "Comedy", 2, "Drama", 2, "Adult XXX Movies", 1), counts(prefs.getSharedVodCategoryModels()));
        // Documentaries counts 2 here but 1 in assertM3UStored: this Xtream load stores 4 series
        // against 3 from the M3U file.
        assertEquals(map("Drama Series", 1, "Comedy Series", 1, "Documentaries", 2), counts(prefs.getSharedSeriesCategoryModels()));
    }

    @Test
    public void refusedLoginsAskToCheckTheUrl() throws IOException {
        // A get.php link with a wrong password, added as position 2 beside Old account at position
        // 1.
        addOnBackend("Wrong password", standIns.provider.url() + "/get.php?username=demo&password=wrong&type=m3u_plus&output=ts");
        Playlists.launch(standIns);
        PlayListActivity activity = Playlists.open();
        assertEquals(context.getString(R.string.pls_check_your_url), Playlists.load(activity, 1));
        assertEquals(context.getString(R.string.pls_check_your_url), Playlists.load(activity, 2));
        // Both refused loads leave Realm with no channels.
        assertEquals(0, GetRealmModels.getAllChannels(context, "", "num").size());
    }

    @Test
    public void m3uPlaylistIsSortedNumberedAndStored() throws IOException {
        // The plain M3U link becomes position 2.
        addOnBackend("Plain M3U", standIns.provider.url() + "/playlist/demo/demo123.m3u");
        Playlists.launch(standIns);
        assertEquals(context.getString(R.string.reloaded), Playlists.load(Playlists.open(), 2));
        assertTrue(new SharedPreferenceHelper(context).getSharedPreferenceISM3U());
        assertM3UStored();
        // M3U category names carry a key prefix, hence endsWith; the adult category's id must be
        // the only entry of xxx_categories.
        for (CategoryModel category : new SharedPreferenceHelper(context).getSharedLiveCategoryModels())
            if (category.getName().endsWith("Adult XXX")) assertEquals(Collections.singletonList(category.getId()), Constants.xxx_categories);

        // Next day, in a new process, the provider's playlist has grown by an episode.
        SharedPreferenceHelper.USER_ID = null;
        // A new helper after clearing USER_ID must still read the 4 live categories stored by the
        // first load.
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(context);
        assertEquals(4, prefs.getSharedLiveCategoryModels().size());
        // Moving the date back makes the next load a new day's load, and deleting one episode
        // leaves Realm short; assertM3UStored then checks the same counts as after the first load.
        prefs.setSharedPreferenceLastPlaylistDate("2000-01-01");
        GetRealmModels.realm.executeTransaction(r -> r.where(EpisodeModel.class).equalTo("title", "Wild Planet S01 E01").findAll().deleteAllFromRealm());
        assertEquals(context.getString(R.string.reloaded), Playlists.load(Playlists.open(), 2));
        assertM3UStored();
    }

    @Test
    public void reloadFetchesTheListAndKeepsTheActivePlaylist() throws IOException {
        Playlists.launch(standIns);
        PlayListActivity activity = Playlists.open();
        // Position 1 is loaded before the reload, so the reloaded list of three must keep row 1
        // marked active and the stored last position at 1.
        Playlists.load(activity, 1);
        addOnBackend("Kitchen", standIns.xtreamUrl());
        activity.findViewById(R.id.reload_playlist).performClick();
        Wait.until(() -> rows(activity).size() == 3);
        assertEquals("Old account | Expired : Unlimited | active", rows(activity).get(1));
        assertEquals(1, new SharedPreferenceHelper(context).getSharedPreferenceLastPlaylistPosition());
    }

    @Test
    public void failedM3uDownloadIsFetchedAgainTheSameDay() throws IOException {
        addOnBackend("Plain M3U", standIns.provider.url() + "/playlist/demo/demo123.m3u");
        Playlists.launch(standIns);
        PlayListActivity activity = Playlists.open();
        // The provider is unreachable at the first load and back at the second, the same day.
        int port = standIns.provider.port();
        standIns.provider.stop();
        // First load fails with the provider down; the second, same day, must download again and
        // store everything.
        assertEquals(context.getString(R.string.pls_check_your_url), Playlists.load(activity, 2));
        standIns.provider.start(port);
        assertEquals(context.getString(R.string.reloaded), Playlists.load(activity, 2));
        assertM3UStored();
    }

    @Test
    public void reloadWithoutAnAnswerReportsAnError() {
        Playlists.launch(standIns);
        PlayListActivity activity = Playlists.open();
        // The backend stops answering only after launch and open, so only the reload request
        // fails.
        System.setProperty("jalronor.backend", "http://127.0.0.1:1");
        // Cleared so the toast checked below comes from this reload.
        ShadowToast.reset();
        activity.findViewById(R.id.reload_playlist).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.pls_check_your_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextDayListsReplaceChangedRowsAndKeepUnchangedOnes() {
        Playlists.loadFirst(standIns);
        List<String> channels = channelNames(), movies = movieNames(), series = seriesNames();
        // Marks the first channel a favourite; an unchanged next-day list must keep that mark.
        GetRealmModels.setFavChannel(context, GetRealmModels.getAllChannels(context, "", "num").get(0).getStream_id());
        // Next day, the provider's lists unchanged: the stored rows stay, with the user's marks.
        new SharedPreferenceHelper(context).setSharedPreferenceLastPlaylistDate("2000-01-01");
        assertEquals(context.getString(R.string.reloaded), Playlists.load(Playlists.open(), 0));
        assertTrue(GetRealmModels.getAllChannels(context, "", "num").get(0).is_favorite());
        // Rows the provider has since replaced or renamed, as many as before: the next day's lists replace them.
        GetRealmModels.realm.executeTransaction(r -> {
            r.where(EPGChannel.class).equalTo("name", channels.get(0)).findAll().deleteAllFromRealm();
            r.insertOrUpdate(Collections.singletonList(new EPGChannel()));
            r.where(MovieModel.class).equalTo("name", movies.get(0)).findAll().deleteAllFromRealm();
            r.insertOrUpdate(Collections.singletonList(new MovieModel()));
            r.where(SeriesModel.class).findFirst().setName("Renamed");
        });
        new SharedPreferenceHelper(context).setSharedPreferenceLastPlaylistDate("2000-01-01");
        assertEquals(context.getString(R.string.reloaded), Playlists.load(Playlists.open(), 0));
        assertEquals(channels, channelNames());
        assertEquals(movies, movieNames());
        assertEquals(series, seriesNames());
    }

    /**
     * Names in the "num" order, so comparisons cover order as well as content.
     */
    private List<String> channelNames() {
        return GetRealmModels.getAllChannels(context, "", "num").stream().map(EPGChannel::getName).collect(Collectors.toList());
    }

    private List<String> movieNames() {
        return GetRealmModels.getAllMovies(context, "", "num").stream().map(MovieModel::getName).collect(Collectors.toList());
    }

    private List<String> seriesNames() {
        return GetRealmModels.getAllSeries(context, "", "name").stream().map(SeriesModel::getName).collect(Collectors.toList());
    }

    /**
     * Counts one M3U load must leave in Realm and preferences, shared by the M3U tests.
     */
    private void assertM3UStored() {
        assertEquals(8, GetRealmModels.getAllChannels(context, "", "num").size());
        assertEquals(8, GetRealmModels.getAllMovies(context, "", "num").size());
        assertEquals(3, GetRealmModels.getAllSeries(context, "", "name").size());
        // Three episodes expected in season "2" of Harbor Lights.
        assertEquals(3, GetRealmModels.getEpisodesBySeason(context, "Harbor Lights", "2").size());
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(context);
        assertEquals(map("News", 3, "Sports", 2, "Kids", 2, "Adult XXX", 1), counts(prefs.getSharedLiveCategoryModels()));
        assertEquals(map("Action", 3, "Comedy", 2, "Drama", 2, "Adult XXX Movies", 1), counts(prefs.getSharedVodCategoryModels()));
        assertEquals(map("Drama Series", 1, "Comedy Series", 1, "Documentaries", 1), counts(prefs.getSharedSeriesCategoryModels()));
    }

    /** Category name (without the M3U key prefix) → item count, in list order, built-in entries left out. */
    private static Map<String, Integer> counts(List<CategoryModel> categories) {
        // LinkedHashMap keeps the categories' order; a repeated name keeps the last count.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (CategoryModel c : categories)
            if (!Arrays.asList("1000", "2000", "3000").contains(c.getId()))
                counts.put(c.getName().replaceFirst("^.*!@#%", ""), c.getItems_size());
        return counts;
    }

    private static Map<String, Integer> map(Object... pairs) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // Reads the arguments two at a time; map("News", 3, "Sports", 2) gives {News=3, Sports=2}.
        // An odd count throws ArrayIndexOutOfBoundsException, a wrong type ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], (Integer) pairs[i + 1]);
        return map;
    }

    private static List<String> rows(PlayListActivity activity) {
        GridView grid = activity.findViewById(R.id.play_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing null as the recycled view makes the adapter inflate a fresh row for each
            // position.
            View row = grid.getAdapter().getView(i, null, grid);
            rows.add(((TextView) row.findViewById(R.id.txt_name)).getText() + " | " + ((TextView) row.findViewById(R.id.txt_expired)).getText()
                    + (row.findViewById(R.id.active_state).isEnabled() ? " | active" : ""));
        }
        return rows;
    }

    private static List<String> names(PlayListActivity activity) {
        List<String> names = new ArrayList<>();
        // The name is everything before the first " | ", escaped since split takes a regex.
        for (String row : rows(activity)) names.add(row.split(" \\| ")[0]);
        return names;
    }

    private static Dialog fillAddDialog(PlayListActivity activity, String name, String url, String username, String password) {
        // The add dialog must be the latest dialog, so the click comes before getLatestDialog.
        activity.findViewById(R.id.add_playlist).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.txt_url)).setText(url);
        ((EditText) dialog.findViewById(R.id.txt_username)).setText(username);
        ((EditText) dialog.findViewById(R.id.txt_pass)).setText(password);
        // Returns the dialog without waiting, so callers can either wait for the list or check
        // that it stayed open.
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog;
    }

    /** Removes the active playlist through the confirm dialog and waits for the toast expected. */
    private static void remove(PlayListActivity activity, String toast) {
        // Cleared first so the wait below matches only a toast from this remove.
        ShadowToast.reset();
        activity.findViewById(R.id.remove_playlist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Waits for the exact text, since other toasts may come before it.
        Wait.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A change made on the backend outside the app, as from another device. */
    private void addOnBackend(String name, String url) throws IOException {
        backend("add_playlist", "{\"mac_address\":\"" + StandIns.MAC + "\",\"playlist_name\":\"" + name + "\",\"url\":\"" + url + "\"}");
    }

    private void backend(String action, String json) throws IOException {
        // POSTs the JSON to /api/<action> on the backend's URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(standIns.backend.url() + "/api/" + action).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // A setup call the backend refuses fails the test here rather than in a later assert.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
