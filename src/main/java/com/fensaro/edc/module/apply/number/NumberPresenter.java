/*
 * Subscribes to the model's two requests and turns each response into a view callback. A response
 * code of 200 counts as success. Any other code calls the fail callback with the server's message.
 * A stream error, as opposed to a non-200 response, goes to ErrorAction with the view. Each
 * subscription is added to mRxManager, which BasePresenter provides.
 */
package com.fensaro.edc.module.apply.number;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.module.apply.sid.QueryClsBean;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;

public class NumberPresenter extends BasePresenter<NumberModel, NumberContract.View> implements NumberContract.Presenter {
    @Override
    public void applyclass(String api_token, String number, int college_id) {
        mRxManager.add(mModel.applyclass(api_token, number, college_id)
                .subscribe(new Action1<QueryClsBean>() {
                    @Override
                    public void call(QueryClsBean queryClsBean) {
                        // Only code 200 counts as success, and the data list is passed on as
                        // returned. Any other code passes the server's msg to applyclassFail.
                        if (queryClsBean.getCode() == 200) {
                            mView.applyclassSuccess(queryClsBean.getData());
                        } else {
                            mView.applyclassFail(queryClsBean.getMsg());
                        }
                    }
                }, new ErrorAction(mView)));

    }

    @Override
    public void applyapi(String api_token, String phone) {
        mRxManager.add(mModel.applyapi(api_token, phone).subscribe(
                new Action1<BaseRespond>() {
                    @Override
                    public void call(BaseRespond baseRespond) {
                        // The same 200 rule applies, but a successful response carries no data on
                        // to the view.
                        if (baseRespond.getCode() == 200) {
                            mView.applyapiSuccess();
                        } else {
                            mView.applyapiFail(baseRespond.getMsg());
                        }
                    }
                },new ErrorAction(mView)
        ));
    }
}
