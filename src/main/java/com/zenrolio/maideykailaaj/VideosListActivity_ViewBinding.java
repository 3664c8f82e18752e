/*
 * ButterKnife view binding for VideosListActivity: the constructor fills each @BindView field by
 * looking up its id in the given root view, and unbind clears them. findRequiredViewAsType throws
 * when a view is missing or has the wrong type, with a message naming the field.
 */
package com.zenrolio.maideykailaaj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class VideosListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is cleared there, which is how a second unbind is
     * detected.
     */
    private VideosListActivity target;

    @UiThread
    public VideosListActivity_ViewBinding(VideosListActivity target, View view) {
        this.target = target;
        target.mToolBar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mDrawer = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mAdView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'mAdView'", AdView.class);
        target.mTvError = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'mTvError'", TextView.class);
        target.mImgError = Utils.findRequiredViewAsType(view, R.id.img_error, "field 'mImgError'", ImageView.class);
        target.mVideoListView = Utils.findRequiredViewAsType(view, R.id.data_listView, "field 'mVideoListView'", ListView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mLayoutNetwork = Utils.findRequiredViewAsType(view, R.id.layout_network, "field 'mLayoutNetwork'", LinearLayout.class);
        target.mLayoutProgress = Utils.findRequiredViewAsType(view, R.id.layout_progress, "field 'mLayoutProgress'", RelativeLayout.class);
        target.mLayoutAdProgress = Utils.findRequiredViewAsType(view, R.id.layout_ad_progress, "field 'mLayoutAdProgress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call. Otherwise it drops the activity reference and nulls every bound
        // view field, so views used after this point fail with a NullPointerException.
        VideosListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolBar = null;
        target.mDrawer = null;
        target.mNavigationView = null;
        target.mAdView = null;
        target.mTvError = null;
        target.mImgError = null;
        target.mVideoListView = null;
        target.mProgressBar = null;
        target.mLayoutNetwork = null;
        target.mLayoutProgress = null;
        target.mLayoutAdProgress = null;
    }
}
