/*
 * Submits the credit application through FITModel and maps the reply onto FITContract.View. Stream
 * errors go to ErrorAction with the view, and the subscription is registered with mRxManager.
 */
package com.fensaro.edc.module.apply.fit;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class FITPresenter extends BasePresenter<FITModel, FITContract.View> implements FITContract.Presenter{
    @Override
    public void softapply(String api_token, String starttime, String endtime, String days, int college_id, String course, String brief) {
        mRxManager.add(mModel.softapply(api_token,  starttime, endtime, days, college_id, course, brief)
                .subscribe(new Action1<BaseRespond>() {
                    @Override
                    public void call(BaseRespond baseRespond) {
                        // Either field equal to 200 counts as success, so a reply that sets only
                        // one of them still passes; otherwise the server's message goes to onFail.
                        if (baseRespond.getCode() == 200|| baseRespond.getStatus()==200) {
                            mView.onSuccess();
                        } else {
                            mView.onFail(baseRespond.getMsg());
                        }
                    }
                }, new ErrorAction(mView)));
    }

}
