/*
 * Contract for the transfer record screen: the model returns an Observable of RecordBean for a
 * token, page and limit, the presenter takes the same arguments, and the view gets either the
 * record list or an error message.
 */
package com.fensaro.edc.module.bank.record;

import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 转账记录契约类
 */

public interface RecordContract {
    interface View extends BaseView {
        // 成功时返回数据
        void onSuccess(List<RecordBean.DataBean> bean);
        // 失败时返回
        void onFail(String msg);
    }

    /*
        Model
     */
    interface Model extends BaseModel {
        Observable<RecordBean> getRecord(String api_token,int page,int limit);
    }

    interface Presenter {
        void getRecord(String api_token,int page,int limit);
    }
}
