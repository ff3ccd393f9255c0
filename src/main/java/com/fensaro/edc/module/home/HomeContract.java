/*
 * Contract for the home screen: the model returns an Observable of home info for a token, page and
 * limit, and of item details for a token and college id; the presenter takes the same arguments,
 * and the view gets home info, an item detail list or an error message.
 */
package com.fensaro.edc.module.home;

import com.fensaro.edc.module.home.bean.HomeInfoBean;
import com.fensaro.edc.module.home.bean.ItemInfoBean;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * 首页契约类
 */

public interface HomeContract {
    interface View extends BaseView {
        // 成功时返回数据
        void onSuccess(HomeInfoBean bean);
        // 失败时返回
        void onFail(String msg);
        void seecreditSuccess(List<ItemInfoBean.DataBean> list);
    }

    /*
        Model
     */
    interface Model extends BaseModel {
        Observable<HomeInfoBean> getHomeInfo(String api_token, int page, int limit);
        Observable<ItemInfoBean> seecredit(String api_token, String college_id);
    }

    interface Presenter {
        void getHomeInfo(String api_token, int page, int limit);
        void seecredit(String api_token, String college_id);
    }
}
