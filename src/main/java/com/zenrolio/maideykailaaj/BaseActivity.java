/*
 * Screens subclass it and supply three steps, which onCreate calls; openActivity starts another
 * screen with optional extras. The fields are shared with subclasses, which fill them, and the
 * base class assigns none of them.
 */
package com.zenrolio.maideykailaaj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zenrolio.helper.AppExceptionHandling;
import com.zenrolio.helper.GoogleAds;

/**
 * Every screen sets its layout, binds it, then runs initialize and setupViews in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Activity activity;
    protected AppExceptionHandling exceptionHandler;
    protected GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view to be set already, and initialize and setupViews may use
        // the bound fields, hence this order.
        ButterKnife.bind(this);
        initialize(savedInstanceState);
        setupViews(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initialize(Bundle savedInstanceState);

    protected abstract void setupViews(Bundle savedInstanceState);

    public void openActivity(Class<?> activityClass) {
        openActivity(activityClass, null);
    }

    public void openActivity(Class<?> activityClass, Bundle data) {
        Intent intent = new Intent(this, activityClass);
        // With null data the intent carries no extras.
        if (data != null) intent.putExtras(data);
        startActivity(intent);
    }
}
