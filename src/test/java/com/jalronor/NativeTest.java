package com.jalronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.EpisodeModel;
import com.jalronor.models.MovieModel;
import com.jalronor.net.LoadM3UItemsCommand;
import com.jalronor.utils.Utils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import m3u.iptv.parser.M3UItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Go side of jalriren as the app calls it: stream URLs and the M3U download, in two Robolectric sandboxes of one run. */
@RunWith(RobolectricTestRunner.class)
public class NativeTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = new StandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    private static void assertServed(String expected, String url) throws Exception {
        assertEquals(expected, url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void xtreamStreamUrlsCarryTheStoredCredentials() throws Exception {
        Playlists.loadFirst(standIns);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(app);
        String user = prefs.getSharedPreferenceUsername(), pass = prefs.getSharedPreferencePassword();
        boolean m3u = prefs.getSharedPreferenceISM3U();
        EPGChannel channel = GetRealmModels.getLiveChannels(app, "1", "", Utils.getLiveSortKey(app)).stream()
                .filter(c -> c.getStream_id().equals("101")).findFirst().get();
        MovieModel movie = GetRealmModels.getMovieModels(app, "10", "", Utils.getMovieSortKey(app)).stream()
                .filter(m -> m.getStream_id().equals("1001")).findFirst().get();
        // As get_series_info gives it and SeasonActivity stores it.
        EpisodeModel episode = new Gson().fromJson("{\"id\":\"500112\",\"container_extension\":\"mp4\"}", EpisodeModel.class);
        String base = standIns.provider.url();
        assertServed(base + "/live/demo/demo123/101.ts", Utils.getLiveChannelUrl(app, channel));
        assertServed(base + "/movie/demo/demo123/1001.mp4", Utils.getMovieUrl(movie, user, pass, m3u));
        assertServed(base + "/series/demo/demo123/500112.mp4", Utils.getSeriesUrl(episode, user, pass, m3u));
    }

    /** In a second sandbox (another instrumentation config), so the library serves two class loaders in one run. */
    @Test
    @Config(instrumentedPackages = "m3u.iptv.parser")
    public void m3uPlaylistIsDownloadedOrLeftEmpty() throws Exception {
        List<M3UItem> items = new LoadM3UItemsCommand(standIns.xtreamUrl(), new ArrayList<>()).execute();
        assertEquals(8 + 8 + 6 + 4 + 4, items.size());
        assertEquals("News 24", items.get(0).getChannelName());
        assertEquals(standIns.provider.url() + "/demo/demo123/101", items.get(0).getStreamURL());
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Utils.getM3uDomain(standIns.xtreamUrl()) + ".m3u").exists());
        // A download that fails (the Go side throws) gives an empty playlist.
        assertEquals(0, new LoadM3UItemsCommand("http://127.0.0.1:1/get.php?username=demo", new ArrayList<>()).execute().size());
    }
}
