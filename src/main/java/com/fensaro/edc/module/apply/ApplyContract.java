/*
 * Declares the three MVP roles for loading the list: the presenter takes a token, page and limit,
 * the model returns the response as an Observable, and the view gets either the entries or an
 * error message.
 */
package com.fensaro.edc.module.apply;

import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ApplyContract {
    interface Presenter{
        void apply(String api_token , int page,int limit);
    }
    interface View extends BaseView{
        void onSuccess(List<ApplyBean.DataBean> data);

        void onFail(String msg);
    }
    interface Model extends BaseModel{
        Observable<ApplyBean> apply(String api_token , int page,int limit);
    }
}
