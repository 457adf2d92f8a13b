/*
 * Static helpers shared across the app for clock and date text, stream URL building, sort and
 * language positions, device checks and file cleanup. Times from the server are shifted by
 * XtreamPlayerAPP.SERVER_OFFSET, which setServerTimeOffset writes and getLocalTime and
 * findNowEvent read. Stream URLs come either straight from an M3U entry or from the app's API
 * client using saved credentials. Most settings lookups build a fresh SharedPreferenceHelper on
 * each call, so they always read the stored value.
 */
package com.jalronor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.google.common.base.Splitter;
import com.jalronor.apps.Constants;
import com.jalronor.apps.XtreamPlayerAPP;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.CatchUpEpg;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.EpisodeModel;
import com.jalronor.models.MovieModel;
import com.jalronor.models.WordModels;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public class Utils {
    /**
     * isCustomCategory matches these ids as substrings of a lowercased category id.
     */
    public static String[] customCategories = new String[]{Constants.all_id, Constants.fav_id, Constants.recent_id};

    public static SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm");
    /**
     * "hh" gives a 12-hour hour with no AM/PM marker, so 14:05 prints as "02:05".
     */
    public static SimpleDateFormat clock12Format = new SimpleDateFormat("hh:mm");

    /**
     * A value of 0 selects the 12-hour pattern, and any other value selects 24-hour.
     */
    public static String getTimeFormat(int timeFormat){
        return timeFormat == 0 ? "hh:mm" : "HH:mm";
    }

    /**
     * Scales by display density and truncates, so 5 dp at density 1.5 gives 7.5, which becomes 7.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String getM3uDomain(String url) {
        try {
            return url.replaceAll(":", "").replaceAll("/", "").replaceAll("\\.", "").replaceAll("\\?", "").replaceAll("=", "").replaceAll("\\&", "");
        } catch (Exception ex) {
            return url;
        }
    }

    /**
     * SYSTEM_UI_FLAG_IMMERSIVE without the sticky flag lets a user swipe bring the bars back until
     * these flags are applied again.
     */
    public static void FullScreenCall(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View v = activity.getWindow().getDecorView();
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * The name is shown in the language itself, so "fr" yields "français".
     */
    public static String getLanguageNameFromCode(String code) {
        Locale locale = new Locale(code);
        return locale.getDisplayName(locale);
    }

    public static int getSystemBrightness(Context context) {
        try {
            // The value uses the platform's 0–255 brightness scale, and 50 is returned only when
            // the setting is missing.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException ignored) {
            return 50;
        }
    }

    public static void setSystemBrightness(Context context, int value) {
        // Writing system settings needs the write-settings permission, and without it the platform
        // throws SecurityException.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
    }

    public static String getDeviceId(Context context) {
        // Takes the first 12 characters of ANDROID_ID, so "0123456789abcdef" becomes
        // "01:23:45:67:89:ab". An ID shorter than 12 characters makes substring throw.
        String dId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).substring(0, 12);
        Iterable<String> split = Splitter.fixedLength(2).split(dId);
        StringBuilder sb = new StringBuilder();
        for (String temp : split) {
            sb.append(temp).append(":");
        }
        return removeTrailingColon(sb.toString());
    }

    // Removes a trailing colon, if present
    public static String removeTrailingColon(String str) {
        // Null and empty input are returned as given, and only one colon is removed.
        if (str != null && str.length() > 0 && str.charAt(str.length() - 1) == ':') {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    public static String formatDateFromString(String inputFormat, String outputFormat, String inputDate) {
        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat sdf_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        // Only a parse failure is caught, and it leaves the output as "". For example,
        // "yyyy-MM-dd" input with "dd/MM/yyyy" output reorders the parts.
        try {
            parsed = sdf_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {
        }
        return outputDate;

    }

    public static Date getDateFromString(String format, String inputDate) {
        Date dt = new Date();
        SimpleDateFormat sdf_input = new SimpleDateFormat(format, Locale.getDefault());
        // On a parse failure the result stays at the moment of the call, so callers get the
        // current time rather than an error.
        try {
            dt = sdf_input.parse(inputDate);
        } catch (ParseException e) {
        }
        return dt;
    }

    public static String getLocalTime(String time) {

        // The server-format time is shifted by SERVER_OFFSET and then printed with the app-wide
        // TIME_FORMAT.
        Date dateInput = getDateFromString("yyyy-MM-dd HH:mm:ss", time);
        String nowDate = getDateFromMillisecond(XtreamPlayerAPP.TIME_FORMAT, dateInput.getTime() + XtreamPlayerAPP.SERVER_OFFSET);

        return nowDate;
    }

    public static String getDateFromMillisecond(String format, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Uses the default time zone and locale, so setLocale changes the output of later calls.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(calendar.getTime());
    }

    public static String decode64String(String encodeString) {
        try {
            // Malformed Base64 is caught, and "" is returned.
            return new String(Base64.decode(encodeString, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    public static String formatClockTime(Date currentTime) {
        // Always uses 12-hour time with an AM/PM marker, whatever the clock setting.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        return formatter.format(currentTime);
    }

    public static String formatClockTime(long timestamp, boolean is12Format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        if (is12Format)
            return clock12Format.format(calendar.getTime());
        else
            return clockFormat.format(calendar.getTime());
    }

    public static void setServerTimeOffset(long serverTimestamp, String systemTime) {

        // The server timestamp is in seconds, so a value of 1000 becomes 1,000,000 ms. If the
        // parsed local time is 999,000 ms, the offset becomes +1000 ms. If parsing fails, the
        // previous offset is kept.
        serverTimestamp = (serverTimestamp * 1000L);

        try {
            Date date = Constants.stampFormat.parse(systemTime);
            XtreamPlayerAPP.SERVER_OFFSET = serverTimestamp - date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static void setPlayListUrl(String url, Context context) {
        try {
            SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(context);
            // Only the protocol and authority form the base URL, so any path and query are
            // dropped.
            URL aURL = new URL(url);
            XtreamPlayerAPP.instance.getApiClient().setUrl(aURL.getProtocol() + "://" + aURL.getAuthority());

            sharedPreferenceHelper.setSharedPreferenceServerUrl(aURL.getProtocol() + "://" + aURL.getAuthority());
            // getFile keeps the path and query. "/live/u/p/1.ts" splits into ["", "live", "u",
            // "p", "1.ts"], so indexes 2 and 3 hold the credentials. Without "live", "/u/p/1" puts
            // them at 1 and 2.
            String dataString = aURL.getFile();
            String[] dataArray = dataString.split("/");
            // The "live" test looks at the whole URL, host included.
            if (url.contains("live")) {
                sharedPreferenceHelper.setSharedPreferenceUsername(dataArray[2]);
                sharedPreferenceHelper.setSharedPreferencePassword(dataArray[3]);
            } else {
                sharedPreferenceHelper.setSharedPreferenceUsername(dataArray[1]);
                sharedPreferenceHelper.setSharedPreferencePassword(dataArray[2]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static File getDefaultAssetsPath(final Context context) {
        final String cachePath;
        // Internal storage is used only when external storage is both unmounted and removable.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && isExternalStorageRemovable()) {
            cachePath = context.getFilesDir().getPath();
        } else {
            cachePath = getExternalDir(context).getPath();
        }
        return new File(cachePath);
    }

    public static boolean isExternalStorageRemovable() {
        // Before Gingerbread, external storage is always treated as removable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        } else
            return true;

    }

    public static File getExternalDir(final Context context) {
        final String cachePath = Environment.getExternalStorageDirectory().getPath();
        return new File(cachePath);
    }

    public static String getLiveChannelUrl(Context context, EPGChannel channel) {
        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(context);
        String url = "";
        // In M3U mode the channel keeps its own URL. Otherwise the URL is built from the saved
        // credentials with the "ts" extension.
        if (sharedPreferenceHelper.getSharedPreferenceISM3U())
            url = channel.getUrl();
        else {
            url
                    = XtreamPlayerAPP
                    .instance
                    .getApiClient()
                    .buildLiveStreamURL(sharedPreferenceHelper.getSharedPreferenceUsername(), sharedPreferenceHelper.getSharedPreferencePassword(), channel.getStream_id(), "ts");
        }
        return url;
    }

    public static String getMovieUrl(MovieModel movieModel, String username, String password, boolean isM3u) {
        String url = "";
        // In M3U mode the model's own URL is used. Otherwise the API client builds it from the
        // given credentials and the model's extension.
        if (isM3u)
            url = movieModel.getUrl();
        else {
            url = XtreamPlayerAPP
                    .instance
                    .getApiClient()
                    .buildMovieStreamURL(username, password, movieModel.getStream_id(), movieModel.getExtension());
        }
        return url;
    }

    public static String getSeriesUrl(EpisodeModel episodeModel, String username, String password, boolean isM3u) {
        String url = "";
        if (isM3u)
            url = episodeModel.getUrl();
        else {
            url = XtreamPlayerAPP
                    .instance
                    .getApiClient()
                    .buildSeriesStreamURL(username, password, episodeModel.getStream_id(), episodeModel.getContainer_extension());
        }
        return url;
    }

    public static String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Negative input returns "00:00" even though the parts were computed above.
        if (milliseconds < 0)
            return "00:00";
        // Add hours if there
        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        double percentage = 0;

        // calculating percentage
        percentage = (((double) currentDuration) / totalDuration) * 100;

        // return percentage
        return (int) percentage;
    }

    public static long progressToTimer(int progress, long totalDuration) {
        long currentDuration = 0;
        // The total is cut to whole seconds first, so progress 25 of 120,000 ms gives 30 seconds.
        totalDuration = totalDuration / 1000;
        currentDuration = (long) ((((double) progress) / 100) * totalDuration);

        // return current duration in seconds
        return currentDuration;
    }

    public static int findNowEvent(List<CatchUpEpg> programs) {
        // Subtracting the offset matches the basis of the parsed program times, the reverse of the
        // shift in getLocalTime.
        long now = System.currentTimeMillis() - XtreamPlayerAPP.SERVER_OFFSET;
        if (programs == null) return -1;
        int idx = -1;
        for (int i = 0; i < programs.size(); i++) {
            CatchUpEpg p = programs.get(i);
            // Both bounds are inclusive, so when one program ends exactly as the next starts, the
            // earlier index wins. A null list, an empty list or no match returns -1.
            if (getDateFromString("yyyy-MM-dd HH:mm:ss", p.getStart()).getTime() <= now && getDateFromString("yyyy-MM-dd HH:mm:ss", p.getEnd()).getTime() >= now) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    public static void clearApplicationData(Context context) {
        File cache = context.getCacheDir();
        // The cache directory's parent is the app data directory. Every entry in it except "lib"
        // is deleted.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteFile(new File(appDir, s));
                }
            }
        }
    }

    public static boolean deleteFile(File file) {
        // A null file counts as success. For directories, the result is true only if every nested
        // deletion returned true.
        if (file == null) return true;
        if (file.isDirectory()) {
            boolean rst = true;
            String[] children = file.list();
            for (String s : children) {
                boolean res = deleteFile(new File(file, s));
                rst = rst && res;
            }
            return rst;
        } else {
            return file.delete();
        }
    }

    public static List<String> getOrderLists(Context mContext, int isMovie) {
        WordModels translations = new SharedPreferenceHelper(mContext).getTranslations();
        List<String> orderList = new ArrayList<>();
        // The list positions are 0 number, 1 rating, 2 added, 3 A–Z and 4 Z–A. They line up with
        // the switch cases in getMovieSortKey and getSeriesSortKey.
        orderList.add(translations.getOrder_by_number());
        orderList.add(translations.getOrder_by_rating());
        orderList.add(translations.getOrder_by_added());
        orderList.add(translations.getSort_a_z());
        orderList.add(translations.getSort_z_a());
        return orderList;

    }

    public static String getOrderByLabel(Context mContext, int isMovie) {
        List<String> orderList = getOrderLists(mContext, isMovie);
        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        // A value of 1 reads the movie sort, and anything else reads the series sort. A stored
        // position outside 0–4 makes get throw.
        int orderPosition = isMovie == 1 ? sharedPreferenceHelper.getSharedPreferenceMovieSort() : sharedPreferenceHelper.getSharedPreferenceSeriesSort();

        return orderList.get(orderPosition);
    }

    public static List<String> getLiveOrderList() {
        List<String> orderList = new ArrayList<>();
        orderList.add("Name");
        orderList.add("Number");
        return orderList;

    }

    public static String getLiveSortKey(Context mContext) {

        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        int orderPosition = sharedPreferenceHelper.getSharedPreferenceLiveChannelSort();
        // Position 0 maps to "name" and every other position to "num", matching getLiveOrderList.
        return orderPosition != 0 ? "num" : "name";
    }

    public static String formatRating(String rating) {
        try {
            // Convert the rating to a float
            float ratingFloat = Float.parseFloat(rating);

            // Format the float to have one decimal place
            String formattedRating = String.format("%.1f", ratingFloat);

            return formattedRating;
        } catch (NumberFormatException e) {
            // Not a number: return the input unchanged
            e.printStackTrace();
            return rating;
        }
    }

    public static String formatRating(float rating) {
        // The float goes through String.valueOf, so 7.0f becomes "7.0" and then "7.0".
        return formatRating(String.valueOf(rating));
    }


    public static String getMovieSortKey(Context mContext) {

        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        int orderPosition = sharedPreferenceHelper.getSharedPreferenceMovieSort();
        switch (orderPosition) {
            case 1:
                return "rating";
            case 2:
                return "added";
            // Positions 3 and 4 share "name", so the key alone does not carry the A–Z or Z–A
            // direction.
            case 3:
            case 4:
                return "name";
            default:
                return "num";
        }
    }

    public static String getSeriesSortKey(Context mContext) {

        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        int orderPosition = sharedPreferenceHelper.getSharedPreferenceSeriesSort();
        switch (orderPosition) {
            case 1:
                return "rating";
            case 2:
                // Unlike the movie sort, position 2 sorts series by release date.
                return "releaseDate";
            case 3:
            case 4:
                return "name";
            default:
                return "num";
        }
    }

    // Method to get the list of languages
    public static List<String> getLanguageList(Context context) {
        // Each index here is the position that getLanguageCode maps to a language code.
        List<String> languages = new ArrayList<>();

        // Add languages to the list in the order corresponding to the code
        languages.add("English"); // 0: en
        languages.add("Français"); // 1: fr
        languages.add("العربية"); // 2: ar
        languages.add("Español"); // 3: es
        languages.add("Português"); // 4: pt
        languages.add("Italiano"); // 5: it
        languages.add("Deutsche"); // 6: de
        languages.add("Türk"); // 7: tr
        languages.add("Русский"); // 8: ru

        return languages;
    }

    // Method to get the list of resolutions
    public static List<String> getResolutionsList() {
        // Callers select an entry by its index, from 0 for "Fill" to 5 for "3:2".
        List<String> resolutions = new ArrayList<>();

        // Add resolutions to the list
        resolutions.add("Fill");
        resolutions.add("Default");
        resolutions.add("16:9");
        resolutions.add("16:10");
        resolutions.add("4:3");
        resolutions.add("3:2");

        return resolutions;
    }




    public static String getLanguageCode(Context context) {
        // Get the SharedPreferenceHelper instance
        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(context);

        // Get the language position from the helper
        int languagePosition = sharedPreferenceHelper.getSharedPreferenceLanguagePosition();

        // Log the retrieved language position for debugging
        Log.d("Utils", "getLanguageCode: languagePosition = " + languagePosition);

        // Return the language code based on the position
        switch (languagePosition) {
            case 0:
                return "en"; // English
            case 1:
                return "fr"; // French
            case 2:
                return "ar"; // Arabic
            case 3:
                return "es"; // Spanish
            case 4:
                return "pt"; // Portuguese
            case 5:
                return "it"; // Italian
            case 6:
                return "de"; // German
            case 7:
                return "tr"; // Turkish
            case 8:
                return "ru"; // Russian
            // Any stored position outside 0–8 falls back to English.
            default:
                return "en"; // Default to English
        }
    }




    @SuppressLint("NewApi")
    public static void setLocale(Activity activity, String languageCode) {
        // Create a new Locale object with the desired language code
        Locale locale = new Locale(languageCode);
        // The default locale also drives every SimpleDateFormat in this class that reads
        // Locale.getDefault().
        Locale.setDefault(locale);

        // Get the current configuration
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();

        // Update the locale in the configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }

        // Update the configuration with the new locale
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        // Log for debugging purposes
        Log.d("Utils", "Locale set to: " + languageCode);
    }



    public static boolean checkIsBigSizeVersion(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Any single test is enough, tried left to right. A device with no camera at all is also
        // treated as big-screen.
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) || isHdmiSwitchSet() || checkIsTelevision(context) || isAmazon() || isFireTV() || !(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY));

    }

    private static boolean checkIsTelevision(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isHdmiSwitchSet() {
        boolean state = false;
        Scanner scanner = null;
        int value = 0;
        try {
            File switchFile = new File("/sys/devices/virtual/switch/hdmi/state");
            if (!switchFile.exists()) {
                // The class path is tried when the virtual path does not exist.
                switchFile = new File("/sys/class/switch/hdmi/state");
            }
            scanner = new Scanner(switchFile);
            value = scanner.nextInt();
            scanner.close();
            if (value > 0) {
                state = true;
            }
        } catch (Exception e) {
            state = false;
        }
        return state;
    }

    public static boolean isAmazon() {
        // The manufacturer is lowercased before the substring check.
        return (Build.MANUFACTURER.toLowerCase().contains("amazon"));
    }

    public static boolean isFireTV() {
        // This check is case-sensitive on the model string.
        return (Build.MODEL.contains("AFT"));
    }

    public static Boolean isNull(String str) {
        // Whitespace-only strings are not treated as empty.
        return str == null || str.isEmpty() || str == "";
    }

    public static String getExpireDate(long time) {
        // A value of 0 means no expiry. Other values are epoch seconds, which are multiplied by
        // 1000 for Date.
        if (time == 0)
            return "Unlimited";

        SimpleDateFormat sdf_input = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf_input.format(new Date(time * 1000));

    }


    public static boolean isCustomCategory(String categoryId) {

        boolean contains = false;
        for (String s : customCategories) {
            // A null id throws here. A substring match on any of the three ids makes the result
            // true.
            if (categoryId.toLowerCase().contains(s))
                contains = true;
        }
        return contains;
    }

}
