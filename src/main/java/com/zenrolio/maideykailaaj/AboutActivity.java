/*
 * Fills in BaseActivity's three steps with the about layout, the context field, and the toolbar
 * and title views.
 */
package com.zenrolio.maideykailaaj;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the app's title; the toolbar's back arrow closes the screen.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // BaseActivity never assigns context, so each screen sets it here, before setupViews runs.
        context = AboutActivity.this;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is not made the action bar, so its own navigation listener handles the back
        // arrow.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_app_title)).setText(Constants.appTitle);
    }
}
