/*
 * Loads a playlist account into the local Realm store and the shared preferences, then reports
 * success or failure through doNextTask. goToLogin reads the server address and credentials from
 * the playlist URL and tries the server's login API. For an active account, a callback chain
 * fetches video, live and series categories and then live, video and series streams, and each step
 * moves on to the next even when its own request fails. If the login reply has no status or the
 * call fails, the code downloads the M3U list instead, sorts its items into channels, videos and
 * series, and builds channel, movie, episode and series rows and their categories through network
 * tasks. Both paths reuse stored rows loaded on the same calendar day when the URL has not
 * changed, and they replace a table only when the fetched list differs from it.
 */
package com.jalronor.apps;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.jalronor.R;
import com.jalronor.components.activity.BaseActivity;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.EpisodeModel;
import com.jalronor.models.LoginResponse;
import com.jalronor.models.MovieModel;
import com.jalronor.models.SeriesModel;
import com.jalronor.net.FetchChannelsTask;
import com.jalronor.net.FetchEpisodeTask;
import com.jalronor.net.FetchM3uItemsTask;
import com.jalronor.net.FetchVideosTask;
import com.jalronor.net.NetworkTask;
import com.jalronor.remote.RetroClass;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Function;

import m3u.iptv.parser.M3UItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mutable fields carry state between the asynchronous steps, so each step reads the user,
 * password, realm and is_edit values an earlier step left behind; a second load on the same
 * instance would share and overwrite them.
 */
public class LoadingActivity extends BaseActivity {

    /**
     * Day key for the once-a-day cache: today's date in this format is compared with the stored
     * last playlist date, so any time on the same calendar day counts as fresh.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String user, password;
    Realm realm;
    /**
     * Set to true when a new playlist URL replaces the stored one and never set back to false
     * here, so for the rest of this instance's life every step refetches and rewrites its table.
     */
    boolean is_edit = false;
    private XtreamPlayerAPP app = XtreamPlayerAPP.getInstance();
    /**
     * Static, so one flag is shared by every instance of this activity; it is read and written
     * only through isBusy and setBusy.
     */
    static boolean busy = false;
    /**
     * Each task field holds the last task started, so a new run can abort one that has not
     * completed.
     */
    private NetworkTask<Void, Void, List<M3UItem>> fetchM3uItemsTask;
    private NetworkTask<Void, Void, List<EPGChannel>> fetchChannelsTask;
    private NetworkTask<Void, Void, List<MovieModel>> fetchVideosTask;
    private NetworkTask<Void, Void, List<EpisodeModel>> fetchEpisodesTask;
    /**
     * Scratch map reused by the live, movie and series category builders and reset at the start of
     * each; keys look like "<number>!@#%<category name>", and each value is the last spelling of
     * that name seen.
     */
    private HashMap<String, String> categoryHashMap;
    /**
     * Episodes grouped by series name, filled by addEpisodeToSeries and read by
     * getSeriesFromEpisodes.
     */
    private HashMap<String, List<EpisodeModel>> episodeModelHashMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Opens the Realm store with a fixed name and schema version 1; each call re-runs Realm.init,
     * sets the same config as default and returns a new instance, which callers keep in the realm
     * field. deleteRealmIfMigrationNeeded makes a schema change wipe the stored data instead of
     * migrating it, and UI-thread writes are allowed because transactions run from response
     * callbacks.
     */
    private static Realm getRealm(Context context) {
        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(Constants.DB_NAME)
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true).build();
        Realm.setDefaultConfiguration(config);
        return Realm.getInstance(config);
    }


    /**
     * Final report for every finished path: false for a bad URL, an inactive account or a failed
     * M3U step, and true once the last listing step has run; here it only logs the value.
     */
    protected void doNextTask(boolean result) {
        Log.e("result", result + "");
    }

    public void goToLogin(String m3u_url) {
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        try {
            URL url = new URL(m3u_url);
            XtreamPlayerAPP.instance.getApiClient().setUrl(url.getProtocol() +"://"+ url.getAuthority());
            sharedPreferenceHelper.setSharedPreferenceServerUrl(url.getProtocol() +"://"+ url.getAuthority());
            // The username and password are taken by position from the first two query parameters
            // and URL-decoded.
            // A URL with no query, or with fewer than two name=value pairs, throws, and the catch
            // reports failure.
            String[] splits = url.getQuery().split("&");
            user = URLDecoder.decode(splits[0].split("=")[1], "UTF-8");
            password = URLDecoder.decode(splits[1].split("=")[1], "UTF-8");
            // A URL that differs from the stored one, ignoring case, wipes the store before the
            // new URL is saved, and is_edit then makes each later step fetch and replace its rows.
            if(!sharedPreferenceHelper.getSharedPreferenceM3U().equalsIgnoreCase(m3u_url)){
                is_edit = true;
                realm = getRealm(this);
                realm.executeTransaction(realm -> {
                    // deleteAll clears every table, including data the listing steps never write
                    // back, such as rows from the other path.
                    realm.deleteAll();
                });
                sharedPreferenceHelper.setSharedPreferenceM3U(m3u_url);
            }

            // Reached for both new and unchanged URLs; the login reply decides between the API
            // path and the M3U path.
            authentication(m3u_url);
        } catch (Exception e) {
            e.printStackTrace();
            doNextTask(false);
        }
    }

    private void authentication(String m3u_url) {
        try
        {
            // Login and every listing call go to the base URL saved in goToLogin and use the user
            // and password parsed there.
            RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).authentication(user, password).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // A reply without a body, user info or status is handled as an M3U-only source
                    // in the else branch, while a status other than "Active" ends the load with
                    // failure.
                    if (response.body() != null && response.body().getUser_info() != null && response.body().getUser_info().getStatus() != null)
                    {
                        if (!response.body().getUser_info().getStatus().equalsIgnoreCase("Active")) {
                            doNextTask(false);
                        }
                        else{
                            // Expiry, credentials and the server clock offset are saved only for
                            // an active account, before the category chain starts.
                            sharedPreferenceHelper.setSharedPreferenceExpireDate(response.body().getUser_info().getExp_date());
                            sharedPreferenceHelper.setPlayListExpireDate(m3u_url,response.body().getUser_info().getExp_date());
                            sharedPreferenceHelper.setSharedPreferenceUsername(user);
                            sharedPreferenceHelper.setSharedPreferencePassword(password);
                            Utils.setServerTimeOffset(response.body().getServerModel().getTimestamp_now(),response.body().getServerModel().getTime_now());
                            getVodCategory();
                        }
                    } else {
                        // On this path and the failure paths, the account is flagged as M3U and
                        // the stored URL is reloaded; because the stored value itself is passed,
                        // reloadM3UData finds it unchanged and does not clear the store again.
                        sharedPreferenceHelper.setSharedPreferenceISM3U(true);
                        reloadM3UData(sharedPreferenceHelper.getSharedPreferenceM3U());
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    sharedPreferenceHelper.setSharedPreferenceISM3U(true);
                    reloadM3UData(sharedPreferenceHelper.getSharedPreferenceM3U());
                }
            });
        }
        catch (Exception e)
        {
            sharedPreferenceHelper.setSharedPreferenceISM3U(true);
            reloadM3UData(sharedPreferenceHelper.getSharedPreferenceM3U());
        }
    }

    /**
     * First link of the API chain: each of the six steps calls the next one from its success,
     * failure and exception paths, so a failed request skips only its own data.
     */
    public void getVodCategory() {
        try
        {
            RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).get_vod_categories(user, password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    List<CategoryModel> vodCategories = response.body();
                    if(vodCategories==null){
                        vodCategories = new ArrayList<>();
                    }
                    // The three fixed entries go first, so server categories start at index 3; a
                    // null body still yields a list with just these three.
                    vodCategories.add(0, new CategoryModel(Constants.all_id, Constants.All));
                    vodCategories.add(1, new CategoryModel(Constants.fav_id, Constants.Favorites));
                    vodCategories.add(2, new CategoryModel(Constants.recent_id, Constants.Recently_Viewed));
                    sharedPreferenceHelper.setSharedVodCategory(vodCategories);
                    // The loop also sees the fixed entries. The last category whose name contains
                    // one of the listed words wins, and when none does, the earlier value of
                    // xxx_vod_category_id stays in place.
                    for (CategoryModel category : vodCategories) {
                        String category_name =  category.getName().toLowerCase();
                        if(category_name.contains("adult") || category_name.contains("xxx") || category_name.contains("porn")){
                            Constants.xxx_vod_category_id =  category.getId();
                        }
                    }
                    getLiveCategory();
                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                    getLiveCategory();
                }
            });
        }
        catch (Exception e)
        {
            getLiveCategory();
        }
    }

    public void getLiveCategory() {
        try
        {
            RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).get_live_categories(user, password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    List<CategoryModel> liveCategories = response.body();
                    if(liveCategories==null){
                        liveCategories = new ArrayList<>();
                    }
                    // Unlike the video id, this list is recreated on each reply that reaches
                    // onResponse, so live ids from an earlier load do not carry over; on failure
                    // the old list stays.
                    Constants.xxx_categories = new ArrayList<>();
                    for (CategoryModel category : liveCategories) {
                        String category_name =  category.getName().toLowerCase();
                        if(category_name.contains("adult") || category_name.contains("xxx") || category_name.contains("porn")){
                            Constants.xxx_categories.add(category.getId());
                        }
                    }
                    // Live categories get no fixed entries, unlike the video and series lists.
                    sharedPreferenceHelper.setSharedLiveCategory(liveCategories);
                    getSeriesCategory();
                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                    getSeriesCategory();
                }
            });
        }
        catch (Exception e)
        {
            getSeriesCategory();
        }

    }

    public void getSeriesCategory() {
        try
        {
            RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).get_series_categories(user, password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    List<CategoryModel> seriesCategories = response.body();
                    if(seriesCategories==null){
                        seriesCategories = new ArrayList<>();
                    }
                    // The same three fixed entries as the video list; series names get no word
                    // check.
                    seriesCategories.add(0, new CategoryModel(Constants.all_id, Constants.All));
                    seriesCategories.add(1, new CategoryModel(Constants.fav_id, Constants.Favorites));
                    seriesCategories.add(2, new CategoryModel(Constants.recent_id, Constants.Recently_Viewed));
                    sharedPreferenceHelper.setSharedSeriesCategory(seriesCategories);
                    getLiveStreams();
                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                    getLiveStreams();
                }
            });
        }
        catch (Exception e)
        {
            getLiveStreams();
        }
    }

    /**
     * Stored channels are reused without a request when is_edit is false, the table has rows and
     * the last playlist date is today; otherwise the list is fetched.
     */
    public void getLiveStreams() {
        realm = getRealm(this);
        // storedItems is a live Realm result, so the comparison in the callback sees the table as
        // it is when the reply arrives.
        RealmResults<EPGChannel> storedItems = realm.where(EPGChannel.class).findAll();
        if(!is_edit){
            if(storedItems.size() !=0 && simpleDateFormat.format(new Date()).equals(sharedPreferenceHelper.getSharedPreferenceLastPlaylistDate()))
            {
                getVodStreams();
                return;
            }
        }
        Log.e("channel_insert", "New Insert");

        try
        {
            RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).get_live_streams(user, password).enqueue(new Callback<List<EPGChannel>>() {
                @Override
                public void onResponse(Call<List<EPGChannel>> call, Response<List<EPGChannel>> response) {
                    // Rows are replaced on a URL change or when the server list holds other items
                    // than the stored rows; an unchanged list keeps the rows and the user's marks.
                    if(response.body()!=null && (is_edit || !sameItems(storedItems, response.body(), c -> c.getStream_id() + c.getName() + c.getCategory_name()))){
                        realm.executeTransaction(r -> {
                            // Deleting every row before insertOrUpdate drops channels the server
                            // no longer lists; insertOrUpdate alone would keep them.
                            r.where(EPGChannel.class).findAll().deleteAllFromRealm();
                            r.insertOrUpdate(response.body());
                        });
                    }
                    // Runs after a null reply too, which keeps the stored channels unchanged.
                    getVodStreams();
                }

                @Override
                public void onFailure(Call<List<EPGChannel>> call, Throwable t) {
                    getVodStreams();
                }
            });
        }
        catch (Exception e)
        {
            getVodStreams();
        }
    }

    public void getVodStreams() {
        // getRealm runs again for each step and replaces the realm field that the callbacks below
        // write through.
        realm = getRealm(this);
        RealmResults<MovieModel> storedItems = realm.where(MovieModel.class).findAll();

        if(!is_edit){
            if(storedItems.size() !=0 && simpleDateFormat.format(new Date()).equals(sharedPreferenceHelper.getSharedPreferenceLastPlaylistDate()))
            {
                getSeriesStreams();
                return;
            }
        }

        try
        {
            RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).get_vod_streams(user, password).enqueue(new Callback<List<MovieModel>>() {
                @Override
                public void onResponse(Call<List<MovieModel>> call, Response<List<MovieModel>> response) {
                    // Videos are compared by stream id, name and category, in order; a null body
                    // keeps the stored rows.
                    if(response.body()!=null && (is_edit || !sameItems(storedItems, response.body(), m -> m.getStream_id() + m.getName() + m.getCategory_name()))){
                        realm.executeTransaction(r -> {
                            r.where(MovieModel.class).findAll().deleteAllFromRealm();
                            r.insertOrUpdate(response.body());
                        });
                    }
                    getSeriesStreams();
                }

                @Override
                public void onFailure(Call<List<MovieModel>> call, Throwable t) {
                    getSeriesStreams();
                }
            });
        }
        catch (Exception e)
        {
            getSeriesStreams();
        }

    }

    public void getSeriesStreams() {
        realm = getRealm(this);
        RealmResults<SeriesModel> storedItems = realm.where(SeriesModel.class).findAll();
        if(!is_edit){
            if(storedItems.size() !=0 && simpleDateFormat.format(new Date()).equals(sharedPreferenceHelper.getSharedPreferenceLastPlaylistDate()))
            {
                doNextTask(true);
                return;
            }
        }

        try
        {
            RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).get_series(user, password).enqueue(new Callback<List<SeriesModel>>() {
                @Override
                public void onResponse(Call<List<SeriesModel>> call, Response<List<SeriesModel>> response) {
                    // Series rows are compared by series id rather than by stream id.
                    if(response.body()!=null && (is_edit || !sameItems(storedItems, response.body(), m -> m.getSeries_id() + m.getName() + m.getCategory_name()))){
                        realm.executeTransaction(r -> {
                            r.where(SeriesModel.class).findAll().deleteAllFromRealm();
                            r.insertOrUpdate(response.body());
                        });
                    }
                    // The day is marked as loaded on success, failure and exception alike, so
                    // later runs on the same day skip any step whose table already holds rows.
                    sharedPreferenceHelper.setSharedPreferenceLastPlaylistDate(simpleDateFormat.format(new Date()));
                    doNextTask(true);
                }

                @Override
                public void onFailure(Call<List<SeriesModel>> call, Throwable t) {
                    sharedPreferenceHelper.setSharedPreferenceLastPlaylistDate(simpleDateFormat.format(new Date()));
                    doNextTask(true);
                }
            });
        }
        catch (Exception e)
        {
            sharedPreferenceHelper.setSharedPreferenceLastPlaylistDate(simpleDateFormat.format(new Date()));
            doNextTask(true);
        }
    }

    /**
     * The synchronized modifier and the inner block both lock the LoadingActivity class object, so
     * reads and writes of the static flag are serialized across instances and threads.
     */
    public static synchronized boolean isBusy()
    {
        synchronized (LoadingActivity.class)
        {
            return busy;
        }
    }

    public static synchronized void setBusy(boolean busy)
    {
        synchronized (LoadingActivity.class)
        {
            LoadingActivity.busy = busy;
        }
    }

    /**
     * Runs only when no M3U reload is in progress; a call made while busy returns at once without
     * calling doNextTask.
     */
    public void reloadM3UData(String m3u_url) {
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        if (!isBusy())
        {
            setBusy(true);

            // A new URL clears the store and sets is_edit, as in goToLogin.
            if(!sharedPreferenceHelper.getSharedPreferenceM3U().equalsIgnoreCase(m3u_url)){
                is_edit = true;
                realm = getRealm(this);
                realm.executeTransaction(realm -> {
                    realm.deleteAll();
                });
                sharedPreferenceHelper.setSharedPreferenceM3U(m3u_url);
            }
            fetchM3UItems(m3u_url);
        }
    }

    /**
     * Downloads and parses the M3U list. Each of the three listeners clears the busy flag, and an
     * empty result, an error or a missing network reports false on the UI thread.
     */
    private void fetchM3UItems(String url) {
        // If already running, stop it first.
        if (this.fetchM3uItemsTask != null && !this.fetchM3uItemsTask.isComplete())
            this.fetchM3uItemsTask.abort();
        this.fetchM3uItemsTask = new FetchM3uItemsTask(url, null);
        this.fetchM3uItemsTask.setOnCompleteListener(result -> {
            // An empty list counts as failure, so no table is touched.
            if(result.size()==0){
                runOnUiThread(() -> doNextTask(false));
            }
            else{
                this.prepareData(result);
                getChannelModels();
            }
            // The flag is cleared when this listener returns, which can be before the channel,
            // video and episode tasks started by getChannelModels have finished, so another reload
            // may begin while they run.
            setBusy(false);
        });
        this.fetchM3uItemsTask.setOnGenericExceptionListener(exception -> {
            runOnUiThread(() -> doNextTask(false));
            setBusy(false);

        });
        this.fetchM3uItemsTask.setOnNetworkUnavailableListener(connectException -> {
            runOnUiThread(() -> doNextTask(false));
            setBusy(false);

        });
        this.fetchM3uItemsTask.execute();
    }

    /**
     * Sorts the parsed items into three lists by getMediaType, drops items without a stream URL
     * and hands the lists to the application object.
     */
    private void prepareData(List<M3UItem> items) {
        List<M3UItem> channels = new ArrayList<>();
        List<M3UItem> videos = new ArrayList<>();
        List<M3UItem> series = new ArrayList<>();
        for (M3UItem item : items)
        {
            int mediaType = getMediaType(item);
            if (mediaType == Constants.NO_MEDIA_TYPE)
                continue;
            if (mediaType == Constants.CHANNEL_TYPE)
                channels.add(item);
            else if (mediaType == Constants.VIDEO_TYPE)
                videos.add(item);
            else
                series.add(item);
        }
        app.setM3UChannelsItems(channels);
        app.setM3UVideosItems(videos);
        app.setM3USeriesItems(series);
    }

    // Returns -1 for no stream URL, 0 for a live channel, 1 for a video, 2 for a series.
    private int getMediaType(M3UItem item)
    {
        String streamUrl = item.getStreamURL();
        if (streamUrl == null || streamUrl.length() <= 0)
            return Constants.NO_MEDIA_TYPE;
        // Video markers are checked before the series marker, so a URL holding both, such as
        // ".../series/movie/1", counts as a video; any other item with a URL is a live channel.
        if ( streamUrl.contains("movie/") ||  streamUrl.contains("=movie") ||  streamUrl.contains("==movie") ||  streamUrl.contains("vod/") ||  streamUrl.contains("video/"))
            return Constants.VIDEO_TYPE;
        if ( streamUrl.contains("series/"))
            return Constants.SERIES_TYPE;
        return Constants.CHANNEL_TYPE;
    }

    /**
     * M3U counterpart of getLiveStreams with the same once-a-day cache rule; a cache hit builds
     * categories from a copy of the stored rows.
     */
    private void getChannelModels() {
        realm = getRealm(this);
        RealmResults<EPGChannel> storedItems = realm.where(EPGChannel.class).findAll();
        if(!is_edit){
            if(storedItems.size() !=0 && simpleDateFormat.format(new Date()).equals(sharedPreferenceHelper.getSharedPreferenceLastPlaylistDate()))
            {
                getLiveCategoryModels(new ArrayList<>(storedItems));
                return;
            }
        }

        if (this.fetchChannelsTask != null && !this.fetchChannelsTask.isComplete())
            this.fetchChannelsTask.abort();
        this.fetchChannelsTask = new FetchChannelsTask();
        this.fetchChannelsTask.setOnCompleteListener(result -> {
            // M3U items are compared by URL, name and category, because they carry no server id.
            if (is_edit || !sameItems(storedItems, result, c -> c.getUrl() + c.getName() + c.getCategory_name())) {
                realm.executeTransaction(r -> {
                    r.where(EPGChannel.class).findAll().deleteAllFromRealm();
                    r.insertOrUpdate(result);
                });
            }
            getLiveCategoryModels(result);
        });
        // On error the toast and the false report run on the UI thread, and the chain stops here,
        // so no categories or later tables are built.
        this.fetchChannelsTask.setOnGenericExceptionListener(exception -> {
                runOnUiThread(() -> {
                    Toasty.error(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    doNextTask(false);
                });
            setBusy(false);

        });
        this.fetchChannelsTask.execute();
    }

    private void getLiveCategoryModels(List<EPGChannel> channelList) {
        categoryHashMap = new HashMap<>();
        for (EPGChannel epgChannel : channelList) {
            addChannelToCategory(epgChannel);
        }

        // Category ids are positions in key order, for example "0", "1", "2", so they are
        // reassigned on every run and follow the order in which each category was first seen. The
        // adult check runs on the whole key.
        final TreeSet<String> keys = new TreeSet<>(categoryHashMap.keySet());
        ArrayList<CategoryModel> categories = new ArrayList<>();
        Constants.xxx_categories = new ArrayList<>();
        // Example: first-seen names "News" then "Sport" at clock 1000 get keys "1000!@#%News" and
        // "1001!@#%Sport", which sort into ids "0" and "1".
        int keyStart = 0;
        for (String key : keys) {
            categories.add(new CategoryModel(keyStart + "", key));
            if(key.toLowerCase().contains("xxx") || key.toLowerCase().contains("adult") || key.toLowerCase().contains("porn")){
                // The ids stored here are positional ones, and they replace any server ids the API
                // path put in xxx_categories.
                Constants.xxx_categories.add(keyStart + "");
            }
            keyStart++;
        }
        sharedPreferenceHelper.setSharedLiveCategory(categories);

        getMovieModels();
    }

    private void getMovieModels() {
        realm = getRealm(this);
        RealmResults<MovieModel> storedItems = realm.where(MovieModel.class).findAll();
        if(!is_edit){
            if(storedItems.size() !=0 && simpleDateFormat.format(new Date()).equals(sharedPreferenceHelper.getSharedPreferenceLastPlaylistDate()))
            {
                getMovieCategoryModels(new ArrayList<>(storedItems));
                return;
            }
        }

        if (this.fetchVideosTask != null && !this.fetchVideosTask.isComplete())
            this.fetchVideosTask.abort();
        this.fetchVideosTask = new FetchVideosTask();
        this.fetchVideosTask.setOnCompleteListener(result -> {
            if(is_edit || !sameItems(storedItems, result, m -> m.getUrl() + m.getName() + m.getCategory_name())){
                // Clearing and inserting run as two separate transactions here, so the clear is
                // committed before the insert starts.
                realm.executeTransaction(r -> {
                    r.where(MovieModel.class).findAll().deleteAllFromRealm();
                });
                realm.executeTransaction(r -> {
                    r.insertOrUpdate(result);
                });
            }
            getMovieCategoryModels(result);
        });
        this.fetchVideosTask.setOnGenericExceptionListener(exception -> {
            runOnUiThread(() -> {
                Toasty.error(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                doNextTask(false);
            });
            setBusy(false);

        });
        this.fetchVideosTask.execute();
    }

    /**
     * Video categories: the three fixed entries come first, then one positional id per distinct
     * name, starting at "0"; unlike the live list, no word check is made.
     */
    private void getMovieCategoryModels(List<MovieModel> movieList) {
        categoryHashMap = new HashMap<>();
        for (MovieModel movieModel : movieList) {
            addMovieToCategory(movieModel);
        }

        final TreeSet<String> keys = new TreeSet<>(categoryHashMap.keySet());
        ArrayList<CategoryModel> categories = new ArrayList<>();
        categories.add(new CategoryModel(Constants.all_id, Constants.All));
        categories.add(new CategoryModel(Constants.fav_id, Constants.Favorites));
        categories.add(new CategoryModel(Constants.recent_id, Constants.Recently_Viewed));
        int keyStart = 0;
        for (String key : keys) {
            categories.add(new CategoryModel(keyStart + "", key));
            keyStart++;
        }
        sharedPreferenceHelper.setSharedVodCategory(categories);
        getEpisodeModels();
    }

    private void getEpisodeModels() {
        realm = getRealm(this);
        RealmResults<EpisodeModel> storedItems = realm.where(EpisodeModel.class).findAll();
        if(!is_edit){
            if(storedItems.size() !=0 && simpleDateFormat.format(new Date()).equals(sharedPreferenceHelper.getSharedPreferenceLastPlaylistDate()))
            {
                // A cache hit passes a copy of the stored episodes, and getSeriesFromEpisodes
                // writes series rows only if that table is empty.
                getSeriesFromEpisodes(new ArrayList<>(storedItems));
                return;
            }
        }

        if (fetchEpisodesTask != null && !fetchEpisodesTask.isComplete())
            fetchEpisodesTask.abort();
        fetchEpisodesTask = new FetchEpisodeTask();
        fetchEpisodesTask.setOnCompleteListener(result -> {
            // Series rows are cleared together with episodes; getSeriesFromEpisodes writes them again.
            if(is_edit || !sameItems(storedItems, result, e -> e.getUrl() + e.getTitle() + e.getCategory_name())) {
                realm.executeTransaction(r -> {
                    r.where(EpisodeModel.class).findAll().deleteAllFromRealm();
                    r.where(SeriesModel.class).findAll().deleteAllFromRealm();
                });
                realm.executeTransaction(r -> {
                    r.insertOrUpdate(result);
                });
            }
            getSeriesFromEpisodes(result);
        });
        fetchEpisodesTask.setOnGenericExceptionListener(exception -> {
            runOnUiThread(() -> {
                Toasty.error(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                doNextTask(false);
            });
            setBusy(false);
        });
        fetchEpisodesTask.execute();
    }

    /**
     * Builds one series per distinct series name, in alphabetical name order.
     */
    private void getSeriesFromEpisodes(List<EpisodeModel> result) {
        episodeModelHashMap = new HashMap<>();
        for (EpisodeModel episode : result) {
            addEpisodeToSeries(episode);
        }

        List<SeriesModel> seriesList = new ArrayList<>();
        final TreeSet<String> keyList = new TreeSet<>(episodeModelHashMap.keySet());

        for (String key : keyList) {
            if (key != null) {
                List<EpisodeModel> episodeModelList = episodeModelHashMap.get(key);
                if (episodeModelList != null && episodeModelList.size() > 0) {
                    SeriesModel seriesModel = new SeriesModel();
                    seriesModel.setName(key);
                    // Only the first episode of each group supplies category and icon, so other
                    // values on later episodes are not used for the series row.
                    seriesModel.setCategory_name(episodeModelList.get(0).getCategory_name());
                    seriesModel.setStream_icon(episodeModelList.get(0).getStream_icon());
                    seriesList.add(seriesModel);
                }
            }
        }

        // Rebuilt series are stored when the table was cleared. Otherwise they are used just to build
        // categories.
        if(realm.where(SeriesModel.class).findAll().isEmpty()){
            realm.executeTransaction(r -> {
                r.insertOrUpdate(seriesList);
            });
        }

        // The rebuilt list feeds the categories even when it was not stored, so series categories
        // always follow the current episodes.
        getSeriesCategoryModels(seriesList);
    }

    private void addEpisodeToSeries(EpisodeModel episode) {
        String series_name = episode.getSeries_name();
        // A missing name and the literal text "null" both go to the "All" group, so no key in the
        // map is null.
        if (series_name == null || series_name.equals("null")) {
            series_name = "All";
        }
        List<EpisodeModel> episodeList = episodeModelHashMap.get(series_name);
        if (episodeList == null) {
            episodeList = new ArrayList<>();
        }
        episodeList.add(episode);
        episodeModelHashMap.put(series_name, episodeList);
    }

    /**
     * Same layout as the video categories, built from the rebuilt series; this is the last M3U
     * step.
     */
    private void getSeriesCategoryModels(List<SeriesModel> seriesList) {
        categoryHashMap = new HashMap<>();
        for (SeriesModel series : seriesList) {
            addSeriesToCategory(series);
        }

        final TreeSet<String> keys = new TreeSet<>(categoryHashMap.keySet());
        ArrayList<CategoryModel> categories = new ArrayList<>();
        categories.add(new CategoryModel(Constants.all_id, Constants.All));
        categories.add(new CategoryModel(Constants.fav_id, Constants.Favorites));
        categories.add(new CategoryModel(Constants.recent_id, Constants.Recently_Viewed));
        int keyStart = 0;
        for (String key : keys) {
            categories.add(new CategoryModel(keyStart + "", key));
            keyStart++;
        }
        sharedPreferenceHelper.setSharedSeriesCategory(categories);
        // On the M3U path the day is marked as loaded only here, so a failed step leaves the
        // previous date in place.
        sharedPreferenceHelper.setSharedPreferenceLastPlaylistDate(simpleDateFormat.format(new Date()));
        doNextTask(true);
    }

    /**
     * Groups channels by category name, ignoring case. The first time a name is seen it gets a new
     * time-prefixed key, the time plus the number of keys so far, so keys sort in first-seen order;
     * later matches overwrite the stored name under the same key, so the last spelling seen is kept.
     * A null name never matches, so each such channel adds its own key.
     */
    private void addChannelToCategory(EPGChannel channel) {
        String key = getKeyFromCategoryName(channel.getCategory_name());
        if (categoryHashMap.get(key) == null) {
            key = new Date().getTime() + categoryHashMap.size() + "!@#%" + channel.getCategory_name();
        }
        categoryHashMap.put(key, channel.getCategory_name());
    }

    /**
     * Same grouping rule as addChannelToCategory, applied to movie category names.
     */
    private void addMovieToCategory(MovieModel movieModel) {
        String key = getKeyFromCategoryName(movieModel.getCategory_name());
        if (categoryHashMap.get(key) == null) {
            key = new Date().getTime() + categoryHashMap.size() + "!@#%" + movieModel.getCategory_name();
        }
        categoryHashMap.put(key, movieModel.getCategory_name());
    }

    private void addSeriesToCategory(SeriesModel seriesModel) {
        // Series use the same key scheme, and because seriesList is in alphabetical series order,
        // first-seen category order follows that order.
        String key = getKeyFromCategoryName(seriesModel.getCategory_name());
        if (categoryHashMap.get(key) == null) {
            key = new Date().getTime() + categoryHashMap.size() + "!@#%" + seriesModel.getCategory_name();
        }
        categoryHashMap.put(key, seriesModel.getCategory_name());
    }

    /**
     * Scans a sorted copy of all keys for one whose name part equals categoryName, ignoring case.
     * A new key is made only when none matches, so each non-null name has at most one key. Every
     * call copies and scans all keys, so grouping cost grows with items times categories; a null
     * name returns null.
     */
    private String getKeyFromCategoryName(String categoryName) {
        final TreeSet<String> keys = new TreeSet<>(categoryHashMap.keySet());
        for (String key : keys) {
            if(getCategoryNameFromKey(key).equalsIgnoreCase(categoryName)){
                return key;
            }
        }
        return null;
    }

    // Keys have the form "<timestamp>!@#%<category name>".
    private String getCategoryNameFromKey(String key) {
        // With limit -1, trailing empty parts are kept, so an empty category name gives "" rather
        // than an index error. "1000!@#%News" gives "News", and a name that itself contains the
        // marker is cut at its second occurrence.
        return key.split("!@#%", -1)[1];
    }

    /**
     * Whether the stored rows and a fetched list hold the same items in the same order, compared by
     * key (the server's id, or the M3U item's URL, with name and category).
     */
    private static <T> boolean sameItems(List<T> stored, List<T> fetched, Function<T, String> key) {
        // Order matters: stored [A, B] against fetched [B, A] returns false and the table is
        // rewritten, and a size mismatch returns before any key is built.
        if (stored.size() != fetched.size()) return false;
        for (int i = 0; i < stored.size(); i++)
            if (!key.apply(stored.get(i)).equals(key.apply(fetched.get(i)))) return false;
        return true;
    }
}
