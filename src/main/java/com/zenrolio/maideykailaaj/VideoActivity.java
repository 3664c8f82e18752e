/*
 * Plays one YouTube video, named by the VID extra, in an embedded player fragment, and lets the
 * user mark it as a favorite in a local database. setupViews reads the video id, title and
 * thumbnail from the launching intent. It starts the player and reads the favorite state only when
 * Constants.isNetworkConnected reports a connection; otherwise isConnected is false and no options
 * menu is shown. Once the player is ready, onInitializationSuccess registers this activity for
 * fullscreen and state events and loads the video. Fullscreen sets the orientation, orientation
 * changes set fullscreen and toolbar visibility, and the favorite icon follows isFavorite through
 * invalidateOptionsMenu.
 */
package com.zenrolio.maideykailaaj;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.zenrolio.helper.DBManager;
import com.zenrolio.helper.FileIOUtils;
import com.zenrolio.utils.AudioUtil;
import com.zenrolio.utils.StatusBarUtil;
import com.zenrolio.utils.YouTubeApp;

public class VideoActivity extends BaseActivity
		implements  YouTubePlayer.OnFullscreenListener, YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener {

	/**
	 * Request code for the recoverable-error dialog; onActivityResult retries player setup when a
	 * result with this code returns.
	 */
	public static int youtubeRequestCode = 10;
	/**
	 * The sensor variants exist only from Gingerbread on, so older releases fall back to the fixed
	 * orientation; the sensor variant also allows the reversed direction.
	 */
	@SuppressLint("InlinedApi")
	private static final int portraitOrientation = (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
			: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
	@SuppressLint("InlinedApi")
	private static final int landscapeOrientation = (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
			: ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
	@BindView(R.id.toolbar)
	Toolbar mToolBar;
	private YouTubePlayer youTubePlayer;
	private YouTubePlayerSupportFragment playerFragment;
	private String apiKey = "";
	private boolean isFavorite = false;
	private boolean isConnected = true;

	private String videoId = "";
	private String videoTitle = "";
	private String videoThumb = "";

	private void initPlayer(){
		// The cast expects the youtube_player fragment to be a YouTubePlayerSupportFragment; setup
		// ends in onInitializationSuccess or onInitializationFailure on this activity.
		playerFragment = (YouTubePlayerSupportFragment)getSupportFragmentManager().findFragmentById(R.id.youtube_player);
		playerFragment.initialize(apiKey, this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video;
	}

	@Override
	protected void initialize(Bundle savedInstanceState) {

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		context = VideoActivity.this;

		if (Constants.apiKey.equals("")) Constants.apiKey = FileIOUtils.getImageProviderAuthority(context);
		apiKey = Constants.apiKey;
	}

	@Override
	public void onError(YouTubePlayer.ErrorReason errorReason) {
		Log.e("onError", "onError : " + errorReason.name());
		// Only NOT_PLAYABLE hands the same id to YouTubeApp.openVideo; other errors are just
		// logged.
		if (YouTubePlayer.ErrorReason.NOT_PLAYABLE.equals(errorReason)) {
			YouTubeApp.openVideo(VideoActivity.this, videoId);
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

		// A recoverable error shows a dialog whose result returns with youtubeRequestCode; any
		// other shows a toast with the result text.
		if (result.isUserRecoverableError()) {
			result.getErrorDialog(this, youtubeRequestCode).show();
		} else {
			String customErrorMessage = String.format("There was an error initializing the YouTubePlayer (%1$s)", result.toString());
			Toast.makeText(this, customErrorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasPlaybackRestored) {

		youTubePlayer = player;
		youTubePlayer.setOnFullscreenListener(this);

		youTubePlayer.setPlayerStateChangeListener(this);

		youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
		youTubePlayer.setFullscreenControlFlags(15);

		// When wasPlaybackRestored is true the player has already restored its earlier playback,
		// so the video is loaded only on a fresh start.
		if (!wasPlaybackRestored) {
			youTubePlayer.loadVideo(videoId);
		}
	}

	@Override
	public void onLoaded(String videoId) {
	}

	@Override
	public void onFullscreen(boolean isFullscreen) {
		setRequestedOrientation(isFullscreen ? landscapeOrientation : portraitOrientation);
	}

	@Override
	public void onLoading() {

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


		// getExtras returns null for an intent without extras, so this screen must be started with
		// VID, VTITLE and VTHUMB set.
		Bundle extras = getIntent().getExtras();
		videoId = extras.getString("VID");

		videoTitle = extras.getString("VTITLE");
		videoThumb = extras.getString("VTHUMB");

		Bundle params = new Bundle();
		params.putString("item_category", "Video Player Screen");

		((Global) getApplication()).analytics.logEvent("view_item", params);

		// When offline, the player and favorite lookup are skipped, and the menu is rebuilt so
		// that onCreateOptionsMenu hides it.
		if (!Constants.isNetworkConnected(VideoActivity.this)) {
			isConnected = false;
			invalidateOptionsMenu();
		} else {
			isConnected = true;
			initPlayer();
			loadFavoriteState();
		}
	}

	@Override
	public void onVideoStarted() {
		StatusBarUtil.hideStatusBar(this);
	}

	@Override
	public void onAdStarted() {
	}

	@Override
	public void onVideoEnded() {

	}

	public void loadFavoriteState() {

		DBManager dbManager = new DBManager(VideoActivity.this);
		dbManager.open();
		Cursor cursor = dbManager.getFavorite(videoId);
		// The video counts as a favorite when getFavorite returns at least one row for videoId.
		isFavorite = cursor.moveToFirst();
		cursor.close();
		dbManager.close();

		invalidateOptionsMenu();
	}

	/**
	 * Flips isFavorite and writes the change: a favorite is deleted by videoId, otherwise its id,
	 * title and thumbnail are inserted. The menu is then rebuilt to show the new icon.
	 */
	public void toggleFavorite() {

		DBManager dbManager = new DBManager(VideoActivity.this);
		dbManager.open();
		if (isFavorite) {
			dbManager.deleteFavorite(videoId);
			isFavorite = false;
			Constants.showToast(VideoActivity.this, "Removed from favorites");
		} else {
			dbManager.insertFavorite(videoId, videoTitle, videoThumb);
			isFavorite = true;
			Constants.showToast(VideoActivity.this, "Added to favorites");
		}
		dbManager.close();
		invalidateOptionsMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == youtubeRequestCode) {
			// Any result with this code retries setup with the same key, whatever resultCode is.
			playerFragment.initialize(apiKey, this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		StatusBarUtil.hideStatusBar(this);

		// Until the player is ready, orientation changes leave fullscreen and the toolbar
		// untouched.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (youTubePlayer == null) return;
			youTubePlayer.setFullscreen(true);

			mToolBar.setVisibility(View.GONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (youTubePlayer == null) return;
			youTubePlayer.setFullscreen(false);

			mToolBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Returning false while offline keeps the menu hidden; online, adding a favorite swaps the
		// icon to ic_favorite_h on the rebuilt menu.
		if (isConnected) {
			getMenuInflater().inflate(R.menu.menu_favotire, menu);

			if (isFavorite) {
				menu.findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite_h);
			} else {
				menu.findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite_r);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

		// Volume keys are handled here and consumed, and the status bar is hidden again after each
		// press; every other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			AudioUtil.adjustVolume(getApplicationContext(), true, true);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			AudioUtil.adjustVolume(getApplicationContext(), false, true);
		} else {
			return super.onKeyDown(keyCode, event);
		}

		StatusBarUtil.hideStatusBar(this);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == R.id.action_favorite) {
			toggleFavorite();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
