/*
 * Runs the live TV, movie and series screens with an M3U playlist selected. The checks cover
 * groups taken from the playlist, players opening each item's own URL, and series, seasons and
 * episodes built from entry names. Once per class the playlist is registered on the backend
 * through its add_playlist API. Before each test Playlists loads it as the third playlist, the
 * preference flag confirms M3U mode and HomeActivity is built. Browsing helpers come from
 * HomeLiveTest, MoviesTest and SeriesTest, and holdPlayback parks a resume position so the players
 * stop at their prompt.
 */
package com.jalronor;

import static com.jalronor.HomeLiveTest.item;
import static com.jalronor.HomeLiveTest.live;
import static com.jalronor.HomeLiveTest.playing;
import static com.jalronor.HomeLiveTest.text;
import static com.jalronor.MoviesTest.grid;
import static com.jalronor.MoviesTest.next;
import static com.jalronor.MoviesTest.openGridItem;
import static com.jalronor.MoviesTest.pickCategory;
import static com.jalronor.MoviesTest.row;
import static com.jalronor.MoviesTest.start;
import static com.jalronor.MoviesTest.status;
import static com.jalronor.MoviesTest.texts;
import static com.jalronor.MoviesTest.uri;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.activities.HomeActivity;
import com.jalronor.activities.LiveActivity;
import com.jalronor.activities.MainInfoActivity;
import com.jalronor.activities.MovieActivity;
import com.jalronor.activities.MoviePlayerActivity;
import com.jalronor.activities.SeasonActivity;
import com.jalronor.activities.SeriesActivity;
import com.jalronor.activities.SeriesPlayActivity;
import com.jalronor.helper.SharedPreferenceHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Live TV, movies and series with a plain M3U playlist loaded: group names, the items' own URLs, series by name. */
@RunWith(RobolectricTestRunner.class)
public class M3uModeTest {
    static StandIns standIns;
    HomeActivity home;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = new StandIns();
        // Added on the backend as from another device; it becomes the device's third playlist.
        HttpURLConnection connection = (HttpURLConnection) new URL(standIns.backend.url() + "/api/add_playlist").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("{\"mac_address\":\"" + StandIns.MAC + "\",\"playlist_name\":\"Plain M3U\",\"url\":\""
                + standIns.provider.url() + "/playlist/demo/demo123.m3u\"}").getBytes(StandardCharsets.UTF_8));
        // Any status but 200 means the playlist was not stored, so the class stops here instead of
        // loading the wrong playlist in every test.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    @Before
    public void loadM3uAndOpenHome() {
        // USER_ID is static, so it is cleared before each load rather than keeping whatever an
        // earlier test left in it.
        SharedPreferenceHelper.USER_ID = null;
        Playlists.launch(standIns);
        Context context = RuntimeEnvironment.getApplication();
        // Index 2 selects the playlist added in startStandIns, and the reloaded message confirms
        // that the load finished.
        assertEquals(context.getString(R.string.reloaded), Playlists.load(Playlists.open(), 2));
        // The screens below read this flag to work in M3U mode, so it is checked before
        // HomeActivity is built.
        assertEquals(true, new SharedPreferenceHelper(context).getSharedPreferenceISM3U());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** A title was stopped part-way before, so playback waits for the resume prompt (there are no decoders here). */
    static void holdPlayback(Context context) {
        // commit() writes synchronously, so the 65000 ms position is stored before the next click
        // starts a player.
        context.getSharedPreferences("video_prefs", Context.MODE_PRIVATE).edit().putLong("current_position", 65000).commit();
    }

    static List<String> categories(android.app.Activity screen) {
        return texts((RecyclerView) screen.findViewById(R.id.category_list), R.id.txt_name);
    }

    @Test
    public void liveTvShowsGroupsAndPlaysTheChannelsOwnUrl() {
        LiveActivity live = live();
        List<String> names = new ArrayList<>();
        // Only the first four group rows are read and compared.
        for (int i = 0; i < 4; i++) names.add(text(item(live, R.id.category_list, i), R.id.txt_name));
        assertEquals(Arrays.asList("News", "Sports", "Kids", "Adult XXX"), names);
        // The channel list holds three channels for the group the screen opens on.
        assertEquals(3, ((RecyclerView) live.findViewById(R.id.channel_list)).getAdapter().getItemCount());
        assertEquals("Global News", text(item(live, R.id.channel_list, 1), R.id.txt_name));
        String url = standIns.provider.url() + "/demo/demo123/101";
        // The channel plays the URL written in the playlist, and the provider answering 200 shows
        // that this URL is served.
        assertEquals(url, playing(live));
        assertEquals(200, HomeLiveTest.status(url));
    }

    @Test
    public void moviesShowGroupsDetailsAndPlayTheItemUrl() throws Exception {
        home.findViewById(R.id.menu_movie).performClick();
        MovieActivity movies = next(home, MovieActivity.class);
        // M3U groups follow the three fixed entries All, Favorites and Recently Viewed, as they do
        // with an Xtream playlist.
        assertEquals(Arrays.asList("All", "Favorites", "Recently Viewed", "Action", "Comedy", "Drama", "Adult XXX Movies"), categories(movies));
        assertEquals(8, grid(movies).size());
        // Position 4 is Comedy, because three fixed entries come first and Action sits at 3.
        pickCategory(movies, 4);
        assertEquals(Arrays.asList("Laugh Track", "Wedding Mixup"), grid(movies));
        pickCategory(movies, 3);
        // Action's three titles in list order: the first is opened below, and playNext reaches the
        // second.
        assertEquals(Arrays.asList("The Last Harbor", "Steel Horizon", "Run Across Town"), grid(movies));

        openGridItem(movies, 0);
        MainInfoActivity details = next(movies, MainInfoActivity.class);
        assertEquals("The Last Harbor", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        // Set on the details screen's context before Play, so the player finds the saved position
        // when it starts.
        holdPlayback(details);
        details.findViewById(R.id.btn_play).performClick();
        MoviePlayerActivity player = start(details, MoviePlayerActivity.class).get();
        String base = standIns.provider.url() + "/movie/demo/demo123/";
        assertEquals(base + "1001.mp4", uri(player.player));
        assertEquals(200, status(uri(player.player)));
        // playNext steps to the next title in the Action category, which has a different file
        // extension.
        player.playNext();
        assertEquals(base + "1002.mkv", uri(player.player));
    }

    SeasonActivity openSeason(SeriesActivity series, int position) {
        // Clicks the series' grid row, then waits for the season list, whose adapter is set later
        // than the activity's setup.
        row(series.findViewById(R.id.movie_grid), position).performClick();
        SeasonActivity season = next(series, SeasonActivity.class);
        Wait.until(() -> ((RecyclerView) season.findViewById(R.id.season_list)).getAdapter() != null);
        return season;
    }

    SeriesActivity openSeries() {
        home.findViewById(R.id.menu_series).performClick();
        return next(home, SeriesActivity.class);
    }

    @Test
    public void seriesSeasonsComeFromTheEpisodesAndPlayTheirUrls() throws Exception {
        SeriesActivity series = openSeries();
        // Series groups follow the same three fixed entries as the movie groups.
        assertEquals(Arrays.asList("All", "Favorites", "Recently Viewed", "Drama Series", "Comedy Series", "Documentaries"), categories(series));
        assertEquals(Arrays.asList("Harbor Lights", "Office Hours", "Wild Planet"), grid(series));
        SeasonActivity season = openSeason(series, 0);
        assertEquals("Harbor Lights", SeriesTest.text(season, R.id.txt_name));
        RecyclerView seasons = season.findViewById(R.id.season_list);
        RecyclerView episodes = season.findViewById(R.id.episode_list);
        // Season numbers come from the episode entries, and season 1 is selected first, so its
        // episodes are shown.
        assertEquals(Arrays.asList("1", "2"), texts(seasons, R.id.movie_name));
        // Episode labels keep a leading space before the season and episode code.
        assertEquals(Arrays.asList(" S01 E01", " S01 E02", " S01 E03"), texts(episodes, R.id.movie_name));
        // Clicking season 2 swaps the episode list in place on the same screen.
        row(seasons, 1).performClick();
        assertEquals(Arrays.asList(" S02 E01", " S02 E02", " S02 E03"), texts(episodes, R.id.movie_name));

        holdPlayback(season);
        row(episodes, 0).performClick();
        SeriesPlayActivity player = next(season, SeriesPlayActivity.class);
        String base = standIns.provider.url() + "/series/demo/demo123/";
        // The first episode of season 2 plays its own URL, and playNext goes on to the following
        // episode.
        assertEquals(base + "500121.mp4", uri(player.player));
        assertEquals(200, status(uri(player.player)));
        player.playNext();
        assertEquals(base + "500122.mp4", uri(player.player));
        // Position 2 is Recently Viewed, and only the series that was played is listed there.
        pickCategory(series, 2);
        assertEquals(Arrays.asList("Harbor Lights"), grid(series));
    }

    @Test
    public void seriesFavouriteMarksTheChosenSeries() {
        SeriesActivity series = openSeries();
        // Position 2 in the series grid is Wild Planet, the third of the three series.
        SeasonActivity season = openSeason(series, 2);
        assertEquals("Wild Planet", SeriesTest.text(season, R.id.txt_name));
        season.findViewById(R.id.btn_favorite).performClick();
        // Marking the series on the season screen adds it to the Favorites category at position 1.
        assertEquals("This series added to favorite", ShadowToast.getTextOfLatestToast());
        pickCategory(series, 1);
        assertEquals(Arrays.asList("Wild Planet"), grid(series));

        holdPlayback(season);
        row(season.findViewById(R.id.episode_list), 0).performClick();
        SeriesPlayActivity player = next(season, SeriesPlayActivity.class);
        // Toggling from the player removes the same series, so the season screen and the player
        // share one favourite state, and Favorites is then empty.
        player.onFavorite();
        assertEquals("This series removed from favorite", ShadowToast.getTextOfLatestToast());
        pickCategory(series, 1);
        assertEquals(0, grid(series).size());
    }
}
