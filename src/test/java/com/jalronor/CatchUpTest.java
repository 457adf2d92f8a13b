/*
 * Drives the catch-up screens under Robolectric against the servers that StandIns starts, going
 * from Home through Live TV to the archive player. The helpers from HomeLiveTest click a view,
 * capture the intent that was started and build the next activity from it, so each screen is
 * checked before the next one opens. standIns starts once for the class and stops after it, and
 * every test reloads the first playlist. Archive URLs are compared with the provider's timeshift
 * paths and are also fetched to confirm they answer 200.
 */
package com.jalronor;

import static com.jalronor.HomeLiveTest.click;
import static com.jalronor.HomeLiveTest.item;
import static com.jalronor.HomeLiveTest.start;
import static com.jalronor.HomeLiveTest.status;
import static com.jalronor.HomeLiveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.jalronor.activities.CatchUpActivity;
import com.jalronor.activities.CatchUpChannelsActivity;
import com.jalronor.activities.CatchUpEpgActivity;
import com.jalronor.activities.CatchUpPlayActivity;
import com.jalronor.activities.HomeActivity;
import com.jalronor.activities.LiveActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Catch-up from Live TV: archive categories, their channels, the days and programmes, and the archive player. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpTest {
    /**
     * The catch-up player shows its control overlay under this tag; overlay() and the wait for the
     * overlay's removal both look it up by it.
     */
    private static final String TAG = "fragment_catch_up_video_player_tv_control";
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
     * Returns the URI of the media item the player view's player holds. It also checks that the
     * provider answers that URI with HTTP 200, so a wrong path fails here.
     */
    private String playing(CatchUpPlayActivity activity) {
        String url = ((StyledPlayerView) activity.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        assertEquals(200, status(url));
        return url;
    }

    /** Taps the video and returns the overlay's view. */
    private static View overlay(CatchUpPlayActivity player) {
        player.findViewById(R.id.ly_player_view).performClick();
        // The dialog is added asynchronously, so the wait covers both finding its fragment and its
        // view being created.
        Wait.until(() -> player.getSupportFragmentManager().findFragmentByTag(TAG) != null
                && ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag(TAG)).getView() != null);
        return ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag(TAG)).getView();
    }

    /**
     * Builds the provider's timeshift path: the fixed 60 segment, then the ISO day and the start
     * time joined by a colon. For example, yesterday with "23-00" gives
     * .../60/yyyy-MM-dd:23-00/101.ts.
     */
    private String archiveUrl(LocalDate day, String time) {
        return standIns.provider.url() + "/timeshift/demo/demo123/60/" + day + ":" + time + "/101.ts";
    }

    @Test
    public void catchUpFromLiveToArchivePlayback() {
        HomeActivity home = HomeLiveTest.home();
        // Live TV is built through its controller rather than start(), so it can later be paused,
        // stopped, restarted and resumed like an activity sent to the background.
        ActivityController<LiveActivity> liveScreen = Robolectric.buildActivity(LiveActivity.class, click(home, home.findViewById(R.id.menu_live))).setup();
        LiveActivity live = liveScreen.get();
        CatchUpActivity catchUp = start(CatchUpActivity.class, click(live, live.findViewById(R.id.btn_catch_up)));
        // The live player is captured before Live TV is paused, so the end of the test can check
        // that resuming gives a different player.
        Player livePlayer = player(live);
        liveScreen.pause().stop();
        assertEquals("Catch up", HomeLiveTest.text(catchUp, R.id.txt_title));
        // Categories with archive channels: News, Sports, Kids (not Adult XXX).
        assertEquals(3, ((RecyclerView) catchUp.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("Kids", text(item(catchUp, R.id.list, 2), R.id.txt_name));

        Intent news = click(catchUp, item(catchUp, R.id.list, 0));
        // The News row passes the provider's category id "1", and the channels screen then lists
        // that category's two archive channels.
        assertEquals("1", news.getStringExtra("category_id"));
        CatchUpChannelsActivity channels = start(CatchUpChannelsActivity.class, news);
        assertEquals("News", HomeLiveTest.text(channels, R.id.txt_title));
        assertEquals(2, ((RecyclerView) channels.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("Global News", text(item(channels, R.id.list, 1), R.id.txt_name));

        // Opened again if the hour turned meanwhile, so the provider's programmes, the app's today and `at` share one hour.
        ZonedDateTime at;
        // Each pass reopens the EPG screen. The loop ends only when the current hour still equals
        // the hour of at, once the days list has loaded.
        CatchUpEpgActivity epg;
        RecyclerView days;
        do {
            at = ZonedDateTime.now();
            epg = start(CatchUpEpgActivity.class, click(channels, item(channels, R.id.list, 0)));
            RecyclerView loading = days = epg.findViewById(R.id.date_list);
            Wait.until(() -> loading.getAdapter().getItemCount() > 0);
        } while (!at.truncatedTo(ChronoUnit.HOURS).equals(ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS)));
        assertEquals("1 News 24", HomeLiveTest.text(epg, R.id.channel_name));
        // From two days ago to tomorrow; today's programmes are shown first.
        assertEquals(4, days.getAdapter().getItemCount());
        // Index 2 is today, because the four days start two days back: 0 is two days ago, 1 is
        // yesterday, 2 is today and 3 is tomorrow.
        assertEquals(new SimpleDateFormat("MMM d").format(Date.from(at.toInstant())), text(item(epg, R.id.date_list, 2), R.id.txt_date));
        ZonedDateTime midnight = at.toLocalDate().atStartOfDay(ZoneId.systemDefault());
        // Rows are taken as one per hour from local midnight, so at 14:30 the whole-hour count is
        // 14, the row of the programme on air.
        int current = (int) Duration.between(midnight, at).toHours();
        View now = item(epg, R.id.epg_list, current);
        List<String> shows = Arrays.asList("World Headlines", "Business Hour", "Weather Watch");
        assertTrue(shows.contains(text(now, R.id.txt_program)));
        assertEquals(View.VISIBLE, now.findViewById(R.id.txt_live).getVisibility());
        // The programme on air is marked live and has no archive icon; clicking it only shows a
        // toast and starts no player.
        assertEquals(View.GONE, now.findViewById(R.id.catch_image).getVisibility());
        ShadowToast.reset();
        now.performClick();
        assertEquals("This program can not be play", ShadowToast.getTextOfLatestToast());

        // Yesterday: every programme is in the archive; the last one plays from the provider's timeshift.
        item(epg, R.id.date_list, 1).performClick();
        // The days list has just switched to index 1, yesterday, so this list now holds
        // yesterday's programmes.
        RecyclerView programmes = epg.findViewById(R.id.epg_list);
        int last = programmes.getAdapter().getItemCount() - 1;
        View late = item(epg, R.id.epg_list, last);
        assertEquals(View.VISIBLE, late.findViewById(R.id.catch_image).getVisibility());
        assertEquals(View.GONE, late.findViewById(R.id.txt_live).getVisibility());
        Intent play = click(epg, late);
        // The intent carries the row as item_pos; the next and previous buttons below step through
        // the day's programmes from that position.
        assertEquals(last, play.getIntExtra("item_pos", -1));
        CatchUpPlayActivity player = start(CatchUpPlayActivity.class, play);
        LocalDate yesterday = at.toLocalDate().minusDays(1);
        assertEquals(archiveUrl(yesterday, "23-00"), playing(player));

        // The overlay is titled with the programme; next wraps to the day's first programme, previous comes back.
        View overlay = overlay(player);
        // Reaching the overlay here both confirms it opened and gives the views that are checked
        // below.
        assertEquals(text(late, R.id.txt_program), text(overlay, R.id.txt_title));
        overlay.findViewById(R.id.btn_next).performClick();
        assertEquals(archiveUrl(yesterday, "00-00"), playing(player));
        // Next closes the overlay. Waiting until its fragment is gone lets overlay() tap the video
        // again and get a new one.
        Wait.until(() -> player.getSupportFragmentManager().findFragmentByTag(TAG) == null);
        overlay(player).findViewById(R.id.btn_previous).performClick();
        assertEquals(archiveUrl(yesterday, "23-00"), playing(player));

        // Back on Live TV, the channel plays again.
        liveScreen.restart().resume();
        // After the Live screen is restarted and resumed, its embedded player is handed the
        // channel's live path again.
        assertEquals(standIns.provider.url() + "/live/demo/demo123/101.ts", HomeLiveTest.playing(live));
        // assertNotSame shows that Live TV built a new player after being stopped instead of
        // keeping the one captured earlier.
        assertNotSame(livePlayer, player(live));
    }

    /**
     * Reads the player from the view of the Live screen's embedded video fragment.
     */
    private static Player player(LiveActivity live) {
        Fragment video = live.getSupportFragmentManager().findFragmentById(R.id.exo_fragment);
        return ((PlayerView) video.getView().findViewById(R.id.player_view)).getPlayer();
    }
}
