/*
 * Fetches the list through the shared API client, running the request on a new thread and
 * delivering results on the Android main thread, so subscribers may touch views directly.
 */
package com.fensaro.edc.module.apply;

import com.fensaro.edc.api.Networks;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyModel implements ApplyContract.Model {
    @Override
    public Observable<ApplyBean> apply(String api_token, int page, int limit) {
        return Networks.getInstance().getCommonApi().apply(api_token,page,limit).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
