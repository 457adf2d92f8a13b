/*
 * Shared constants: the sentinel category ids that GetRealmModels switches on, their display
 * labels, media type codes, a timestamp format, the Realm file name, and a fixed list of favourite
 * categories.
 */
package com.jalronor.apps;

import com.jalronor.models.CategoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * These are matched as strings in the category switch statements, so a real category using one
     * of these ids would be routed to the special list instead of a category query.
     */
    public static final String recent_id = "1000";
    public static final String all_id = "2000";
    public static final String fav_id = "3000";

    public static final String Recently_Viewed = "Recently Viewed";
    public static final String All = "All";
    public static final String Favorites = "Favorites";

    public static final int NO_MEDIA_TYPE = -1;
    public static final int CHANNEL_TYPE = 0, VIDEO_TYPE = 1, SERIES_TYPE = 2;
    public static SimpleDateFormat stampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String xxx_category_id = "-1000";
    public static String xxx_vod_category_id = "-1000";
    public static List<String> xxx_categories = new ArrayList<>();

    public static final String DB_NAME = "JalroNor.realm";

    /**
     * Builds a new list on every call, so a caller may change it without affecting other callers.
     * It holds eight categories in fixed order, each with a lower-case id and a capitalised name.
     */
    public static List<CategoryModel> getFavCategories() {
        List<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel("news", "News"));
        categoryModels.add(new CategoryModel("sports", "Sports"));
        categoryModels.add(new CategoryModel("cinema", "Cinema"));
        categoryModels.add(new CategoryModel("documentaries", "Documentaries"));
        categoryModels.add(new CategoryModel("entertainment", "Entertainment"));
        categoryModels.add(new CategoryModel("music", "Music"));
        categoryModels.add(new CategoryModel("cartoon", "Cartoon"));
        categoryModels.add(new CategoryModel("others", "Others"));
        return categoryModels;
    }
}
