/*
 * Runs the institution detail and apply-eligibility requests and maps each reply onto the view.
 * Both pipelines hand progressDialog to the subscribe, error and completion handlers and register
 * their subscription with mRxManager. Stream errors go to ErrorAction.
 */
package com.fensaro.edc.module.apply.mechanism;

import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

/**
 * 此类描述的是 机构详情的Presenter
 **/
public class MechanismPresenter extends BasePresenter<MechanismModel, MechanismContract.View> implements MechanismContract.Presenter {
    @Override
    public void collegeinfo(int numbers) {
        mRxManager.add(mModel.collegeinfo(numbers)
                .doOnSubscribe(new DoOnSubscribe<>(progressDialog))
                .subscribe(new Action1<MechanismBean>() {
                    @Override
                    public void call(MechanismBean bean) {
                        // Detail replies are judged by status, while the eligibility replies below
                        // are judged by code; a value other than 200 passes the server's message
                        // to onFail.
                        if (bean.getStatus() == 200) {
                            mView.onGetSuccess(bean.getData());
                        } else {
                            mView.onFail(bean.getMsg());
                        }
                    }
                }, new ErrorAction(mView, progressDialog), new CompletedAction(progressDialog)));
    }

    @Override
    public void isapply(String api_token, int id, int course_type) {
        mRxManager.add(mModel.isapply(api_token, id, course_type)
                .doOnSubscribe(new DoOnSubscribe<>(progressDialog))
                .subscribe(new Action1<IsApplyBean>() {
                    @Override
                    public void call(IsApplyBean bean) {
                        // Code 200 passes the class list, which may be null or empty, to canApply;
                        // any other code sends the message to notApply.
                        if (bean.getCode() == 200) {
                            mView.canApply(bean.getSchool_class());
                        } else {
                            mView.notApply(bean.getMsg());
                        }
                    }
                }, new ErrorAction(mView, progressDialog), new CompletedAction(progressDialog)));
    }
}
