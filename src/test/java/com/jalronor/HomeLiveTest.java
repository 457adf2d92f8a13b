/*
 * Exercises Home, Live TV and Favorites under Robolectric against a provider served by StandIns,
 * with the first playlist loaded before each test. Besides its tests, it holds static helpers that
 * CatchUpTest reuses. click performs a click and returns the intent that was then started, start
 * checks that intent's target and builds the activity from it, and item scrolls a list until the
 * holder at a position exists. Network answers come back on other threads, so the helpers idle the
 * main looper inside Wait.until rather than asserting at once. The provider's URLs are also
 * fetched directly, so the screens can be compared with what the provider reports.
 */
package com.jalronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalronor.activities.FavoritesActivity;
import com.jalronor.activities.HomeActivity;
import com.jalronor.activities.LiveActivity;
import com.jalronor.activities.MainInfoActivity;
import com.jalronor.activities.MovieActivity;
import com.jalronor.activities.PlayListActivity;
import com.jalronor.activities.SeasonActivity;
import com.jalronor.activities.SeriesActivity;
import com.jalronor.activities.SettingsActivity;
import com.jalronor.dialog.AccountDlg;
import com.jalronor.dialog.ExitDlg;
import com.jalronor.dialog.FavoriteCategoryDlg;
import com.jalronor.dialog.PinDlg;
import com.jalronor.dialogFragment.LivePlayerPhoneControlDlgFragment;
import com.jalronor.helper.SharedPreferenceHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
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

/** Home, Live TV, channel favourites and the adult-category PIN, reached from Home with the Xtream playlist loaded. */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveTest {
    /**
     * Left package-visible so the static helpers, and CatchUpTest through them, can reach the
     * provider's URL.
     */
    static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = new StandIns();
        // The provider's clock stands still, so the app and shortEpgTitles get the same programmes at any hour.
        standIns.provider.clock = Clock.fixed(standIns.provider.clock.instant(), standIns.provider.clock.getZone());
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
     * setup runs create, start and resume, so Home comes back with its views laid out and ready to
     * be clicked.
     */
    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Returns the next intent the shadow activity recorded, or null when the click started
     * nothing. Each call consumes that intent, so a later call sees only later starts.
     */
    static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The assert makes a click that opened the wrong screen fail with a class-name mismatch rather
     * than a cast error later on.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Advances the paused main looper by millis and runs whatever becomes due. This is how the
     * tests pass delays such as the focus pause and the overlay timeout without real waiting.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets network answers arrive for a while, for checks that nothing shows up. */
    static void settle() {
        // Unlike Wait.until, this always waits the full 1.5 s of wall time. It drains the main
        // looper every 20 ms, so late answers land before the caller asserts that nothing
        // appeared.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView binds holders only for positions near the screen. Without this scroll, an
        // off-screen position never gets a holder, and the wait below runs out.
        list.scrollToPosition(position);
        Wait.until(() -> {
            // Each check idles 20 ms of looper time, so layout passes and posted adapter updates
            // can run between checks.
            idle(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A wrong id gives null from findViewById, and the call then fails with a NullPointerException
     * on getText.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static LiveActivity live() {
        HomeActivity home = home();
        return start(LiveActivity.class, click(home, home.findViewById(R.id.menu_live)));
    }

    /** The URL the embedded live player was handed (its view keeps the player once playback ends or fails). */
    static String playing(FragmentActivity activity) {
        // The fragment is added and prepares its player after the activity is set up, so the wait
        // covers the fragment, its view and a player in that view.
        Wait.until(() -> {
            Fragment player = activity.getSupportFragmentManager().findFragmentById(R.id.exo_fragment);
            return player != null && player.getView() != null && ((PlayerView) player.getView().findViewById(R.id.player_view)).getPlayer() != null;
        });
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.exo_fragment).getView();
        // Reads the URI of the current media item rather than asking the network, so it reports
        // what the app asked to play even when loading failed.
        return ((PlayerView) view.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static String liveUrl(String streamId) {
        // The provider's live path for a stream id, ending in "/101.ts" for 101. The status check
        // means that a test comparing against this URL also proves the stream exists.
        String url = standIns.provider.url() + "/live/demo/demo123/" + streamId + ".ts";
        assertEquals(200, status(url));
        return url;
    }

    /**
     * Opens a plain HttpURLConnection and returns only the status code. Any I/O error is rethrown
     * unchecked, so the test fails at once instead of getting a code back.
     */
    static int status(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                return connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The programme titles the provider lists now for a channel (get_short_epg). */
    static List<String> shortEpgTitles(String streamId) throws Exception {
        URL url = new URL(standIns.provider.url() + "/player_api.php?username=demo&password=demo123&action=get_short_epg&stream_id=" + streamId);
        List<String> titles = new ArrayList<>();
        try (InputStream in = url.openStream()) {
            // Each listing's title arrives Base64-encoded, so it is decoded and read as UTF-8
            // before being compared with the text on screen.
            for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("epg_listings"))
                titles.add(new String(Base64.getDecoder().decode(e.getAsJsonObject().get("title").getAsString()), StandardCharsets.UTF_8));
        }
        return titles;
    }

    static DialogFragment overlay(FragmentActivity activity) {
        // The overlay is looked up only once, so it must already be added when this runs; only its
        // view is waited for.
        DialogFragment overlay = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_live_video_player_tv_control");
        Wait.until(() -> overlay.getView() != null);
        return overlay;
    }

    /**
     * Sends both the down and the up event, as a real key press does, so handlers that act on
     * either one receive it.
     */
    static void key(Dialog dialog, int keyCode) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    static void key(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void homeMenusRowsAccountAndExit() {
        HomeActivity home = home();
        // Each click returns the intent Home started; only its target class is checked, and no
        // activity is built.
        assertEquals(LiveActivity.class.getName(), click(home, home.findViewById(R.id.menu_live)).getComponent().getClassName());
        assertEquals(MovieActivity.class.getName(), click(home, home.findViewById(R.id.menu_movie)).getComponent().getClassName());
        assertEquals(FavoritesActivity.class.getName(), click(home, home.findViewById(R.id.menu_favorites)).getComponent().getClassName());
        assertEquals(SeriesActivity.class.getName(), click(home, home.findViewById(R.id.menu_series)).getComponent().getClassName());
        assertEquals(PlayListActivity.class.getName(), click(home, home.findViewById(R.id.menu_playlist)).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(home, home.findViewById(R.id.btn_settings)).getComponent().getClassName());

        // The info button opens the account dialog, which shows the MAC that StandIns provides.
        home.findViewById(R.id.btn_info).performClick();
        Dialog account = ShadowDialog.getLatestDialog();
        assertTrue(account instanceof AccountDlg);
        assertEquals(StandIns.MAC, text(account.getWindow().getDecorView(), R.id.mac));
        account.dismiss();

        // The 8 favourite categories; a click opens that category's channels.
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.categories_list)).getAdapter().getItemCount());
        // The rows are bound lazily, so item() waits until the first category's holder exists.
        View news = item(home, R.id.categories_list, 0);
        assertEquals("News", text(news, R.id.txt_name));
        // Home's category row passes the category's own id, "news", as category_id.
        assertEquals("news", click(home, news).getStringExtra("category_id"));

        // Latest movies by "added": Quiet River (1006) is the newest; MainInfoActivity indexes its own
        // added-first list of all movies with "position".
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.movies_list)).getAdapter().getItemCount());
        // Position 1 is the second-newest movie, because position 0 holds the newest one.
        View movie = item(home, R.id.movies_list, 1);
        assertEquals("Laugh Track", text(movie, R.id.movie_name));
        Intent info = click(home, movie);
        assertEquals(MainInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(1, info.getIntExtra("position", -1));
        assertEquals("2000", info.getStringExtra("category_id"));
        // The extras pass an empty key, and the container extension travels in the extra named
        // extestion.
        assertEquals("", info.getStringExtra("key"));
        assertEquals("1004", info.getStringExtra("stream_id"));
        assertEquals("Laugh Track", info.getStringExtra("name"));
        assertEquals("mp4", info.getStringExtra("extestion"));
        assertEquals("Quiet River", text(item(home, R.id.movies_list, 0), R.id.movie_name));

        // Latest series by releaseDate: Office Hours (2022), Harbor Lights (2020), Wild Planet (2019).
        View series = item(home, R.id.series_list, 1);
        assertEquals("Harbor Lights", text(series, R.id.movie_name));
        // The intent for a series opens SeasonActivity with is_latest set and the row's position.
        Intent season = click(home, series);
        assertEquals(SeasonActivity.class.getName(), season.getComponent().getClassName());
        assertEquals(1, season.getIntExtra("position", -1));
        assertTrue(season.getBooleanExtra("is_latest", false));
        assertEquals("2000", season.getStringExtra("category_id"));

        // Back asks first: Cancel closes the dialog, OK ends the process.
        key(home, KeyEvent.KEYCODE_BACK);
        // The first BACK only shows the exit dialog; Home must not finish until OK is pressed.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDlg && exit.isShowing());
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        key(home, KeyEvent.KEYCODE_BACK);
        Dialog exitAgain = ShadowDialog.getLatestDialog();
        // A SecurityManager whose checkExit throws turns System.exit into an exception the test
        // can catch, and the exit status is read from its message. checkPermission is overridden
        // as empty, so installing it blocks nothing else.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exitAgain.findViewById(R.id.btn_ok).performClick();
            fail("OK did not end the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored in finally, so later tests run without the exit
            // trap even when the assertion fails.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void liveTvPlaysShowsProgrammesAndChangesChannel() throws Exception {
        LiveActivity live = live();
        // Live categories as the provider lists them (none hidden), channels of the first one.
        assertEquals(4, ((RecyclerView) live.findViewById(R.id.category_list)).getAdapter().getItemCount());
        assertEquals("Adult XXX", text(item(live, R.id.category_list, 3), R.id.txt_name));
        assertEquals(3, ((RecyclerView) live.findViewById(R.id.channel_list)).getAdapter().getItemCount());
        assertEquals("Global News", text(item(live, R.id.channel_list, 1), R.id.txt_name));
        // The first channel of the first category starts playing as soon as Live TV opens.
        assertEquals(liveUrl("101"), playing(live));
        TextView header = live.findViewById(R.id.txt_current_channel);
        TextView now = live.findViewById(R.id.txt_current_epg);
        TextView next = live.findViewById(R.id.txt_next_epg_list);
        assertEquals("1.  News 24", header.getText().toString());
        // The titles are fetched here for comparison; the fixed provider clock makes them match
        // the programmes the app received.
        List<String> titles = shortEpgTitles("101");
        Wait.until(() -> now.length() > 0);
        // The expected form is the start and end times followed by the title, for example "09:00 -
        // 10:00 World Headlines".
        assertTrue(now.getText().toString(), now.getText().toString().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d " + titles.get(0)));

        // Focus on the next channel: its name at once, its programmes after the pause.
        item(live, R.id.channel_list, 1).requestFocus();
        // Focus alone updates the header and clears the programme line at once; the player stays
        // on 101 until a click.
        assertEquals("2.  Global News", header.getText().toString());
        assertEquals("", now.getText().toString());
        // 1100 ms of looper time passes the focus pause, after which the focused channel's
        // programmes are requested.
        idle(1100);
        List<String> globalTitles = shortEpgTitles("102");
        Wait.until(() -> now.length() > 0);
        assertTrue(now.getText().toString().endsWith(" " + globalTitles.get(0)));
        String[] lines = next.getText().toString().split("\n");
        // The next-programmes box lists every listing after the current one, one per line, so its
        // line count is the provider's count minus one.
        assertEquals(globalTitles.size() - 1, lines.length);
        assertTrue(lines[0].endsWith(" " + globalTitles.get(1)));
        // Moving focus changed nothing in the player, which still plays the first channel.
        assertEquals(liveUrl("101"), playing(live));

        // Clicking the playing channel goes full screen; the overlay comes with RIGHT.
        item(live, R.id.channel_list, 0).performClick();
        // The bottom programme panel is hidden in full screen.
        assertEquals(View.GONE, live.findViewById(R.id.bottom_programs_lay).getVisibility());
        key(live, KeyEvent.KEYCODE_DPAD_RIGHT);
        DialogFragment shown = overlay(live);
        // The overlay numbers the channel with a single space, while the Live header uses two.
        assertEquals("1. News 24", text(shown.getView(), R.id.channel_name));
        // It starts with the playing channel's programmes, not the last focused one's.
        assertTrue(text(shown.getView(), R.id.txt_current_pro).endsWith(" " + titles.get(0)));

        // One UP on the overlay moves one channel and shows it with its programmes.
        key(shown.getDialog(), KeyEvent.KEYCODE_DPAD_UP);
        // UP on the overlay's dialog moves to 102, the next channel down the list, and plays it.
        assertEquals(liveUrl("102"), playing(live));
        // Changing channel replaces the overlay, so it is looked up again instead of reusing
        // shown.
        DialogFragment second = overlay(live);
        assertEquals("2. Global News", text(second.getView(), R.id.channel_name));
        // A non-null drawable shows that the logo was loaded for the new channel.
        assertTrue(((ImageView) second.getView().findViewById(R.id.channel_logo)).getDrawable() != null);
        TextView program = second.getView().findViewById(R.id.txt_current_pro);
        Wait.until(() -> program.getText().toString().endsWith(" " + globalTitles.get(0)));
        assertTrue(text(second.getView(), R.id.txt_next_pro).endsWith(" " + globalTitles.get(1)));
        key(second.getDialog(), KeyEvent.KEYCODE_DPAD_DOWN);
        // DOWN moves back one channel, to 101.
        assertEquals(liveUrl("101"), playing(live));
        assertEquals("1. News 24", text(overlay(live).getView(), R.id.channel_name));

        // The overlay hides itself; then the activity takes UP itself.
        idle(6000);
        // After 6 s of looper time the overlay has removed itself, so the activity rather than a
        // dialog receives the next UP.
        assertNull(live.getSupportFragmentManager().findFragmentByTag("fragment_live_video_player_tv_control"));
        key(live, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(liveUrl("102"), playing(live));
        assertEquals("2. Global News", text(overlay(live).getView(), R.id.channel_name));

        // Back in the window after channel changes, a focus move still brings that channel's programmes.
        key(live, KeyEvent.KEYCODE_BACK);
        // Focusing the first channel again, after the overlay's channel changes, must still show
        // News 24's programmes once the pause has passed.
        item(live, R.id.channel_list, 0).requestFocus();
        idle(1100);
        Wait.until(() -> now.getText().toString().endsWith(" " + titles.get(0)));
    }

    @Test
    public void emptyCategoryFullScreenKeysOverlayAndHeart() {
        HomeActivity home = home();
        FavoritesActivity favorites = start(FavoritesActivity.class, click(home, home.findViewById(R.id.menu_favorites)));
        // No favourite channels are saved yet, so each click and key that follows has no channel
        // to act on and must neither open the overlay nor throw.
        assertEquals(0, ((RecyclerView) favorites.findViewById(R.id.channel_list)).getAdapter().getItemCount());
        favorites.findViewById(R.id.btn_favorite).performClick();
        favorites.findViewById(R.id.ly_surface).performClick();
        key(favorites, KeyEvent.KEYCODE_DPAD_UP);
        key(favorites, KeyEvent.KEYCODE_CHANNEL_DOWN);
        key(favorites, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertNull(favorites.getSupportFragmentManager().findFragmentByTag("fragment_live_video_player_tv_control"));
        assertEquals(View.GONE, favorites.findViewById(R.id.bottom_programs_lay).getVisibility());

        // No live category came with the playlist: Live TV opens with no channels.
        new SharedPreferenceHelper(home).setSharedLiveCategory(new ArrayList<>());
        // With the stored live categories cleared, Live TV opens with no channels.
        assertEquals(0, ((RecyclerView) live().findViewById(R.id.channel_list)).getAdapter().getItemCount());
    }

    @Test
    public void phoneOverlayPausesAStreamNotYetPlaying() {
        LiveActivity live = live();
        // A player built outside the activity, with playWhenReady set but no media, so it never
        // starts playing; the play button must still clear playWhenReady.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(live).build();
        player.setPlayWhenReady(true);
        // The arguments other than the player are null, which is enough for this check of the play
        // button.
        LivePlayerPhoneControlDlgFragment.newInstance(null, null, player, null).show(live.getSupportFragmentManager(), "phone");
        Wait.until(() -> live.getSupportFragmentManager().findFragmentByTag("phone").getView() != null);
        live.getSupportFragmentManager().findFragmentByTag("phone").getView().findViewById(R.id.btn_play).performClick();
        assertFalse(player.getPlayWhenReady());
        // Released here because the test built this player outside any activity's lifecycle.
        player.release();
    }

    @Test
    public void channelWithoutProgrammesShowsNone() {
        LiveActivity live = live();
        TextView now = live.findViewById(R.id.txt_current_epg);
        // Waiting first for the first channel's programmes keeps a late answer for 101 from being
        // taken for 103's.
        Wait.until(() -> now.length() > 0);
        item(live, R.id.channel_list, 2).performClick();
        assertEquals(liveUrl("103"), playing(live));
        assertEquals("3.  City Info", text(live, R.id.txt_current_channel));
        // settle waits out any answer for 103 before the test asserts that both programme fields
        // stayed empty.
        settle();
        assertEquals("", now.getText().toString());
        assertEquals("", text(live, R.id.txt_next_epg_list));
        // A second click on the channel already playing goes full screen, where RIGHT opens the
        // overlay.
        item(live, R.id.channel_list, 2).performClick();
        key(live, KeyEvent.KEYCODE_DPAD_RIGHT);
        View overlay = overlay(live).getView();
        assertEquals("3. City Info", text(overlay, R.id.channel_name));
        // The overlay also shows no programmes for a channel the provider lists none for.
        assertEquals("", text(overlay, R.id.txt_current_pro));
        assertEquals("", text(overlay, R.id.txt_next_pro));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id that the shadow records for the logo image, so icons are
     * compared by resource rather than by pixels.
     */
    static int icon(View menu) {
        return shadowOf(((ImageView) menu.findViewById(R.id.image_logo)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouritesHeartAndCategories() {
        LiveActivity live = live();
        View heart = live.findViewById(R.id.btn_favorite);
        // The heart switches between ic_favorite and ic_heart on each click, and two clicks
        // restore the first icon.
        assertEquals(R.drawable.ic_favorite, icon(heart));
        heart.performClick();
        assertEquals(R.drawable.ic_heart, icon(heart));
        heart.performClick();
        assertEquals(R.drawable.ic_favorite, icon(heart));

        // Long-press Global News while News 24 plays, and file it under "Sports".
        item(live, R.id.channel_list, 1).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FavoriteCategoryDlg);
        ListView categories = dialog.findViewById(R.id.category_list);
        // Selects position 1, Sports, by passing the view the adapter builds for that position,
        // since the ListView holds no laid-out child here.
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        dialog.findViewById(R.id.btn_ok).performClick();
        // idle lets the list rebind, so the favourite marks reflect the new state.
        idle(20);
        // Only Global News gets the mark; News 24, the channel playing, stays unmarked.
        assertEquals(View.VISIBLE, item(live, R.id.channel_list, 1).findViewById(R.id.image_fav).getVisibility());
        assertEquals(View.GONE, item(live, R.id.channel_list, 0).findViewById(R.id.image_fav).getVisibility());

        // Home's favourites menu: the 8 categories with their counts, Sports holds Global News.
        HomeActivity home = home();
        FavoritesActivity favorites = start(FavoritesActivity.class, click(home, home.findViewById(R.id.menu_favorites)));
        assertEquals(8, ((RecyclerView) favorites.findViewById(R.id.category_list)).getAdapter().getItemCount());
        View sports = item(favorites, R.id.category_list, 1);
        assertEquals("Sports", text(sports, R.id.txt_name));
        // txt_size shows the category's count of favourite channels: one for Sports and none for
        // News.
        assertEquals("1", text(sports, R.id.txt_size));
        assertEquals("0", text(item(favorites, R.id.category_list, 0), R.id.txt_size));
        sports.performClick();
        assertEquals("Global News", text(item(favorites, R.id.channel_list, 0), R.id.txt_name));
        // Opening a favourite category plays its first channel.
        assertEquals(liveUrl("102"), playing(favorites));

        // Home's Sports row item opens the same category directly.
        FavoritesActivity direct = start(FavoritesActivity.class, click(home, item(home, R.id.categories_list, 1)));
        // The Home row goes straight to Sports, whose one channel is the only one listed and the
        // one playing.
        assertEquals(1, ((RecyclerView) direct.findViewById(R.id.channel_list)).getAdapter().getItemCount());
        assertEquals(liveUrl("102"), playing(direct));
    }

    @Test
    public void adultCategoryAsksForThePin() {
        LiveActivity live = live();
        View adult = item(live, R.id.category_list, 3);
        // Clicking the adult category asks for a PIN instead of switching to its channels.
        adult.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin instanceof PinDlg);
        ((EditText) pin.findViewById(R.id.txt_pin)).setText("1234");
        ShadowToast.reset();
        pin.findViewById(R.id.btn_ok).performClick();
        // A rejected PIN only shows a toast, and the list and the player stay on News.
        assertEquals("PinCod is incorrect.", ShadowToast.getTextOfLatestToast());
        assertEquals("News 24", text(item(live, R.id.channel_list, 0), R.id.txt_name));
        assertEquals(liveUrl("101"), playing(live));

        adult.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.txt_pin)).setText("0000");
        // "0000" is accepted in this setup, so the dialog closes and the category's single channel
        // is listed and played.
        again.findViewById(R.id.btn_ok).performClick();
        assertFalse(again.isShowing());
        assertEquals(1, ((RecyclerView) live.findViewById(R.id.channel_list)).getAdapter().getItemCount());
        assertEquals("Night Club TV", text(item(live, R.id.channel_list, 0), R.id.txt_name));
        assertEquals(liveUrl("401"), playing(live));
    }
}
