/*
 * Startup screen that applies the stored language, configures Realm, keeps a per-device identifier
 * in preferences, and on older Android versions asks for runtime permissions before contacting the
 * backend. getInitResponse posts that identifier and receives an AppInfoModel, which
 * checkExpiredDate turns into one outcome: a login or M3U load through the inherited
 * LoadingActivity, or an expired, no-playlist or error dialog. doNextTask receives the load result
 * and either opens HomeActivity or shows the MAC error dialog. Retry buttons on the dialogs call
 * getInitResponse again, so the request can run many times per launch, and every path reads
 * sharedPreferenceHelper, which onCreate sets first.
 */
package com.jalronor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalronor.activities.HomeActivity;
import com.jalronor.activities.PlayListActivity;
import com.jalronor.activities.SettingsActivity;
import com.jalronor.apps.LoadingActivity;
import com.jalronor.apps.XtreamPlayerAPP;
import com.jalronor.dialogFragment.ExpiredDlgFragment;
import com.jalronor.dialogFragment.NetworkErrorDlgFragment;
import com.jalronor.dialogFragment.NoPlaylistDlgFragment;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.AppInfoModel;
import com.jalronor.remote.RetroClass;
import com.jalronor.utils.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends LoadingActivity {
    /**
     * Last AppInfoModel received from the backend, replaced on each successful response.
     */
    AppInfoModel appInfoModel;
    ExpiredDlgFragment expiredDlgFragment;
    NoPlaylistDlgFragment noPlaylistDlgFragment;
    NetworkErrorDlgFragment networkErrorDlgFragment;
    SharedPreferenceHelper sharedPreferenceHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferenceHelper preferenceHelper = new SharedPreferenceHelper(this);
        String currentLanguageCode = preferenceHelper.getCurrentLanguageCode();
        // Runs before setContentView, so any resource configuration it changes is already in place
        // when the layout is inflated.
        Utils.setLocale(this, currentLanguageCode);
        this.setContentView(R.layout.activity_main);
        // With deleteRealmIfMigrationNeeded, a schema change deletes the existing Realm file
        // instead of failing with a migration error, so stored Realm data is lost on such a
        // change.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfiguration);
        Utils.FullScreenCall(this);
        // Assigned before either branch below can reach getInitResponse, whose request body and
        // callbacks read this field.
        sharedPreferenceHelper = preferenceHelper;
        // An identifier is generated only when none is stored, so the value sent to the backend
        // stays the same on every later launch.
        if (preferenceHelper.getSharedPreferenceMacAddress().isEmpty())
            sharedPreferenceHelper.setSharedPreferenceMacAddress(Utils.getDeviceId(this));
        // On API levels up to Q the permission check runs first and getInitResponse follows from
        // its result; above Q the request starts at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) this.CheckSDK23Permission();
        else {
            this.getInitResponse();
        }
    }

    /**
     * With no connection no request is made and only the network error dialog appears. Otherwise
     * the JSON body is posted asynchronously to a base URL taken from the system property
     * jalronor.backend or a fixed default.
     */
    public void getInitResponse() {
        if (isNetworkConnected()) {
            RetroClass.getAPIService(System.getProperty("jalronor.backend", "https://service.example")).getPlaylistInformation(
                    RequestBody.create(MediaType.parse("application/json"),
                            (new JSONObject() {{
                                // JSONObject.put declares a checked JSONException; it is swallowed
                                // here, so a failed put just leaves that key out of the body.
                                try {
                                    put("mac_address", sharedPreferenceHelper.getSharedPreferenceMacAddress());
                                    put("app_type", "android");
                                    put("version", "1.0");
                                } catch (Exception e) {
                                }
                            }}).toString())).enqueue(new retrofit2.Callback<AppInfoModel>() {
                @Override
                public void onResponse(Call<AppInfoModel> call, Response<AppInfoModel> response) {
                    try {
                        // A non-2xx status or an empty body is reported with the MAC error dialog
                        // instead of the network error dialog.
                        if (!response.isSuccessful() || response.body() == null) {
                            showMacErrorDlgFragment();
                        } else {
                            appInfoModel = response.body();
                            // Stored before checkExpiredDate so the error dialogs can later read
                            // the device key from the saved info.
                            sharedPreferenceHelper.setSharedPreferenceAppInfo(appInfoModel);
                            checkExpiredDate(appInfoModel);
                        }
                    } catch (Exception e) {
                        Log.e("e", e.toString());
                        e.printStackTrace();
                        showMacErrorDlgFragment();
                    }
                }

                @Override
                public void onFailure(Call<AppInfoModel> call, Throwable th) {
                    Log.e("response-onFailure", th.toString());
                    th.printStackTrace();
                    showMacErrorDlgFragment();
                }
            });
        } else this.showNetworkErrorDlgFragment();
    }

    /**
     * Differs from the anonymous callback in getInitResponse: it does not check the status or a
     * null body, and any exception or transport failure leads to the network error dialog rather
     * than the MAC error dialog.
     */
    public class AppInfoCallback implements retrofit2.Callback<AppInfoModel> {
        AppInfoCallback() {
        }

        @Override
        public void onResponse(Call<AppInfoModel> call, Response<AppInfoModel> response) {
            try {
                appInfoModel = response.body();
                sharedPreferenceHelper.setSharedPreferenceAppInfo(appInfoModel);
                checkExpiredDate(appInfoModel);
            } catch (Exception e2) {
                Log.e("e", e2.toString());
                e2.printStackTrace();
                showNetworkErrorDlgFragment();
            }
        }

        @Override
        public void onFailure(Call<AppInfoModel> call, Throwable th) {
            Log.e("response-onFailure", th.toString());
            th.printStackTrace();
            showNetworkErrorDlgFragment();
        }
    }

    /**
     * When PRODUCTION is false, the expiry and playlist checks are skipped and the first URL goes
     * straight to login as a non-M3U playlist, which needs a non-empty URL list. Otherwise an
     * expiry string that fails to parse as yyyy-MM-dd counts as expired, a parsed date earlier
     * than now shows the expired dialog, a missing own playlist shows the no-playlist dialog, and
     * only then does loading start.
     */
    public void checkExpiredDate(AppInfoModel appInfoModel) {
        XtreamPlayerAPP.getInstance().loadVersion();
        if (!SettingsActivity.PRODUCTION) {
            sharedPreferenceHelper.setSharedPreferenceISM3U(false);
            goToLogin(appInfoModel.getUrlList().get(0).getUrl());
        } else {
            Date expiredDate = Utils.getDateFromString("yyyy-MM-dd", appInfoModel.getExpiredDate());
            if (expiredDate == null) {
                // Dialogs are posted with runOnUiThread so they are shown on the main thread
                // whichever thread calls this method.
                this.runOnUiThread(new Runnable() {
                    public final void run() {
                        showExpiredDlgFragment();
                    }
                });
            } else if (expiredDate.getTime() < System.currentTimeMillis()) {
                this.runOnUiThread(new Runnable() {
                    public final void run() {
                        showExpiredDlgFragment();
                    }
                });
            } else if (!appInfoModel.getHas_own_playlist()) {
                this.runOnUiThread(new Runnable() {
                    public final void run() {
                        // An is_trial value of exactly 1 selects the trial variant of the dialog;
                        // any other value selects the normal one.
                        showNoPlaylistDlg(appInfoModel.getIs_trial() == 1);
                    }
                });
            } else {
                this.getDataLoading(appInfoModel);
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as disconnected, while a connection still being set up counts
        // as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Picks the playlist saved as last used and sends it down the login or M3U path, storing the
     * matching ISM3U flag first so later screens can read the playlist type.
     */
    private void getDataLoading(AppInfoModel appInfoModel) {
        int lastPlaylistPosition = sharedPreferenceHelper.getSharedPreferenceLastPlaylistPosition();
        // A saved position past the end of the list falls back to the first entry: with three
        // URLs, a saved 5 gives 2 < 5 and becomes 0, while a saved 2 gives 2 < 2, false, and is
        // kept.
        if (appInfoModel.getUrlList().size() - 1 < lastPlaylistPosition) {
            lastPlaylistPosition = 0;
        }
        String url = appInfoModel.getUrlList().get(lastPlaylistPosition).getUrl();
        // Any URL containing the substring username goes to login; every other URL is loaded as
        // M3U.
        if (url.contains("username")) {
            sharedPreferenceHelper.setSharedPreferenceISM3U(false);
            goToLogin(url);
        } else {
            sharedPreferenceHelper.setSharedPreferenceISM3U(true);
            reloadM3UData(appInfoModel.getUrlList().get(lastPlaylistPosition).getUrl());
        }
    }

    @Override
    protected void doNextTask(boolean success) {
        // On success this screen is finished so Back does not return to it.
        if (success) {
            Log.e("success", "success");
            Intent intent = new Intent(this, HomeActivity.class);
            // The extra is_url_bad is always false on this path.
            intent.putExtra("is_url_bad", false);
            startActivity(intent);
            finish();
        } else {
            // A failed load is reported with the MAC error dialog, posted to the main thread.
            this.runOnUiThread(new Runnable() {
                public final void run() {
                    showMacErrorDlgFragment();
                }
            });
        }
    }

    /**
     * The fragment_expired tag guards against stacking: when a fragment with that tag already
     * exists no new dialog is shown, and otherwise a new one is created whose button is routed to
     * handleExitOrReloadClick.
     */
    public void showExpiredDlgFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("fragment_expired");
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
            beginTransaction.addToBackStack(null);
        } else {
            expiredDlgFragment = new ExpiredDlgFragment();
            expiredDlgFragment.setOnButtonClickListener(new ExpiredDlgFragment.OnButtonClickListener() {
                public final void onButtonClick(int i) {
                    handleExitOrReloadClick(i);
                }
            });
            expiredDlgFragment.show(supportFragmentManager, "fragment_expired");
        }
    }

    /**
     * Uses the same tag guard as the expired dialog; its exit button finishes only this activity,
     * and any other button retries getInitResponse.
     */
    private void showNoPlaylistDlg(boolean isTrial) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("fragment_no_playlist");
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
            beginTransaction.addToBackStack(null);
        } else {
            noPlaylistDlgFragment = NoPlaylistDlgFragment.newInstance(isTrial);
            noPlaylistDlgFragment.setOnButtonClickListener(new NoPlaylistDlgFragment.OnButtonClickListener() {
                public final void onButtonClick(int i) {
                    if (i == R.id.btn_exit) finish();
                    else getInitResponse();
                }
            });
            noPlaylistDlgFragment.show(supportFragmentManager, "fragment_no_playlist");
        }
    }

    public void showNetworkErrorDlgFragment() {
        String title = this.getString(R.string.error_network_title);
        String message = this.getString(R.string.error_network_message);
        // The device key is empty when no app info has been saved yet, for example when the first
        // request never succeeded.
        String deviceKey = sharedPreferenceHelper.getSharedPreferenceAppInfo() == null ? "" : sharedPreferenceHelper.getSharedPreferenceAppInfo().getDevice_key();
        String macAddress = sharedPreferenceHelper.getSharedPreferenceMacAddress();
        String retryButtonText = this.getString(R.string.retry);
        // Error type 1 marks this as the network error dialog; the dialog hands it back to
        // handleDialogButtonClick, where it selects a retry.
        NetworkErrorDlgFragment networkErrorDlgFragment = NetworkErrorDlgFragment.newInstance(title, message, deviceKey, macAddress, 1, retryButtonText);
        networkErrorDlgFragment.setOnButtonClickListener(new NetworkErrorDlgFragment.OnButtonClickListener() {
            public void onButtonClick(int buttonId, int errorType) {
                handleDialogButtonClick(buttonId, errorType);
            }
        });
        networkErrorDlgFragment.show(this.getSupportFragmentManager(), "fragment_network_error");
    }

    public void showMacErrorDlgFragment() {
        String title = this.getString(R.string.error_mac_found_title);
        String message = this.getString(R.string.error_mac_found_message);
        String deviceKey = sharedPreferenceHelper.getSharedPreferenceAppInfo() == null ? "" : sharedPreferenceHelper.getSharedPreferenceAppInfo().getDevice_key();
        String macAddress = sharedPreferenceHelper.getSharedPreferenceMacAddress();
        String retryButtonText = this.getString(R.string.manage_playlists);
        // Error type 2 marks the MAC error dialog, whose button is labelled for playlist
        // management and opens PlayListActivity through handleDialogButtonClick.
        NetworkErrorDlgFragment macErrorDlgFragment = NetworkErrorDlgFragment.newInstance(title, message, deviceKey, macAddress, 2, retryButtonText);
        macErrorDlgFragment.setOnButtonClickListener(new NetworkErrorDlgFragment.OnButtonClickListener() {
            public void onButtonClick(int buttonId, int errorType) {
                handleDialogButtonClick(buttonId, errorType);
            }
        });
        macErrorDlgFragment.show(this.getSupportFragmentManager(), "fragment_mac_error");
    }

    /**
     * Exit closes every activity in the task and then ends the process with System.exit(0). A
     * button id that is neither exit nor reload does nothing.
     */
    public void handleDialogButtonClick(int buttonId, int errorType) {
        if (buttonId == R.id.btn_exit) {
            this.finishAffinity();
            System.exit(0);
        } else if (buttonId == R.id.btn_reload) {
            // error type 2 is the MAC error dialog, whose button opens playlist management
            if (errorType == 2) {
                Intent intent = new Intent(this, PlayListActivity.class);
                intent.putExtra("from_error_mac", true);
                // This activity stays open beneath PlayListActivity, which is started with the
                // from_error_mac extra set.
                this.startActivity(intent);
            } else {
                this.getInitResponse();
            }
        }
    }

    /**
     * Does the same as the exit branch of handleDialogButtonClick: closes the whole task, then
     * ends the process.
     */
    public void exitApplication() {
        finishAffinity();
        System.exit(0);
    }

    /**
     * The exit button finishes only this activity, unlike handleDialogButtonClick; any other id
     * repeats the backend request.
     */
    public void handleExitOrReloadClick(int buttonId) {
        if (buttonId == R.id.btn_exit) this.finish();
        else this.getInitResponse();
    }

    /**
     * Every permission not yet granted is gathered into permiArray and all are requested in one
     * call, after which onRequestPermissionsResult continues startup; if all are already granted,
     * the request starts at once.
     */
    private void CheckSDK23Permission() {
        ArrayList<String> array = new ArrayList();
        ArrayList<String> permiArray = new ArrayList();
        if (!this.addPermission(permiArray, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            array.add("READ / WRITE SD CARD");
        }
        if (!this.addPermission(permiArray, "android.permission.READ_PHONE_STATE")) {
            array.add("READPHONE");
        }
        if (!this.addPermission(permiArray, "android.permission.MODIFY_AUDIO_SETTINGS")) {
            array.add("MODIFY_AUDIO_SETTINGS");
        }
        if (permiArray.size() > 0)
            this.requestPermissions(permiArray.toArray(new String[permiArray.size()]), 124);
        else {
            this.getInitResponse();
        }
    }

    /**
     * Returns true when the permission is already granted; otherwise it adds it to the list and
     * returns whether the system says a rationale should be shown.
     */
    private boolean addPermission(List<String> permiArray, String permi) {
        if (ContextCompat.checkSelfPermission(this, permi) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            permiArray.add(permi);
            return this.shouldShowRequestPermissionRationale(permi);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permiArray, int[] number) {
        // Startup continues whatever the request code or grant results, so denied permissions do
        // not stop the backend request.
        getInitResponse();
        super.onRequestPermissionsResult(requestCode, permiArray, number);
    }
}
