/*
 * Takes the account and password and hands them to the presenter, which answers through onSuccess
 * or onFail. The two links open the registration and reset screens on top of this one.
 */
package com.fensaro.edc.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.edc.R;
import com.fensaro.edc.module.main.MainActivity;
import com.fensaro.edc.module.register.RegisterActivity;
import com.fensaro.edc.module.resetpwd.ResetPwdActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.ToastUtils;

/**
 * The start screen: account and password, with links to registration and the password reset.
 */
public class LoginActivity extends BaseFrameActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_reset_pwd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Sends the text as typed, empty or not; this screen does no checking of its own.
                mPresenter.login(etAccount.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_reset_pwd:
                startActivity(new Intent(this, ResetPwdActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Calls finish after starting MainActivity, so Back from the main screen does not return
        // to login.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onFail(String msg) {
        // Shows whatever message the presenter passes, as a short toast.
        ToastUtils.showShortToast(this, msg);
    }
}
