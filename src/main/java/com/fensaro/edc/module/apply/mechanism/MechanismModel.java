/*
 * Builds the two institution requests on the shared common API client. In RxJava the position of
 * subscribeOn in the chain does not matter, so each request runs on a new thread. observeOn still
 * delivers the results on the Android main thread for the presenter's callbacks.
 */
package com.fensaro.edc.module.apply.mechanism;

import com.fensaro.edc.api.Networks;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MechanismModel implements MechanismContract.Model {
    @Override
    public Observable<MechanismBean> collegeinfo(int numbers) {
        return Networks.getInstance().getCommonApi()
                .collegeinfo(numbers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<IsApplyBean> isapply(String api_token, int id, int course_type) {
        return Networks.getInstance().getCommonApi()
                .isapply(api_token, id, course_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
