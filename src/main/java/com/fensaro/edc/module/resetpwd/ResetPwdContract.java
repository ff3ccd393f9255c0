/*
 * Ties the reset-password feature together. Model returns Rx Observables for the SMS-code and
 * reset requests, and Presenter offers the same calls with no return value. Presenter reports each
 * outcome through View's success and fail callbacks.
 */
package com.fensaro.edc.module.resetpwd;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.module.register.bean.SmsCodeBean;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import rx.Observable;

public interface ResetPwdContract {
    interface View extends BaseView{

        void onGetSMSCodeSuccess();

        void onResetPasswordSuccess();

        void onFail(String msg);
    }
    interface Model extends BaseModel{
        /**
         * The activity passes areas as "00" plus the country digits, and method_type as "reset".
         */
        Observable<SmsCodeBean> getSmsCode(String mobile, String areas, String method_type);

        Observable<BaseRespond> resetPassword(String mobile, String sms, String passwprd, String passwprd2);
    }
    interface Presenter{
        void getSmsCode(String mobile, String areas, String method_type);

        void resetPassword(String mobile, String sms, String passwprd, String passwprd2);
    }

}
