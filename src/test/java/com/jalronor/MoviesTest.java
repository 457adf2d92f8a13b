/*
 * Drives the movie screens of an Xtream playlist, starting from HomeActivity. It covers the
 * category list, search box and sort dialog; the details screen with favourites, trailer and Play;
 * and the movie player with its control overlay, resume prompt, stepping and search dialog. Each
 * test loads the first playlist and builds a fresh HomeActivity. Navigation pops the intent an
 * activity started and builds the target activity from it, since Robolectric does not start
 * activities itself. Lists are read by binding rows straight from their adapters, and the helpers
 * are static so M3uModeTest reuses them.
 */
package com.jalronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalronor.activities.HomeActivity;
import com.jalronor.activities.MainInfoActivity;
import com.jalronor.activities.MovieActivity;
import com.jalronor.activities.MoviePlayerActivity;
import com.jalronor.activities.VideoPlayerActivity;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.PositionModel;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Movies from Home: browse, search, sort, details, favourites, recently viewed and the player (Xtream playlist). */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    /**
     * Created once for the class and shared by every test, and player URLs are built from its
     * provider's url().
     */
    static StandIns standIns;
    HomeActivity home;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = new StandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    @Before
    public void loadPlaylistAndOpenHome() {
        // Each test loads the first playlist again and opens a new HomeActivity, from which
        // openMovies starts.
        Playlists.loadFirst(standIns);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call uses up one
        // start, and the class check stops the test when the click opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible with this same
        // intent, so the intent's extras reach the new screen.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(from, cls).get();
    }

    /** Binds the row at position the way the list shows it. */
    static View row(RecyclerView list, int position) {
        // A new holder is created and bound for the position, whatever rows the RecyclerView has
        // laid out, so any position can be read; a click works through the listeners the adapter
        // sets while binding.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Binds every position in the adapter, including rows never shown, and an empty adapter
        // gives an empty list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        return texts;
    }

    static List<String> texts(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        return texts;
    }

    static List<String> grid(Activity screen) {
        // The grid's names in its current filter and sort order.
        return texts((RecyclerView) screen.findViewById(R.id.movie_grid), R.id.movie_name);
    }

    static void pickCategory(Activity screen, int position) {
        // Positions count the three fixed entries first (0 All, 1 Favorites, 2 Recently Viewed),
        // then the playlist's categories.
        row(screen.findViewById(R.id.category_list), position).performClick();
    }

    static void openGridItem(Activity screen, int position) {
        row(screen.findViewById(R.id.movie_grid), position).performClick();
    }

    static DialogFragment dialog(FragmentActivity activity, String tag) {
        // The dialog may not exist yet when the click returns, so this waits for the fragment
        // under tag and then for its view before the caller looks inside it.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        Wait.until(() -> fragment.getView() != null);
        return fragment;
    }

    /** Picks a sort order through the screen's order-by button and dialog. */
    static void sortBy(FragmentActivity screen, int order) {
        screen.findViewById(R.id.btn_order_by).performClick();
        DialogFragment orderBy = dialog(screen, "fragment_order");
        RecyclerView options = orderBy.getView().findViewById(R.id.recycler_view);
        // Option positions are 0 number, 1 rating, 2 added, 3 A-Z and 4 Z-A.
        assertEquals(Arrays.asList("Order by number", "Order by rating", "Order by added", "Sort A-Z", "Sort Z-A"), texts(options, R.id.txt_name));
        row(options, order).performClick();
        // Waits until the dialog is removed, so the next sort or read sees the new order.
        Wait.until(() -> screen.getSupportFragmentManager().findFragmentByTag("fragment_order") == null);
    }

    static String uri(SimpleExoPlayer player) {
        // The URI the player was given for its current item, which can be read although nothing
        // decodes.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Issues a plain GET and returns its status code, and disconnect runs even if reading
            // the code throws.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    MovieActivity openMovies() {
        home.findViewById(R.id.menu_movie).performClick();
        return next(home, MovieActivity.class);
    }

    @Test
    public void moviesListFilterSortAndKeepTheirCategory() {
        MovieActivity movies = openMovies();
        assertEquals(Arrays.asList("All", "Favorites", "Recently Viewed", "Action", "Comedy", "Drama", "Adult XXX Movies"),
                texts((RecyclerView) movies.findViewById(R.id.category_list), R.id.txt_name));
        RecyclerView gridList = movies.findViewById(R.id.movie_grid);
        // The movie grid lays titles out in five columns.
        assertEquals(5, ((GridLayoutManager) gridList.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("The Last Harbor", "Steel Horizon", "Run Across Town", "Laugh Track", "Wedding Mixup", "Quiet River",
                "Paper Lanterns", "Midnight Velvet"), grid(movies));

        EditText search = movies.findViewById(R.id.search_input);
        // The search ignores case: HARBOR matches The Last Harbor.
        search.setText("HARBOR");
        assertEquals(Arrays.asList("The Last Harbor"), grid(movies));
        search.setText("no such film");
        // A search with no match empties the grid, and clearing the box below brings all eight
        // titles back before sorting.
        assertEquals(0, gridList.getAdapter().getItemCount());
        search.setText("");

        // Sorting by rating puts Quiet River first and Midnight Velvet last, and the button then
        // shows the chosen order's label.
        sortBy(movies, 1);
        List<String> byRating = Arrays.asList("Quiet River", "Paper Lanterns", "The Last Harbor", "Steel Horizon", "Laugh Track",
                "Run Across Town", "Wedding Mixup", "Midnight Velvet");
        assertEquals(byRating, grid(movies));
        assertEquals("Order by rating", ((TextView) movies.findViewById(R.id.btn_order_by)).getText().toString());
        // Z-A puts Wedding Mixup first, the title that comes latest in the alphabet.
        sortBy(movies, 4);
        assertEquals("Wedding Mixup", grid(movies).get(0));
        // Order by added puts Quiet River and then Laugh Track at the top.
        sortBy(movies, 2);
        assertEquals("Quiet River", grid(movies).get(0));
        assertEquals("Laugh Track", grid(movies).get(1));

        // The order and the category are kept for the next visit, also when a category above it is hidden.
        pickCategory(movies, 5);
        // Position 5 is Drama, and its two titles keep the added order.
        assertEquals(Arrays.asList("Quiet River", "Paper Lanterns"), grid(movies));
        // Hiding Comedy, which sits above Drama, moves Drama from position 5 to 4, yet the
        // reopened screen must still land on Drama, so the saved category must not be looked up by
        // its old position.
        new SharedPreferenceHelper(movies).setSharedPreferenceInvisibleVodCategory(new JSONObject(java.util.Collections.singletonMap("11Comedy", "1")));
        MovieActivity again = openMovies();
        assertEquals(Arrays.asList("All", "Favorites", "Recently Viewed", "Action", "Drama", "Adult XXX Movies"),
                texts((RecyclerView) again.findViewById(R.id.category_list), R.id.txt_name));
        // The sort label comes back as Order by added, the last order chosen.
        assertEquals("Order by added", ((TextView) again.findViewById(R.id.btn_order_by)).getText().toString());
        assertEquals(Arrays.asList("Quiet River", "Paper Lanterns"), grid(again));

        // No category list came with the playlist: the screen opens empty and takes a search.
        new SharedPreferenceHelper(movies).setSharedVodCategory(new ArrayList<>());
        // With the stored category list emptied, the screen opens with nothing in it, and a search
        // for a title that exists still finds nothing.
        MovieActivity none = openMovies();
        ((EditText) none.findViewById(R.id.search_input)).setText("harbor");
        assertEquals(0, grid(none).size());
    }

    @Test
    public void detailsShowInfoAndKeepFavouritesAndRecentlyViewed() {
        MovieActivity movies = openMovies();
        // Position 5 in the All grid is Quiet River in the default order.
        openGridItem(movies, 5);
        MainInfoActivity quietRiver = next(movies, MainInfoActivity.class);
        TextView favourite = quietRiver.findViewById(R.id.btn_favorite);
        assertEquals(quietRiver.getString(R.string.add_favorite), favourite.getText().toString());
        // The button flips to the remove label after one click, and Favorites at position 1 then
        // lists the title.
        favourite.performClick();
        assertEquals(quietRiver.getString(R.string.remove_favorite), favourite.getText().toString());
        pickCategory(movies, 1);
        assertEquals(Arrays.asList("Quiet River"), grid(movies));

        // Back to All, so position 0 is The Last Harbor again.
        pickCategory(movies, 0);
        openGridItem(movies, 0);
        MainInfoActivity details = next(movies, MainInfoActivity.class);
        assertEquals("The Last Harbor", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(details.getString(R.string.add_favorite), ((TextView) details.findViewById(R.id.btn_favorite)).getText().toString());
        TextView description = details.findViewById(R.id.txt_description);
        // The description arrives after the screen is built, so the test waits for it before
        // reading the other info fields.
        Wait.until(() -> description.getText().length() > 0);
        assertEquals("A dock worker uncovers a smuggling ring.", description.getText().toString());
        assertEquals("Ana Reyes, Tom Holt", ((TextView) details.findViewById(R.id.txt_cast)).getText().toString());
        assertEquals("Lena Park", ((TextView) details.findViewById(R.id.txt_director)).getText().toString());
        // The length is shown as hours, minutes and seconds.
        assertEquals("01:45:00", ((TextView) details.findViewById(R.id.txt_length)).getText().toString());
        assertEquals("16+", ((TextView) details.findViewById(R.id.txt_age)).getText().toString());
        assertEquals("2021-05-14", ((TextView) details.findViewById(R.id.txt_release)).getText().toString());

        View trailer = details.findViewById(R.id.btn_trailer);
        assertEquals(View.VISIBLE, trailer.getVisibility());
        // For this title the trailer button opens the trailer through a VIEW intent with the
        // vnd.youtube scheme.
        trailer.performClick();
        Intent youtube = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("vnd.youtube:trailer1001", youtube.getDataString());

        details.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), play.getComponent().getClassName());
        // Play starts the player with the title's stream id as a string extra.
        assertEquals("1001", play.getStringExtra("stream_id"));
        // Recently Viewed lists only The Last Harbor, whose Play was pressed, and not Quiet River,
        // which was only opened.
        pickCategory(movies, 2);
        assertEquals(Arrays.asList("The Last Harbor"), grid(movies));
    }

    /**
     * Opens the title at position in the current grid, presses Play and builds the player from the
     * intent that was started; the controller is returned so a test can drive the player's
     * lifecycle.
     */
    ActivityController<MoviePlayerActivity> playFromMovies(MovieActivity movies, int position) {
        openGridItem(movies, position);
        MainInfoActivity details = next(movies, MainInfoActivity.class);
        details.findViewById(R.id.btn_play).performClick();
        return start(details, MoviePlayerActivity.class);
    }

    @Test
    public void playerGetsStreamStepsThroughCategoryAndOffersResume() throws Exception {
        MovieActivity movies = openMovies();
        // Position 3 is Action, whose three titles play from 1001.mp4, 1002.mkv and 1003.mp4, as
        // the stepping below shows.
        pickCategory(movies, 3);
        // A title was stopped part-way before, so playback waits for the resume prompt.
        movies.getSharedPreferences("video_prefs", Context.MODE_PRIVATE).edit().putLong("current_position", 65000).commit();
        MoviePlayerActivity player = playFromMovies(movies, 0).get();
        String base = standIns.provider.url() + "/movie/demo/demo123/";
        // The URL is built under the provider's movie path from the title's id and file extension,
        // and the provider serves it.
        assertEquals(base + "1001.mp4", uri(player.player));
        assertEquals(200, status(uri(player.player)));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // 65000 ms is 65 seconds, shown as 1:05 in minutes and seconds.
        assertEquals("1:05", ((TextView) prompt.findViewById(R.id.txt_position)).getText().toString());

        // Clicking the player view opens the TV control overlay as a dialog fragment.
        player.findViewById(R.id.ly_player_view).performClick();
        DialogFragment tvControl = dialog(player, "fragment_movies_video_player_tv_control");
        View overlay = tvControl.getView();
        // The overlay's window spans the screen, so its control bar shows.
        Wait.until(() -> tvControl.getDialog().getWindow().getDecorView().getWidth() == player.getWindow().getDecorView().getWidth());
        assertTrue(overlay.findViewById(R.id.btn_subtitle).isShown());
        assertEquals("The Last Harbor", ((TextView) overlay.findViewById(R.id.txt_title)).getText().toString());
        // Play works as a toggle, and here it leaves play-when-ready false.
        overlay.findViewById(R.id.btn_play).performClick();
        assertEquals(false, player.player.getPlayWhenReady());
        overlay.findViewById(R.id.btn_forward).performClick();
        // Forward seeks 10000 ms ahead from 0, since nothing has played yet.
        assertEquals(10000, player.player.getCurrentPosition());
        overlay.findViewById(R.id.btn_audio).performClick();
        assertEquals("No Audio", ShadowToast.getTextOfLatestToast());
        overlay.findViewById(R.id.btn_next).performClick();
        assertEquals(base + "1002.mkv", uri(player.player));
        assertEquals(200, status(uri(player.player)));
        // playPrevious steps back through the category from 1002 to 1001, then wraps from the
        // first title to the last one, 1003.
        player.playPrevious();
        assertEquals(base + "1001.mp4", uri(player.player));
        player.playPrevious();
        assertEquals(base + "1003.mp4", uri(player.player));

        // OK on the resume prompt seeks to the saved 65000 ms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(65000, player.player.getCurrentPosition());

        // The stand-in's stream is no playable media: as the player's clock runs, the error releases the player, and Audio
        // and Subtitle find no tracks.
        Wait.until(() -> {
            // Each pass moves the main looper's clock on by 100 ms so the player's pending error
            // is delivered, and the wait ends once the activity has set player to null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return player.player == null;
        });
        player.findViewById(R.id.ly_player_view).performClick();
        // A new overlay opened after the error must still answer Audio and Subtitle, with toasts
        // that report no tracks.
        View afterError = dialog(player, "fragment_movies_video_player_tv_control").getView();
        afterError.findViewById(R.id.btn_audio).performClick();
        assertEquals("No Audio", ShadowToast.getTextOfLatestToast());
        afterError.findViewById(R.id.btn_subtitle).performClick();
        assertEquals("No Subtitle", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerEndPlaysTheNextAndResaveDropsTheOldResumeEntry() {
        MovieActivity movies = openMovies();
        pickCategory(movies, 3);
        MoviePlayerActivity player = playFromMovies(movies, 0).get();
        // Calling the state callback directly with STATE_ENDED acts as the end of playback and
        // moves on to the next title in the category.
        player.playbackStateChanged(Player.STATE_ENDED);
        assertEquals(standIns.provider.url() + "/movie/demo/demo123/1002.mkv", uri(player.player));

        resaveDropsTheOldEntry(player, "The Last Harbor");
    }

    /** Saving the position of a title that already has a resume entry leaves no stale entry behind. */
    static void resaveDropsTheOldEntry(VideoPlayerActivity player, String name) {
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(player);
        PositionModel saved = new PositionModel();
        saved.setName(name);
        prefs.setSharedPreferencePositionModel(new ArrayList<>(Arrays.asList(saved)));
        // checkAddedRecent removes the entry with the same name and adds none itself, so the list
        // seeded above with one entry comes out empty.
        player.checkAddedRecent(saved);
        assertEquals(0, prefs.getSharedPreferencePositionModel().size());
    }

    @Test
    public void playerSearchOpensTheFoundMovie() {
        MoviePlayerActivity player = playFromMovies(openMovies(), 0).get();
        // The search dialog is opened by calling the activity directly rather than through a
        // button.
        player.showSearchDlgFragment();
        DialogFragment search = dialog(player, "fragment_search");
        ListView results = search.getView().findViewById(R.id.search_list);
        EditText query = search.getView().findViewById(R.id.et_search);
        // An empty query lists all eight movies, and the filter ignores case, since steel finds
        // Steel Horizon.
        assertEquals(8, results.getAdapter().getCount());
        query.setText("zzz");
        assertEquals(0, results.getAdapter().getCount());
        query.setText("steel");
        assertEquals(Arrays.asList("Steel Horizon"), texts(results, R.id.txt_name));
        // performItemClick needs a row view, and a freshly built view for position 0 serves.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        MainInfoActivity details = next(player, MainInfoActivity.class);
        assertEquals("Steel Horizon", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        TextView description = details.findViewById(R.id.txt_description);
        // As on the other details screen, the description loads after the screen is built, so the
        // test waits for it.
        Wait.until(() -> description.getText().length() > 0);
        assertEquals("Pilots race to stop a rogue satellite.", description.getText().toString());
    }
}
