/*
 * Wraps the common API's pre-transfer check call. The request runs on a new thread and the
 * TransferBean is delivered on the Android main thread, so the presenter can update views
 * directly.
 */
package com.fensaro.edc.module.bank.out;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.module.bank.out.bean.TransferBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OutModel implements OutContract.Model {

    @Override
    public Observable<TransferBean> transferAccounts(String api_token, String transfer_numbers, String transfer_number, String remarks, String transfer_password) {
        return Networks.getInstance().getCommonApi().transferAccounts(api_token,transfer_numbers,transfer_number,remarks,transfer_password)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
