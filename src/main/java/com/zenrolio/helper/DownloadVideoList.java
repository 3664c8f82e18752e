package com.zenrolio.helper;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenrolio.maideykailaaj.Constants;
import com.zenrolio.model.VideoIndexItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Asks the video service (YouTube Data API v3 search) for one page of a category's videos.
 * Requests carry the tag given here, so ConstantsApi.cancelAll(tag) drops them.
 */
public class DownloadVideoList {
    // The service's base address; the system property video.service.url points it elsewhere (e.g. a local replacement).
    private static final String DEFAULT_SERVICE_URL = "https://www.googleapis.com/youtube/v3/";
    private static final int PAGE_SIZE = 10;
    // showErrorMessage type for an error answered by the service (type 1 is a network error).
    private static final int SERVICE_ERROR = 2;

    private final Context context;
    private final Object tag;

    public interface DownloadListener {
        // nextPageToken is "" after the last page.
        void onVideosLoaded(String nextPageToken, ArrayList<VideoIndexItem> items);

        void onError(int type);

        void onVolleyError(VolleyError error);
    }

    public DownloadVideoList(Context context, Object tag) {
        this.context = context;
        this.tag = tag;
    }

    /** Fetches the page after pageToken ("" for the first page) of the videos found for key. */
    public void fetchVideoList(String key, String pageToken, final DownloadListener listener) {
        String url = System.getProperty("video.service.url", DEFAULT_SERVICE_URL)
                + "search?part=snippet&type=video&maxResults=" + PAGE_SIZE + "&q=" + Uri.encode(key)
                + (pageToken.equals("") ? "" : "&pageToken=" + Uri.encode(pageToken))
                + "&key=" + Uri.encode(Constants.apiKey);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        ArrayList<VideoIndexItem> items = new ArrayList<>();
                        JSONArray results = response.getJSONArray("items");
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject result = results.getJSONObject(i);
                            JSONObject snippet = result.getJSONObject("snippet");
                            items.add(new VideoIndexItem(result.getJSONObject("id").getString("videoId"),
                                    snippet.getString("title"),
                                    snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url")));
                        }
                        listener.onVideosLoaded(response.optString("nextPageToken", ""), items);
                    } catch (JSONException e) {
                        listener.onError(SERVICE_ERROR);
                    }
                },
                error -> {
                    // The service answers a refused request with its error object; anything else is a network failure.
                    if (error.networkResponse != null && isServiceError(error.networkResponse.data))
                        listener.onError(SERVICE_ERROR);
                    else
                        listener.onVolleyError(error);
                });
        request.setTag(tag);
        ConstantsApi.getInstance(context).add(request);
    }

    private static boolean isServiceError(byte[] body) {
        try {
            return new JSONObject(new String(body, "UTF-8")).has("error");
        } catch (JSONException | UnsupportedEncodingException e) {
            return false;
        }
    }
}
