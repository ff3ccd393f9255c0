/*
 * Runs the record request and turns its outcome into view calls: subscribing shows the progress
 * dialog, a response with code 200 passes its data list to onSuccess, and any other code or a
 * thrown error passes a generic error string to onFail. The subscription is registered with
 * mRxManager.
 */
package com.fensaro.edc.module.bank.record;

import com.fensaro.edc.R;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class RecordPresenter extends BasePresenter<RecordModel,RecordContract.View> implements RecordContract.Presenter {


    @Override
    public void getRecord(String api_token, int page, int limit) {
        mRxManager.add(mModel.getRecord(api_token,page,limit).doOnSubscribe(new DoOnSubscribe<>(progressDialog))
                .subscribe(new Action1<RecordBean>() {
                    @Override
                    public void call(RecordBean bean) {
                        if (bean.getCode() == 200){
                            mView.onSuccess(bean.getData());
                        }else {
                            // Casts the view to RecordActivity to read the string resource, so
                            // this presenter works only with that view.
                            mView.onFail(((RecordActivity)mView).getString(R.string.error_request));
                        }
                    }
                }, new ErrorAction(mView,progressDialog) {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onFail(((RecordActivity)mView).getString(R.string.error_request));
                    }
                },new CompletedAction(progressDialog)));
    }
}
