package com.talroro.ydshazirlik;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import butterknife.ButterKnife;

/**
 * Sets the content view from getLayoutId, binds the subclass's views through its checked-in
 * ViewBinder and opens the app's SharedPreferences.
 */
public abstract class BaseActivity extends Activity {

    protected SharedPreferences preferences;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
