/*
 * Declares the final transfer step. The model returns an Observable of RespondBean for the token,
 * recipient number, amount and remark, and the view gets either a plain success or a failure
 * message.
 */
package com.fensaro.edc.module.bank.outensure;

import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import rx.Observable;

public interface OutEnsureContract {
    interface Model extends BaseModel {
        // 确定转账
        Observable<RespondBean> goTransferAccounts(
                String api_token,
                String transfer_numbers,
                String transfer_number,
                String remarks
        );
    }

    interface View extends BaseView {
        void onSuccess();
        void onFail(String msg);
    }

    interface Presenter {
        // 确定转账
        void goTransferAccounts(
                String api_token,
                String transfer_numbers,
                String transfer_number,
                String remarks
        );
    }
}
