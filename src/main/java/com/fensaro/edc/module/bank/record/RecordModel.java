/*
 * Fetches one page of transfer records from the shared network API, running the request on a new
 * thread and delivering the result on the Android main thread so callbacks can update views.
 */
package com.fensaro.edc.module.bank.record;

import com.fensaro.edc.api.Networks;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordModel implements RecordContract.Model {

    @Override
    public Observable<RecordBean> getRecord(String api_token, int page, int limit) {
        return Networks.getInstance().getCommonApi().getRecord_transfer(api_token, page, limit)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
    }
}
