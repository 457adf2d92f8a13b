/*
 * Lets the user view, pick, add, remove and reload the playlists stored for this device, keyed by
 * the MAC address in shared preferences. Stored app info fills the grid on create. Add and remove
 * each send a JSON request through RetroClass and, on success, call refreshPlayListInfo, which
 * fetches the full app info, saves it and swaps the adapter's list. Picking a playlist, by click
 * or after a refresh that hits the saved position, goes through changePlayList, which saves the
 * position and hands the URL to login or M3U loading. Failed removes and failed info fetches set
 * hasErrorOccurred, which, like the from_error_mac extra, makes Back return to MainActivity
 * instead of just finishing.
 */
package com.jalronor.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jalronor.MainActivity;
import com.jalronor.R;
import com.jalronor.adapter.PlayListAdapter;
import com.jalronor.apps.LoadingActivity;
import com.jalronor.dialog.AddPlayListDlg;
import com.jalronor.dialog.DeletePlayListDlg;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.AddPlaylistResponse;
import com.jalronor.models.AppInfoModel;
import com.jalronor.models.RemovePlaylistResponse;
import com.jalronor.remote.RetroClass;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayListActivity extends LoadingActivity implements GridView.OnItemClickListener, View.OnClickListener {
    PlayListAdapter adapter;
    SharedPreferenceHelper sharedPreferenceHelper;
    AppInfoModel appInfoModel;
    ImageButton btn_back;
    Button btnAddPlaylist, btnReloadPlaylist, btnRemovePlaylist;
    /**
     * Holds whatever appInfoModel.getUrlList() returned at init or at the latest refresh; grid
     * positions index it.
     */
    List<AppInfoModel.UrlModel> playLists;
    RelativeLayout progress_bar;
    /**
     * Read once from the from_error_mac intent extra and not changed afterwards, so Back always
     * goes to MainActivity when the screen was opened that way.
     */
    private boolean fromErrorMac = false;
    /**
     * Raised by failed removes, failed info fetches and doNextTask(false), and cleared only by
     * doNextTask(true); it decides where Back goes.
     */
    private boolean hasErrorOccurred = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);

        Utils.FullScreenCall(this);

        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        appInfoModel = sharedPreferenceHelper.getSharedPreferenceAppInfo();
        // A first run has no stored app info: the list starts empty, and Add and Reload fill it.
        if (appInfoModel == null) appInfoModel = new AppInfoModel();

        fromErrorMac = getIntent().getBooleanExtra("from_error_mac", false);

        initView();
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        GridView gridView = findViewById(R.id.play_list);
        gridView.requestFocus();
        // removePlaylist looks up ids in this field; refreshes reassign it.
        playLists = appInfoModel.getUrlList();
        adapter = new PlayListAdapter(this, playLists);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Only highlights the remembered playlist; no loading starts until a click or a refresh.
        adapter.selectItem(sharedPreferenceHelper.getSharedPreferenceLastPlaylistPosition());

        btnAddPlaylist = findViewById(R.id.add_playlist);
        btnAddPlaylist.setOnClickListener(this);

        btnReloadPlaylist = findViewById(R.id.reload_playlist);
        btnReloadPlaylist.setOnClickListener(this);

        btnRemovePlaylist = findViewById(R.id.remove_playlist);
        btnRemovePlaylist.setOnClickListener(this);

        progress_bar = findViewById(R.id.progress_bar);
    }

    /**
     * i is the position the caller touched: after an add it is the old list size, after a remove
     * the removed index, and a reload passes -1. If i equals the saved position, or the refreshed
     * list has exactly one entry, playlist 0 is activated. Example: saved position 2 and entry 2
     * removed, so refresh gets 2 and the selection moves to 0.
     */
    public void refreshPlayListInfo(final int i) {
        JSONObject edited = new JSONObject();
        final JSONObject mainJob = new JSONObject();
        // The body wraps the device fields under data with non_encrypted set to 1; a JSON error is
        // ignored and whatever was put so far is still sent.
        try {
            mainJob.put("mac_address", sharedPreferenceHelper.getSharedPreferenceMacAddress());
            mainJob.put("app_type", "android");
            mainJob.put("version", "1.0");

            edited.put("data", mainJob);
            edited.put("non_encrypted", 1);
        } catch (Exception ex) {
        }

        RetroClass
                .getAPIService(System.getProperty("jalronor.backend", "https://api.stream-host.example"))
                .getPlaylistInformation(RequestBody.create(MediaType.parse("application/json"), edited.toString()))
                .enqueue(new Callback<AppInfoModel>() {
                    @Override
                    public void onResponse(@NonNull Call<AppInfoModel> call, @NonNull Response<AppInfoModel> response) {
                        try {
                            // A null body makes the next lines throw, which lands in the catch and
                            // restarts the app.
                            appInfoModel = response.body();

                            sharedPreferenceHelper.setSharedPreferenceAppInfo(appInfoModel);
                            playLists = appInfoModel.getUrlList();
                            adapter.setPlaylists(playLists);
                            if (appInfoModel.getUrlList().size() == 1 || i == sharedPreferenceHelper.getSharedPreferenceLastPlaylistPosition())
                                changePlayList(0);

                            progress_bar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress_bar.setVisibility(View.GONE);
                            // Starts MainActivity and then closes this screen along with the
                            // activities below it in the task.
                            restartApp();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AppInfoModel> call, @NonNull Throwable t) {
                        progress_bar.setVisibility(View.GONE);
                        Toast.makeText(PlayListActivity.this, "Something went wrong, please reload the app", Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                        // Reports a failed load, which hides the bar, shows the URL error and sets
                        // hasErrorOccurred.
                        doNextTask(false);
                    }
                });
    }

    public void restartApp() {
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    /**
     * Appends get.php with username and password query parameters, each URL-encoded as UTF-8, so a
     * space becomes +. Example: base B, user a b, password p gives
     * B/get.php?username=a+b&password=p&type=m3u_plus&output=ts. Because that URL contains
     * username, changePlayList later sends it to login rather than M3U loading. Any exception
     * skips the request and shows no message.
     */
    public void addPlaylist(String listName, String url, String username, String password) {
        JSONObject edited = new JSONObject();

        try {
            edited.put("mac_address", sharedPreferenceHelper.getSharedPreferenceMacAddress());
            edited.put("playlist_name", listName);
            edited.put("url", url + "/get.php?username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&type=m3u_plus&output=ts");
            updatePlaylists(edited);
        } catch (Exception ex) {
        }
    }

    /**
     * The progress bar stays up across the add-then-refresh sequence; each branch that ends it
     * hides the bar.
     */
    private void updatePlaylists(JSONObject prop) {
        progress_bar.setVisibility(View.VISIBLE);

        RetroClass
                .getAPIService(System.getProperty("jalronor.backend", "https://api.stream-host.example"))
                .addPlaylist(RequestBody.create(MediaType.parse("application/json"), prop.toString()))
                .enqueue(new Callback<AddPlaylistResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AddPlaylistResponse> call, @NonNull Response<AddPlaylistResponse> response) {
                        try {
                            // An error status or an "error" answer is reported as a failure.
                            if (response.body() == null || "error".equals(response.body().getStatus())) {
                                onFailure(call, new Exception("add_playlist answered " + response.code()));
                                return;
                            }
                            Toast.makeText(PlayListActivity.this, "Your playlist successfully added and refreshing now", Toast.LENGTH_SHORT).show();

                            // Passes the list size from before the refresh, which is the index the
                            // new entry gets if the server appends it.
                            refreshPlayListInfo(appInfoModel.getUrlList().size());
                        } catch (Exception ex) {
                            progress_bar.setVisibility(View.GONE);
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddPlaylistResponse> call, @NonNull Throwable t) {
                        progress_bar.setVisibility(View.GONE);
                        Log.e("response-onFailure", t.toString());
                        Toast.makeText(PlayListActivity.this, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * i is a grid position, normally the adapter's focused item; the id sent is read from
     * playLists at that position before the request goes out.
     */
    public void removePlaylist(final int i) {
        JSONObject edited = new JSONObject();

        try {
            edited.put("mac_address", sharedPreferenceHelper.getSharedPreferenceMacAddress());
            edited.put("id", playLists.get(i).getListId());
        } catch (Exception ex) {
        }

        progress_bar.setVisibility(View.VISIBLE);
        RetroClass
                .getAPIService(System.getProperty("jalronor.backend", "https://api.stream-host.example"))
                .removePlaylist(RequestBody.create(MediaType.parse("application/json"), edited.toString()))
                .enqueue(new Callback<RemovePlaylistResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<RemovePlaylistResponse> call, @NonNull Response<RemovePlaylistResponse> response) {
                        try {
                            if (!"error".equals(response.body().getStatus())) {
                                // Refresh reuses i, so removing the active playlist switches to
                                // entry 0.
                                refreshPlayListInfo(i);
                            } else {
                                progress_bar.setVisibility(View.GONE);
                                // The server's own error message is shown as it came.
                                Toast.makeText(PlayListActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                hasErrorOccurred = true;
                            }
                        } catch (Exception e) {
                            // Also reached by a null body, whose getStatus call throws.
                            e.printStackTrace();
                            progress_bar.setVisibility(View.GONE);
                            Toast.makeText(PlayListActivity.this, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                            hasErrorOccurred = true;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RemovePlaylistResponse> call, @NonNull Throwable t) {
                        Log.e("response-onFailure", t.toString());
                        progress_bar.setVisibility(View.GONE);
                        hasErrorOccurred = true;
                    }
                });
    }

    private void showAddPlaylistDlg() {
        // The dialog collects name, server URL and credentials; it is dismissed before the request
        // starts.
        AddPlayListDlg dlg = new AddPlayListDlg(this, new AddPlayListDlg.DialogUpdateListener() {
            @Override
            public void onAddPlaylist(Dialog dlg, String listName, String url, String username, String password) {
                dlg.dismiss();
                addPlaylist(listName, url, username, password);
            }

            @Override
            public void onSkipClick(Dialog dlg) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    private void showDeletePlaylistDlg(final int i) {
        DeletePlayListDlg dlg = new DeletePlayListDlg(this, new DeletePlayListDlg.DialogUpdateListener() {
            @Override
            public void onSubmitClick(Dialog dlg) {
                dlg.dismiss();
                // The position was captured when the dialog opened, so focus changes while it is
                // shown do not alter which playlist is removed.
                removePlaylist(i);
            }

            @Override
            public void onSkipClick(Dialog dlg) {
                dlg.dismiss();
            }
        });

        dlg.show();
    }

    /**
     * Called here with false when the info fetch fails; true shows the reloaded toast and clears
     * hasErrorOccurred.
     */
    @Override
    protected void doNextTask(boolean loaded) {
        progress_bar.setVisibility(View.GONE);
        if (loaded) {
            Toasty.success(this, R.string.reloaded, Toast.LENGTH_SHORT).show();
            hasErrorOccurred = false;
        } else {
            Toasty.error(this, R.string.pls_check_your_url, Toast.LENGTH_SHORT).show();
            hasErrorOccurred = true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clamps a position past the end of the current list to 0. Example: 3 playlists and
        // position 5; since 2 < 5 it becomes 0.
        if (appInfoModel.getUrlList().size() - 1 < position)
            position = 0;

        adapter.selectItem(position);
        changePlayList(position);
    }

    /**
     * The position is stored and marked before the URL is checked, so a null URL still changes the
     * remembered selection. A URL containing "username" clears the M3U flag and goes to login; any other URL
     * is loaded as M3U.
     */
    public void changePlayList(int i) {
        sharedPreferenceHelper.setSharedPreferenceLastPlaylistPosition(i);
        adapter.selectItem(i);
        String url = appInfoModel.getUrlList().get(i).getUrl();
        if (url == null) return;

        progress_bar.setVisibility(View.VISIBLE);
        if (url.contains("username")) {
            sharedPreferenceHelper.setSharedPreferenceISM3U(false);
            goToLogin(url);
        } else {
            sharedPreferenceHelper.setSharedPreferenceISM3U(true);
            reloadM3UData(appInfoModel.getUrlList().get(i).getUrl());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_playlist:
                showAddPlaylistDlg();
                break;
            case R.id.reload_playlist:
                // -1 matches no position, so the active playlist stays as it is.
                refreshPlayListInfo(-1);
                break;
            case R.id.remove_playlist:
                // Acts on the focused item, which may differ from the selected one.
                showDeletePlaylistDlg(adapter.getFocusedItem());
                break;
            case R.id.btn_back:
                handleBackButtonClick();
                break;
        }
    }

    private void handleBackButtonClick() {
        // After a MAC error or any flagged error, MainActivity is started with CLEAR_TOP and
        // NEW_TASK so screens above it close; otherwise this screen simply finishes.
        if (fromErrorMac || hasErrorOccurred) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses follow the same routing as the on-screen back button.
        handleBackButtonClick();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of BACK is consumed here; every other key and action goes to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int code = event.getKeyCode();

            switch (code) {
                case KeyEvent.KEYCODE_BACK:
                    handleBackButtonClick();
                    return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
