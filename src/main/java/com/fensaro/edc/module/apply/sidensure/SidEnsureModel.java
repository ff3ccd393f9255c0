/*
 * Wraps the confirmation screen's two network calls. Each one builds its request through the
 * shared Networks API with the arguments passed unchanged, runs it on a fresh thread, and delivers
 * the result on the Android main thread so the presenter can update views directly.
 */
package com.fensaro.edc.module.apply.sidensure;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.common.BaseRespond;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SidEnsureModel implements SidEnsureContract.Model {
    @Override
    public Observable<ApplyDetilBean> getapplynumber(String api_token, String number_type, String school_number, String class_number, String college_id) {
        // Schedulers.newThread starts a separate thread for each subscription, so every load or
        // submit gets its own worker.
        return Networks.getInstance().getCommonApi().getapplynumber(api_token, number_type, school_number, class_number, college_id)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<BaseRespond> applynumber(String api_token, String id, String update_credit) {
        return Networks.getInstance().getCommonApi().applynumber(api_token, id, update_credit)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
