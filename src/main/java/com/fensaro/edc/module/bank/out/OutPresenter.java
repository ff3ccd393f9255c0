/*
 * Runs the pre-transfer check and turns its result into view callbacks: a response code of 200
 * calls onSuccess with the bean, and any other code calls onFail with the server message. The
 * subscription is registered with mRxManager, and the progress dialog is handed to the subscribe,
 * error and completion handlers.
 */
package com.fensaro.edc.module.bank.out;

import com.fensaro.edc.module.bank.out.bean.TransferBean;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class OutPresenter extends BasePresenter<OutModel, OutContract.View> implements OutContract.Presenter {


    @Override
    public void transferAccounts(String api_token, String transfer_numbers, String transfer_number, String remarks, String transfer_password) {
        mRxManager.add(mModel.transferAccounts(api_token,transfer_numbers,transfer_number,remarks,transfer_password)
        .doOnSubscribe(new DoOnSubscribe<>(progressDialog))
        .subscribe(new Action1<TransferBean>() {
            @Override
            public void call(TransferBean transferBean) {
                // Only code 200 counts as success; request errors go to ErrorAction, not to this
                // branch.
                if (transferBean.getCode() == 200) {
                    mView.onSuccess(transferBean);
                } else {
                    mView.onFail(transferBean.getMsg());
                }
            }
        },new ErrorAction(mView,progressDialog),new CompletedAction(progressDialog)));
    }
}
