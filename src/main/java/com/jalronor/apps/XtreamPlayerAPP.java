/*
 * Starts the process-wide state when the app launches: `onCreate` stores the running instance,
 * creates the API client, and opens the default Realm database, which is kept in a static field.
 * The class also holds shared values that other code reads through static fields: screen size,
 * server offset, time format and version code. Screen size and version code keep their defaults
 * until a caller runs `loadScreenSize` and `loadVersion`. Three in-memory lists hold parsed M3U
 * items for channels, videos and series. The last M3U date is never cached and goes to shared
 * preferences on each get or set.
 */
package com.jalronor.apps;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDexApplication;

import com.jalronor.helper.SharedPreferenceHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jalriren.ApiClient;
import jalriren.Jalriren;

import java.util.ArrayList;
import java.util.List;

import m3u.iptv.parser.M3UItem;

public class XtreamPlayerAPP extends MultiDexApplication {
    /**
     * Width and height default to 1920×1080 until `loadScreenSize` runs. After it runs, the larger
     * side is always held in `SCREEN_WIDTH`.
     */
    public static float SCREEN_HEIGHT = 1080;
    public static float SCREEN_WIDTH = 1920;
    public static long SERVER_OFFSET = 0;
    public static String TIME_FORMAT = "hh:mm";
    /**
     * Opened once in `onCreate` and shared. Writes on the UI thread are allowed, so main-thread
     * callers may write through it directly.
     */
    public static Realm realm;

    public static XtreamPlayerAPP instance;
    private ApiClient apiClient;

    public static int version_code;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so `getInstance` returns the running application from here on.
        instance = this;
        apiClient = Jalriren.newApiClient();
        // `Realm.init` has to run before the configuration is built and before `getInstance` opens
        // the database.
        Realm.init(this);
        // With no migration given, any schema change deletes JalroNor.realm and starts empty
        // instead of failing to open.
        RealmConfiguration myConfig = new RealmConfiguration.Builder()
                .name(Constants.DB_NAME)
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .build();
        Realm.setDefaultConfiguration(myConfig);
        // Realm instances are bound to the thread that opened them, so this static instance
        // belongs to the main thread that runs `onCreate`.
        realm = Realm.getInstance(myConfig);
    }
    public ApiClient getApiClient() {
        return apiClient;
    }
    /**
     * Reads the full physical display size, including system bars, and always stores it as
     * landscape. For example, a 1080×2400 portrait display gives width 2400 and height 1080.
     */
    public void loadScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        SCREEN_HEIGHT  = metrics.heightPixels;
        SCREEN_WIDTH = metrics.widthPixels;
        // `SCREEN_WIDTH` has already been overwritten at this point, so the new height is taken
        // again from `metrics.widthPixels` rather than from the field.
        if(SCREEN_WIDTH < SCREEN_HEIGHT){
            SCREEN_WIDTH = SCREEN_HEIGHT;
            SCREEN_HEIGHT = metrics.widthPixels;
        }
    }
    /**
     * Copies this package's own `versionCode` into the static `version_code`.
     */
    public  void loadVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version_code = packageInfo.versionCode;

    }
    /**
     * Replaces the StrictMode policy for the calling thread only, so that thread stops flagging
     * disk and network access.
     */
    public void permitAllOnThread() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
    /**
     * Returns the instance stored by `onCreate`.
     */
    public static XtreamPlayerAPP getInstance() {
        if (instance == null) {
            instance = new XtreamPlayerAPP();
        }
        return instance;
    }

    public List<M3UItem> getM3UChannelsItems() {
        return m3UChannelsItems;
    }

    public void setM3UChannelsItems(List<M3UItem> m3UChannelsItems) {
        this.m3UChannelsItems = m3UChannelsItems;
    }

    public List<M3UItem> getM3UVideosItems() {
        return m3UVideosItems;
    }

    public void setM3UVideosItems(List<M3UItem> m3UVideosItems) {
        this.m3UVideosItems = m3UVideosItems;
    }

    public List<M3UItem> getM3USeriesItems() {
        return m3USeriesItems;
    }

    public void setM3USeriesItems(List<M3UItem> m3USeriesItems) {
        this.m3USeriesItems = m3USeriesItems;
    }

    /**
     * The lists start empty rather than null, so the getters return an empty list before any
     * setter runs. The setters store the caller's list object itself.
     */
    private List<M3UItem> m3UChannelsItems = new ArrayList<>();
    private List<M3UItem> m3UVideosItems = new ArrayList<>();
    private List<M3UItem> m3USeriesItems = new ArrayList<>();

    /**
     * Each call builds a new helper and reads the stored preference fresh.
     */
    public String getM3uDate() {
        return new SharedPreferenceHelper(this).getSharedPreferenceLastM3uDate();
    }

    public void setM3uDate(String m3uDate) {
        new SharedPreferenceHelper(this).setSharedPreferenceLastM3uDate(m3uDate);
    }

}
