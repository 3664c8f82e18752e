// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragment of the YouTube
// Android Player API. Its player shows the id of the video it is asked to load; a tap on it
// turns fullscreen on or off, as the real player's fullscreen button does.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView screen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        return screen;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            listener.onInitializationSuccess(this, new Player(), false);
        }
    }

    private class Player implements YouTubePlayer, View.OnClickListener {
        private OnFullscreenListener fullscreenListener;
        private PlayerStateChangeListener stateListener;
        private boolean fullscreen;

        /**
         * The flags are ignored here, unlike the real player, which uses them to decide how
         * fullscreen behaves.
         */
        @Override
        public void setFullscreenControlFlags(int flags) {
        }

        @Override
        public void loadVideo(String videoId) {
            screen.setText(videoId);
            screen.setOnClickListener(this);
            if (stateListener == null) return;
            stateListener.onLoading();
            if (videoId == null || videoId.isEmpty()) {
                stateListener.onError(ErrorReason.NOT_PLAYABLE);
                return;
            }
            stateListener.onLoaded(videoId);
            stateListener.onVideoStarted();
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            // The listener hears of changes only, as with the real player.
            if (this.fullscreen == fullscreen) return;
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void onClick(View v) {
            setFullscreen(!fullscreen);
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        /**
         * The style is ignored here, while the real player changes its controls to match it.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }
    }
}
