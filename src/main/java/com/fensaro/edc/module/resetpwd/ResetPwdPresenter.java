/*
 * Subscribes to the model's Observables and turns each response into a View callback. Each
 * subscription is added to mRxManager, which detachVM clears, so nothing is delivered to a
 * detached view. Stream errors go to ErrorAction, which is given the view.
 */
package com.fensaro.edc.module.resetpwd;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.module.register.bean.SmsCodeBean;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class ResetPwdPresenter extends BasePresenter<ResetPwdModel, ResetPwdContract.View> implements ResetPwdContract.Presenter {
    @Override
    public void getSmsCode(String mobile, String areas, String method_type) {
        mRxManager.add(mModel.getSmsCode( mobile, areas, method_type).subscribe(new Action1<SmsCodeBean>() {
            @Override
            public void call(SmsCodeBean bean) {
                // Only status 200 counts as success here; any other status passes the server's msg
                // to onFail.
                if (bean.getStatus()==200){
                    mView.onGetSMSCodeSuccess();
                }else{
                    mView.onFail(bean.getMsg());
                }
            }
        }, new ErrorAction(mView)));
    }

    @Override
    public void resetPassword(String mobile, String sms, String passwprd, String passwprd2) {
        mRxManager.add(mModel.resetPassword(mobile, sms, passwprd, passwprd2).subscribe(new Action1<BaseRespond>() {
            @Override
            public void call(BaseRespond bean) {
                // The reset succeeds if either status or code equals 200. It fails only when
                // neither does, for example status 0 and code 200 still succeeds.
                if (bean.getStatus()!=200&&bean.getCode()!=200){
                    mView.onFail(bean.getMsg());
                }else{
                    mView.onResetPasswordSuccess();
                }
            }
        }, new ErrorAction(mView)));
    }

}
