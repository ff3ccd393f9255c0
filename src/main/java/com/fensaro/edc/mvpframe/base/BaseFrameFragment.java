/*
 * Fragment base that creates its presenter with TUtil.getT(this, 0), attaches itself as the view,
 * registers the presenter for lifecycle events, and detaches it on destroy. It also loads the
 * stored user during initData.
 */
package com.fensaro.edc.mvpframe.base;

import android.os.Bundle;

import com.fensaro.edc.common.BaseFragment;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.mvpframe.util.TUtil;
import com.fensaro.edc.utils.SharePreferencesHelper;

public abstract class BaseFrameFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    public P mPresenter;
    private User.DataBean user;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter= TUtil.getT(this,0);
        if (this instanceof BaseView){
            mPresenter.attachVM(this);
        }
        // Unlike the activity base, there is no null check before attaching or registering the
        // presenter.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void initData() {
        super.initData();
        // The return value is ignored; the call only fills the user field.
        getUser();
    }

    @Override
    public void onDestroy() {
        if (mPresenter!=null){
            mPresenter.detachVM();
        }
        super.onDestroy();
    }
    /**
     * Reads the object stored under "user" again on every call, overwrites the field, and returns
     * it.
     */
    public User.DataBean getUser(){
            user = (User.DataBean) SharePreferencesHelper.getInstance(getContext()).getSerializableObject(getContext(),"user");
        return user;
    }
}
