/*
 * Runs the login flow: it subscribes to the model's request while showing a progress dialog, turns
 * a status-200 response into user data, saves that data, and then reports success or failure to
 * the view.
 */
package com.fensaro.edc.module.login;

import com.fensaro.edc.R;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.DoOnSubscribe;
import com.fensaro.edc.rx.ErrorAction;

import rx.functions.Action1;
import rx.functions.Func1;

public class LoginPresenter extends BasePresenter<LoginModle, LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(String account, String pwd) {
        mRxManager.add(mModel.login(account, pwd).doOnSubscribe(new DoOnSubscribe<>(progressDialog)).map(new Func1<User, User.DataBean>() {
            @Override
            public User.DataBean call(User user) {
                // Any other status sends the server's message to the view and maps to null, which
                // the subscriber skips, so nothing is saved.
                if (user.getStatus() == 200) {
                    return user.getData();
                }
                mView.onFail(user.getMsg());
                return null;
            }
        }).subscribe(new Action1<User.DataBean>() {
            @Override
            public void call(User.DataBean t) {
                if (t != null) {
                    saveUser(t);
                }
            }
        }, new ErrorAction(mView, progressDialog), new CompletedAction(progressDialog)));
    }

    @Override
    public <T> void saveUser(T t) {
        // The view must be a LoginActivity, because it serves as the Context for saving and for
        // the error string.
        if (mModel.saveUser((LoginActivity) mView, t)) {
             mView.onSuccess();
        } else {
            mView.onFail(((LoginActivity) mView).getString(R.string.error_save));
        }
    }
}
