/*
 * Activity base that gets its presenter from TUtil.getT(this, 0), attaches itself as the view, and
 * registers the presenter as a lifecycle observer. On destroy the presenter is detached before the
 * superclass runs, which clears its subscriptions.
 */
package com.fensaro.edc.mvpframe.base;

import android.os.Bundle;

import com.fensaro.edc.common.BaseActivity;
import com.fensaro.edc.mvpframe.util.TUtil;

public abstract class BaseFrameActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public P mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If getT returns null, the presenter is neither attached nor observed, and mPresenter
        // stays null.
        mPresenter= TUtil.getT(this,0);
        if (mPresenter!=null&&this instanceof BaseView){
            mPresenter.attachVM(this);
            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter!=null){
            // The null check keeps onDestroy working when no presenter was created.
            mPresenter.detachVM();
        }
        super.onDestroy();
    }
}
