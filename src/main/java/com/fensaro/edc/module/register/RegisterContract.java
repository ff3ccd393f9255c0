/*
 * Defines the registration screen's three roles: the view's result callbacks, the presenter's user
 * actions, and the model's network calls, which return Observables. Presenter and Model take the
 * same parameters, so the presenter passes arguments straight through.
 */
package com.fensaro.edc.module.register;

import com.fensaro.edc.module.register.bean.RespondBean;
import com.fensaro.edc.module.register.bean.SmsCodeBean;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import rx.Observable;

public interface RegisterContract {
    interface Presenter {
        /**
         * RegisterActivity fills username with the phone number and sex with "1" or "0".
         */
        void register(String username, String password, String repassword, String verification, String name,String sex);

        void getSmsCode(String mobile, String areas, String type);
    }

    interface Model extends BaseModel {
        Observable<RespondBean> register(String username, String password, String repassword, String verification, String name,String sex);

        Observable<SmsCodeBean> getSmsCode(String mobile, String areas, String type);
    }

    interface View extends BaseView {
        void notifySms(String msg);

        void registerSuccess();

        void registerFail(String msg);


    }
}
