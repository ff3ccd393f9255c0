/*
 * Loads home screen data and credit details through HomeModel and passes the outcome to the view.
 * getHomeInfo makes two requests in a chain: the first only reports how many records exist, and
 * the second asks for that many so a single response holds them all. Each subscription is
 * registered with mRxManager. Only seecredit shows the progress dialog during its request.
 */
package com.fensaro.edc.module.home;

import com.fensaro.edc.R;
import com.fensaro.edc.module.home.bean.HomeInfoBean;
import com.fensaro.edc.module.home.bean.ItemInfoBean;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class HomePresenter extends BasePresenter<HomeModel, HomeContract.View> implements HomeContract.Presenter {



    @Override
    public void getHomeInfo(final String api_token, final int page, final int limit) {
        // Example: with page 1 and limit 10, a response whose count is 37 triggers a second
        // request for page 1 with limit 37, and only that second response reaches the subscriber
        // below.
        mRxManager.add(mModel.getHomeInfo(api_token,page,limit).flatMap(new Func1<HomeInfoBean, Observable<HomeInfoBean>>() {
            @Override
            public Observable<HomeInfoBean> call(HomeInfoBean homeInfoBean) {
                int count = homeInfoBean.getCount();
                return mModel.getHomeInfo(api_token,page,count);
            }
        }).subscribe(new Action1<HomeInfoBean>() {
            @Override
            public void call(HomeInfoBean baseRespond) {
                    // A code other than 200 is treated as failure and reported with a fixed error
                    // string, not the server's message.
                    if(baseRespond.getCode() == 200){
                        mView.onSuccess(baseRespond);
                    }else {
                        // Getting the message requires the view to be a HomeFragment. Any other
                        // implementation of HomeContract.View would fail this cast.
                        mView.onFail(((HomeFragment) mView).getContext().getString(R.string.error_request));
                    }
            }
        },new ErrorAction(mView){
            @Override
            public void call(Throwable throwable) {
                // Overriding call replaces ErrorAction's own handling, so a network error on
                // either request produces the same message as a bad code.
                mView.onFail(((HomeFragment) mView).getContext().getString(R.string.error_request));
            }
        }));
    }

    @Override
    public void seecredit(String api_token, String college_id) {
        // The same progressDialog goes to the subscribe hook, the error action and the completion
        // action, so it is shown when the request starts and handled again on either outcome.
        mRxManager.add(mModel.seecredit(api_token,college_id)
                .doOnSubscribe(new DoOnSubscribe<>(progressDialog)).subscribe(new Action1<ItemInfoBean>() {
                    @Override
                    public void call(ItemInfoBean baseRespond) {
                        if(baseRespond.getCode() == 200){
                            mView.seecreditSuccess(baseRespond.getData());
                        }else {
                            // Unlike getHomeInfo, a failure here shows the message sent by the
                            // server.
                            mView.onFail(baseRespond.getMsg());
                        }
                    }
                },new ErrorAction(mView,progressDialog),new CompletedAction(progressDialog)));
    }
}
