/*
 * Drives the series flow through Robolectric: from HomeActivity's series menu to the series grid,
 * then a series' seasons and episodes, then the episode player. Before each test,
 * Playlists.loadFirst runs with the class-wide StandIns and a new Home is started. The grid, row,
 * texts and dialog helpers come from MoviesTest. The tests check shown text, toasts, started
 * intents, favourite flags read through GetRealmModels, and the media URIs the player receives.
 * Each URI is built from standIns.provider.url(), the /series/demo/demo123/ path, the episode id
 * and its extension.
 */
package com.jalronor;

import static com.jalronor.MoviesTest.dialog;
import static com.jalronor.MoviesTest.grid;
import static com.jalronor.MoviesTest.next;
import static com.jalronor.MoviesTest.pickCategory;
import static com.jalronor.MoviesTest.row;
import static com.jalronor.MoviesTest.sortBy;
import static com.jalronor.MoviesTest.status;
import static com.jalronor.MoviesTest.texts;
import static com.jalronor.MoviesTest.uri;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.jalronor.activities.HomeActivity;
import com.jalronor.activities.MovieActivity;
import com.jalronor.activities.SeasonActivity;
import com.jalronor.activities.SeriesActivity;
import com.jalronor.activities.SeriesPlayActivity;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.helper.SharedPreferenceHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Series from Home: browse, sort, seasons and episodes, favourites and the episode player (Xtream playlist). */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * Shared by every test in the class; the player tests read the provider's base URL from it.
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
        // Runs before each test, so every test begins with the playlist loaded and a newly resumed
        // Home.
        Playlists.loadFirst(standIns);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Clicks Home's series menu and returns the SeriesActivity it started. Home stays in place, so
     * a test can call this again to reopen the screen.
     */
    SeriesActivity openSeries() {
        home.findViewById(R.id.menu_series).performClick();
        return next(home, SeriesActivity.class);
    }

    /**
     * Clicks the grid row at the given position. It returns only after the season list has an
     * adapter, which the season and episode assertions depend on.
     */
    SeasonActivity openSeason(SeriesActivity series, int position) {
        row(series.findViewById(R.id.movie_grid), position).performClick();
        SeasonActivity season = next(series, SeasonActivity.class);
        Wait.until(() -> ((RecyclerView) season.findViewById(R.id.season_list)).getAdapter() != null);
        return season;
    }

    /**
     * Reads the text of the view with this id on the given screen; the cast requires that view to
     * be a TextView.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void seriesListFilterAndSortOnTheirOwn() {
        SeriesActivity series = openSeries();
        // Rows 0 to 2 are All, Favorites and Recently Viewed, followed by the playlist's
        // categories. So pickCategory index 1 is Favorites, 2 is Recently Viewed and 5 is
        // Documentaries.
        assertEquals(Arrays.asList("All", "Favorites", "Recently Viewed", "Drama Series", "Comedy Series", "Documentaries"),
                texts((RecyclerView) series.findViewById(R.id.category_list), R.id.txt_name));
        assertEquals(Arrays.asList("Harbor Lights", "Office Hours", "Wild Planet", "Deep Time"), grid(series));
        ((EditText) series.findViewById(R.id.search_input)).setText("planet");
        // Matching ignores case: "planet" finds "Wild Planet". Clearing the text restores the full
        // grid.
        assertEquals(Arrays.asList("Wild Planet"), grid(series));
        ((EditText) series.findViewById(R.id.search_input)).setText("");

        // Sort index 1 orders by rating and relabels the button. Index 2, used next, orders by
        // added, as the label check on the reopened screen shows.
        sortBy(series, 1);
        assertEquals(Arrays.asList("Wild Planet", "Harbor Lights", "Office Hours", "Deep Time"), grid(series));
        assertEquals("Order by rating", text(series, R.id.btn_order_by));
        sortBy(series, 2);
        assertEquals(Arrays.asList("Office Hours", "Harbor Lights", "Wild Planet", "Deep Time"), grid(series));
        // Index 5, Documentaries, keeps Wild Planet and Deep Time in the current added order.
        pickCategory(series, 5);
        assertEquals(Arrays.asList("Wild Planet", "Deep Time"), grid(series));

        // The series order is its own: the movie screen keeps its default, and the series screen reopens as left.
        home.findViewById(R.id.menu_movie).performClick();
        // The movie screen still shows its default label, so the series sort is stored separately.
        assertEquals("Order by number", text(next(home, MovieActivity.class), R.id.btn_order_by));
        SeriesActivity again = openSeries();
        // The reopened screen keeps both the added order and the Documentaries filter.
        assertEquals("Order by added", text(again, R.id.btn_order_by));
        assertEquals(Arrays.asList("Wild Planet", "Deep Time"), grid(again));

        // No category list came with the playlist: the screen opens empty and takes a search.
        new SharedPreferenceHelper(series).setSharedSeriesCategory(new ArrayList<>());
        // Opened after an empty category list is stored, so a search finds no rows to lay out in
        // the grid.
        SeriesActivity none = openSeries();
        ((EditText) none.findViewById(R.id.search_input)).setText("planet");
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.movie_grid)).getChildCount());
    }

    @Test
    public void seasonsShowEpisodesAndKeepFavouriteAndRecent() {
        SeriesActivity series = openSeries();
        // Position 0 in the default order is Harbor Lights, series id 5001.
        SeasonActivity season = openSeason(series, 0);
        assertEquals("Harbor Lights", text(season, R.id.txt_name));
        assertEquals("Lena Park", text(season, R.id.txt_director));
        assertEquals("A coastal town keeps its secrets.", text(season, R.id.txt_description));
        RecyclerView seasons = season.findViewById(R.id.season_list);
        RecyclerView episodes = season.findViewById(R.id.episode_list);
        assertEquals(Arrays.asList("Season 1", "Season 2"), texts(seasons, R.id.movie_name));
        assertEquals(Arrays.asList("Arrival", "The Storm", "Low Tide"), texts(episodes, R.id.movie_name));
        // Clicking Season 2 replaces the episode list with that season's episodes.
        row(seasons, 1).performClick();
        assertEquals(Arrays.asList("Return", "Fog", "Lighthouse"), texts(episodes, R.id.movie_name));

        season.findViewById(R.id.btn_trailer).performClick();
        // With no trailer, the button shows a toast instead of starting an activity.
        assertEquals("This series does not have trailer", ShadowToast.getTextOfLatestToast());
        season.findViewById(R.id.btn_favorite).performClick();
        assertEquals("This series added to favorite", ShadowToast.getTextOfLatestToast());
        // The series screen stays alive behind the season screen, so picking Favorites there
        // re-filters with the new flag.
        pickCategory(series, 1);
        assertEquals(Arrays.asList("Harbor Lights"), grid(series));
        // A second click clears the flag, so the Favorites list then shows nothing.
        season.findViewById(R.id.btn_favorite).performClick();
        assertEquals("This series removed from favorite", ShadowToast.getTextOfLatestToast());
        pickCategory(series, 1);
        assertEquals(0, grid(series).size());

        // The episode list still shows Season 2, so row 1 is Fog. The intent therefore carries
        // episode_pos 1, season_name "Season 2" and series_id "5001".
        row(episodes, 1).performClick();
        Intent play = shadowOf(season).getNextStartedActivity();
        assertEquals(SeriesPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("episode_pos", -1));
        assertEquals("Season 2", play.getStringExtra("season_name"));
        assertEquals("5001", play.getStringExtra("series_id"));
        pickCategory(series, 2);
        // After an episode is picked, Recently Viewed lists the series.
        assertEquals(Arrays.asList("Harbor Lights"), grid(series));
    }

    @Test
    public void seriesWithoutSeasonsShowsItsInfoAndTrailer() {
        // Position 3 is Deep Time, which has no seasons, so the season adapter holds zero items.
        SeasonActivity season = openSeason(openSeries(), 3);
        assertEquals("Deep Time", text(season, R.id.txt_name));
        assertEquals(0, ((RecyclerView) season.findViewById(R.id.season_list)).getAdapter().getItemCount());
        season.findViewById(R.id.btn_trailer).performClick();
        // A series with a trailer starts an ACTION_VIEW intent whose data is the vnd.youtube
        // scheme followed by the series' trailer value.
        Intent youtube = shadowOf(season).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("vnd.youtube:trailer5004", youtube.getDataString());
    }

    @Test
    public void episodePlayerGetsStreamStepsPicksAndKeepsFavourite() throws Exception {
        SeasonActivity season = openSeason(openSeries(), 0);
        // A title was stopped part-way before, so playback waits for the resume prompt.
        season.getSharedPreferences("video_prefs", Context.MODE_PRIVATE).edit().putLong("current_position", 65000).commit();
        row(season.findViewById(R.id.episode_list), 0).performClick();
        SeriesPlayActivity player = next(season, SeriesPlayActivity.class);
        String base = standIns.provider.url() + "/series/demo/demo123/";
        // The first episode of Season 1 has id 500111.
        assertEquals(base + "500111.mp4", uri(player.player));
        assertEquals(200, status(uri(player.player)));
        // Steps through the season's three episodes: next goes 500111 to 500112, then previous
        // twice goes 500112 to 500111 and wraps to the last, 500113.
        player.playNext();
        assertEquals(base + "500112.mp4", uri(player.player));
        player.playPrevious();
        player.playPrevious();
        assertEquals(base + "500113.mp4", uri(player.player));

        // The picker is a dialog fragment tagged fragment_search that lists the current season.
        // Clicking item 1 plays 500112.
        player.showSearchDlgFragment();
        ListView picker = dialog(player, "fragment_search").getView().findViewById(R.id.list);
        assertEquals(Arrays.asList("Arrival", "The Storm", "Low Tide"), texts(picker, R.id.movie_name));
        picker.performItemClick(picker.getAdapter().getView(1, null, picker), 1, 1);
        assertEquals(base + "500112.mp4", uri(player.player));
        // episodeClick(0) moves the position that playNext steps from, so the next step lands on
        // 500112.
        player.episodeClick(0);
        player.playNext();
        assertEquals(base + "500112.mp4", uri(player.player));

        // The TV overlay's strip lists the season's episodes, and a pick plays the picked one.
        player.findViewById(R.id.ly_player_view).performClick();
        // Clicking the player view opens the TV control fragment; picking strip row 2 plays
        // 500113.
        View overlay = dialog(player, "fragment_series_video_player_tv_control").getView();
        assertEquals("Season 1", ((TextView) overlay.findViewById(R.id.txt_season)).getText().toString());
        RecyclerView strip = overlay.findViewById(R.id.episode_list);
        assertEquals(Arrays.asList("Arrival", "The Storm", "Low Tide"), texts(strip, R.id.movie_name));
        row(strip, 2).performClick();
        assertEquals(base + "500113.mp4", uri(player.player));

        // onFavorite toggles the Realm favourite flag of series 5001 and shows the same toast as
        // the season screen.
        player.onFavorite();
        assertEquals("This series added to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(true, GetRealmModels.getSeriesById(player, "5001").isIs_favorite());
        player.onFavorite();
        assertEquals(false, GetRealmModels.getSeriesById(player, "5001").isIs_favorite());
    }

    @Test
    public void episodeResaveDropsTheOldEntryAndRecreationWithThePickerOpenPlaysOn() throws Exception {
        SeasonActivity season = openSeason(openSeries(), 0);
        row(season.findViewById(R.id.episode_list), 0).performClick();
        // MoviesTest.start returns the controller, which is kept so the player can be recreated
        // below.
        ActivityController<SeriesPlayActivity> controller = MoviesTest.start(season, SeriesPlayActivity.class);
        SeriesPlayActivity player = controller.get();
        // Runs the shared resave check from MoviesTest with this episode's title.
        MoviesTest.resaveDropsTheOldEntry(player, "Arrival");

        // The system recreates the player while the episode picker is open: the picker closes and the episode plays on.
        player.showSearchDlgFragment();
        dialog(player, "fragment_search");
        // recreate() returns a new instance. The picker must be gone from its fragment manager,
        // and the player in the view must still hold episode 500111.
        SeriesPlayActivity recreated = controller.recreate().get();
        Wait.until(() -> recreated.getSupportFragmentManager().findFragmentByTag("fragment_search") == null);
        assertEquals(standIns.provider.url() + "/series/demo/demo123/500111.mp4",
                ((StyledPlayerView) recreated.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
