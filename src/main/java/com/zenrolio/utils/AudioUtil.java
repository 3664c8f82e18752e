package com.zenrolio.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtil {

    /** One step up or down on the music stream, with the system's volume panel when showUi. */
    public static void adjustVolume(Context context, boolean up, boolean showUi) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                showUi ? AudioManager.FLAG_SHOW_UI : 0);
    }
}
