/*
 * Connects the tips screen's views to TipsListActivity's fields and later releases them. The
 * constructor fills the five fields from the given root view. unbind clears those fields and the
 * stored activity, so each binding can be released only once.
 */
package com.zenrolio.maideykailaaj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class TipsListActivity_ViewBinding implements Unbinder {
  private TipsListActivity target;

  @UiThread
  public TipsListActivity_ViewBinding(TipsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, so the
    // layout must hold all five views.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mContent_txtv = Utils.findRequiredViewAsType(source, R.id.content_txtv, "field 'mContent_txtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used, so a second call fails at the check above;
    // nulling the fields drops the activity's references to the views.
    this.target = null;

    target.mToolBar = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.mAdView = null;
    target.mContent_txtv = null;
  }
}
