/*
 * Implements the login model by sending the login request through the shared network client and
 * saving the returned user data to shared preferences.
 */
package com.fensaro.edc.module.login;

import android.content.Context;

import com.fensaro.edc.api.Networks;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.utils.SharePreferencesHelper;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModle implements LoginContract.Modle {

    @Override
    public Observable<User> login(String account, String pwd) {
        // The account is passed as both of the first two request arguments; the request runs on a
        // new thread and its result is delivered on the Android main thread.
        return Networks.getInstance().getCommonApi().login(account, account, pwd).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
    }

    @Override
    public <T> boolean saveUser(Context context, T t) {
        boolean b = false;
        try {
            SharePreferencesHelper.getInstance(context).putString("avatar", ((User.DataBean) t).getAvatar());
            // The avatar is stored before the object, so it stays saved even if this write fails;
            // an IOException leaves b false.
            b = SharePreferencesHelper.getInstance(context).saveSerializableObject("user",t);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;

    }
}
