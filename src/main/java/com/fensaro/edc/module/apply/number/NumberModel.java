/*
 * Wraps the two shared API calls used by the number-entry screen. The network request runs on a
 * new thread and its result is delivered on the Android main thread, so presenter callbacks can
 * update views directly. No result is cached here; each call builds a fresh Observable from the
 * shared Networks instance.
 */
package com.fensaro.edc.module.apply.number;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.module.apply.sid.QueryClsBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NumberModel implements NumberContract.Model {
    @Override
    public Observable<QueryClsBean> applyclass(String api_token, String number, int college_id) {
        // The request itself runs on a new thread, and its result is delivered on the main thread,
        // so the presenter can touch views directly.
        return Networks.getInstance().getCommonApi().applyclass(api_token,number,college_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseRespond> applyapi(String api_token, String phone) {
        return Networks.getInstance().getCommonApi().applyapi(api_token, phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
