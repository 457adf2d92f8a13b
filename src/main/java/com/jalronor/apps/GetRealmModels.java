/*
 * Reads and updates live channels, movies, series and episodes stored in one Realm database. Each
 * query method opens a Realm through getRealm and keeps it in the shared realm field. It then
 * filters on flags, category or a case-insensitive name substring, sorts by the field the caller
 * names, and returns the matches in a new ArrayList. The category-id dispatchers send the sentinel
 * ids from Constants to recent, all or favourite queries and any other id to a category query.
 * Setters change flags inside a Realm transaction, and season lists are built by grouping a
 * series' episodes in a shared static map.
 */
package com.jalronor.apps;

import android.content.Context;

import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.EpisodeModel;
import com.jalronor.models.MovieModel;
import com.jalronor.models.SeasonModel;
import com.jalronor.models.SeriesModel;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import static com.jalronor.apps.Constants.DB_NAME;
import static com.jalronor.apps.Constants.all_id;
import static com.jalronor.apps.Constants.fav_id;
import static com.jalronor.apps.Constants.recent_id;

public class GetRealmModels {

    /**
     * Every query and setter reassigns this, so it refers to the instance opened by the latest
     * call, not to the one that produced objects returned earlier.
     */
    public static Realm realm;
    /**
     * Scratch map from season name to that season's episodes. getSeasonFromEpisodes replaces it
     * with an empty map before addEpisodeToSeason fills it, so addEpisodeToSeason depends on that
     * reset having run first.
     */
    private static HashMap<String, List<EpisodeModel>> episodeModelHashMap;

    /**
     * Runs on every data access. It initialises Realm, builds the configuration for the DB_NAME
     * file at schema version 1, and makes it the default before opening an instance.
     * deleteRealmIfMigrationNeeded means a schema change drops the stored data instead of
     * migrating it. allowWritesOnUiThread lets the executeTransaction calls below run on the main
     * thread.
     */
    private static Realm getRealm(Context context) {
        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(DB_NAME)
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded().allowWritesOnUiThread(true)
                .build();
        Realm.setDefaultConfiguration(config);
        return Realm.getInstance(config);
    }

    /**
     * Every live channel list that is not given an explicit Sort is ordered ascending on its sort
     * field.
     */
    private static Sort getLiveSort(Context context) {
        return Sort.ASCENDING;
    }

    /**
     * Maps the saved movie sort preference to a direction. Values 0 and 3 give ascending, and any
     * other value, for example 1 or 2, gives descending. The field being sorted comes from the
     * caller's sortType, not from here.
     */
    private static Sort getMovieSort(Context context) {
        int val = new SharedPreferenceHelper(context).getSharedPreferenceMovieSort();
        if (val == 0 || val == 3)
            return Sort.ASCENDING;
        else
            return Sort.DESCENDING;
    }

    /**
     * Same mapping as getMovieSort, but read from the separate series sort preference.
     */
    private static Sort getSeriesSort(Context context) {
        int val = new SharedPreferenceHelper(context).getSharedPreferenceSeriesSort();
        if (val == 0 || val == 3)
            return Sort.ASCENDING;
        else
            return Sort.DESCENDING;
    }

    /**
     * Search ignores the chosen sort. fav_id searches favourites and any other id, including
     * recent_id or a real category id, searches every channel, newest first by the added field.
     */
    public static List<EPGChannel> getSearchLiveChannels(Context context, String categoryId, String filterQuery) {
        switch (categoryId) {
            case fav_id:
                return getFavChannels(context, filterQuery, "added", Sort.DESCENDING);
            default:
                return getAllChannels(context, filterQuery, "added", Sort.DESCENDING);
        }
    }

    /**
     * Routes the three sentinel ids to their flag queries and treats any other value as a real
     * category_id. Every branch uses the live sort direction.
     */
    public static List<EPGChannel> getLiveChannels(Context context, String categoryId, String filterQuery, String sortType) {
        switch (categoryId) {
            case recent_id:
                return getRecentChannels(context, filterQuery, sortType);
            case all_id:
                return getAllChannels(context, filterQuery, sortType);
            case fav_id:
                return getFavChannels(context, filterQuery, sortType);
            default:
                return getChannelsByCategory(context, categoryId, filterQuery, sortType);
        }
    }

    /**
     * There is no recent_id branch, so passing recent_id ("1000") runs a category query for
     * category_id "1000". Only channels whose tv_archive is the string "1" are returned.
     */
    public static List<EPGChannel> getArchiveChannels(Context context, String categoryId, String sortType) {
        switch (categoryId) {
            case all_id:
                return getAllArchiveChannels(context, sortType);
            case fav_id:
                return getFavArchiveChannels(context, sortType);
            default:
                return getArchiveCategoryChannels(context, categoryId, sortType);
        }
    }

    /**
     * Applies the fixed live direction, then delegates to the four-argument overload, which opens
     * the Realm again.
     */
    public static List<EPGChannel> getAllChannels(Context context, String filterQuery, String sortType) {
        realm = getRealm(context);
        return getAllChannels(context, filterQuery, sortType, getLiveSort(context));
    }

    /**
     * Public so a caller can force a direction, as getSearchLiveChannels does with descending.
     */
    public static List<EPGChannel> getAllChannels(Context context, String filterQuery, String sortType, Sort sort) {
        realm = getRealm(context);
        RealmResults<EPGChannel> realmResults = realm.where(EPGChannel.class)
                .contains("name", filterQuery, Case.INSENSITIVE)
                .sort(sortType, sort)
                .findAll();
        return realmResults != null ? new ArrayList<>(realmResults) : new ArrayList<>();
    }

    /**
     * tv_archive is stored as text, so the filter compares with the string "1", not with a number
     * or boolean.
     */
    private static List<EPGChannel> getAllArchiveChannels(Context context, String sortType) {
        realm = getRealm(context);
        RealmResults<EPGChannel> realmResults = realm.where(EPGChannel.class)
                .equalTo("tv_archive", "1")
                .sort(sortType, getLiveSort(context))
                .findAll();
        return realmResults != null ? new ArrayList<>(realmResults) : new ArrayList<>();
    }


    private static List<EPGChannel> getFavChannels(Context context, String filterQuery, String sortType) {
        return getFavChannels(context, filterQuery, sortType, getLiveSort(context));
    }

    /**
     * Both conditions must hold: the channel is flagged favourite and its name contains
     * filterQuery, ignoring case.
     */
    private static List<EPGChannel> getFavChannels(Context context, String filterQuery, String sortType, Sort sort) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(EPGChannel.class).equalTo("is_favorite", true)
                .contains("name", filterQuery, Case.INSENSITIVE)
                .sort(sortType, sort)
                .findAll());
    }

    /**
     * Lists the channels whose custom_sid equals sid, ordered by name ascending whatever the sort
     * preference is.
     */
    public static List<EPGChannel> getManageFavChannels(Context context, String sid, String query) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(EPGChannel.class).equalTo("custom_sid", sid)
                .contains("name", query, Case.INSENSITIVE).sort("name", Sort.ASCENDING)
                .findAll());
    }

    /**
     * Realm object writes must happen inside a transaction. The lookup also runs inside it so the
     * object belongs to the transaction's Realm. An unknown streamID leaves the database
     * unchanged.
     */
    public static void setManageFavChannel(Context context, String streamID, String sid) {
        realm = getRealm(context);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EPGChannel epgChannel = realm.where(EPGChannel.class).equalTo("stream_id", streamID).findFirst();
                if (epgChannel != null) {
                    epgChannel.setCustom_sid(sid);
                }
            }
        });
    }

    private static List<EPGChannel> getFavArchiveChannels(Context context, String sortType) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(EPGChannel.class).equalTo("is_favorite", true)
                .equalTo("tv_archive", "1")
                .sort(sortType, getLiveSort(context))
                .findAll());
    }

    /**
     * Filters on is_recent only. No timestamp is stored for channels, so the order comes solely
     * from sortType.
     */
    private static List<EPGChannel> getRecentChannels(Context context, String filterQuery, String sortType) {
        realm = getRealm(context);
        RealmResults<EPGChannel> realmResults = realm.where(EPGChannel.class)
                .equalTo("is_recent", true)
                .contains("name", filterQuery, Case.INSENSITIVE)
                .sort(sortType, getLiveSort(context))
                .findAll();
        return realmResults != null ? new ArrayList<>(realmResults) : new ArrayList<>();
    }

    /**
     * Matches category_id exactly, then narrows the result by name.
     */
    private static List<EPGChannel> getChannelsByCategory(Context context, String categoryId, String filterQuery, String sortType) {
        realm = getRealm(context);
        RealmResults<EPGChannel> realmResults = realm.where(EPGChannel.class)
                .equalTo("category_id", categoryId)
                .contains("name", filterQuery, Case.INSENSITIVE)
                .sort(sortType, getLiveSort(context))
                .findAll();
        return realmResults != null ? new ArrayList<>(realmResults) : new ArrayList<>();
    }

    private static List<EPGChannel> getArchiveCategoryChannels(Context context, String categoryId, String sortType) {
        realm = getRealm(context);
        RealmResults<EPGChannel> realmResults = realm.where(EPGChannel.class)
                .equalTo("category_id", categoryId)
                .equalTo("tv_archive", "1")
                .sort(sortType, getLiveSort(context))
                .findAll();
        return realmResults == null ? new ArrayList<>() : new ArrayList<>(realmResults);
    }

    /**
     * Sets is_recent once, and the flag check skips a redundant write when it is already true.
     * Nothing in this class clears the flag.
     */
    public static void setRecentChannel(Context context, String streamID) {
        realm = getRealm(context);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EPGChannel epgChannel = realm.where(EPGChannel.class).equalTo("stream_id", streamID).findFirst();
                if (epgChannel != null && !epgChannel.isIs_recent()) {
                    epgChannel.setIs_recent(true);
                }
            }
        });
    }

    /**
     * Toggles rather than sets, so two calls with the same streamID return the channel to its
     * previous state.
     */
    public static void setFavChannel(Context context, String streamID) {
        realm = getRealm(context);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EPGChannel epgChannel = realm.where(EPGChannel.class).equalTo("stream_id", streamID).findFirst();
                if (epgChannel != null) {
                    epgChannel.setIs_favorite(!epgChannel.is_favorite());
                }
            }
        });
    }

    /**
     * Like getSearchLiveChannels: fav_id searches favourites and anything else searches all
     * movies, ordered by added in the movie preference direction.
     */
    public static List<MovieModel> getSearchMovieModels(Context context, String categoryId, String query) {
        switch (categoryId) {
            case fav_id:
                return getFavMovies(context, query, "added");
            default:
                return getAllMovies(context, query, "added");

        }
    }

    public static List<MovieModel> getMovieModels(Context context, String categoryId, String query, String sortType) {
        switch (categoryId) {
            case recent_id:
                return getRecentMovies(context, query, sortType);
            case all_id:
                return getAllMovies(context, query, sortType);
            case fav_id:
                return getFavMovies(context, query, sortType);
            default:
                return getMoviesByCategory(context, categoryId, query, sortType);

        }
    }

    /**
     * Only the all_id branch uses the explicit sort. The recent, favourite and category branches
     * fall back to getMovieSort.
     */
    public static List<MovieModel> getMovieModels(Context context, String categoryId, String query, String sortType, Sort sort) {
        switch (categoryId) {
            case recent_id:
                return getRecentMovies(context, query, sortType);
            case all_id:
                return getAllMovies(context, query, sortType, sort);
            case fav_id:
                return getFavMovies(context, query, sortType);
            default:
                return getMoviesByCategory(context, categoryId, query, sortType);

        }
    }

    /**
     * Recent movies use the preference direction. sortType may name recent_mil, which
     * setRecentMovies fills in.
     */
    private static List<MovieModel> getRecentMovies(Context context, String query, String sortType) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(MovieModel.class).equalTo("is_recent", true)
                .sort(sortType, getMovieSort(context))
                .contains("name", query, Case.INSENSITIVE)
                .findAll());
    }

    public static List<MovieModel> getAllMovies(Context context, String query, String sortType) {
        return getAllMovies(context, query, sortType, getMovieSort(context));
    }

    public static List<MovieModel> getAllMovies(Context context, String query, String sortType, Sort sort) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(MovieModel.class)
                .contains("name", query, Case.INSENSITIVE)
                .sort(sortType, sort)
                .findAll());
    }

    private static List<MovieModel> getFavMovies(Context context, String query, String sortType) {
        return getFavMovies(context, query, sortType, getMovieSort(context));
    }

    private static List<MovieModel> getFavMovies(Context context, String query, String sortType, Sort sort) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(MovieModel.class).equalTo("is_favorite", true)
                .contains("name", query, Case.INSENSITIVE)
                .sort(sortType, sort)
                .findAll());
    }

    private static List<MovieModel> getMoviesByCategory(Context context, String categoryId, String query, String sortType) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(MovieModel.class)
                .equalTo("category_id", categoryId)
                .contains("name", query, Case.INSENSITIVE).sort(sortType, getMovieSort(context))
                .findAll());
    }

    /**
     * Toggle, the same as setFavChannel. A streamID with no matching movie is ignored.
     */
    public static void setFavMovie(Context context, String streamID) {
        realm = getRealm(context);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MovieModel movieModel = realm.where(MovieModel.class).equalTo("stream_id", streamID).findFirst();
                if (movieModel != null) {
                    movieModel.setIs_favorite(!movieModel.isIs_favorite());
                }
            }
        });
    }

    /**
     * Unlike channels, movies also store recentMilli, so a recent list can be sorted by
     * recent_mil. Calling this again for the same movie overwrites the stored time.
     */
    public static void setRecentMovies(Context context, String streamID, long recentMilli) {
        realm = getRealm(context);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MovieModel movieModel = realm.where(MovieModel.class).equalTo("stream_id", streamID).findFirst();
                if (movieModel != null) {
                    movieModel.setIs_recent(true);
                    movieModel.setRecent_mil(recentMilli);
                }
            }
        });
    }

    /**
     * Exact match on both names. No sort is applied, so results keep Realm's stored order.
     */
    public static List<EpisodeModel> getEpisodesBySeason(Context context, String seriesName, String seasonName) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(EpisodeModel.class)
                .equalTo("series_name", seriesName)
                .equalTo("season_name", seasonName)
                .findAll());
    }

    /**
     * The recent and category branches drop the query, so only the all and favourite lists are
     * narrowed by name.
     */
    public static List<SeriesModel> getSeriesModels(Context context, String categoryId, String query, String sortType) {
        switch (categoryId) {
            case recent_id:
                return getRecentSeries(context, sortType);
            case all_id:
                return getAllSeries(context, query, sortType);
            case fav_id:
                return getFavSeries(context, query, sortType);
            default:
                return getSeriesByCategory(context, categoryId, sortType);
        }
    }

    private static List<SeriesModel> getRecentSeries(Context context, String sortType) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(SeriesModel.class).equalTo("is_recent", true)
                .sort(sortType, getSeriesSort(context))
                .findAll());
    }

    /**
     * Search results are ordered by releaseDate, newest first, ignoring the series sort
     * preference.
     */
    public static List<SeriesModel> getSearchSeriesModels(Context context, String categoryId, String query) {
        switch (categoryId) {
            case fav_id:
                return getFavSeries(context, query, "releaseDate", Sort.DESCENDING);
            default:
                return getAllSeries(context, query, "releaseDate", Sort.DESCENDING);
        }
    }

    public static List<SeriesModel> getAllSeries(Context context, String query, String sortType) {
        return getAllSeries(context, query, sortType, getSeriesSort(context));
    }

    public static List<SeriesModel> getAllSeries(Context context, String query, String sortType, Sort sort) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(SeriesModel.class)
                .contains("name", query, Case.INSENSITIVE)
                .sort(sortType, sort)
                .findAll());
    }

    public static List<SeriesModel> getFavSeries(Context context, String query, String sortType) {
        return getFavSeries(context, query, sortType, getSeriesSort(context));
    }

    public static List<SeriesModel> getFavSeries(Context context, String query, String sortType, Sort sort) {
        realm = getRealm(context);
        return new ArrayList<>(realm.where(SeriesModel.class)
                .contains("name", query, Case.INSENSITIVE).equalTo("is_favorite", true)
                .sort(sortType, sort)
                .findAll());
    }

    /**
     * Resolves categoryId to a saved CategoryModel first. In M3U mode series are matched by
     * category name rather than id, so the filter key and value switch to category_name and the
     * model's name.
     */
    private static List<SeriesModel> getSeriesByCategory(Context context, String categoryId, String sortType) {
        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(context);
        CategoryModel category = sharedPreferenceHelper.getCategory(sharedPreferenceHelper.getSharedSeriesCategoryModels(false), categoryId);

        String key = "category_id", value = category.getId();
        if (sharedPreferenceHelper.getSharedPreferenceISM3U()) {
            key = "category_name";
            value = category.getName();
            // M3U category names may carry a prefix before the separator
            if (value.contains("!@#%")) {
                // The -1 limit keeps empty pieces, and index 1 is the text between the first and
                // second separator. A name A!@#%B gives B, and A!@#%B!@#%C also gives B.
                value = value.split("!@#%", -1)[1];
            }
        }

        realm = getRealm(context);
        return new ArrayList<>(realm.where(SeriesModel.class)
                .equalTo(key, value)
                .sort(sortType, getSeriesSort(context))
                .findAll());

    }

    /**
     * Toggles the flag, like setFavMovie. In M3U mode the series is found by name, like setRecentSeries.
     */
    public static void setFavSeries(Context context, String seriesId, String name) {
        realm = getRealm(context);
        // Read before the transaction so the anonymous class can capture it as an effectively
        // final local.
        boolean isM3u = new SharedPreferenceHelper(context).getSharedPreferenceISM3U();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // M3U series are looked up by name and others by series_id; the first match is
                // toggled.
                SeriesModel seriesModel = realm.where(SeriesModel.class).equalTo(isM3u ? "name" : "series_id", isM3u ? name : seriesId).findFirst();
                seriesModel.setIs_favorite(!seriesModel.isIs_favorite());
            }
        });
    }

    /**
     * Returns the first stored series with this series_id, or null when none matches.
     */
    public static SeriesModel getSeriesById(Context context, String sId) {
        realm = getRealm(context);
        return realm.where(SeriesModel.class).equalTo("series_id", sId).findFirst();
    }

    /** M3U series have no id; they are known by name. */
    public static SeriesModel getSeriesByName(Context context, String name) {
        realm = getRealm(context);
        return realm.where(SeriesModel.class).equalTo("name", name).findFirst();
    }

    /**
     * Picks the lookup key the same way as setFavSeries, but skips the write when no series
     * matches.
     */
    public static void setRecentSeries(Context context, String sId, String name) {
        realm = getRealm(context);
        SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(context);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SeriesModel seriesModel = null;
                if (sharedPreferenceHelper.getSharedPreferenceISM3U())
                    seriesModel = realm.where(SeriesModel.class).equalTo("name", name).findFirst();
                else
                    seriesModel = realm.where(SeriesModel.class).equalTo("series_id", sId).findFirst();

                if (seriesModel != null) {
                    seriesModel.setIs_recent(true);
                }
            }
        });
    }

    /**
     * Episodes are tied to a series by series_name, so the same query serves both M3U and id-based
     * series.
     */
    public static List<SeasonModel> getSeasonBySeries(Context context, SeriesModel seriesModel) {
        realm = getRealm(context);
        List<EpisodeModel> episodeModels = new ArrayList<>(realm.where(EpisodeModel.class)
                .equalTo("series_name", seriesModel.getName())
                .findAll());
        return getSeasonFromEpisodes(episodeModels);
    }

    /**
     * The TreeSet orders season names as plain strings, so "Season 1", "Season 10" and "Season 2"
     * come out in that order. Each SeasonModel takes its category name from its first episode and
     * keeps its episodes in database order.
     */
    private static List<SeasonModel> getSeasonFromEpisodes(List<EpisodeModel> episodes) {
        // Resetting here discards the previous series' grouping. Without it, seasons from an
        // earlier call would be merged into this result.
        episodeModelHashMap = new HashMap<>();
        for (EpisodeModel episodeModel : episodes) {
            addEpisodeToSeason(episodeModel);
        }

        TreeSet<String> seasons = new TreeSet<>(episodeModelHashMap.keySet());

        List<SeasonModel> seasonModels = new ArrayList<>();
        for (String season : seasons) {
            List<EpisodeModel> seasonEpisodes = episodeModelHashMap.get(season);
            if (seasonEpisodes != null && seasonEpisodes.size() > 0) {
                SeasonModel seasonModel = new SeasonModel();
                seasonModel.setName(season);
                seasonModel.setCategory_name(seasonEpisodes.get(0).getCategory_name());
                seasonModel.setEpisodeModels(seasonEpisodes);
                seasonModels.add(seasonModel);
            }
        }
        return seasonModels;
    }

    /**
     * Appends the episode to its season's list, creating the list the first time that season name
     * appears. The put stores a new list and re-stores an existing one unchanged.
     */
    private static void addEpisodeToSeason(EpisodeModel episodeModel) {
        String season_name = episodeModel.getSeason_name();
        List<EpisodeModel> episodeModels = episodeModelHashMap.get(season_name);

        if (episodeModels == null) {
            episodeModels = new ArrayList<>();
        }

        episodeModels.add(episodeModel);
        episodeModelHashMap.put(season_name, episodeModels);
    }


}
