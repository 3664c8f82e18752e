/*
 * Shows a navigation drawer of image categories and a grid of the chosen category's images, and
 * opens a full-screen pager when a grid cell is tapped. A category choice goes from
 * onNavigationItemSelected to selectCategory, which checks connectivity, and then to loadImages.
 * loadImages parses the JSON that FileIOUtils returns for the chosen entry of online_data_arr,
 * then either fills the grid or shows the error panel. A tap does not open the pager directly: it
 * records the position and asks for an interstitial, and the pager opens from the ad's closed or
 * failed callback. The networkError flag ties the error panel to the refresh menu item, and the
 * paused flag limits ad reloads to the foreground.
 */
package com.zenrolio.maideykailaaj;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.zenrolio.adapter.CategoryGridAdapter;
import com.zenrolio.helper.AppExceptionHandling;
import com.zenrolio.helper.FileIOUtils;
import com.zenrolio.helper.GoogleAds;
import com.zenrolio.listener.InterstitialAdListener;
import com.zenrolio.model.OnlineImagesData;
import com.zenrolio.model.OnlineImagesDataModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;

/**
 * Acts as its own drawer-item listener and interstitial listener, so ad callbacks arrive here and
 * decide when the pager opens.
 */
public class ImageGridActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, InterstitialAdListener {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.img_error)
    ImageView mImgError;
    @BindView(R.id.layout_network)
    LinearLayout mLayoutNetwork;
    @BindView(R.id.layout_progress)
    RelativeLayout mLayoutProgress;
    
    /**
     * The two messages are read from resources in initialize. categoryTitle is kept so refresh can
     * reselect the same category with its toolbar title.
     */
    private String noNetworkMessage = "", errorMessage = "", categoryTitle = "";
    /**
     * paused gates interstitial reloads in onInterstitialFailed. openPending marks a tap still
     * waiting on an ad callback. networkError decides whether the refresh menu is inflated.
     */
    private boolean paused = false, openPending = false, networkError = false;
    /**
     * selectedMenuId holds the drawer item id of the category shown, and is 0 before the first
     * choice, so the first selection is not skipped as a repeat. categoryIndex indexes
     * online_data_arr, and clickedPosition is the grid cell waiting for the pager.
     */
    private int clickedPosition, selectedMenuId = 0, categoryIndex = 0;
    /**
     * Replaced on each load and handed to the pager as the DATA extra, so the positions in the
     * grid and in the pager match.
     */
    private ArrayList<OnlineImagesData> images = new ArrayList<>();
    private DisplayImageOptions displayOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_grid;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        activity=ImageGridActivity.this;
        noNetworkMessage = getResources().getString(R.string.no_network);
        errorMessage = getResources().getString(R.string.went_wrong);
        exceptionHandler = new AppExceptionHandling(activity, null, false);
        setupGrid();
    }

    /**
     * Records the category before checking connectivity, so a later refresh can retry it even when
     * this attempt found no network.
     */
    private void selectCategory(int id, int index, String title) {
        selectedMenuId = id;
        categoryIndex = index;
        categoryTitle = title;
        mToolBar.setTitle(title);
        if (updateNetworkState())
            loadImages();
    }

    /**
     * Returns the current connectivity. When connected, it only changes views if it is recovering
     * from an earlier error. When offline, it shows the wifi error panel, hides the grid and
     * progress, and rebuilds the menu so the refresh item appears.
     */
    private boolean updateNetworkState() {
        boolean isConnected = Constants.isNetworkConnected(this);
        if (isConnected) {
            if (networkError) {
                networkError = false;
                mLayoutNetwork.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }
        } else {
            networkError = true;
            mTvError.setText(noNetworkMessage);
            mImgError.setImageResource(R.drawable.ic_wifi);
            mLayoutNetwork.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.GONE);
            mGridView.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
        return isConnected;
    }

    private void loadImages() {
        mLayoutProgress.setVisibility(View.VISIBLE);
        // Example: nav_opt_3 gives categoryIndex 2, so the third entry of online_data_arr names
        // the JSON to load. An array with no entry at categoryIndex throws
        // ArrayIndexOutOfBoundsException.
        String arr[] = getResources().getStringArray(R.array.online_data_arr);
        OnlineImagesDataModel dataModel = Constants.fromJson(FileIOUtils.loadCategoryJson(activity,arr[categoryIndex]), OnlineImagesDataModel.class);
        // A null model (data missing or unreadable) empties the list, so the error panel shows.
        images = dataModel != null ? dataModel.getData() : new ArrayList<OnlineImagesData>();
        mLayoutProgress.setVisibility(View.GONE);
        // An empty list reuses the network error panel with the block icon, and sets networkError
        // so the refresh item lets the user retry.
        if (images.size() > 0) {
            CategoryGridAdapter categoryGridAdapter = new CategoryGridAdapter(this, images, displayOptions);
            mGridView.setAdapter(categoryGridAdapter);

        } else {
            networkError = true;
            invalidateOptionsMenu();
            mTvError.setText(errorMessage);
            mImgError.setImageResource(R.drawable.ic_block);
            mLayoutNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the tapped position and the whole current list to ImagePagerActivity through
     * openActivity.
     */
    private void openImagePager() {
        // Cleared first so a later onInterstitialFailed does not open the pager a second time for
        // the same tap.
        openPending = false;
        mLayoutProgress.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putInt("POS", clickedPosition);
        bundle.putParcelableArrayList("DATA", images);
        openActivity(ImagePagerActivity.class, bundle);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
        }

        // The interstitial is created here and this activity is registered as its listener,
        // because the grid tap handler calls showInterstitial on googleAds.
        googleAds = new GoogleAds(this, mAdView);
        googleAds.createInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);

        // Logs a view_item analytics event tagged with the grid screen each time views are set up.
        Bundle params = new Bundle();
        params.putString("item_category", "Grid Screen");
        ((Global) getApplication()).analytics.logEvent("view_item", params);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);
        // Checks and selects the first item by hand; since selectedMenuId starts at 0, the first
        // category loads. onNavigationItemSelected closes the drawer, so openDrawer must come
        // after it for the drawer to start open.
        mNavigationView.getMenu().getItem(0).setChecked(true);
        onNavigationItemSelected(mNavigationView.getMenu().getItem(0));
        mDrawer.openDrawer(mNavigationView);
    }

    /**
     * Builds image options shared by every grid cell: a stub while loading or for empty URIs, an
     * error image on failure, memory and disk caching, EXIF orientation, and RGB_565 bitmaps at
     * two bytes per pixel instead of four.
     */
    public void setupGrid() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_stub).showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The pager opens from onInterstitialClosed or onInterstitialFailed, not here. The
                // progress panel covers the wait.
                clickedPosition = pos;
                openPending = true;
                mLayoutProgress.setVisibility(View.VISIBLE);
                googleAds.showInterstitial(false);
            }
        });
        attachScrollListener();
    }

    /**
     * Maps drawer item nav_opt_N to category index N-1 and title i_cat_N; for example, nav_opt_5
     * selects index 4. Choosing the category already shown, or an id not listed, only closes the
     * drawer. Returns true in every case.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_opt_1) {
            if (id != selectedMenuId)
                selectCategory(id, 0, getString(R.string.i_cat_1));
        } else if (id == R.id.nav_opt_2) {
            if (id != selectedMenuId)
                selectCategory(id, 1, getString(R.string.i_cat_2));
        } else if (id == R.id.nav_opt_3) {
            if (id != selectedMenuId)
                selectCategory(id, 2, getString(R.string.i_cat_3));
        } else if (id == R.id.nav_opt_4) {
            if (id != selectedMenuId)
                selectCategory(id, 3, getString(R.string.i_cat_4));
        } else if (id == R.id.nav_opt_5) {
            if (id != selectedMenuId)
                selectCategory(id, 4, getString(R.string.i_cat_5));
        } else if (id == R.id.nav_opt_6) {
            if (id != selectedMenuId)
                selectCategory(id, 5, getString(R.string.i_cat_6));
        } else if (id == R.id.nav_opt_7) {
            if (id != selectedMenuId)
                selectCategory(id, 6, getString(R.string.i_cat_7));
        } else if (id == R.id.nav_opt_8) {
            if (id != selectedMenuId)
                selectCategory(id, 7, getString(R.string.i_cat_8));
        } else if (id == R.id.nav_opt_9) {
            if (id != selectedMenuId)
                selectCategory(id, 8, getString(R.string.i_cat_9));
        } else if (id == R.id.nav_opt_10) {
            if (id != selectedMenuId)
                selectCategory(id, 9, getString(R.string.i_cat_10));
        } else if (id == R.id.nav_opt_11) {
            if (id != selectedMenuId)
                selectCategory(id, 10, getString(R.string.i_cat_11));
        } else if (id == R.id.nav_opt_12) {
            if (id != selectedMenuId)
                selectCategory(id, 11, getString(R.string.i_cat_12));
        } else if (id == R.id.nav_opt_13) {
            if (id != selectedMenuId)
                selectCategory(id, 12, getString(R.string.i_cat_13));
        } else if (id == R.id.nav_opt_14) {
            if (id != selectedMenuId)
                selectCategory(id, 13, getString(R.string.i_cat_14));
        } else if (id == R.id.nav_opt_15) {
            if (id != selectedMenuId)
                selectCategory(id, 14, getString(R.string.i_cat_15));
        } else if (id == R.id.nav_opt_16) {
            if (id != selectedMenuId)
                selectCategory(id, 15, getString(R.string.i_cat_16));
        } else if (id == R.id.nav_opt_17) {
            if (id != selectedMenuId)
                selectCategory(id, 16, getString(R.string.i_cat_17));
        } else if (id == R.id.nav_opt_18) {
            if (id != selectedMenuId)
                selectCategory(id, 17, getString(R.string.i_cat_18));
        } else if (id == R.id.nav_opt_19) {
            if (id != selectedMenuId)
                selectCategory(id, 18, getString(R.string.i_cat_19));
        } else if (id == R.id.nav_opt_20) {
            if (id != selectedMenuId)
                selectCategory(id, 19, getString(R.string.i_cat_20));
        } else if (id == R.id.nav_opt_21) {
            if (id != selectedMenuId)
                selectCategory(id, 20, getString(R.string.i_cat_21));
        }
        mDrawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Retry path for the refresh item. When offline, it shows the same error state as
     * updateNetworkState. When online, it also reloads a missing interstitial and calls
     * selectCategory directly, which skips the repeat check in onNavigationItemSelected so the
     * same category reloads.
     */
    public void refresh() {
        boolean isConnected = Constants.isNetworkConnected(this);

        if (!isConnected) {
            networkError = true;
            mTvError.setText(noNetworkMessage);
            mImgError.setImageResource(R.drawable.ic_wifi);
            mLayoutNetwork.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.GONE);
            mGridView.setVisibility(View.GONE);
            invalidateOptionsMenu();
        } else {
            if (!googleAds.isInterstitialLoaded())
                googleAds.loadInterstitialAd(false);
            networkError = false;
            invalidateOptionsMenu();
            mLayoutNetwork.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            selectCategory(selectedMenuId,categoryIndex,categoryTitle);
        }
    }

    /**
     * Read only when attachScrollListener builds the listener, so later changes have no effect. As
     * set, image loading pauses during flings but not during slow scrolls.
     */
    protected boolean pauseOnFling = true;
    protected boolean pauseOnScroll = false;

    private void attachScrollListener() {
        mGridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),
                pauseOnScroll, pauseOnFling));
    }

    @Override
    public void onInterstitialLoaded() {
    }

    /**
     * Starts loading the next interstitial, then opens the pager for the stored position.
     */
    @Override
    public void onInterstitialClosed() {
        googleAds.loadInterstitialAd(false);
        openImagePager();

    }

    /**
     * Retries loading only while the activity is in the foreground. A pending tap still opens the
     * pager, so the user is not left on the progress panel.
     */
    @Override
    public void onInterstitialFailed() {
        if (!paused)
            googleAds.loadInterstitialAd(false);
        if (openPending) {
            openImagePager();
        }
    }

    @Override
    public void onAdImpression() {
    }

    /**
     * The first back press closes an open drawer; otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(mNavigationView)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            finish();
        }
    }

    /**
     * Runs again whenever invalidateOptionsMenu is called. Returning false shows no menu, so the
     * refresh item exists only while networkError is set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (networkError) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_refresh, menu);
            return true;
        } else
            return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            refresh();
            return true;
        }
        // Any item other than refresh is handled by the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes onInterstitialFailed stop requesting new ads while the activity is in the
        // background.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Picks up an interstitial load that onInterstitialFailed skipped while paused.
        if (!googleAds.isInterstitialLoaded())
            googleAds.loadInterstitialAd(false);
    }

}
