/*
 * Gives every screen four setup hooks run in a fixed order, a click handler to override, access to
 * the logged-in user and a slot for the fragment now shown.
 */
package com.fensaro.edc.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.utils.SharePreferencesHelper;

/**
 * Base of every screen. The hooks run in onPostCreate, after the subclass's onCreate has set its
 * content view and bound its views.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private Fragment currFragment;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The hooks run as views, then data, then listeners, then loading, so a subclass's
        // initLoad can rely on what the earlier hooks set up.
        initView();
        initData();
        initListener();
        initLoad();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initLoad() {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The user saved under "user" at login.
     */
    public User.DataBean getUser() {
        // Reads the saved object back and casts it; any object under that key that is not a
        // User.DataBean fails the cast.
        return (User.DataBean) SharePreferencesHelper.getInstance(this).getSerializableObject(this, "user");
    }

    public Fragment getCurrFragment() {
        return currFragment;
    }

    public void setCurrFragment(Fragment currFragment) {
        // Only stored here; it changes nothing about which fragment is shown.
        this.currFragment = currFragment;
    }
}
