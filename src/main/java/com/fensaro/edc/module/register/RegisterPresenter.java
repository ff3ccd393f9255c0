/*
 * Subscribes to RegisterModel and turns each response into a RegisterContract.View callback.
 * Subscriptions are held in mRxManager, and transport errors go to ErrorAction with the view.
 */
package com.fensaro.edc.module.register;

import android.text.TextUtils;

import com.fensaro.edc.module.register.bean.RespondBean;
import com.fensaro.edc.module.register.bean.SmsCodeBean;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterContract.View> implements RegisterContract.Presenter {


    @Override
    public void register(String username, String password, String repassword, String verification, String name,String sex) {

        mRxManager.add(mModel.register(username, password, repassword, verification, name,sex).subscribe(new Action1<RespondBean>() {
            @Override
            public void call(RespondBean respondBean) {
                // The code is compared as the string "200", unlike the numeric status checks
                // elsewhere, and a null code would throw here.
                if(respondBean.getCode().equals("200")){
                    mView.registerSuccess();
                }else {
                    // On failure the server puts field-specific messages inside data's mobile and
                    // password fields. The mobile message is shown when it is non-empty, otherwise
                    // the password message, which may itself be empty. A null data object would
                    // throw.
                    String mobile = respondBean.getData().getMobile();

                    String msg=respondBean.getData().getPassword();
                    if(TextUtils.isEmpty(mobile)){
                        mView.registerFail(msg);
                    }else {
                        mView.registerFail(mobile);
                    }

                }
            }
        }, new ErrorAction(mView)));

    }

    @Override
    public void getSmsCode(String mobile, String areas, String type) {


        mRxManager.add(mModel.getSmsCode(mobile, areas, type).subscribe(new Action1<SmsCodeBean>() {
            @Override
            public void call(SmsCodeBean smsCodeBean) {
                // The server message is shown whatever the status, so success and rejection both
                // end up as a toast.
                mView.notifySms(smsCodeBean.getMsg());


            }
        }, new ErrorAction(mView)));

    }
}
