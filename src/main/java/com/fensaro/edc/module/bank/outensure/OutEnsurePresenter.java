/*
 * Submits the final transfer and maps the RespondBean onto the view: code 200 calls onSuccess, and
 * any other code calls onFail with the server message. As in the check step, the subscription goes
 * into mRxManager, and the progress dialog is shared by the subscribe, error and completion
 * handlers.
 */
package com.fensaro.edc.module.bank.outensure;

import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class OutEnsurePresenter extends BasePresenter<OutEnsureModel, OutEnsureContract.View> implements OutEnsureContract.Presenter {

    @Override
    public void goTransferAccounts(String api_token, String transfer_numbers, String transfer_number, String remarks) {
        mRxManager.add(
                mModel.goTransferAccounts(api_token, transfer_numbers, transfer_number, remarks)
                        .doOnSubscribe(new DoOnSubscribe<>(progressDialog))
                        .subscribe(new Action1<RespondBean>() {
                            @Override
                            public void call(RespondBean bean) {
                                // Only code 200 switches the screen to its success state; request
                                // errors are left to ErrorAction.
                                if (bean.getCode() == 200) {
                                    mView.onSuccess();
                                } else {
                                    mView.onFail(bean.getMsg());
                                }
                            }
                        }, new ErrorAction(mView, progressDialog), new CompletedAction(progressDialog))
        );
    }
}
