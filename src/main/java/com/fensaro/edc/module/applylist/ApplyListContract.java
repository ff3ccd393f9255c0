/*
 * Defines the roles for the application-list screen. The presenter pages records by token, page
 * and limit and revokes one by id, the model returns both as Observables, and the view gets the
 * list, a failure message or a revoke confirmation.
 */
package com.fensaro.edc.module.applylist;

import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ApplyListContract {
    interface View extends BaseView {
        public void onSuccess(List<ApplyListBean.DataBean> list);

        void onFail(String msg);

        void revokeSuccess();

    }

    interface Presenter {
        void userapply(String api_token, int page, int limit);

        void applyRevoke(String api_token, int apply);
    }

    interface Model extends BaseModel {
        Observable<ApplyListBean> userapply(String api_token, int page, int limit);

        Observable<RevokeBean> applyRevoke(String api_token, int apply);
    }
}
