/*
 * Sends the credit application through the shared common API client. The request is subscribed on
 * a new thread and its result is delivered on the Android main thread, so the presenter's
 * callbacks can update views directly.
 */
package com.fensaro.edc.module.apply.fit;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.common.BaseRespond;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FITModel implements FITContract.Model{
    @Override
    public Observable<BaseRespond> softapply(String api_token, String starttime, String endtime, String days, int college_id, String course, String brief) {
        return Networks.getInstance().getCommonApi()
                .softapply(api_token, starttime, endtime, days, college_id, course, brief)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
