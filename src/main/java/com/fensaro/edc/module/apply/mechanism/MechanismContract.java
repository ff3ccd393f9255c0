/*
 * Declares the MVP pieces for institution details. The model returns Observables for the detail
 * and apply-eligibility requests, and the presenter starts them. The view receives the details, an
 * error message, the open classes or a refusal message.
 */
package com.fensaro.edc.module.apply.mechanism;

import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import java.util.List;

import rx.Observable;

public interface MechanismContract {
    interface View extends BaseView {
        void onGetSuccess(MechanismBean.DataBean bean);

        void onFail(String msg);

        void canApply(List<IsApplyBean.SchoolClassBean> beans);

        void notApply(String msg);
    }


    interface Model extends BaseModel {
        Observable<MechanismBean> collegeinfo(int numbers);

        Observable<IsApplyBean> isapply(String api_token, int id, int course_type);
    }

    interface Presenter {
        void collegeinfo(int numbers);

        void isapply(String api_token, int id, int course_type);

    }
}
