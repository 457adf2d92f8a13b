/*
 * Stores the app's settings and cached lists in the private "PREF" SharedPreferences file, as
 * primitives or as Gson JSON for model lists. Many keys get the static USER_ID appended, so each
 * playlist keeps its own categories, positions, dates and translations, while values such as
 * credentials, sort orders and app info are shared by all playlists. setSharedPreferenceM3U
 * changes that suffix, so it has to run before per-playlist values of a new playlist are read or
 * written. Category reads combine the stored list with the hidden-category JSONObject and, by
 * default, with item counts from GetRealmModels. Many readers catch exceptions and return a
 * default value or an empty list.
 */
package com.jalronor.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.models.AppInfoModel;
import com.jalronor.models.CatchUpEpg;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EpisodeModel;
import com.jalronor.models.LanguageModel;
import com.jalronor.models.PositionModel;
import com.jalronor.models.SelectedChannel;
import com.jalronor.models.WordModels;
import com.jalronor.utils.JsonReader;
import com.jalronor.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * One instance wraps one SharedPreferences handle. Instances share state only through the
 * preference file and the static USER_ID.
 */
public class SharedPreferenceHelper {

    /**
     * Used to open the preference file, to load the translations asset and to pass to the
     * GetRealmModels queries.
     */
    private Context context;

    private SharedPreferences settings;

    private static final String PREF_FILE = "PREF";

    /**
     * Keys joined with USER_ID below are stored per playlist; the others hold one value for the
     * whole app.
     */
    private static final String LAST_PLAYLIST_DATE = "last_playlist_date";
    private static final String INVISIBLE_VOD_CATEGORIES = "invisible_vod_categories";
    private static final String INVISIBLE_SERIES_CATEGORIES = "invisible_series_categories";
    private static final String INVISIBLE_LIVE_CATEGORIES = "invisible_live_categories";
    private static final String LIVE_CATEGORY_POS = "live_category_pos";
    private static final String LIVE_CHANNEL_SORT = "live_channel_sort";
    private static final String MOVIE_SORT = "movie_sort";
    private static final String MANAGE_FAV_CATEGORY = "manage_fav_category";
    private static final String SERIES_SORT = "series_sort";
    private static final String VOD_CATEGORY_POS = "vod_category_pos";
    private static final String SERIES_CATEGORY_POS = "series_category_pos";
    private static final String VOD_CATEGORY = "vod_category";
    private static final String LIVE_CATEGORY = "live_category";
    private static final String SERIES_CATEGORY = "series_category";
    private static final String M3U_URL = "m3u_url";
    private static final String IS_M3U = "is_m3u";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String EXPIRE_DATE = "expire_date";

    private static final String SERVER_URL = "server_url";

    private static final String TIME_FORMAT = "time_format";
    private static final String LANGUAGE_POSITION = "language_position";
    private static final String MAC_ADDRESS = "mac_address";
    private static final String CHANNEL_POS = "live_channel_pos";
    private static final String APP_INFO = "app_info";
    private static final String POSITION_MODEL = "position_model";
    private static final String LANGUAGES = "languages";
    private static final String AUTO_START = "auto_start";
    private static final String PIN_CODE = "pin_code";
    private static final String EXTERNAL_PLAYER = "external_player";
    private static final String CURRENT_EPISODES = "current_movies";
    private static final String LAST_EPG_DATE = "last_epg_date";
    private static final String PREF_KEY_CHANNEL_ID = "pref_key_channel_id";
    private static final String PREF_KEY_CHANNEL_NUMBER = "pref_key_channel_number";
    private static final String PREF_KEY_CHANNEL_NAME = "pref_key_channel_name";
    private static final String PREF_KEY_CHANNEL_LOGO = "pref_key_channel_logo";
    private static final String LAST_M3U_DATE = "LastM3uDate";
    private static final String LAST_PLAYLIST_POSITION = "last_playlist_position";
    private static final String CURRENT_LANGUAGE_MODEL = "current_language_model";

    private static final String CATCH_UP_MODELS = "catch_up_models";

    private static final String CURRENT_LANGUAGE_CODE = "current_language_code";

    /**
     * Static, so every instance shares it. setSharedPreferenceM3U sets it to the playlist's M3U
     * domain; a new process takes it from the stored m3u_url.
     */
    public static String USER_ID = null;
    /**
     * Field initializers, including gson, run before this body, so gson is ready even though it is
     * declared further down.
     */
    public SharedPreferenceHelper(Context context) {
        this.context = context;
        settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        // Only the first instance in a process derives USER_ID, from the stored m3u_url; later
        // instances keep whatever value is current.
        if (USER_ID == null) USER_ID = Utils.getM3uDomain(getSharedPreferenceM3U());
    }

    /**
     * apply updates the in-memory map at once, so a read right after this call sees the new value;
     * commit is then also called on the same editor.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * Removes a single key; other keys are not touched.
     */
    public void deleteSharedPreference(String key){
        settings.edit().remove(key).apply();
    }

    /* Current Language Code */
    public String getCurrentLanguageCode() {
        // Defaults to "en" when no code has been saved.
        return settings.getString(CURRENT_LANGUAGE_CODE, "en");
    }

    /**
     * The model cache is cleared after the new code is saved, so the next getCurrentLanguageModel
     * call rebuilds it from the translations using the new code. The code key itself survives,
     * because "current_language_code" does not start with "current_language_model".
     */
    public void setCurrentLanguageCode(String currentLanguageCode) {
        putString(CURRENT_LANGUAGE_CODE, currentLanguageCode);
        // Drops every playlist's cached model of the old language.
        for (String key : settings.getAll().keySet()) if (key.startsWith(CURRENT_LANGUAGE_MODEL)) deleteSharedPreference(key);
    }

    /**
     * Returns every translation, cached per playlist under LANGUAGES + USER_ID.
     */
    public List<LanguageModel> getAllTranslations() {
        String json = settings.getString(LANGUAGES + USER_ID, "");
        // On a cache miss, the bundled translations.json asset is read and stored under the
        // playlist's key, so later calls skip the asset read.
        if (json == null || json.isEmpty()) {
            json = JsonReader.loadJSONFromAsset(context, "translations.json");
            putString(LANGUAGES + USER_ID, json);
        }
        try {
            // If the stored JSON does not parse, an empty list is returned, and the unparsable
            // text stays in the cache.
            return gson.fromJson(json, new TypeToken<List<LanguageModel>>() {}.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Resolves the model for the current code: the cached JSON is used when there is one,
     * otherwise the first translation whose code matches.
     */
    public LanguageModel getCurrentLanguageModel() {
        String currentLanguageJson = settings.getString(CURRENT_LANGUAGE_MODEL + USER_ID, "");
        List<LanguageModel> models = getAllTranslations();
        LanguageModel currentModel = null;
        // Gson writes a missing model as the text "null", so a failed earlier lookup counts as not
        // cached and the search runs again. For example, with code "xx" and no "xx" entry, "null"
        // is stored and every later call repeats the search.
        if (currentLanguageJson.equals("null") || currentLanguageJson == null || currentLanguageJson.isEmpty()) {
            String currentLanguageCode = getCurrentLanguageCode();
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getCode().equals(currentLanguageCode)) {
                    currentModel = models.get(i);
                    break;
                }
            }
            // The model is cached even when no code matched, in which case null is returned and
            // "null" is stored.
            putString(CURRENT_LANGUAGE_MODEL + USER_ID, gson.toJson(currentModel));
        } else {
            // A cached model is returned without checking it against the current code;
            // setCurrentLanguageCode clears the cache to keep the two in step.
            currentModel = gson.fromJson(currentLanguageJson, new TypeToken<LanguageModel>() {
            }.getType());
        }
        return currentModel;
    }

    /**
     * One Gson instance is shared by every JSON read and write in this class.
     */
    Gson gson = new Gson();

    /**
     * Requires getCurrentLanguageModel to find a model for the current code, since its word model
     * is read directly.
     */
    public WordModels getTranslations() {
        return getCurrentLanguageModel().getWordModel();
    }

    /**
     * Saves the whole list as one JSON array under the playlist's key, replacing the previous
     * list.
     */
    public void setSharedPreferencePositionModel(List<PositionModel> positionModelList){
        SharedPreferences.Editor editor = settings.edit();
        String json = gson.toJson(positionModelList);
        editor.putString(POSITION_MODEL + USER_ID, json);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns an empty list when nothing is stored or the JSON fails to parse, so callers need no
     * null check.
     */
    public List<PositionModel> getSharedPreferencePositionModel(){
        try {
            String string = settings.getString(POSITION_MODEL + USER_ID, "");
            if (string==null||string.isEmpty())
                return new ArrayList<>();
            return gson.fromJson(string, new TypeToken<List<PositionModel>>(){}.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * App info is stored under a single global key, not per playlist.
     */
    public void setSharedPreferenceAppInfo(AppInfoModel appInfoModel) {
        String json = gson.toJson(appInfoModel);
        putString(APP_INFO, json);
    }

    /**
     * Returns null when nothing is stored or parsing fails, so callers must handle null.
     */
    public AppInfoModel getSharedPreferenceAppInfo(){
        try {
            String string = settings.getString(APP_INFO, "");
            if (string!=null  &&  !string.isEmpty())
                return gson.fromJson(string, new TypeToken<AppInfoModel>(){}.getType());
        }catch (Exception e) {
            return null;
        }
        return null;
    }


    public void setSharedPreferenceLiveChannelSort(int sort){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(LIVE_CHANNEL_SORT, sort);
        editor.apply();
    }

    /**
     * Defaults to 1 when unset, while the movie and series sorts default to 0.
     */
    public int getSharedPreferenceLiveChannelSort(){
        try {
            return settings.getInt(LIVE_CHANNEL_SORT, 1);
        }catch (Exception e) {
            return 1;
        }
    }

    public void setSharedPreferenceMovieSort(int sort){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(MOVIE_SORT, sort);
        editor.apply();
    }

    public int getSharedPreferenceMovieSort(){
        try {
            return settings.getInt(MOVIE_SORT, 0);
        }catch (Exception e) {
            return 0;
        }
    }

    public void setSharedPreferenceSeriesSort(int sort){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SERIES_SORT, sort);
        editor.apply();
    }

    public int getSharedPreferenceSeriesSort(){
        try {
            return settings.getInt(SERIES_SORT, 0);
        }catch (Exception e) {
            return 0;
        }
    }

    public void setSharedPreferenceMacAddress(String macAddress){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(MAC_ADDRESS, macAddress);
        editor.apply();
    }

    public String getSharedPreferenceMacAddress(){
        try {
            return settings.getString(MAC_ADDRESS, "");
        }catch (Exception e){
            return "";
        }
    }


    /**
     * Logs each value it saves under the "SharedPreferenceHelper" tag.
     */
    public void setSharedPreferenceLanguagePosition(int languagePosition) {
        android.util.Log.d("SharedPreferenceHelper", "Saving language position: " + languagePosition);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(LANGUAGE_POSITION, languagePosition);
        editor.apply();
    }
    
    /**
     * Returns 0 when no position has been saved.
     */
    public int getSharedPreferenceLanguagePosition() {
        int position = settings.getInt(LANGUAGE_POSITION, 0);
        android.util.Log.d("SharedPreferenceHelper", "Retrieved language position: " + position);
        return position;
    }


    public void setSharedPreferenceTimeFormat(int timeFormat){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(TIME_FORMAT, timeFormat);
        editor.apply();
    }

    public int getSharedPreferenceTimeFormat(){
        try {
            return settings.getInt(TIME_FORMAT, 0);
        }catch (Exception e){
            return 0;
        }
    }

    public void setSharedPreferenceServerUrl(String serverUrl){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SERVER_URL, serverUrl);
        editor.apply();
    }

    /**
     * Returns "" rather than null when the URL is unset.
     */
    public String getSharedPreferenceServerUrl(){
        try {
            String string = settings.getString(SERVER_URL, "");
            if (string == null){
                return "";
            }
            else
            {
                return string;
            }
        } catch (Exception e){
            return "";
        }
    }


    /**
     * Global expiry value; the per-playlist variant appends an id to the same key.
     */
    public void setSharedPreferenceExpireDate(long expireDate){
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(EXPIRE_DATE, expireDate);
        editor.apply();
    }

    public long getSharedPreferenceExpireDate() {
        try {
            return settings.getLong(EXPIRE_DATE, 0);
        } catch (Exception e){
            return 0;
        }
    }

    /**
     * The key is EXPIRE_DATE followed by the given id. For example, id "7" is stored under
     * "expire_date7".
     */
    public void setPlayListExpireDate(String id,long expireDate){
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(EXPIRE_DATE + id, expireDate);
        editor.apply();
    }

    /**
     * Returns 0 when no expiry has been stored for that id.
     */
    public long getPlayListExpireDate(String id) {
        try {
            return settings.getLong(EXPIRE_DATE + id, 0);
        } catch (Exception e){
            return 0;
        }
    }

    /**
     * Credentials are stored under global keys, so switching playlists does not change them.
     */
    public void setSharedPreferenceUsername(String username){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(USERNAME, username);
        editor.apply();
    }

    public String getSharedPreferenceUsername(){
        try {
            String string = settings.getString(USERNAME, "");
            if (string==null){
                return "";
            }
            else
                return string;
        }catch (Exception e){
            return "";
        }
    }

    public void setSharedPreferencePassword(String password){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PASSWORD, password);
        editor.apply();
    }

    public String getSharedPreferencePassword(){
        try{
            String string = settings.getString(PASSWORD, "");
            if (string==null){
                return "";
            }
            else
                return string;
        } catch (Exception e){
            return "";
        }
    }

    public void setSharedPreferenceISM3U(boolean isM3u){
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_M3U, isM3u);
        editor.apply();
    }

    /**
     * Defaults to false when the flag was never set.
     */
    public boolean getSharedPreferenceISM3U(){
        try{
            return settings.getBoolean(IS_M3U, false);
        } catch (Exception e){
            return false;
        }
    }

    /**
     * USER_ID is switched before the URL is written, so every per-playlist key used after this
     * call, in any instance, points at the new playlist.
     */
    public void setSharedPreferenceM3U(String url){
        USER_ID = Utils.getM3uDomain(url);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(M3U_URL, url);
        editor.apply();
    }

    /**
     * This is the value the constructor uses to derive USER_ID for a new process.
     */
    public String getSharedPreferenceM3U(){
        try{
            String string = settings.getString(M3U_URL, "");
            if (string==null){
                return "";
            }
            else
                return string;
        } catch (Exception e){
            return "";
        }
    }


    /**
     * Reads the per-playlist VOD list with item counts attached and empty non-custom categories
     * filtered out.
     */
    public List<CategoryModel> getSharedVodCategoryModels(){
        return getCategoryModels(VOD_CATEGORY);
    }

    /**
     * Replaces the whole stored VOD category list for the current playlist.
     */
    public void setSharedVodCategory(List<CategoryModel> categoryModels){
        SharedPreferences.Editor editor = settings.edit();
        String json =  gson.toJson(categoryModels);
        editor.putString(VOD_CATEGORY + USER_ID, json);
        editor.apply();
        editor.commit();
    }

    public void setSharedLiveCategory(List<CategoryModel> categoryModelList) {
        SharedPreferences.Editor editor = settings.edit();
        String json =  gson.toJson(categoryModelList);
        editor.putString(LIVE_CATEGORY + USER_ID, json);
        editor.apply();
        editor.commit();
    }

    public List<CategoryModel> getSharedLiveCategoryModels(){
        return getCategoryModels(LIVE_CATEGORY);
    }

    /**
     * Counts items by default, which runs one GetRealmModels query per category on each call.
     */
    private List<CategoryModel> getCategoryModels(String key) {
        return getCategoryModels(key, true);
    }

    /**
     * Reads a category list stored under key + USER_ID and sets each category's hidden flag. When
     * checkItemCounts is true, it also refreshes item counts and drops empty non-custom
     * categories. Any failure returns an empty list.
     */
    private List<CategoryModel> getCategoryModels(final String key, final boolean checkItemCounts){
        try{
            String string =  settings.getString(key + USER_ID, "");
            if (string==null || string.isEmpty())
                return new ArrayList<>();
            List<CategoryModel> categoryModelList = gson.fromJson(string, new TypeToken<List<CategoryModel>>(){}.getType());
            // Hidden categories are only marked, never removed, so callers still receive them.
            final JSONObject invisibleCategories = getInvisibleCategories(key);
            if (checkItemCounts)
                categoryModelList = attachItemsSize(key, categoryModelList);
            final List<CategoryModel> finalList = new ArrayList<>();
            categoryModelList.forEach(new Consumer<CategoryModel>() {
                @Override
                public void accept(CategoryModel categoryModel) {
                    // The hidden set is keyed by id and name joined with no separator. For
                    // example, id "12" and name "News" is looked up as "12News".
                    boolean hidden = invisibleCategories.has(categoryModel.getId() + categoryModel.getName());
                    categoryModel.setHidden(hidden);
                    // When counting items, empty non-custom categories are left out
                    if (checkItemCounts){
                        // Custom categories are kept even when empty. For example, a non-custom
                        // category with 0 items is dropped, while the same category with 3 items
                        // is kept.
                        if (Utils.isCustomCategory(categoryModel.getId()) || (!Utils.isCustomCategory(categoryModel.getId()) &&  categoryModel.getItems_size() > 0)){
                            finalList.add(categoryModel);
                        }
                    } else {
                        finalList.add(categoryModel);
                    }
                }
            });
            return finalList;
        } catch (Exception ex){
            return new ArrayList<>();
        }
    }

    /**
     * Counts are attached to the fixed favorite categories from Constants rather than to a stored
     * list.
     */
    public List<CategoryModel> getFavCategoryModels(){
        return attachItemsSize(MANAGE_FAV_CATEGORY, Constants.getFavCategories());
    }

    /**
     * Mutates each model's items_size in place and returns the same list.
     */
    private List<CategoryModel> attachItemsSize(String key, List<CategoryModel> categoryModels){
            int length = categoryModels.size();
        for (int i = 0; i < length; i++) {
            try {
                CategoryModel current = categoryModels.get(i);
                int len = 0;
                // Keys are compared by reference, so a count is taken only when the caller passes
                // one of these constants itself; any other key leaves len at 0.
                if (key == LIVE_CATEGORY)
                    len = GetRealmModels.getLiveChannels(context, current.getId(), "", "num").size();
                else if (key == VOD_CATEGORY) {
                    len = GetRealmModels.getMovieModels(context, current.getId(), "", "num").size();
                }else if (key == SERIES_CATEGORY) {
                    len = GetRealmModels.getSeriesModels(context, current.getId(), "", "num").size();
                }
                else if (key == MANAGE_FAV_CATEGORY) {
                    len = GetRealmModels.getManageFavChannels(context, current.getId(), "").size();
                }
                // If a query throws, this category keeps its previous items_size and the loop
                // moves on to the next one.
                current.setItems_size(len);
            }catch (Exception ex){

            }
        }
        return categoryModels;
    }


    public void setSharedSeriesCategory(List<CategoryModel> seriesCategoryModelList){
        SharedPreferences.Editor editor = settings.edit();
        String json =  gson.toJson(seriesCategoryModelList);
        editor.putString(SERIES_CATEGORY + USER_ID, json);
        editor.apply();
        editor.commit();
    }

    /**
     * Same as the one-argument overload with checkItemCounts set to true.
     */
    public List<CategoryModel> getSharedSeriesCategoryModels(){
        return getCategoryModels(SERIES_CATEGORY);
    }

    /**
     * Passing false skips the Realm queries and the empty-category filter, but still sets the
     * hidden flags.
     */
    public List<CategoryModel> getSharedSeriesCategoryModels(boolean checkItemCounts){
        return getCategoryModels(SERIES_CATEGORY, checkItemCounts);
    }

    public void setSharedPreferenceLastPlaylistDate(String date){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(LAST_PLAYLIST_DATE + USER_ID, date);
        editor.apply();
    }

    /**
     * Returns "" when no date has been stored for the current playlist.
     */
    public String getSharedPreferenceLastPlaylistDate(){
        try{
            String string =  settings.getString(LAST_PLAYLIST_DATE + USER_ID, "");
            if (string==null || string.isEmpty())
                return "";
            else
                return string;
        }
        catch (Exception e){
            return "";
        }
    }

    public void setSharedPreferenceLastM3uDate(String date){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(LAST_M3U_DATE + USER_ID, date);
        editor.apply();
    }

    public String getSharedPreferenceLastM3uDate(){
        try{
            String string =  settings.getString(LAST_M3U_DATE + USER_ID, "");
            if (string==null || string.isEmpty())
                return "";
            else
                return string;
        }
        catch (Exception e){
            return "";
        }
    }

    /**
     * Stored under a global key, since it selects among the playlists themselves.
     */
    public void setSharedPreferenceLastPlaylistPosition(int pos){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(LAST_PLAYLIST_POSITION, pos);
        editor.apply();
    }

    /**
     * Passing null removes all four channel keys; otherwise all four fields are written in one
     * edit.
     */
    public void setSharedPreferenceSelectedChannel(SelectedChannel selectedChannel) {
        SharedPreferences.Editor editor = settings.edit();
        if (selectedChannel==null){
            editor.remove(PREF_KEY_CHANNEL_ID);
            editor.remove(PREF_KEY_CHANNEL_NUMBER);
            editor.remove(PREF_KEY_CHANNEL_NAME);
            editor.remove(PREF_KEY_CHANNEL_LOGO);
            editor.apply();
            editor.commit();
            return;
        }
        try{
            editor.putString(PREF_KEY_CHANNEL_ID, selectedChannel.getStream_id());
            editor.putString(PREF_KEY_CHANNEL_LOGO, selectedChannel.getLogo());
            editor.putString(PREF_KEY_CHANNEL_NUMBER, selectedChannel.getChannel_num());
            editor.putString(PREF_KEY_CHANNEL_NAME, selectedChannel.getChannel_name());

            editor.apply();
            editor.commit();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds a SelectedChannel from four separate keys. When nothing is stored, its fields come
     * back as empty strings rather than the method returning null.
     */
    public SelectedChannel getSharedPreferenceSelectedChannel(){
        try {
            String channelName = settings.getString(PREF_KEY_CHANNEL_NAME, "");
            String logo = settings.getString(PREF_KEY_CHANNEL_LOGO, "");
            String curChannelID = settings.getString(PREF_KEY_CHANNEL_ID, "");
            String curChannelNumber = settings.getString(PREF_KEY_CHANNEL_NUMBER, "");

            SelectedChannel selectedChannel = new SelectedChannel();
            selectedChannel.setChannel_name(channelName);
            selectedChannel.setLogo(logo);
            selectedChannel.setChannel_num(curChannelNumber);
            selectedChannel.setStream_id(curChannelID);
            return selectedChannel;
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        return null;
    }

    public int getSharedPreferenceLastPlaylistPosition(){
        try{
            return settings.getInt(LAST_PLAYLIST_POSITION, 0);
        } catch (Exception e){
            return 0;
        }
    }

    /**
     * Picks the saved playlist from the app info's URL list and falls back to the first entry when
     * the saved index is out of range. The app info must be stored and the list must not be empty.
     */
    public AppInfoModel.UrlModel getCurrentPlayList(){
        int pos = getSharedPreferenceLastPlaylistPosition();
        AppInfoModel appInfoModel = getSharedPreferenceAppInfo();
        // For example, with 3 URLs and a saved position of 5, 2 < 5 holds, so the first URL is
        // returned.
        if (appInfoModel.getUrlList().size() - 1 < pos){
            pos = 0;
        }
        return appInfoModel.getUrlList().get(pos);
    }

    /**
     * The JSON object's keys are the id-plus-name strings that getCategoryModels checks; its
     * values are not read in this class.
     */
    public void setSharedPreferenceInvisibleVodCategory(JSONObject jsonObject){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(INVISIBLE_VOD_CATEGORIES + USER_ID, jsonObject.toString());
        editor.apply();
        editor.commit();
    }

    public void setSharedPreferenceInvisibleLiveCategory(JSONObject jsonObject){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(INVISIBLE_LIVE_CATEGORIES + USER_ID, jsonObject.toString());
        editor.apply();
        editor.commit();
    }

    public void setSharedPreferenceInvisibleSeriesCategory(JSONObject jsonObject){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(INVISIBLE_SERIES_CATEGORIES + USER_ID, jsonObject.toString());
        editor.apply();
        editor.commit();
    }

    /**
     * VOD and series keys map to their own hidden sets, and any other key, including
     * LIVE_CATEGORY, maps to the live set.
     */
    public JSONObject getInvisibleCategories(String key){
        String invisibleKey;
        switch (key){
            case VOD_CATEGORY:
                invisibleKey = INVISIBLE_VOD_CATEGORIES;
                break;
            case SERIES_CATEGORY:
                invisibleKey = INVISIBLE_SERIES_CATEGORIES;
                break;
            default:
                invisibleKey = INVISIBLE_LIVE_CATEGORIES;
                break;
        }
        JSONObject jsonObject;
        try{
            // An unset value is the empty string, which JSONObject rejects, so the catch below
            // returns an empty set in that case too.
            jsonObject = new JSONObject(settings.getString(invisibleKey + USER_ID , ""));

        } catch (Exception e){
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    public void setSharedPreferenceLiveCategoryPos(int categoryPos){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(LIVE_CATEGORY_POS + USER_ID, categoryPos);
        editor.apply();
    }

    /**
     * Runs a full live-category read, with item counts, to bound the stored index.
     */
    public int getSharedPreferenceLiveCategoryPos(){
        try{
            int c = settings.getInt(LIVE_CATEGORY_POS + USER_ID, 0);
            int len = getSharedLiveCategoryModels().size();
            // Indexes past the end of the filtered list reset to 0. For example, a stored 7 with 5
            // categories gives 7 > 4, so 0 is returned; with no categories, len - 1 is -1 and the
            // result is 0.
            if (c > len - 1)
                c = 0;
            return c;
        } catch (Exception e){
            return 0;
        }
    }

    public void setSharedPreferenceLiveChannelPos(int channelPos){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(CHANNEL_POS + USER_ID, channelPos);
        editor.apply();
    }

    public int getSharedPreferenceLiveChannelPos(){
        try{
            return settings.getInt(CHANNEL_POS + USER_ID, 0);
        }catch (Exception e) {
            return 0;
        }
    }



    /**
     * Despite the key's name, a category id string is stored; the matching getter turns it back
     * into an index.
     */
    public void setSharedPreferenceVodCategoryId(String categoryId){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(VOD_CATEGORY_POS + USER_ID, categoryId);
        editor.apply();
    }

    /**
     * Looks up where the saved VOD category id now sits in the current filtered list.
     */
    public int getSharedPreferenceVodCategoryPos(){
        return getCategoryPos(getSharedVodCategoryModels(), getSharedPreferenceVodCategoryId());
    }

    /**
     * Returns the index of the first category whose id equals id. For example, ids ["3", "8", "5"]
     * and id "5" give 2. A null, empty or missing id gives 0.
     */
    public int getCategoryPos(List<CategoryModel> categoryModels, String id){
        if (id!=null && !id.isEmpty()){
            for (int i = 0; i < categoryModels.size(); i++) {
                    if (categoryModels.get(i).getId().equals(id)){
                        return i;
                    }
            }
        }
        return 0;
    }

    /**
     * Returns the first category with a matching id, or null; a null id matches nothing.
     */
    public CategoryModel getCategory(List<CategoryModel> categoryModels, String id){
        for (int i = 0; i < categoryModels.size(); i++) {
            CategoryModel current = categoryModels.get(i);
            if (current.getId().equals(id))
                return current;
        }
        return null;
    }

    public void setSharedPreferenceSeriesCategoryId(String categoryId){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SERIES_CATEGORY_POS + USER_ID, categoryId);
        editor.apply();
    }

    /**
     * Defaults to null instead of "", which getCategoryPos treats as no selection.
     */
    private String getSharedPreferenceCategoryId(String key){
        try{
            return settings.getString(key + USER_ID, null);
        } catch (Exception e){
            return null;
        }
    }


    private String getSharedPreferenceVodCategoryId(){
        return  getSharedPreferenceCategoryId(VOD_CATEGORY_POS);
    }

    private String getSharedPreferenceSeriesCategoryId() {
        return  getSharedPreferenceCategoryId(SERIES_CATEGORY_POS);
    }

    /**
     * Same id-to-index lookup as for VOD, over the series list with item counts attached.
     */
    public int getSharedPreferenceSeriesCategoryPos(){
        return getCategoryPos(getSharedSeriesCategoryModels(), getSharedPreferenceSeriesCategoryId());
    }

    public void setSharedPreferenceAutoStart(boolean autoStart){
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(AUTO_START, autoStart);
        editor.apply();
    }

    public boolean getSharedPreferenceAutoStart(){
        try {
            return settings.getBoolean(AUTO_START, false);
        }catch (Exception e){
            return false;
        }
    }

    public void setSharedPreferencePinCode(String pinCode){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PIN_CODE, pinCode);
        editor.apply();
    }

    /**
     * Falls back to "0000" when no PIN has been saved.
     */
    public String getSharedPreferencePinCode() {
        try {
            return settings.getString(PIN_CODE, "0000");
        }catch (Exception e){
            return "0000";
        }
    }

    public void setSharedPreferenceExternalPlayer(int player){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(EXTERNAL_PLAYER, player);
        editor.apply();
    }

    public int getSharedPreferenceExternalPlayer(){
        try {
            return settings.getInt(EXTERNAL_PLAYER, 0);
        }catch (Exception e) {
            return 0;
        }
    }

    /**
     * Episodes are stored under a global key, so they are shared across playlists.
     */
    public void setSharedPreferenceCurrentEpisodes(List<EpisodeModel> episodeModelList){
        SharedPreferences.Editor editor = settings.edit();
        String json = gson.toJson(episodeModelList);
        editor.putString(CURRENT_EPISODES, json);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns an empty list when nothing is stored or parsing fails.
     */
    public List<EpisodeModel> getSharedPreferenceCurrentEpisodes(){
        try {
            String string = settings.getString(CURRENT_EPISODES, "");
            if (string == null || string.isEmpty())
                return new ArrayList<>();
            return gson.fromJson(string, new TypeToken<List<EpisodeModel>>(){}.getType());
        }catch (Exception e){
            return new ArrayList<>();
        }
    }


    /**
     * Stored per playlist, unlike the catch-up list below.
     */
    public void setSharedPreferenceLastEpgDate(String date){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(LAST_EPG_DATE + USER_ID, date);
        editor.apply();
    }

    /**
     * Returns "" when no EPG date is stored for the current playlist.
     */
    public String getSharedPreferenceLastEpgDate(){
        try {
            return settings.getString(LAST_EPG_DATE + USER_ID, "");
        }catch (Exception e){
            return "";
        }
    }


    /**
     * Replaces the whole global catch-up list with the JSON of the given list.
     */
    public void setSharedPreferenceCatchUpModels(List<CatchUpEpg> catchUpModels){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CATCH_UP_MODELS, gson.toJson(catchUpModels));
        editor.apply();
        editor.commit();
    }

    /**
     * Returns an empty list when nothing is stored or the JSON fails to parse.
     */
    public List<CatchUpEpg> getSharedPreferenceCatchUpModels(){
        try {
            String string = settings.getString(CATCH_UP_MODELS, "");
            if (string == null || string.isEmpty())
                return new ArrayList<>();
            return gson.fromJson(string, new TypeToken<List<CatchUpEpg>>(){}.getType());
        }catch (Exception e){
            return new ArrayList<>();
        }
    }

}
