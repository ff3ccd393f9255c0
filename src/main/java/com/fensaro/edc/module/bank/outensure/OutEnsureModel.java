/*
 * Wraps the common API's final transfer call. The request runs on a new thread and results arrive
 * on the main thread; the swapped operator order has the same effect as in OutModel.
 */
package com.fensaro.edc.module.bank.outensure;

import com.fensaro.edc.api.Networks;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OutEnsureModel implements OutEnsureContract.Model {
    @Override
    public Observable<RespondBean> goTransferAccounts(String api_token, String transfer_numbers, String transfer_number, String remarks) {
        return Networks.getInstance().getCommonApi()
                .goTransferAccounts(api_token,transfer_numbers,transfer_number,remarks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
