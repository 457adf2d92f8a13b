/*
 * Declares the Retrofit endpoints the app calls. Three POST calls send a caller-built body to
 * manage playlists, and the GET calls hit player_api.php with username and password as query
 * parameters to log in and to fetch categories, streams, VOD details and EPG data. Each method
 * only returns a Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.jalronor.remote;

import com.jalronor.models.AddPlaylistResponse;
import com.jalronor.models.AppInfoModel;
import com.jalronor.models.CatchUpEpgResponse;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.LoginResponse;
import com.jalronor.models.MovieInfoResponse;
import com.jalronor.models.MovieModel;
import com.jalronor.models.RemovePlaylistResponse;
import com.jalronor.models.SeriesModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIService {

    /**
     * The body is a prebuilt RequestBody, so the caller fixes its encoding and content type.
     */
    @POST("/api/playlist_information")
    Call<AppInfoModel> getPlaylistInformation(@Body RequestBody body);

    @POST("/api/add_playlist")
    Call<AddPlaylistResponse> addPlaylist(@Body RequestBody body);

    @POST("/api/remove_playlist")
    Call<RemovePlaylistResponse> removePlaylist(@Body RequestBody body);

    /**
     * The bare trailing '?' carries no action, so this request sends only the credentials.
     */
    @GET("/player_api.php?")
    Call<LoginResponse> authentication(@Query("username") String user, @Query("password") String pass);

    @GET("/player_api.php?action=get_live_categories")
    Call<List<CategoryModel>> get_live_categories(@Query("username") String user, @Query("password") String pass);

    @GET("/player_api.php?action=get_vod_categories")
    Call<List<CategoryModel>> get_vod_categories(@Query("username") String user, @Query("password") String pass);

    @GET("/player_api.php?action=get_series_categories")
    Call<List<CategoryModel>> get_series_categories(@Query("username") String user, @Query("password") String pass);

    @GET("/player_api.php?action=get_series")
    Call<List<SeriesModel>> get_series(@Query("username") String user, @Query("password") String pass);

    @GET("/player_api.php?action=get_live_streams")
    Call<List<EPGChannel>> get_live_streams(@Query("username") String user, @Query("password") String pass);

    @GET("/player_api.php?action=get_vod_streams")
    Call<List<MovieModel>> get_vod_streams(@Query("username") String user, @Query("password") String pass);

    @GET("/player_api.php?action=get_vod_info")
    Call<MovieInfoResponse> get_vod_info(@Query("username") String user, @Query("password") String pass, @Query("vod_id") String streamId);

    @GET
    Call<AppInfoModel> get_app_info(@Url String URL);

    /**
     * Takes the same parameters as get_short_epg but uses a different action, and both map to
     * CatchUpEpgResponse.
     */
    @GET("/player_api.php?action=get_simple_data_table")
    Call<CatchUpEpgResponse> get_full_epg(@Query("username") String user, @Query("password") String pass, @Query("stream_id") String streamId);

    @GET("/player_api.php?action=get_short_epg")
    Call<CatchUpEpgResponse> get_short_epg(@Query("username") String user, @Query("password") String pass, @Query("stream_id") String streamId);

}
