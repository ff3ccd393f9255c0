/*
 * Fetches home data and a college's credit items through the shared common API. Each call runs on
 * a new background thread and delivers its result on the Android main thread.
 */
package com.fensaro.edc.module.home;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.module.home.bean.HomeInfoBean;
import com.fensaro.edc.module.home.bean.ItemInfoBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModel implements HomeContract.Model {


    /**
     * A new thread is started for each subscription, and results come back on the main thread so
     * subscribers can update views directly.
     */
    @Override
    public Observable<HomeInfoBean> getHomeInfo(String api_token,int page,int limit) {
        return Networks.getInstance().getCommonApi().getHomeInfo(api_token,page,limit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemInfoBean> seecredit(String api_token, String college_id) {
        return Networks.getInstance().getCommonApi().seecredit(api_token,college_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
