/*
 * Shows a paged list of videos for one category picked from a navigation drawer, and keeps each
 * category's list in SharedPref for reuse while daysBetween reports under 2. At startup,
 * setupViews selects the first drawer item, which runs through onNavigationItemSelected into
 * loadCategory. loadCategory either restores the cached list or calls loadVideos, whose callback
 * appends pages, retries thin pages, saves the cache and rebuilds the adapter. Scrolling to the
 * end while idle calls loadVideos again, guarded by isLoading and hasNextPage. Tapping a video
 * stores its id, title and thumb and shows an interstitial ad, and the player opens only when that
 * ad is closed.
 */
package com.zenrolio.maideykailaaj;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdView;
import com.zenrolio.adapter.VideoListAdapter;
import com.zenrolio.helper.AppExceptionHandling;
import com.zenrolio.helper.ConstantsApi;
import com.zenrolio.helper.DBManager;
import com.zenrolio.helper.DownloadVideoList;
import com.zenrolio.helper.GoogleAds;
import com.zenrolio.listener.DialogClickListener;
import com.zenrolio.listener.InterstitialAdListener;
import com.zenrolio.model.VideoIndexItem;
import com.zenrolio.model.VideosResponseModel;
import com.zenrolio.sharedPreference.SharedPref;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Serves as its own listener for drawer selection, list scrolling, item taps, the rate and exit
 * dialogs, and interstitial ad events, so all of those callbacks share the state fields below.
 */
public class VideosListActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        DialogClickListener, InterstitialAdListener {
    private VideoListAdapter videoAdapter;
    /**
     * loadCategory replaces this reference with the cached list, and the adapters are built on the
     * current reference, so code must read the field each time rather than keep an older copy.
     */
    private ArrayList<VideoIndexItem> videoItems = new ArrayList<>(); // create list for store data
    /**
     * Reused as the container that is serialised into the cache, and replaced by the parsed model
     * when a cache is restored.
     */
    private VideosResponseModel responseModel = new VideosResponseModel();
    private DisplayImageOptions imageOptions;
    /**
     * Both arrays are indexed by categoryIndex, which runs from 0 to 20, so each needs at least 21
     * entries. dataKeys supplies the fetch key, and categoryLabels supplies the cache key prefix.
     */
    private String[] dataKeys, categoryLabels;
    private DownloadVideoList videoDownloader;
    /**
     * currentCategoryId holds the selected menu item id, and 0 means nothing is selected yet, so
     * the first selection always passes the inequality checks. pageNumber == 1 marks the first
     * request for a category. visibleItemCount and scrollState mirror the latest scroll callbacks.
     */
    private int currentCategoryId = 0, categoryIndex = 0, retryCount = 0, pageNumber = 1, visibleItemCount = 0, scrollState = 0;
    /**
     * isLoading blocks scroll-triggered fetches while one is in flight. hasNextPage turns false
     * once the server returns an empty page token. isOffline chooses which options menu is
     * inflated.
     */
    private boolean isOffline = false, isLoading = true, needsReload = false, hasLoadedData = false, hasNextPage = true;
    /**
     * An empty nextPageToken means either the first page of a category or no more pages, and
     * hasNextPage tells the two apart.
     */
    private String cacheKey = "", cacheDateKey = "", currentCategoryTitle = "Hair Removal", noNetworkMessage = "", errorMessage = "", selectedVideoId = "", selectedVideoTitle = "", selectedVideoThumb = "", lastCategoryName = "", nextPageToken = "";
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videos_list;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The strings and arrays are loaded once here. The list listeners are attached before any
        // adapter exists, so scroll events on an empty list are already routed to loadMoreIfAtEnd.
        activity = this;
        noNetworkMessage = getResources().getString(R.string.no_network);
        errorMessage = getResources().getString(R.string.went_wrong);
        dataKeys = getResources().getStringArray(R.array.v_data_array);
        categoryLabels = getResources().getStringArray(R.array.vq_label_array);
        exceptionHandler = new AppExceptionHandling(activity, null, false);

        // Thumbnails show a stub while loading or when the URI is empty, and an error drawable
        // when loading fails. They are cached in memory and on disk. RGB_565 uses 2 bytes per
        // pixel instead of ARGB_8888's 4.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        mVideoListView.setOnItemClickListener(this);
        mVideoListView.setOnScrollListener(this);
        videoDownloader = new DownloadVideoList(this, this);
    }

    @Override
    protected void onPause() {
        // Pending requests are cancelled here, so their callbacks may never run. isLoading is
        // therefore reset by hand, otherwise scroll paging would stay blocked after resuming.
        ConstantsApi.getInstance(activity).cancelAll(this);
        super.onPause();
        isLoading = false;
        mProgressBar.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.GONE);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
        }
        // GOOGLE ADS IMPLEMENTATION
        googleAds = new GoogleAds(this, mAdView);
        // The interstitial is created and preloaded at startup, so it can be shown as soon as the
        // user taps a video.
        googleAds.createInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.loadInterstitialAd(false);

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Main Screen");
        ((Global) getApplication()).analytics.logEvent("view_item", bundle);
        // DRAWER TOGGLE IMPLEMENTATION
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();

        // NAVIGATION VIEW IMPLEMENTATION
        mNavigationView.setNavigationItemSelectedListener(this);
        // Checking and selecting the first item by code loads the first category at startup. The
        // drawer is reopened afterwards, because the selection handler closes it when the network
        // is available.
        mNavigationView.getMenu().getItem(0).setChecked(true);
        onNavigationItemSelected(mNavigationView.getMenu().getItem(0));
        mDrawer.openDrawer(mNavigationView);
    }

    @Override // handle navigation menu items
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int menuId = menuItem.getItemId();
        // checkNetworkState has side effects: it swaps between the list and the error layout and
        // rebuilds the menu.
        boolean isNetworkAvailable = checkNetworkState();
        int index = -1, titleId = 0;
        if (menuId == R.id.nav_opt_1 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 0;
            titleId = R.string.v_cat_1;
        } else if (menuId == R.id.nav_opt_2 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 1;
            titleId = R.string.v_cat_2;
        } else if (menuId == R.id.nav_opt_3 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 2;
            titleId = R.string.v_cat_3;
        } else if (menuId == R.id.nav_opt_4 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 3;
            titleId = R.string.v_cat_4;
        } else if (menuId == R.id.nav_opt_5 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 4;
            titleId = R.string.v_cat_5;
        } else if (menuId == R.id.nav_opt_6 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 5;
            titleId = R.string.v_cat_6;
        } else if (menuId == R.id.nav_opt_7 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 6;
            titleId = R.string.v_cat_7;
        } else if (menuId == R.id.nav_opt_8 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 7;
            titleId = R.string.v_cat_8;
        } else if (menuId == R.id.nav_opt_9 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 8;
            titleId = R.string.v_cat_9;
        } else if (menuId == R.id.nav_opt_10 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 9;
            titleId = R.string.v_cat_10;
        } else if (menuId == R.id.nav_opt_11 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 10;
            titleId = R.string.v_cat_11;
        } else if (menuId == R.id.nav_opt_12 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 11;
            titleId = R.string.v_cat_12;
        } else if (menuId == R.id.nav_opt_13 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 12;
            titleId = R.string.v_cat_13;
        } else if (menuId == R.id.nav_opt_14 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 13;
            titleId = R.string.v_cat_14;
        } else if (menuId == R.id.nav_opt_15 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 14;
            titleId = R.string.v_cat_15;
        } else if (menuId == R.id.nav_opt_16 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 15;
            titleId = R.string.v_cat_16;
        } else if (menuId == R.id.nav_opt_17 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 16;
            titleId = R.string.v_cat_17;
        } else if (menuId == R.id.nav_opt_18 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 17;
            titleId = R.string.v_cat_18;
        } else if (menuId == R.id.nav_opt_19 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 18;
            titleId = R.string.v_cat_19;
        } else if (menuId == R.id.nav_opt_20 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 19;
            titleId = R.string.v_cat_20;
        } else if (menuId == R.id.nav_opt_21 && menuId != currentCategoryId && isNetworkAvailable) {
            index = 20;
            titleId = R.string.v_cat_21;
        }
        // Index -1 also covers re-selecting the current category, which just closes the drawer
        // without reloading.
        if (index != -1)
            loadCategory(menuId, index, getString(titleId));

        if (isNetworkAvailable)
            mDrawer.closeDrawer(GravityCompat.START);
        return isNetworkAvailable;
    }

    /**
     * Resets all paging state for the given category, then either restores a fresh cache or
     * fetches the first page. refreshVideos calls this with the current values, which bypasses the
     * inequality check in the drawer handler.
     */
    private void loadCategory(int menuId, int index, String category) {
        currentCategoryId = menuId;
        categoryIndex = index;
        currentCategoryTitle = category;
        mToolBar.setTitle(category);

        // Cancelling in-flight requests keeps a late page from the previous category from being
        // appended into the list cleared below.
        ConstantsApi.getInstance(this).cancelAll(this);
        mProgressBar.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.GONE);
        pageNumber = 1;
        retryCount = 0;
        nextPageToken = "";
        hasLoadedData = false;
        // Clearing and notifying removes the old category's rows at once, before the cache check
        // or fetch finishes.
        videoItems.clear();
        if (videoAdapter != null)
            videoAdapter.notifyDataSetChanged();
        boolean hasData = false;

        // For example, a label "Hair Removal" gives the keys "Hair_Removal_data" and
        // "Hair_Removal_date".
        String key = categoryLabels[categoryIndex].replace(" ", "_");
        cacheKey = key + "_data";
        cacheDateKey = key + "_date";
        boolean isValidCache = false;
        String cacheDate = SharedPref.getInstance(activity).getString(cacheDateKey, "");
        if (!cacheDate.equals("")) {
            String currentDate = Constants.getCurrentDateTime(activity);
            // The cache is fresh only while daysBetween between today and the saved date is
            // below 2; a missing date means stale.
            isValidCache = Constants.daysBetween(activity, currentDate, cacheDate) < 2L;
        }
        // A restored cache that holds at least one item is shown directly. pageNumber moves past
        // 1, so the next scroll fetch uses the footer progress layout and continues from the saved
        // token. An empty cached list falls through to a network fetch.
        if (isValidCache) {
            String jsonData = SharedPref.getInstance(activity).getString(cacheKey, "");
            if (!jsonData.equals("")) {
                responseModel = Constants.fromJson(jsonData, VideosResponseModel.class);
                nextPageToken = responseModel.getNextPageToken();
                videoItems = responseModel.getData();
                if (videoItems.size() > 0) {
                    isLoading = false;
                    hasLoadedData = true;
                    hasData = true;
                    hasNextPage = !nextPageToken.equals("");
                    pageNumber++;
                    needsReload = false;
                    videoAdapter = new VideoListAdapter(activity, imageOptions, videoItems);
                    mVideoListView.setAdapter(videoAdapter);
                }
            }
        }
        // Also reached when the cache is stale, missing, or empty.
        if (!hasData)
            loadVideos();
    }

    @Override // when rateus confirmed
    public void onRateUsConfirmed() {
        // The flag is saved before the store page opens, so it is recorded even if leaving the app
        // interrupts this activity.
        SharedPref.getInstance(activity).saveBoolean("is_rateus_shown", true);
        openRatePage();
    }

    @Override // when exit app confirmed
    public void onExitConfirmed() {
        finish();
    }

    @Override // handle android back action
    public void onBackPressed() {
        // The first back press closes an open drawer, and only a later one reaches the default
        // handling.
        if (mDrawer.isDrawerOpen(mNavigationView)) { // CLOSE NAVIGATION VIEW
            mDrawer.closeDrawer(mNavigationView);
        } else {
            super.onBackPressed();
        }
    }

    @Override // create option menu
    public boolean onCreateOptionsMenu(Menu menu) {
        // invalidateOptionsMenu calls elsewhere re-run this method, so the offline refresh menu
        // appears and disappears with isOffline.
        if (isOffline)
            getMenuInflater().inflate(R.menu.menu_refresh, menu);
        else
            getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override // handle option menu item click action
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.action_favorite:
                openFavorites();
                return true;
            case R.id.action_refresh:
                refreshVideos();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // open videos list of favorites items
    public void openFavorites() {
        DBManager dbManager = new DBManager(this);
        dbManager.open();
        Cursor cursor = dbManager.getAllFavorites();
        if (cursor.moveToFirst()) {
            openActivity(FavoritesVideoListActivity.class);
        } else {
            Constants.showToast(this, "No favorites added");
        }
        cursor.close();
        dbManager.close();
    }

    // refresh videos after checking internet availability
    public void refreshVideos() {
        boolean isNetworkAvailable = Constants.isNetworkConnected(this);
        if (!isNetworkAvailable) { // Internet not available
            isOffline = true;
            isLoading = false;
            mTvError.setText(noNetworkMessage);
            mImgError.setImageResource(R.drawable.ic_wifi);
            mLayoutNetwork.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.GONE);
            mVideoListView.setVisibility(View.GONE);
            invalidateOptionsMenu();
        } else { // Internet available to load videos
            isOffline = false;
            mLayoutNetwork.setVisibility(View.GONE);
            invalidateOptionsMenu();
            googleAds.loadInterstitialAd(false);
            mVideoListView.setVisibility(View.VISIBLE);
            loadCategory(currentCategoryId, categoryIndex, currentCategoryTitle);
        }
    }

    /**
     * The online branch changes views only on an offline-to-online change and does not reload
     * data. The offline branch always shows the error layout again.
     */
    private boolean checkNetworkState() { // check network availability and handle result
        boolean isNetworkAvailable;
        isNetworkAvailable = Constants.isNetworkConnected(this);
        if (isNetworkAvailable) { // Internet available to load videos
            if (isOffline) {
                isOffline = false;
                mLayoutNetwork.setVisibility(View.GONE);
                mVideoListView.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }
        } else { // Internet not available
            isOffline = true;
            mTvError.setText(noNetworkMessage);
            mImgError.setImageResource(R.drawable.ic_wifi);
            mLayoutNetwork.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.GONE);
            mVideoListView.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
        return isNetworkAvailable;
    }

    /**
     * Requests one page for dataKeys[categoryIndex], continuing from nextPageToken. The callback
     * may call this method again to collect more pages or to retry.
     */
    private void loadVideos() {
        isLoading = true;
        // The full-screen progress bar is shown for the first page, and the footer layout only for
        // later pages once a list is already shown.
        if (pageNumber == 1)
            mProgressBar.setVisibility(View.VISIBLE);
        else if (hasLoadedData)
            mLayoutProgress.setVisibility(View.VISIBLE);
        videoDownloader.fetchVideoList(dataKeys[categoryIndex], nextPageToken, new DownloadVideoList.DownloadListener() {
            @Override
            public void onVideosLoaded(String nextPageToken, ArrayList<VideoIndexItem> videoItems) {
                // The token stored here drives both hasNextPage and the next request.
                VideosListActivity.this.nextPageToken = nextPageToken;
                if (VideosListActivity.this.nextPageToken.equals("")) {
                    hasNextPage = false;
                } else {
                    hasNextPage = true;
                }
                isLoading = false;
                boolean shouldRetry = false;
                if (videoItems.size() > 0) {
                    // The page is appended to the field's list, not to the callback parameter of
                    // the same name.
                    VideosListActivity.this.videoItems.addAll(videoItems);

                    // keep loading pages until at least 10 videos are collected
                    if (VideosListActivity.this.videoItems.size() < 10 && hasNextPage) {
                        needsReload = true;
                        pageNumber++;
                        loadVideos();
                        return;
                    }
                    // Counts only this page's items, not the total. Example: page 3 returns 2
                    // items with a token and retryCount is 0, so the list is saved and shown,
                    // retryCount becomes 1, and the next page is fetched below. At most 6 such
                    // fetches happen in a row.
                    if (videoItems.size() < 4)
                        if (pageNumber != 1 && retryCount < 6) {
                            // retry when a page returns only a few videos
                            needsReload = true;
                            retryCount++;
                            shouldRetry = true;
                        }
                    // save data in shared preference file; a pending retry keeps its count
                    if (!shouldRetry)
                        retryCount = 0;
                    hasLoadedData = true;
                    needsReload = false;
                    // The whole accumulated list and the latest token are saved as JSON along with
                    // the current date, which restarts the cache age.
                    responseModel.setData(VideosListActivity.this.videoItems);
                    responseModel.setNextPageToken(nextPageToken);
                    String videoResponse = Constants.toJson(responseModel);
                    SharedPref.getInstance(activity).saveString(cacheKey, videoResponse);
                    SharedPref.getInstance(activity).saveString(cacheDateKey, Constants.getCurrentDateTime(activity));
                    videoAdapter = new VideoListAdapter(VideosListActivity.this, imageOptions, VideosListActivity.this.videoItems);
                    mVideoListView.setAdapter(videoAdapter);
                } else if (pageNumber == 1 || retryCount < 3) {
                    retryCount++;
                    needsReload = true;
                    shouldRetry = true;
                } else {
                    if (VideosListActivity.this.videoItems.size() > 0) {
                        retryCount = 0;
                        hasLoadedData = true;
                        needsReload = false;
                        videoAdapter = new VideoListAdapter(VideosListActivity.this, imageOptions, VideosListActivity.this.videoItems);
                        mVideoListView.setAdapter(videoAdapter);
                    }
                }
                // Incremented after every delivered page, so any later request in this category is
                // treated as a follow-on page.
                pageNumber++;
                mProgressBar.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.GONE);

                // A retry needs a next-page token, so when the token is empty the loop stops here.
                if (shouldRetry && hasNextPage)
                    loadVideos();
            }

            @Override
            public void onError(int type) {
                // Resetting isLoading lets a later scroll to the end try the fetch again.
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.GONE);
                exceptionHandler.showErrorMessage(type);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.GONE);
                // Volley failures are reported with message type 1.
                exceptionHandler.showErrorMessage(1);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // handle video item click action
        ConstantsApi.getInstance(this).cancelAll(this);
        selectedVideoId = videoItems.get(position).id;
        selectedVideoTitle = videoItems.get(position).title;
        selectedVideoThumb = videoItems.get(position).thumb;
        mLayoutAdProgress.setVisibility(View.VISIBLE);
        googleAds.showInterstitial(false);
    }

    private void openVideoPlayer() {
        // Hides the overlay shown in onItemClick and passes the video data as VID, VTITLE and
        // VTHUMB extras.
        mLayoutAdProgress.setVisibility(View.GONE);
        Bundle data = new Bundle();
        data.putString("VID", selectedVideoId);
        data.putString("VTITLE", selectedVideoTitle);
        data.putString("VTHUMB", selectedVideoThumb);
        openActivity(VideoActivity.class, data);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only stores the count, which loadMoreIfAtEnd needs to ignore an empty, unlaid-out list.
        this.visibleItemCount = visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) { // scroll listener to load more videos
        this.scrollState = scrollState;
        loadMoreIfAtEnd();
    }

    /**
     * Example: with 20 items the last index is 19, so when the list is idle with item 19 visible,
     * the next page loads. With no items the target is -1, but visibleItemCount 0 blocks the
     * fetch.
     */
    private void loadMoreIfAtEnd() {
        int index = mVideoListView.getLastVisiblePosition();
        int totalItems = videoItems.size() - 1;
        if (visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE && index >= totalItems)
            if (!isLoading && hasNextPage)
                loadVideos();
    }

    @Override
    public void onInterstitialLoaded() {

    }

    @Override
    public void onInterstitialClosed() {
        // The next ad is loaded before navigating, so it is ready when the user returns and taps
        // again.
        googleAds.loadInterstitialAd(false);
        openVideoPlayer();
    }

    @Override
    public void onInterstitialFailed() {
        // Preloads a new ad. It does not open the player, so the tapped video stays pending.
        googleAds.loadInterstitialAd(false);
    }

    @Override
    public void onAdImpression() {

    }

    private void openRatePage() { // open app rating page
        // Tries the market URL first, and falls back to the web store URL when no app can handle
        // it.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketUrl)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.playStoreUrl)));
        }
    }
}
