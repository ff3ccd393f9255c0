/*
 * Declares the three roles of the login screen: a model that sends the login request and stores
 * the signed-in user, a presenter that drives login and saving, and a view that is told of
 * success, or of failure with a message.
 */
package com.fensaro.edc.module.login;

import android.content.Context;

import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import rx.Observable;

public interface LoginContract {

    /**
     * 逻辑层必须实现该接口
     */
    interface Modle extends BaseModel {

        /**
         * 登录请求
         */
        Observable<User> login(String account, String pwd);

        <T> boolean saveUser(Context context,T t);


    }

    /**
     * Presenter中必须执行的业务逻辑都在该接口中
     */
    interface Presenter {

        /**
         * 登录业务方法
         */
        void login(String account, String pwd);

        /**
         * 保存用户信息到本地文件
         */
        <T> void saveUser(T t);
    }

    /**
     * 交互层必须实现该接口
     */
    interface View extends BaseView {
        /**
         * 登录成功后该执行的交互逻辑
         */
        void onSuccess();

        /**
         * 登录失败后该执行的交互逻辑写在此接口中
         */
        void onFail(String msg);
    }

}
