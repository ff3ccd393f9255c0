/*
 * Builds the list and revoke requests through the shared Networks API with the arguments passed
 * unchanged. Each runs on a fresh thread and delivers its result on the Android main thread, so
 * the fragment can update its views from the callbacks.
 */
package com.fensaro.edc.module.applylist;

import com.fensaro.edc.api.Networks;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyListModel implements ApplyListContract.Model {
    @Override
    public Observable<ApplyListBean> userapply(String api_token, int page, int limit) {
        return Networks.getInstance().getCommonApi().userapply(api_token, page, limit).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RevokeBean> applyRevoke(String api_token, int apply) {
        return Networks.getInstance().getCommonApi().applyRevoke(api_token, apply).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
