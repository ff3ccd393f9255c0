/*
 * Declares the MVP contract for the number-entry screen. The presenter starts either a class
 * lookup or a phone-only application, and the model returns each as an Observable of the server
 * response. The view receives a success or fail callback for each of the two requests.
 */
package com.fensaro.edc.module.apply.number;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.module.apply.sid.QueryClsBean;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import java.util.List;

import rx.Observable;

public interface NumberContract {
    interface View extends BaseView {

        /**
         * Receives the class list from a response whose code is 200.
         */
        void applyclassSuccess(List<QueryClsBean.DataBean> beans);

        void applyclassFail(String msg);

        void applyapiSuccess();

        void applyapiFail(String msg);
    }

    interface Model extends BaseModel {
        Observable<QueryClsBean> applyclass(String apiToken, String sid, int id);

        Observable<BaseRespond> applyapi(String apiToken, String phone);
    }

    interface Presenter {

        /**
         * NumberActivity passes the typed number as phone and the institution id as college_id.
         */
        void applyclass(String api_token, String phone, int college_id);

        void applyapi(String api_token, String phone);
    }
}
