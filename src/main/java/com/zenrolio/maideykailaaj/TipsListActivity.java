/*
 * Shows one of two text tips on a screen with a navigation drawer, toolbar and ad banner.
 * initialize loads the tip texts from a string array resource. setupViews wires the toolbar,
 * drawer toggle and menu listener, selects the first menu entry, then opens the drawer. Each
 * drawer pick goes through onNavigationItemSelected, which calls showTip only when the entry
 * differs from selectedItemId. showTip records that id and puts the matching title and text on
 * screen. initialize must have run before setupViews, because showTip reads tipDetails.
 */
package com.zenrolio.maideykailaaj;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.zenrolio.helper.AppExceptionHandling;
import com.zenrolio.helper.GoogleAds;

public class TipsListActivity extends BaseActivity
		implements NavigationView.OnNavigationItemSelectedListener {

	@BindView(R.id.toolbar)
	Toolbar mToolBar;
	@BindView(R.id.drawer_layout)
	DrawerLayout mDrawer;
	@BindView(R.id.nav_view)
	NavigationView mNavigationView;
	@BindView(R.id.adView)
	AdView mAdView;
	@BindView(R.id.content_txtv)
	TextView mContent_txtv;
	/**
	 * Menu id of the tip on screen; 0 matches no resource id, so the first pick of either entry
	 * always shows its tip.
	 */
	private int selectedItemId = 0;
	private String[] tipDetails;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_tips_list;
	}
	
	@Override
	protected void initialize(Bundle savedInstanceState) {
		context = TipsListActivity.this;
		tipDetails = getResources().getStringArray(R.array.item_tips_detail);
		exceptionHandler = new AppExceptionHandling(context, null, false);
	}

	@Override
	protected void setupViews( Bundle savedInstanceState) {

		if (mToolBar != null) {
			setSupportActionBar(mToolBar);
			getSupportActionBar().setTitle(null);
		}

		googleAds = new GoogleAds(TipsListActivity.this, mAdView);

		Bundle params = new Bundle();
		params.putString("item_category", "Tips List Screen");
		((Global) getApplication()).analytics.logEvent("view_item", params);

		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolBar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		mDrawer.addDrawerListener(toggle);
		toggle.syncState();

		mNavigationView.setNavigationItemSelectedListener(this);
		mNavigationView.getMenu().getItem(0).setChecked(true);

		// This call also closes the drawer, so the next line reopens it, leaving the menu open
		// over the first tip.
		onNavigationItemSelected(mNavigationView.getMenu().getItem(0));

		mDrawer.openDrawer(mNavigationView);
	}

	@Override
	public void onBackPressed() {
		if (mDrawer.isDrawerOpen(mNavigationView)) {
			mDrawer.closeDrawer(GravityCompat.START);
		} else {
			finish();
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {

		int id = item.getItemId();
		// Picking the entry already shown skips the redraw but still closes the drawer.
		if (id == R.id.nav_opt_1 && id != selectedItemId) {
			showTip(id, 0, getString(R.string.t_cat_1));
		} else if (id == R.id.nav_opt_2 && id != selectedItemId) {
			showTip(id, 1, getString(R.string.t_cat_2));
		}

		mDrawer.closeDrawer(GravityCompat.START);
		return true;
	}

	private void showTip(int id, int index, String title) {
		selectedItemId = id;
		mToolBar.setTitle(title);

		// Entry nav_opt_1 maps to index 0 and nav_opt_2 to index 1, so the array needs at least
		// two items.
		mContent_txtv.setText(tipDetails[index]);
	}
}
