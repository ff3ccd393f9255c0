/*
 * Runs the two calls of the applications list through the model and reports each result to the
 * view. userapply shows a progress dialog while it loads; applyRevoke does not.
 */
package com.fensaro.edc.module.applylist;

import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class ApplyListPresenter extends BasePresenter<ApplyListModel, ApplyListContract.View> implements ApplyListContract.Presenter {

    @Override
    public void userapply(String api_token, int page, int limit) {
        // The subscription goes to mRxManager. progressDialog is shown on subscribe and closed by
        // CompletedAction when the call completes or by ErrorAction when it fails.
        mRxManager.add(mModel.userapply(api_token, page, limit)
                .doOnSubscribe(new DoOnSubscribe<>(progressDialog))
                .subscribe(new Action1<ApplyListBean>() {
                    @Override
                    public void call(ApplyListBean bean) {
                        // A code other than 200 reaches the view through onFail with the server's
                        // msg; it is not raised as an error.
                        if (bean.getCode() == 200) {
                            mView.onSuccess(bean.getData());
                        } else {
                            mView.onFail(bean.getMsg());
                        }
                    }
                }, new ErrorAction(mView, progressDialog), new CompletedAction(progressDialog)));
    }

    @Override
    public void applyRevoke(String api_token, int apply) {
        mRxManager.add(mModel.applyRevoke(api_token, apply)
                .subscribe(new Action1<RevokeBean>() {
                    @Override
                    public void call(RevokeBean bean) {
                        // The revoke answer reports through status, so this branch tests status
                        // where userapply tests code.
                        if (bean.getStatus() == 200) {
                            mView.revokeSuccess();
                        } else {
                            mView.onFail(bean.getMsg());
                        }
                    }
                }, new ErrorAction(mView)));
    }
}
