/*
 * Posts a JSON body to a server URL through one static Volley queue and hands the JSON reply to a
 * single registered listener. Register the listener with onGetEpgResultsData before calling
 * getEpgData, because every outcome is delivered through it. A request error, or an exception
 * while the request is built, arrives as null.
 */
package com.jalronor.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class GetEpgData {


  /**
   * Initial socket timeout per attempt for the retry policy, in milliseconds.
   */
  private int MY_SOCKET_TIMEOUT_MS = 20000;
  Context context;
  // One request queue, with its dispatcher threads, serves every call.
  private static RequestQueue queue;

  public GetEpgData(Context mContext) {
    this.context = mContext;

  }

  private OnGetEpgResultsListener listener;

  public void getEpgData(JSONObject params, String urlServer) {
    // Created lazily from the application context, so the static queue keeps that context rather
    // than the caller's.
    if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());

    try {

      JsonObjectRequest jsObjRequest = new JsonObjectRequest(
          Request.Method.POST, urlServer, params,
          (JSONObject response) -> {

            Log.e("response", "" + response.toString());
            try {
              listener.onGetEpgResultsData(response);

            } catch (Exception e) {
              // If the listener throws while handling the response, it is called a second time
              // with null.
              listener.onGetEpgResultsData(null);
              e.printStackTrace();
            }
          },
          (VolleyError error) -> {
            // Volley calls this once its retries are used up; the error detail is dropped and only
            // null is passed on.
            listener.onGetEpgResultsData(null);


          });
      // Uses a 20-second initial timeout with Volley's default retry count and backoff multiplier.
      jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
          MY_SOCKET_TIMEOUT_MS,
          DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
          DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      queue.add(jsObjRequest);


    } catch (Exception e) {
      listener.onGetEpgResultsData(null);
    }


  }

  public void onGetEpgResultsData(OnGetEpgResultsListener listener) {
    this.listener = listener;

  }

  public interface OnGetEpgResultsListener {
    public void onGetEpgResultsData(JSONObject epgResults);


  }
}
