/*
 * Wraps the two common-API calls used for resetting a password. Each request runs on a new
 * background thread, and its result is delivered on the Android main thread, so presenter
 * callbacks can touch views directly.
 */
package com.fensaro.edc.module.resetpwd;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.module.register.bean.SmsCodeBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPwdModel implements ResetPwdContract.Model {

    @Override
    public Observable<SmsCodeBean> getSmsCode(String mobile, String areas, String method_type) {
        // subscribeOn(Schedulers.newThread()) starts a fresh thread for each subscription; no pool
        // is shared between calls.
        return Networks.getInstance().getCommonApi()
                .getSmsCode( mobile, areas, method_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<BaseRespond> resetPassword(String mobile, String sms, String passwprd, String passwprd2) {
        return Networks.getInstance().getCommonApi()
                .resetPassword( mobile, sms, passwprd, passwprd2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
