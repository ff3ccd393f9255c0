/*
 * Declares the roles for the credit-confirmation screen. The presenter's two calls mirror the
 * model's two Observable calls with the same arguments. The view receives the loaded detail, a
 * failure message or the upload result, and the presenter turns each successful reply into one of
 * these callbacks.
 */
package com.fensaro.edc.module.apply.sidensure;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import rx.Observable;

public interface SidEnsureContract {
    interface View extends BaseView{
        void onGetDetilSuccess(ApplyDetilBean.DataBean bean);
        void onFail(String msg);
        void upLoadSuccess();
    }
    interface Presenter{
        void getapplynumber(String api_token, String number_type, String school_number, String class_number, String college_id);
        void applynumber(String api_token, String id, String update_credit);
    }
    interface Model extends BaseModel{
        Observable<ApplyDetilBean> getapplynumber(String api_token, String number_type, String school_number, String class_number, String college_id);
        Observable<BaseRespond> applynumber(String api_token, String id, String update_credit);

    }
}
