package com.zenrolio.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /** Hides the status bar; the system shows it again on some touches, so callers repeat this. */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
