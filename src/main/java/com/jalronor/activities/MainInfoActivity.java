/*
 * Movie detail screen. onCreate rebuilds a movie list from Realm and takes the entry at the
 * intent's "position". It uses the intent's category_id with "added" descending, or, when that
 * extra is absent, the saved VOD category and the user's sort key. That model sets only the
 * favorite label. The title, poster and stream id come from intent extras. For non-M3U accounts,
 * onCreate fetches details asynchronously over Retrofit and setModelInfo fills the text fields and
 * reveals the trailer button. Clicks toggle the favorite, log a recent entry and start the player,
 * or open the trailer. Key handling makes the back button focusable only while focus is on it.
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

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.jalronor.R;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.MovieInfoResponse;
import com.jalronor.models.MovieModel;
import com.jalronor.remote.RetroClass;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import io.realm.Sort;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity to display Movie main info
 */
public class MainInfoActivity extends AppCompatActivity implements View.OnClickListener {

    RoundedImageView image_movie;
    ImageButton image_back;
    ImageView image_bg;
    Button btn_trailer, btn_play, btn_favorite;
    MovieModel movieModel;
    TextView txt_name, txt_release, txt_age, txt_length, txt_director, txt_cast, txt_description;
    RatingBar ratingBar;
    SharedPreferenceHelper sharedPreferenceHelper;
    MovieInfoResponse movieInfoResponse;
    List<CategoryModel> categoryModels;
    List<MovieModel> movieModelList;

    /**
     * Both default to 0 and are then overwritten from preferences and the intent in onCreate.
     */
    int category_pos=0;
    int movie_pos=0;

    /**
     * key starts as "" but is replaced by the "key" extra, which is null when the caller did not
     * send it.
     */
    String category_id, key="";
    String stream_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_info);

        Utils.FullScreenCall(this);
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        // Views must be bound first, because txt_name and btn_favorite are written further down in
        // onCreate.
        initView();

        categoryModels = sharedPreferenceHelper.getSharedVodCategoryModels();
        // Used only when the intent carries no category_id, to choose which VOD category's movies
        // to list.
        category_pos = sharedPreferenceHelper.getSharedPreferenceVodCategoryPos();

        movie_pos = getIntent().getIntExtra("position", 0);
        category_id = getIntent().getStringExtra("category_id");
        key=getIntent().getStringExtra("key");
        if(category_id!=null)
            movieModelList=GetRealmModels.getMovieModels(MainInfoActivity.this, category_id, key, "added", Sort.DESCENDING);
        else
            movieModelList=GetRealmModels.getMovieModels(MainInfoActivity.this, categoryModels.get(category_pos).getId(), key, Utils.getMovieSortKey(MainInfoActivity.this));
        // movie_pos must index into the rebuilt list; a position beyond its size makes get throw
        // IndexOutOfBoundsException.
        movieModel=movieModelList.get(movie_pos);


        // The stream id comes from the intent rather than movieModel, and is used for the info
        // request, the favorite toggle and the recent entry.
        stream_id=getIntent().getStringExtra("stream_id");
        txt_name.setText(getIntent().getStringExtra("name"));
        // The initial label reflects the stored favorite flag of the picked model.
        if(movieModel.isIs_favorite())
            btn_favorite.setText(R.string.remove_favorite);
        else
            btn_favorite.setText(R.string.add_favorite);

        // If loading the poster throws, the default drawable is loaded in its place.
        try {
            Glide.with(this).load(getIntent().getStringExtra("icon")).placeholder(R.drawable.default_bg).error(R.drawable.default_bg).into(image_movie);
        }
        catch (Exception e){
            Glide.with(this).load(R.drawable.default_bg).placeholder(R.drawable.default_bg).error(R.drawable.default_bg).into(image_movie);
        }

        // M3U playlists get no detail request, so the text fields stay as laid out and
        // movieInfoResponse stays null.
        if(!sharedPreferenceHelper.getSharedPreferenceISM3U()){
            getMovieInfo();
        }

        // The back button starts unfocusable, so initial D-pad focus lands on the action buttons.
        // dispatchKeyEvent switches it on and off.
        image_back.setFocusable(false);
    }

    /**
     * To get movie info for specify movie id
     */
    private void getMovieInfo(){
        RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).get_vod_info(sharedPreferenceHelper.getSharedPreferenceUsername(),
                sharedPreferenceHelper.getSharedPreferencePassword(), stream_id).enqueue(new Callback<MovieInfoResponse>() {
            @Override
            public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
                // An error response can give a null body. setModelInfo then throws, and the catch
                // leaves the screen unchanged.
                movieInfoResponse=response.body();
                try{
                    setModelInfo();
                }catch (Exception ignored){

                }
            }

            // On failure nothing is shown, movieInfoResponse stays null, and a later trailer click
            // reports that there is no trailer.
            @Override
            public void onFailure(Call<MovieInfoResponse> call, Throwable t) {

            }
        });
    }

    /**
     * To set Movie Data
     */
    public void setModelInfo(){
        // Requires movieInfoResponse and its info object to be non-null; the caller catches any
        // exception thrown here.
        Log.e("setModelInfo", movieInfoResponse.getInfo().toString());
        txt_description.setText(movieInfoResponse.getInfo().getDescription());
        txt_cast.setText(movieInfoResponse.getInfo().getCast());
        txt_length.setText(movieInfoResponse.getInfo().getDuration());
        txt_director.setText(movieInfoResponse.getInfo().getDirector());
        txt_age.setText(movieInfoResponse.getInfo().getAge());
        txt_release.setText(movieInfoResponse.getInfo().getReleasedate());
        // The rating is narrowed to float because RatingBar takes a float.
        ratingBar.setRating((float) movieInfoResponse.getInfo().getRating());
        // The trailer button is only ever made visible here; its starting visibility comes from
        // the layout.
        if(movieInfoResponse.getInfo().getYoutube_trailer()!=null && !movieInfoResponse.getInfo().getYoutube_trailer().isEmpty()){
            btn_trailer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * To initialize the Views
     */
    private void initView() {

        image_movie=findViewById(R.id.image_movie);

        image_back=findViewById(R.id.image_back);
        image_back.setOnClickListener(this);

        image_bg=findViewById(R.id.image_bg);

        btn_trailer=findViewById(R.id.btn_trailer);
        btn_play=findViewById(R.id.btn_play);
        btn_favorite=findViewById(R.id.btn_favorite);


        btn_trailer.setOnClickListener(this);
        btn_play.setOnClickListener(this);
        btn_favorite.setOnClickListener(this);

        txt_name=findViewById(R.id.txt_name);
        txt_release=findViewById(R.id.txt_release);
        txt_length=findViewById(R.id.txt_length);
        txt_age=findViewById(R.id.txt_age);
        txt_director=findViewById(R.id.txt_director);
        txt_cast=findViewById(R.id.txt_cast);
        txt_description=findViewById(R.id.txt_description);

        ratingBar=findViewById(R.id.rating_bar);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_favorite:
                // The label shows the state after the toggle below
                if(!movieModel.isIs_favorite())
                    btn_favorite.setText(R.string.remove_favorite);
                else
                    btn_favorite.setText(R.string.add_favorite);
                // The label is chosen from movieModel before this call, which toggles the stored
                // favorite by stream id.
                GetRealmModels.setFavMovie(this, stream_id);
                break;
            case R.id.btn_play:
                // Milliseconds are divided down to whole seconds, for example 5,250 ms becomes 5.
                long recent_date=System.currentTimeMillis()/1000;
                GetRealmModels.setRecentMovies(this, stream_id, recent_date);
                // The list position travels as "movie_pos", and the other extras are forwarded
                // unchanged from this screen's intent.
                Intent intent= new Intent(MainInfoActivity.this, MoviePlayerActivity.class);
                intent.putExtra("key", key);
                intent.putExtra("movie_pos", movie_pos);
                intent.putExtra("category_id", category_id);
                intent.putExtra("stream_id", getIntent().getStringExtra("stream_id"));
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("icon", getIntent().getStringExtra("icon"));
                intent.putExtra("url", getIntent().getStringExtra("url"));
                intent.putExtra("extestion", getIntent().getStringExtra("extestion"));

                startActivity(intent);
                break;
            case R.id.btn_trailer:
                // movieInfoResponse is null when no detail request was made or the request did not
                // succeed.
                if(movieInfoResponse!=null){
                    String youtubeVideoName = movieInfoResponse.getInfo().getYoutube_trailer();

                    if (youtubeVideoName==null || youtubeVideoName.isEmpty())
                        Toasty.error(MainInfoActivity.this, "This movie does not have trailer", Toasty.LENGTH_LONG).show();
                    else
                        watchYoutubeVideo(MainInfoActivity.this, youtubeVideoName);
                }else {
                    Toasty.error(MainInfoActivity.this, "This movie does not have trailer", Toasty.LENGTH_LONG).show();
                }

                break;
            case R.id.image_back:
                finish();
                break;
        }

    }
    /**
     * Builds an intent that opens the video in the YouTube app and a web fallback for the same id,
     * both starting in a new, cleared task. Devices whose manufacturer name passes the check below
     * go straight to the web page. On all others the app is tried first, and the web page opens
     * only if no activity handles the app intent.
     */
    public static void watchYoutubeVideo(Context context, String id){
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        String manufacturer = Build.MANUFACTURER;
        if(manufacturer.toLowerCase().contains("amazon")){
            context.startActivity(webIntent);
        }else {
            try {
                context.startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {
                context.startActivity(webIntent);
            }
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; key-up events go to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // After finish() the break still passes the event to super.dispatchKeyEvent.
                finish();
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Pressing UP from the trailer button makes the back button focusable and moves
                // focus to it. Pressing DOWN from the back button makes it unfocusable again and
                // returns focus to the trailer button, so the back button is reachable only this
                // way.
                if(btn_trailer.hasFocus()){
                    image_back.setFocusable(true);
                    image_back.requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if(image_back.hasFocus()){
                    image_back.setFocusable(false);
                    btn_trailer.requestFocus();
                    return true;
                }
                break;
        }
        return super.dispatchKeyEvent(event);

    }
}
