/*
 * Declares the MVP pieces for the credit application. The view gets a success callback or an error
 * message, the presenter takes the form values, and the model returns the server reply as an
 * Observable of BaseRespond.
 */
package com.fensaro.edc.module.apply.fit;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import rx.Observable;

public interface FITContract {
    interface View extends BaseView {
        void onSuccess();
        void onFail(String msg);
    }

    interface Presenter {
        void softapply(String api_token,String starttime,String endtime,String days,int college_id,String course,String brief);
    }

    interface Model extends BaseModel {
        Observable<BaseRespond> softapply(String api_token, String starttime, String endtime, String days, int college_id, String course, String brief);
    }
}
