/*
 * Shows a swipeable full-screen pager of online images with a horizontal thumbnail grid that is
 * kept in step with it. initialize reads the image list and start index from the launching intent,
 * and setupViews then calls showAtPosition, which builds both adapters and all listeners.
 * currentPosition is shared by both sides: a grid tap sets it and moves the pager, and a swipe
 * sets it and scrolls and highlights the grid, while pageChangedByGrid stops a grid-driven change
 * from syncing back. The grid hides after hideDelayMillis without activity, and a tap on the photo
 * toggles it. A connectivity receiver, registered in onResume and unregistered in onPause, shows a
 * no-network banner, and a tap on that banner rebuilds the pages.
 */
package com.zenrolio.maideykailaaj;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.jess.ui.TwoWayAbsListView;
import com.jess.ui.TwoWayGridView;
import com.zenrolio.adapter.CategoryPagerGridAdapter;
import com.zenrolio.helper.AppExceptionHandling;
import com.zenrolio.helper.ExtendedViewPager;
import com.zenrolio.helper.FileIOUtils;
import com.zenrolio.helper.GoogleAds;
import com.zenrolio.model.OnlineImagesData;
import com.zenrolio.utils.TouchImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity {

    /**
     * Runs hideGridRunnable. Each hide timer is re-armed by removing and then posting it, so at
     * most one hide is pending.
     */
    final Handler hideHandler = new Handler();
    /**
     * Runs retryRunnable after the no-network banner is tapped.
     */
    final Handler retryHandler = new Handler();
    /**
     * True while the grid's scroll state is anything but idle. The field is static, so its value
     * is shared by every instance.
     */
    public static boolean isScrolling;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.tv_no_network)
    TextView mNoNetwork;
    @BindView(R.id.pager)
    ExtendedViewPager mViewPager;
    @BindView(R.id.twoway_gridview)
    TwoWayGridView mImageGrid;
    @BindView(R.id.layout_progress)
    RelativeLayout mLayoutProgress;
    private int currentPosition;
    private CategoryPagerGridAdapter gridAdapter;
    private DisplayImageOptions displayOptions;
    private int startPosition;
    private File tempFile = null;
    private ArrayList<OnlineImagesData> images = new ArrayList<>();
    /**
     * Idle time in milliseconds before the grid hides. Grid taps, scroll-state changes, onResume
     * and showing the grid from a photo tap each restart it.
     */
    private int hideDelayMillis = 4000;
    private int retryDelayMillis = 700; // delay before re-syncing the grid after a retry
    /**
     * Mirrors the grid's visibility. The hide runnable and the photo tap toggle read it and write
     * it.
     */
    private boolean gridVisible = true;
    private boolean pageChangedByGrid = false; // prevents circular sync loop

    /**
     * Hides the grid only if it is still visible. Removing its own callbacks drops any copy that
     * is still queued.
     */
    private Runnable hideGridRunnable = new Runnable() {
        @Override
        public void run() {
            hideHandler.removeCallbacks(hideGridRunnable);
            if (gridVisible) {
                gridVisible = false;
                mImageGrid.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Posted retryDelayMillis (700 ms) after a successful retry tap, once the pager has been
     * rebuilt.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // this delayed call makes sure grid position stays in sync while loading
            syncGridToPosition();
        }
    };

    /**
     * Only ever shows the banner, when the device has no connection. It is hidden again by the
     * banner's own click handler or by onResume.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Constants.isNetworkConnected(ImagePagerActivity.this.context)) {
                mNoNetwork.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Uses the visible range shrunk by one at each end, so the current item counts as in view only
     * when a neighbour is visible on both sides. For example, with items 10..16 visible the range
     * is 11..15, so position 16 calls setSelection(16). The highlight index is relative to the
     * first visible child: with item 10 first and position 14, the index is 4. getChildAt returns
     * null when that child is not laid out, and then no highlight is applied.
     */
    private void syncGridToPosition() {
        int first = mImageGrid.getFirstVisiblePosition() + 1;
        int last = mImageGrid.getLastVisiblePosition() - 1;

        if (currentPosition < first || currentPosition > last)
            mImageGrid.setSelection(currentPosition);

        int currentIndex = currentPosition - mImageGrid.getFirstVisiblePosition();
        View current = mImageGrid.getChildAt(currentIndex);

        if (current != null) {
            CategoryPagerGridAdapter.highlight(current, currentPosition);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    /**
     * Needs images and startPosition from initialize. displayOptions is built here and read both
     * by the grid adapter and by every pager page, so it must exist before either adapter is set.
     */
    public void showAtPosition(int pos) {
        if (images == null || images.size() <= 0) {
            Constants.showToast(this, "Error occurred");
            finish();
        }

        // Placeholder for an empty URI, error drawable on failure, memory and disk caching, and
        // RGB_565 bitmaps (2 bytes per pixel rather than 4) with a 300 ms fade-in.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        currentPosition = pos;

        mImageGrid.setSmoothScrollbarEnabled(true);

        // The adapter receives currentPosition as the item it starts with. Its onItemClick
        // override keeps the grid visible and moves the pager.
        gridAdapter = new CategoryPagerGridAdapter(this, currentPosition, displayOptions, images) {
            @Override
            protected void onItemClick(View view, int pos) {

                hideHandler.removeCallbacks(hideGridRunnable);
                hideHandler.postDelayed(hideGridRunnable, hideDelayMillis);

                // A tap on the page already shown selects no page, so the flag stays clear.
                pageChangedByGrid = pos != currentPosition;
                currentPosition = pos;
                // If pos differs, ViewPager calls onPageSelected, which skips the grid sync and
                // clears the flag. For example, tapping 5 while on 3 sets the flag, selects page 5
                // and clears the flag. Tapping 3 while on 3 leaves the flag clear and fires
                // nothing.
                mViewPager.setCurrentItem(currentPosition);
            }

        };

        mImageGrid.setAdapter(gridAdapter);
        mImageGrid.setGravity(Gravity.CENTER_HORIZONTAL);
        // The adapter must be set before setCurrentItem, which clamps the index to the adapter's
        // count.
        mViewPager.setAdapter(new ImageAdapter());
        mViewPager.setCurrentItem(currentPosition);

        // Reload the pages once the network is available again
        mNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isNetworkConnected(ImagePagerActivity.this)) {
                    mNoNetwork.setVisibility(View.GONE);
                    // Refreshes the thumbnails. A fresh ImageAdapter makes every page inflate
                    // again and restart its image load.
                    gridAdapter.notifyDataSetChanged();
                    mViewPager.setAdapter(new ImageAdapter());
                    // Setting a new adapter moves the pager to page 0, so the saved position is
                    // restored here.
                    mViewPager.setCurrentItem(currentPosition);
                    retryHandler.removeCallbacks(retryRunnable);
                    retryHandler.postDelayed(retryRunnable, retryDelayMillis);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Must be set before syncGridToPosition, which reads it.
                currentPosition = position;

                if (!pageChangedByGrid) {
                    syncGridToPosition();
                }
                // Cleared on every selection, so a stale flag can suppress at most one sync.
                pageChangedByGrid = false;
            }
        });

        mImageGrid.setOnScrollListener(new TwoWayAbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(TwoWayAbsListView view, int scrollState) {

                // Any change of scroll state restarts the hide timer, so the grid stays up while
                // it is being scrolled.
                hideHandler.removeCallbacks(hideGridRunnable);
                hideHandler.postDelayed(hideGridRunnable, hideDelayMillis);

                // Covers both touch scrolling and flinging.
                isScrolling = scrollState != SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // The page listener was added after the first setCurrentItem and did not see it, so the
        // grid is synced here directly.
        syncGridToPosition();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The context must be set first because the exception handler takes it.
        context = ImagePagerActivity.this;
        exceptionHandler = new AppExceptionHandling(context, null, false);
        // Without extras, images stays the empty list from its initializer and the start index
        // stays 0. A "DATA" extra that is missing gives null, which getCount treats as zero pages.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startPosition = bundle.getInt("POS", 0);
            images = bundle.getParcelableArrayList("DATA");
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Relies on initialize having already set startPosition and images.
        googleAds = new GoogleAds(this, mAdView);

        Bundle params = new Bundle();
        params.putString("item_category", "Image Pager Screen");
        ((Global) getApplication()).analytics.logEvent("view_item", params);

        showAtPosition(startPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending hide so it does not run while paused. Unregistering pairs with the
        // registration in onResume, because unregistering a receiver that is not registered
        // throws.
        hideHandler.removeCallbacks(hideGridRunnable);
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts each resume with the banner hidden. The receiver shows it again if a connectivity
        // broadcast finds no network.
        mNoNetwork.setVisibility(View.GONE);

        hideHandler.removeCallbacks(hideGridRunnable);
        hideHandler.postDelayed(hideGridRunnable, hideDelayMillis);
        // This is the value of ConnectivityManager.CONNECTIVITY_ACTION.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Inflates each page fresh and recycles none. The page's root view is also the key object that
     * identifies the page.
     */
    private class ImageAdapter extends PagerAdapter {

        private LayoutInflater inflater = LayoutInflater.from(ImagePagerActivity.this);

        @Override
        public int getCount() {
            // Tolerates a null list, which can come from a missing "DATA" extra.
            return (images == null) ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

            // attachToRoot is false because the view is added by hand further down.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            String url = images.get(position).getOriginal();

            assert imageLayout != null;

            final TouchImageView photoView = imageLayout.findViewById(R.id.img_cat_full);
            final ProgressBar progressBar = imageLayout.findViewById(R.id.loading);
            // The photo stays hidden and the progress bar shows until the load completes or fails.
            photoView.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(url, photoView, displayOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Only maps the failure type to a log message. The same recovery runs for
                    // every type.
                    String message = null;
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";

                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";

                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";

                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";

                            break;
                        case UNKNOWN:
                            message = "Unknown error";

                            break;
                        default:
                            break;
                    }
                    Log.e("Error", message);
                    // Falls back to a bitmap that FileIOUtils finds for the same URI. If none is
                    // found, the view keeps whatever the loader set on failure, which with these
                    // options is the error drawable.
                    Bitmap bitmap = FileIOUtils.loadFavoriteBitmap(imageUri);
                    if (bitmap != null)
                        photoView.setImageBitmap(bitmap);
                    photoView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                }
            });

            // Hiding the grid cancels the timer. Showing it re-arms the timer so the grid hides
            // again after the delay.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gridVisible) {
                        gridVisible = false;
                        mImageGrid.setVisibility(View.INVISIBLE);
                        hideHandler.removeCallbacks(hideGridRunnable);
                    } else {
                        gridVisible = true;
                        mImageGrid.setVisibility(View.VISIBLE);
                        hideHandler.removeCallbacks(hideGridRunnable);
                        hideHandler.postDelayed(hideGridRunnable, hideDelayMillis);
                    }
                }
            });

            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the root layout as the key, so the key and the page view are
            // the same object.
            return view.equals(object);
        }

        /**
         * No pager state is restored or saved, so a recreated pager starts with no state of its
         * own.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Removes the view outright. No pages are cached.
            view.removeView((View) object);
        }
    }

}
