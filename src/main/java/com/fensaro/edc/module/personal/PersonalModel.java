/*
 * Wraps the shared network API's personal-info, profile-update and SMS-code calls as RxJava
 * Observables for the personal screen's presenter. Each call does its network work on a new thread
 * and delivers results on the Android main thread, so subscribers can touch views directly.
 * Nothing is shared between calls except the Networks singleton.
 */
package com.fensaro.edc.module.personal;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.module.personal.bean.PersonalInfo;
import com.fensaro.edc.module.personal.bean.UpdateBackBean;
import com.fensaro.edc.module.register.bean.SmsCodeBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalModel implements PersonalContract.Model {


    @Override
    public Observable<PersonalInfo> getPersonalInfo(String apitoken, int user_id) {
        // subscribeOn places the upstream request on a new thread wherever it sits in the chain,
        // and observeOn moves later emissions to the main thread, so this order gives the same
        // effect as the reversed order in UpdatePersonInfo.
        return Networks.getInstance().getCommonApi().getPersonalInfo(apitoken, user_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<UpdateBackBean> UpdatePersonInfo(String apitoken, String mobile, String email,
                                                       String idcard, String sex, String country, String city, String transfer_password, String avatar, String transfer) {
        return Networks.getInstance().getCommonApi().UpdatePersonInfo(apitoken, mobile, email, idcard, sex, country, city, transfer_password, avatar, transfer).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SmsCodeBean> getSmsCode(String mobile, String areas, String type) {
        // Only the type argument tells the server what the code is for, and the caller chooses it.
        return Networks.getInstance().getCommonApi().getSmsCode(mobile, areas, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
    }
}
