/*
 * Runs the list request and routes the outcome to the view. A response with code 200 passes its
 * data to onSuccess, any other code passes its message to onFail, and a thrown error passes a
 * fixed error string. The subscription goes into mRxManager, and the progress dialog is handed to
 * the subscribe, error and completion actions.
 */
package com.fensaro.edc.module.apply;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.fensaro.edc.R;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class ApplyPresenter extends BasePresenter<ApplyModel, ApplyContract.View> implements ApplyContract.Presenter {
    @Override
    public void apply(String api_token, int page, int limit) {
        mRxManager.add(mModel.apply(api_token, page, limit)
                .doOnSubscribe(new DoOnSubscribe<>(progressDialog))
                .subscribe(new Action1<ApplyBean>() {
                    @Override
                    public void call(ApplyBean applyBean) {
                        if (applyBean.getCode() == 200) {
                            mView.onSuccess(applyBean.getData());
                        } else {
                            mView.onFail(applyBean.getMsg());
                        }
                    }
                }, new ErrorAction<Fragment,Dialog>((Fragment) mView,progressDialog) {
                    @Override
                    public void call(Throwable throwable) {
                        // Casts mView to ApplyFragment to reach a Context, so the attached view
                        // must be an ApplyFragment or this throws.
                        mView.onFail(((ApplyFragment)mView).getContext().getString(R.string.error_request));
                    }
                },new CompletedAction(progressDialog)));
    }
}
