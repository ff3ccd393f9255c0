/*
 * Runs the same four hooks as BaseActivity, for fragments.
 */
package com.fensaro.edc.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base of every page. The hooks run once the view is created and bound.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onActivityCreated comes after onCreateView, so views inflated and bound there already
        // exist when initView runs.
        super.onActivityCreated(savedInstanceState);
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
}
