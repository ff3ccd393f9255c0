/*
 * Exposes the registration and SMS-code endpoints of the shared network API as Observables for
 * RegisterPresenter. Each call does its work on a new thread and emits on the Android main thread,
 * so the presenter's callbacks can update the view directly.
 */
package com.fensaro.edc.module.register;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.module.register.bean.RespondBean;
import com.fensaro.edc.module.register.bean.SmsCodeBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<RespondBean> register(String username, String password, String repassword, String verification, String name,String sex) {

        return Networks.getInstance().getCommonApi().register(username, password, repassword, verification, name, sex).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<SmsCodeBean> getSmsCode(String mobile, String areas, String type) {
        // RegisterActivity passes "register" as type, which the server uses to tell this code
        // request apart from other kinds.
        return Networks.getInstance().getCommonApi().getSmsCode(mobile, areas, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
    }
}
