/*
 * Shows the detail screen for one series, chosen by an index from either a newest-first store
 * query or the series adapter's filtered list, and fills a horizontal season row and a vertical
 * episode list. Season data comes from the local store when the M3U preference is set. Otherwise
 * it comes from a series-info API call that RxJava runs on an io thread, and setSeasonAdapter
 * receives the parsed list on the main thread. setSeasonAdapter shows the first season's episodes,
 * a focused season swaps in its own episode adapter, and an episode callback carrying true opens
 * SeriesPlayActivity. The subscription is kept in a field so onStop and onDestroy can dispose it,
 * while dispatchKeyEvent moves D-pad focus between the back button and the episode list.
 */
package com.jalronor.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.jalronor.R;
import com.jalronor.adapter.EpisodeRecyclerAdapter;
import com.jalronor.adapter.SeasonRecyclerAdapter;
import com.jalronor.adapter.SeriesRecyclerAdapter;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.apps.HorizontalGridView;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.apps.XtreamPlayerAPP;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EpisodeInfoModel;
import com.jalronor.models.EpisodeModel;
import com.jalronor.models.SeasonModel;
import com.jalronor.models.SeriesInfoModel;
import com.jalronor.models.SeriesModel;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that a single onClick handles the back, trailer and favorite
 * views that initView registers.
 */
public class SeasonActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView image_bg;
    RoundedImageView image_movie;
    ImageButton image_back;
    TextView txt_name, txt_cast;
    TextView txt_description;
    TextView txt_director;

    Button btn_trailer;
    Button btn_favorite;

    HorizontalGridView season_list;
    LiveVerticalGridView episode_list;
    SeasonRecyclerAdapter seasonRecyclerAdapter;
    EpisodeRecyclerAdapter episodeRecyclerAdapter;
    SharedPreferenceHelper sharedPreferenceHelper;

    RatingBar ratingBar;
    Disposable seasonsSubscription;
    /**
     * series_pos indexes seriesModelList and comes from the "position" extra; season_pos is
     * written by both the season and episode callbacks and read by dispatchKeyEvent.
     */
    int series_pos = 0;
    int season_pos = 0;
    SeriesModel seriesModel;
    /**
     * Filled from the store in M3U mode, or rebuilt by startGetSeries on the io thread in API
     * mode.
     */
    List<SeasonModel> seasonModelList;
    List<CategoryModel> categoryModelList;
    List<SeriesModel> seriesModelList;
    String series_name;
    String series_id;
    String category_id;
    /**
     * Overwritten in onCreate by the "key" extra, so it is null when the caller sends none; it is
     * passed to GetRealmModels.getAllSeries only on the is_latest path.
     */
    String key ="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_season);
        Utils.FullScreenCall(this);
        initView();

        // initView has already run, so the views below are bound before any text or rating is set
        // on them.
        series_pos = getIntent().getIntExtra("position",0);
        category_id = getIntent().getStringExtra("category_id");
        boolean isLatest = getIntent().getBooleanExtra("is_latest",false);
        key = getIntent().getStringExtra("key");
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        categoryModelList = sharedPreferenceHelper.getSharedSeriesCategoryModels();
        // series_pos only picks the right series against the list the caller indexed; for example,
        // position 3 with is_latest true takes the fourth series in releaseDate-descending order.
        if (isLatest){
            seriesModelList = GetRealmModels.getAllSeries(SeasonActivity.this, key, "releaseDate", Sort.DESCENDING);
        }else {
            seriesModelList = SeriesRecyclerAdapter.filteredModelList;
        }
        // A position at or beyond the list size makes get throw here, before any view is filled.
        seriesModel = seriesModelList.get(series_pos);
        series_id = seriesModel.getSeries_id();
        series_name = seriesModel.getName();
        txt_name.setText(seriesModel.getName());
        txt_director.setText(seriesModel.getDirector());
        txt_cast.setText(seriesModel.getCast());
        txt_description.setText(seriesModel.getPlot());
        ratingBar.setRating(seriesModel.getRating());
        // Glide failures are swallowed, and default_bg is shown while loading and on error.
        try {
            Glide.with(SeasonActivity.this)
                    .load(seriesModel.getStream_icon())
                    .placeholder(R.drawable.default_bg)
                    .error(R.drawable.default_bg)
                    .into(image_movie);
        } catch (Exception e) {
        }

        // M3U mode reads seasons synchronously on the main thread; API mode does the network work
        // off it.
        if(sharedPreferenceHelper.getSharedPreferenceISM3U()){
            seasonModelList = GetRealmModels.getSeasonBySeries(this,seriesModel);
            setSeasonAdapter(seasonModelList);

        }else {
            // startGetSeries catches its own exceptions and returns an empty list instead, so the
            // subscriber only handles results and an empty list leaves the episode list unset.
            seasonsSubscription = Observable.fromCallable(this::startGetSeries)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(seasons -> setSeasonAdapter(seasons));
        }


        // Keeping the back button unfocusable lets initial D-pad focus land in the lists;
        // dispatchKeyEvent enables it only while focus is moved onto it.
        image_back.setFocusable(false);
    }

    /**
     * Builds a new adapter on each call and shows the first season's episodes; for an empty list,
     * the episode list keeps whatever adapter it already had.
     */
    public void setSeasonAdapter(List<SeasonModel> items) {
        seasonRecyclerAdapter = new SeasonRecyclerAdapter(SeasonActivity.this, items, this::onSeasonSelected);
        season_list.setAdapter(seasonRecyclerAdapter);
        if (!items.isEmpty()) {
            setEpisodeAdapter(items.get(0));
        }
    }

    /**
     * Both branches record the position, but only a focus gain rebuilds the episode list; for
     * example, moving focus from season 0 to season 2 calls this with (item, 2, true), sets
     * season_pos to 2 and shows season 2's episodes.
     */
    public Unit onSeasonSelected(SeasonModel item, Integer position, Boolean hasFocus) {
        if (hasFocus) {
            season_pos = position;
            setEpisodeAdapter(item);
            return null;
        } else {
            season_pos = position;
        }
        return null;
    }

    /**
     * Builds a new episode adapter for one season, passing it the series name, season name and
     * season icon along with the click/focus callback.
     */
    private void setEpisodeAdapter(SeasonModel seasonModel) {
         String season_name = seasonModel.getName();
        episodeRecyclerAdapter = new EpisodeRecyclerAdapter(SeasonActivity.this,seasonModel.getEpisodeModels(),series_name,season_name,seasonModel.getIcon(), new Function3<EpisodeModel, Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(EpisodeModel episodeModel, Integer position, Boolean hasFocus) {
                // In API mode the season's episode list is stored in preferences before launching,
                // because the intent carries only the episode index, the season name and the
                // series id and name.
                if (hasFocus){
                    if (!sharedPreferenceHelper.getSharedPreferenceISM3U()){
                        sharedPreferenceHelper.setSharedPreferenceCurrentEpisodes(seasonModel.getEpisodeModels());
                    }
                    // The series is recorded as recent before the player activity starts.
                    GetRealmModels.setRecentSeries(SeasonActivity.this, series_id, series_name);
                    Intent intent = new Intent(SeasonActivity.this, SeriesPlayActivity.class);
                    intent.putExtra("episode_pos",position);
                    intent.putExtra("season_name",season_name);
                    intent.putExtra("series_id", series_id);
                    intent.putExtra("series_name", series_name);
                    startActivity(intent);
                }
                season_pos = position;
                return null;
            }
        });
        episode_list.setAdapter(episodeRecyclerAdapter);
    }


    /**
     * startGetSeries calls this from the io thread, so the Glide load into image_bg is posted to
     * the UI thread.
     */
    private void setInfoBackground(JSONObject info){

        runOnUiThread(() -> loadInfoBackground(info));
    }


    /**
     * Maps the "info" object onto SeriesInfoModel and loads a backdrop only when its path is
     * non-null; any parse or load exception is logged and the existing background stays.
     */
    public void loadInfoBackground(JSONObject info){
        try {
            Gson gson = new Gson();
            SeriesInfoModel seriesInfoModel = gson.fromJson(info.toString(), new TypeToken<SeriesInfoModel>() {
            }.getType());
            if (seriesInfoModel.getBackDropPath()!=null){
               Glide.with(getApplicationContext())
                        .load(seriesInfoModel.getBackDropPath())
                        .placeholder(R.drawable.background)
                        .error(R.drawable.background)
                        .into(image_bg);
            }

        }catch (Exception e){
            Log.e("setInfoBackground", e.toString());
        }

    }

    /**
     * Makes a blocking series-info request and reads "info", a "seasons" array, and "episodes"
     * either as an object keyed by season number or as an array indexed by position. Each episodes
     * entry becomes one SeasonModel in the result, in the order the entries are read.
     */
    public List<SeasonModel> startGetSeries() {
         try {
            String response = XtreamPlayerAPP.instance.getApiClient().getSeriesInfo(sharedPreferenceHelper.getSharedPreferenceUsername(),sharedPreferenceHelper.getSharedPreferencePassword(),series_id);
            JSONObject result = new JSONObject(response);
            Gson gson = new Gson();

             List<SeasonModel> seasonList;
             // If "info" or "seasons" is missing, an empty list is returned, so no seasons show
             // even when episodes exist.
             try {
                 JSONObject info = result.getJSONObject("info");
                 setInfoBackground(info);
                 JSONArray seasonJsonArray = result.getJSONArray("seasons");
                 // The field is reset here, so the result holds only seasons that have an
                 // "episodes" entry; listed seasons with no entry are dropped.
                 seasonModelList = new ArrayList<SeasonModel>();
                 seasonList = new ArrayList<SeasonModel>((List<SeasonModel>) gson.fromJson(seasonJsonArray.toString(), new TypeToken<List<SeasonModel>>() {
                 }.getType()));
             }catch (JSONException e){
                 e.printStackTrace();
                 return new ArrayList<SeasonModel>();
             }

             try {
                JSONObject episodes = result.getJSONObject("episodes");
                Iterator<String> iterator = episodes.keys();

                // For example, episodes {"1":[...],"2":[...],"3":[...]} with seasons numbered 1
                // and 2 yields three models, and the one for "3" is created by getSeasonByKey.
                while (iterator.hasNext()){
                    String key = iterator.next();
                    SeasonModel seasonModel = getSeasonByKey(seasonList,key);
                    try {
                        JSONArray episodesJsonArray = episodes.getJSONArray(key);
                        ArrayList<EpisodeModel> episodeModelList = new ArrayList<EpisodeModel>();

                         for (int i=0;i<episodesJsonArray.length();i++){
                             // An episode without an "info" object throws JSONException here and
                             // is skipped; a Gson mapping error instead escapes to the outer
                             // catch, which returns an empty list.
                             try{
                                 JSONObject episodeObject = episodesJsonArray.getJSONObject(i);
                                 EpisodeModel episodeModel = gson.fromJson(episodeObject.toString(),EpisodeModel.class);
                                 JSONObject epInfoObject = episodeObject.getJSONObject("info");
                                 episodeModel.setEpisodeInfoModel(gson.fromJson(epInfoObject.toString(),EpisodeInfoModel.class));
                                 episodeModelList.add(episodeModel);
                             }catch (JSONException e){

                             }

                         }
                         // Total is the number of episodes kept, not the length of the JSON array.
                         seasonModel.setEpisodeModels(episodeModelList);
                         seasonModel.setTotal(episodeModelList.size());
                    }catch (JSONException exception){
                    }
                     // The season is added even when its episodes value was not an array, keeping
                     // whatever episodes it already had.
                     seasonModelList.add(seasonModel);

                }
                return seasonModelList;
             }catch (JSONException e){
                 // "episodes" is not an object: read it as an array indexed by season
                 e.printStackTrace();
                 JSONArray episodes;
                 try {
                     episodes = result.getJSONArray("episodes");
                 }catch (JSONException exception){
                     // When "episodes" is neither an object nor an array, the list reset above is
                     // returned empty.
                     return seasonModelList;
                 }
                 for (int i=0;i<episodes.length();i++){
                     // Array positions become keys "0", "1", "2"…; with seasons numbered from 1,
                     // position 0 finds no match and gets a new SeasonModel("0"), while position 1
                     // matches season 1.
                     SeasonModel seasonModel = getSeasonByKey(seasonList,""+i);
                     try {
                         JSONArray episodesJsonArray = episodes.getJSONArray(i);
                         ArrayList<EpisodeModel> episodeModelList = new ArrayList<EpisodeModel>();

                         for (int j=0;j<episodesJsonArray.length();j++){
                             try{
                                 JSONObject episodeObject = episodesJsonArray.getJSONObject(j);
                                 EpisodeModel episodeModel = gson.fromJson(episodeObject.toString(),EpisodeModel.class);
                                 JSONObject epInfoObject = episodeObject.getJSONObject("info");
                                 episodeModel.setEpisodeInfoModel(gson.fromJson(epInfoObject.toString(),EpisodeInfoModel.class));
                                 episodeModelList.add(episodeModel);
                             }catch (JSONException exception){

                             }

                         }
                         seasonModel.setEpisodeModels(episodeModelList);
                         seasonModel.setTotal(episodeModelList.size());

                     }catch (JSONException exception){
                         exception.printStackTrace();
                     }
                     seasonModelList.add(seasonModel);
                 }
                 return seasonModelList;
             }


        }catch (Exception e){
            e.printStackTrace();
        }
      // Reached when an exception escapes the inner handling, such as a failed request or a
      // response that is not a JSON object.
      return new ArrayList<SeasonModel>();
    }

    /**
     * Matches on the string form of season_number and returns the first match; when nothing
     * matches, it returns a new SeasonModel for the key without adding it to the list.
     */
    private SeasonModel getSeasonByKey(List<SeasonModel> list,String key){
        for (SeasonModel seasonModel : list) {
            if (key.equals(String.valueOf(seasonModel.getSeason_number()))){
                return seasonModel;
            }
        }
        return new SeasonModel(key);
    }


    /**
     * Binds every view and click listener; onCreate relies on these fields being set before it
     * fills them.
     */
    private void initView() {
        image_movie = findViewById(R.id.image_movie);
        txt_name = findViewById(R.id.txt_name);
        txt_director = findViewById(R.id.txt_director);
        txt_cast = findViewById(R.id.txt_cast);
        txt_description = findViewById(R.id.txt_description);
        image_back = findViewById(R.id.image_back);
        image_bg = findViewById(R.id.image_bg);

        image_back.setOnClickListener(this);
        btn_trailer = findViewById(R.id.btn_trailer);
        btn_favorite = findViewById(R.id.btn_favorite);
        btn_trailer.setOnClickListener(this);
        btn_favorite.setOnClickListener(this);
        ratingBar = findViewById(R.id.rating_bar);

        season_list = findViewById(R.id.season_list);
        season_list.setLoop(false);
        season_list.setNumRows(1);
        season_list.setPreserveFocusAfterLayout(true);

        episode_list = findViewById(R.id.episode_list);
        episode_list.setLoop(false);
        episode_list.setNumColumns(1);
        episode_list.setPreserveFocusAfterLayout(true);
        // A one-element array lets the anonymous listener replace the captured reference, so only
        // the most recently selected episode row is left in the selected state; a null child only
        // clears the old row.
        View[] oldSelect = {null};
        episode_list.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                if (oldSelect[0] != null) {
                    oldSelect[0].setSelected(false);
                }
                if (child != null) {
                    oldSelect[0] = child.itemView;
                    oldSelect[0].setSelected(true);
                }
            }

        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a pending result from reaching setSeasonAdapter once the activity is leaving; a
        // screen only stopped for a while still gets its seasons.
        if (isFinishing() && seasonsSubscription != null && !seasonsSubscription.isDisposed()) {
            seasonsSubscription.dispose();
        }
    }
    /**
     * Disposes whether or not the activity is finishing, so no result reaches views after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (seasonsSubscription != null && !seasonsSubscription.isDisposed()) {
            seasonsSubscription.dispose();
        }
    }

    /**
     * D-pad up from the episode list while season_pos is 0 moves focus to the back button, and
     * D-pad down from the back button returns it to the episodes; returning true consumes those
     * presses, and all other keys go to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction()==KeyEvent.ACTION_DOWN){
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK){
                finish();
            }else if (keyCode==KeyEvent.KEYCODE_DPAD_UP){
                if (episode_list.hasFocus()&&season_pos==0){
                    image_back.setFocusable(true);
                    image_back.requestFocus();
                    return true;
                }
            }else if (keyCode==KeyEvent.KEYCODE_DPAD_DOWN){
                if (image_back.hasFocus()){
                    image_back.setFocusable(false);
                    episode_list.requestFocus();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Builds an app-scheme intent and a web intent for the same video id. Devices whose
     * manufacturer name contains the checked string go straight to the web intent; others try the
     * app intent and fall back to the web intent when no activity handles it.
     * FLAG_ACTIVITY_NEW_TASK is set because the method accepts any Context, which may not be an
     * activity.
     */
    public static void watchYoutubeVideo(Context context, String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (Build.MANUFACTURER.toLowerCase().contains("amazon")) {
            context.startActivity(webIntent);
        } else {
            try {
                context.startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {
                context.startActivity(webIntent);
            }
        }
    }

    /**
     * The trailer button shows an error toast for a null or empty id. The favorite toast is chosen
     * from the flag as read before setFavSeries is called, so it reflects the state before the
     * call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.btn_trailer:
                if (seriesModel.getYoutube()==null || seriesModel.getYoutube().isEmpty()){
                    Toasty.error(SeasonActivity.this,"This series does not have trailer",Toast.LENGTH_LONG).show();
                }else {
                    watchYoutubeVideo(SeasonActivity.this,seriesModel.getYoutube());
                }
                break;
            case R.id.btn_favorite:
                if (seriesModel.isIs_favorite()){
                    Toasty.info(SeasonActivity.this,"This series removed from favorite",Toast.LENGTH_SHORT).show();
                }else {
                    Toasty.info(SeasonActivity.this,"This series added to favorite",Toast.LENGTH_SHORT).show();
                }
                GetRealmModels.setFavSeries(SeasonActivity.this, series_id, series_name);
                break;
        }
    }
}
