/*
 * Declares the MVP pieces of the pre-transfer check. The model returns an Observable of
 * TransferBean, the presenter takes the same five arguments, and the view receives either the bean
 * or a failure message. Arguments are positional: the second is the recipient number and the third
 * is the amount.
 */
package com.fensaro.edc.module.bank.out;

import com.fensaro.edc.module.bank.out.bean.TransferBean;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import rx.Observable;

public interface OutContract {
    interface Model extends BaseModel {
        // 转账前的验证
        Observable<TransferBean> transferAccounts(
                String api_token,
                String transfer_numbers,
                String transfer_number,
                String remarks,
                String transfer_password
        );
    }

    interface View extends BaseView {
        void onSuccess(TransferBean bean);
        void onFail(String msg);
    }

    interface Presenter {
        // 转账前的验证
        void transferAccounts(
                String api_token,
                String transfer_numbers,
                String transfer_number,
                String remarks,
                String transfer_password
        );
    }
}
