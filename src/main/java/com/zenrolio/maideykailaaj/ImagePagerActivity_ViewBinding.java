/*
 * Looks up the five views of ImagePagerActivity's layout by id and stores them in its fields, then
 * sets those fields back to null on unbind. Each lookup fails if its view is missing or is not of
 * the expected type.
 */
package com.zenrolio.maideykailaaj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jess.ui.TwoWayGridView;
import com.zenrolio.helper.ExtendedViewPager;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings have been cleared.
   */
  private ImagePagerActivity target;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    this.target = target;

    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'mNoNetwork'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ExtendedViewPager.class);
    target.mImageGrid = Utils.findRequiredViewAsType(source, R.id.twoway_gridview, "field 'mImageGrid'", TwoWayGridView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so only one unbind can run.
    this.target = null;

    target.mAdView = null;
    target.mNoNetwork = null;
    target.mViewPager = null;
    target.mImageGrid = null;
    target.mLayoutProgress = null;
  }
}
