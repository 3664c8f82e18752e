/*
 * Opens the Play Store for the package named in the "LINK" extra, if that extra is present. The
 * activity then finishes as soon as it pauses, so it never stays on the back stack.
 */
package com.zenrolio.maideykailaaj;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

public class PushNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String packageName = getIntent().getStringExtra("LINK");
        if (!TextUtils.isEmpty(packageName)) {
            Constants.openPlayStore(this, packageName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
