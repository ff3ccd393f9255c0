/*
 * Drives the personal screen: each method subscribes to a model or network Observable and maps the
 * response onto a view callback, treating 200 as success and passing the server message otherwise.
 * Transport errors go to ErrorAction. Both updateAvatar overloads chain three steps: fetch an
 * upload token, upload the image through UploadManagerUtils, then register the returned URL with
 * uploadavatar. An empty URL becomes a null item that the subscriber reports as failure. The
 * avatar paths cast mView to PersonalFragment to get a Context, so they work only with that view.
 */
package com.fensaro.edc.module.personal;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.api.UploadManagerUtils;
import com.fensaro.edc.module.applylist.RevokeBean;
import com.fensaro.edc.module.login.bean.TokenBean;
import com.fensaro.edc.module.personal.bean.PersonalInfo;
import com.fensaro.edc.module.personal.bean.UpdateBackBean;
import com.fensaro.edc.module.register.bean.SmsCodeBean;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.ErrorAction;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every subscription, the two avatar chains' too, is added to mRxManager.
 */
public class PersonalPresenter extends BasePresenter<PersonalModel, PersonalContract.View> implements PersonalContract.Presenter {


    @Override
    public void getSmsCode(String mobile, String areas, String type) {
        mRxManager.add(mModel.getSmsCode(mobile, areas, type).subscribe(new Action1<SmsCodeBean>() {
            @Override
            public void call(SmsCodeBean smsCodeBean) {
                if (smsCodeBean.getStatus() == 200) {
                    mView.onGetSMSCodeSuccess();
                } else {

                    // An SMS-code failure is reported through updateFail, the same callback a
                    // failed profile update uses.
                    mView.updateFail(smsCodeBean.getMsg());
                }
            }
        }, new ErrorAction(mView)));

    }

    @Override
    public void getPersonalInfo(String apitoken, int user_id) {

        mRxManager.add(mModel.getPersonalInfo(apitoken, user_id).subscribe(new Action1<PersonalInfo>() {
            @Override
            public void call(PersonalInfo personalInfo) {
                if(personalInfo.getStatus()==200){
                    mView.onGetInfoSuccess(personalInfo.getData());
                }else {
                    mView.onGetFail(personalInfo.getMsg());
                }
            }
        }, new ErrorAction(mView)));
    }

    @Override
    public void UpdatePersonInfo(String apitoken, String mobile, String email, String idcard, String sex, String country, String city, String transfer_password, String avatar, String transfer) {

        mRxManager.add(mModel.UpdatePersonInfo(apitoken, mobile, email, idcard, sex, country, city, transfer_password, avatar, transfer).subscribe(new Action1<UpdateBackBean>() {
            @Override
            public void call(UpdateBackBean updateBackBean) {
                // This response is judged by getCode, while the info and SMS responses are judged
                // by getStatus.
                if (updateBackBean.getCode() == 200) {
                    mView.updateSuccess();
                } else {
                    mView.updateFail(updateBackBean.getMsg());
                }

            }
        }, new ErrorAction(mView)));

    }

    @Override
    public void updateAvatar(final String api_token,final File file) {

        // getToken is subscribed on a new thread, and the observeOn that follows runs the flatMap
        // on another new thread. The upload inside returns its URL directly, so it blocks that
        // thread rather than the main thread. Errors here go to an ErrorAction built with the
        // presenter, not the view.
        mRxManager.add(Networks.getInstance().getCommonApi().getToken()
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<TokenBean, Observable<RevokeBean>>() {
                    @Override
                    public Observable<RevokeBean> call(TokenBean tokenBean) {
                        String token = tokenBean.getUptoken();
                        // An empty or null URL means the upload produced nothing to register.
                        String url=UploadManagerUtils.getInstance().uploadAvatar(((PersonalFragment)mView).getContext(),token,file);
                        if(TextUtils.isEmpty(url)){
                            // Emitting a single null instead of an error routes the failure to the
                            // onNext handler below, which maps null to updateAvatarFail.
                            return Observable.just(null);
                        }
                        return Networks.getInstance().getCommonApi().uploadavatar(api_token, url);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RevokeBean>() {
            @Override
            public void call(RevokeBean revokeBean) {
                // A null item comes only from the empty-URL branch of the flatMap.
                if(revokeBean==null){
                    mView.updateAvatarFail();
                }else {
                    if(revokeBean.getStatus()==200){
                        mView.updateAvatarSuccess();
                    }else {
                        mView.updateAvatarFail();
                    }
                }
            }
        },new ErrorAction(this)));

    }

    @Override
    public void updateAvatar(final String api_token,final Bitmap bitmap,String fileName) {

        mRxManager.add(Networks.getInstance().getCommonApi().getToken()
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<TokenBean, Observable<RevokeBean>>() {
                    @Override
                    public Observable<RevokeBean> call(TokenBean tokenBean) {

                        String token = tokenBean.getUptoken();

                        // The upload name is the current time in milliseconds followed by ".jpg",
                        // so two uploads in the same millisecond would get the same name.
                        String url=UploadManagerUtils.getInstance().uploadAvatar(((PersonalFragment)mView).getContext(),token,bitmap,System.currentTimeMillis()+".jpg");

                        if(TextUtils.isEmpty(url)){
                            return Observable.just(null);
                        }
                        return Networks.getInstance().getCommonApi().uploadavatar(api_token,url);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RevokeBean>() {
            @Override
            public void call(RevokeBean bean) {
                if(bean==null){
                    mView.updateAvatarFail();
                }else {
                    if(bean.getStatus()==200){
                        mView.updateAvatarSuccess();
                    }else {
                        mView.updateAvatarFail();
                    }
                }
            }
        },new ErrorAction(this)));
    }


}
