/*
 * Runs the confirmation screen's two requests and routes their replies to the view. Each call
 * subscribes to the model's Observable, hands progressDialog to DoOnSubscribe when the
 * subscription starts, and registers the subscription with mRxManager. ErrorAction and
 * CompletedAction receive the view and the dialog for the error and completion paths.
 */
package com.fensaro.edc.module.apply.sidensure;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class SidEnsurePresenter extends BasePresenter<SidEnsureModel, SidEnsureContract.View> implements SidEnsureContract.Presenter {

    @Override
    public void getapplynumber(String api_token, String number_type, String school_number, String class_number, String college_id) {
        mRxManager.add(mModel.getapplynumber(api_token, number_type, school_number, class_number, college_id)
                .doOnSubscribe(new DoOnSubscribe<>(progressDialog))
                .subscribe(new Action1<ApplyDetilBean>() {
                    @Override
                    public void call(ApplyDetilBean applyDetilBean) {
                        // Only code 200 counts as success. Any other code passes the server's msg
                        // to onFail, so code 500 shows that message as a toast.
                        if (applyDetilBean.getCode() == 200) {
                            mView.onGetDetilSuccess(applyDetilBean.getData());
                        } else {
                            mView.onFail(applyDetilBean.getMsg());
                        }

                    }
                }
                        , new ErrorAction(mView, progressDialog)
                        , new CompletedAction(progressDialog)
                ))
        ;
    }

    @Override
    public void applynumber(String api_token, String id, String update_credit) {
        mRxManager.add(mModel.applynumber(api_token, id, update_credit)
                .doOnSubscribe(new DoOnSubscribe<>(progressDialog, "上传中"))
                .subscribe(new Action1<BaseRespond>() {
                    @Override
                    public void call(BaseRespond respond) {
                        // The upload reply is accepted when either field equals 200, so a body
                        // with code 0 and status 200 still reaches upLoadSuccess.
                        if (respond.getCode() == 200 || respond.getStatus() == 200) {
                            mView.upLoadSuccess();
                        } else {
                            mView.onFail(respond.getMsg());
                        }

                    }
                }
                        , new ErrorAction(mView, progressDialog)
                        , new CompletedAction(progressDialog)
                ))
        ;
    }
}
