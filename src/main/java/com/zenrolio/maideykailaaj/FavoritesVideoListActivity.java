/*
 * Lists the videos saved as favorites in the local database and opens one after an interstitial
 * ad. Each resume checks the network: with none, it shows an offline panel and a refresh menu;
 * otherwise it reloads rows from DBManager into the list the adapter reads. A tap stores the
 * chosen video and asks GoogleAds to show the ad. The video screen opens from
 * onInterstitialClosed, and skipReloadOnResume stops the resume that follows the ad from
 * reloading. An empty favorites table closes the screen with a toast.
 */
package com.zenrolio.maideykailaaj;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrolio.adapter.VideoListAdapter;
import com.zenrolio.helper.AppExceptionHandling;
import com.zenrolio.helper.ConstantsApi;
import com.zenrolio.helper.DBManager;
import com.zenrolio.helper.DownloadVideoList;
import com.zenrolio.helper.GoogleAds;
import com.zenrolio.listener.InterstitialAdListener;
import com.zenrolio.model.VideoIndexItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class FavoritesVideoListActivity extends BaseActivity implements AdapterView.OnItemClickListener, InterstitialAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.img_error)
    ImageView mImgError;
    @BindView(R.id.data_listView)
    ListView mVideoListView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.layout_network)
    LinearLayout mLayoutNetwork;
    @BindView(R.id.layout_progress)
    RelativeLayout mLayoutProgress;
    @BindView(R.id.layout_ad_progress)
    RelativeLayout mLayoutAdProgress;

    /**
     * Kept from the tap until onInterstitialClosed, since the video screen opens only from that ad callback.
     */
    private String selectedVideoId = "", selectedVideoTitle = "", selectedVideoThumb = "";

    private VideoListAdapter videoAdapter;
    private ArrayList<VideoIndexItem> videoItems = new ArrayList<>();

    private DownloadVideoList videoDownloader;
    private DisplayImageOptions imageOptions;
    /**
     * isOffline decides whether the refresh menu appears. skipReloadOnResume stops one reload when
     * coming back from the ad.
     */
    private boolean isOffline = false, skipReloadOnResume = false;

    /**
     * screenName comes from the SCREEN extra. The two messages are read once from resources in
     * initialize.
     */
    private String screenName = "", errorMessage = "", noNetworkMessage = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_video_list;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        context = this;

        exceptionHandler = new AppExceptionHandling(context, null, false);
        noNetworkMessage = getResources().getString(R.string.no_network);
        errorMessage = getResources().getString(R.string.went_wrong);

        // A missing bundle, a missing SCREEN key or a SCREEN stored as null all leave screenName
        // as "".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("SCREEN"))
                screenName = extras.getString("SCREEN");
        }

        if (screenName == null)
            screenName = "";

        // Shared by every list row. It shows a stub while loading or for an empty URI and an error
        // image on failure, caches in memory and on disk, and decodes as RGB_565, which uses two
        // bytes per pixel instead of four.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        videoDownloader = new DownloadVideoList(this, this);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setNavigationIcon(R.drawable.ic_back);
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // The interstitial is created and loaded ahead of time so it can be ready when a row is
        // tapped. This activity receives its callbacks.
        googleAds = new GoogleAds(context, mAdView);
        googleAds.createInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.loadInterstitialAd(false);

        // Logs a view event tagged "VideoList Screen" through the analytics instance that Global
        // creates at startup.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "VideoList Screen");
        ((Global) getApplication()).analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    public void onInterstitialLoaded() {

    }

    @Override
    public void onInterstitialClosed() {
        // Loads the next ad before leaving, so one can be ready on return. The video opens only
        // here, after the ad closes, using the selection saved in onItemClick.
        googleAds.loadInterstitialAd(false);
        openVideoScreen();
    }

    @Override
    public void onInterstitialFailed() {
        // A failed load simply requests another one.
        googleAds.loadInterstitialAd(false);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After the ad, the flag skips the network check and reload once. It is cleared afterwards
        // either way, so the next resume reloads.
        if (!skipReloadOnResume) {
            boolean connected = updateNetworkState();
            if (connected)
                loadFavorites();
        }

        skipReloadOnResume = false;
    }

    @Override
    protected void onPause() {
        // Asks ConstantsApi to cancel all work registered under this activity before the pause
        // goes ahead.
        ConstantsApi.getInstance(context).cancelAll(this);
        super.onPause();
        mProgressBar.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu, so the refresh action exists only while offline. Every
        // path that changes isOffline calls invalidateOptionsMenu so this method runs again.
        if (isOffline) {
            getMenuInflater().inflate(R.menu.menu_refresh, menu);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                refresh();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs from the refresh action. Unlike updateNetworkState, it always resets the views and
     * reloads when connected, and it also requests a fresh interstitial.
     */
    public void refresh() {
        mLayoutAdProgress.setVisibility(View.GONE);
        boolean connected = Constants.isNetworkConnected(this);
        if (!connected) {
            isOffline = true;

            mTvError.setText(noNetworkMessage);
            mImgError.setImageResource(R.drawable.ic_wifi);
            mLayoutNetwork.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.GONE);
            mVideoListView.setVisibility(View.GONE);
            invalidateOptionsMenu();
        } else {
            isOffline = false;
            mLayoutNetwork.setVisibility(View.GONE);
            invalidateOptionsMenu();
            googleAds.loadInterstitialAd(false);

            mVideoListView.setVisibility(View.VISIBLE);

            loadFavorites();
        }
    }

    /**
     * Returns whether a network is available. The offline panel is shown on every check that finds
     * none. When connected, the views switch back only if an earlier check marked the screen
     * offline, so a screen that is already online is left alone.
     */
    private boolean updateNetworkState() {
        mLayoutAdProgress.setVisibility(View.GONE);
        boolean connected = Constants.isNetworkConnected(this);
        if (connected) {
            if (isOffline) {
                isOffline = false;
                mLayoutNetwork.setVisibility(View.GONE);
                mVideoListView.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }
        } else {
            isOffline = true;

            mTvError.setText(noNetworkMessage);
            mImgError.setImageResource(R.drawable.ic_wifi);
            mLayoutNetwork.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.GONE);
            mVideoListView.setVisibility(View.GONE);
            invalidateOptionsMenu();

            connected = false;
        }

        return connected;
    }

    private void loadFavorites() {
        // Clears the list first so a reload does not duplicate rows, then fills it from each row
        // of getAllFavorites. The adapter is made once over this same videoItems list, so later
        // loads only need notifyDataSetChanged.
        videoItems.clear();
        mProgressBar.setVisibility(View.VISIBLE);

        DBManager dbh = new DBManager(this);
        dbh.open();
        Cursor cursor = dbh.getAllFavorites();
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name, so the favorites table must keep video_id,
                // video_title and video_thumb.
                String id = cursor.getString(cursor.getColumnIndex("video_id"));
                String title = cursor.getString(cursor.getColumnIndex("video_title"));
                String thumb = cursor.getString(cursor.getColumnIndex("video_thumb"));
                VideoIndexItem item = new VideoIndexItem(id, title, thumb);
                videoItems.add(item);
            } while (cursor.moveToNext());

            if (videoAdapter == null) {
                videoAdapter = new VideoListAdapter(this, imageOptions, videoItems);
                mVideoListView.setAdapter(videoAdapter);
                mVideoListView.setOnItemClickListener(this);
            } else {
                videoAdapter.notifyDataSetChanged();
            }

            // close the database
            cursor.close();
            dbh.close();

            mProgressBar.setVisibility(View.GONE);
            mLayoutProgress.setVisibility(View.GONE);
        } else {
            // With no rows there is nothing to show. The adapter is told the list is now empty,
            // and the screen shows a toast and finishes.
            cursor.close();
            dbh.close();
            if (videoAdapter != null)
                videoAdapter.notifyDataSetChanged();
            Constants.showToast(FavoritesVideoListActivity.this, "No favorites added");
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Set only when an ad will show, so only the onResume after the ad skips the reload.
        skipReloadOnResume = googleAds.isInterstitialLoaded();
        ConstantsApi.getInstance(this).cancelAll(this);
        // Copies the fields now because the video screen opens later, from the ad callback, and
        // reads these copies.
        selectedVideoId = videoItems.get(index).id;
        selectedVideoTitle = videoItems.get(index).title;
        selectedVideoThumb = videoItems.get(index).thumb;

        // The overlay covers the list while the ad opens. openVideoScreen hides it again.
        mLayoutAdProgress.setVisibility(View.VISIBLE);
        googleAds.showInterstitial(false);
    }

    private void openVideoScreen() {
        mLayoutAdProgress.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        // Passes the saved selection as the VID, VTITLE and VTHUMB extras.
        bundle.putString("VID", selectedVideoId);
        bundle.putString("VTITLE", selectedVideoTitle);
        bundle.putString("VTHUMB", selectedVideoThumb);
        openActivity(VideoActivity.class, bundle);
    }

}
