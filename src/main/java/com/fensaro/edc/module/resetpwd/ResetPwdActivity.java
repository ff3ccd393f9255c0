/*
 * Password-reset screen: it collects a phone number, a country from the spinner, an SMS code and
 * two password entries, and forwards them to the presenter. The presenter is created and attached
 * by the base class in super.onCreate. Only the empty-field checks happen here. Outcomes come back
 * through the View callbacks at the end and are shown as short toasts. A code request and a reset
 * request are separate clicks, and the activity does not link them.
 */
package com.fensaro.edc.module.resetpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.edc.R;
import com.fensaro.edc.module.register.RegisterActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.utils.ToastUtils;

public class ResetPwdActivity extends BaseFrameActivity<ResetPwdPresenter> implements ResetPwdContract.View {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_identifying)
    EditText etIdentifying;
    @BindView(R.id.tv_identifying)
    TextView tvIdentifying;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_reset)
    EditText etPwdReset;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.layout_logo)
    RelativeLayout layoutLogo;
    @BindView(R.id.spinner_country)
    Spinner spinnerCountry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout and stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Resizes the status_bar placeholder view to the height returned by
        // MeasureUtil.getStatusHeight.
        statusBar.getLayoutParams().height = MeasureUtil.getStatusHeight(this);
    }

    @OnClick({R.id.tv_identifying, R.id.img_back, R.id.btn_reset, R.id.tv_register})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_register:
                //注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_identifying:
                // The code request needs only the phone number; the other fields are checked
                // later, in reset().
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this,"请填写手机号");
                    return;
                }
                // The selected item is cast to String, and its first character is dropped. For
                // example, an item "+86" gives "86", and then the area argument "0086".
                String res = (String) spinnerCountry.getSelectedItem();
                String countryCode = res.substring(1);
                // "reset" is passed through as method_type to tell the SMS endpoint what the code
                // is for.
                mPresenter.getSmsCode(phone, "00"+countryCode,"reset");
                break;
            case R.id.btn_reset:
                //提交
                reset();
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one with its own toast. The two
     * passwords are not compared here; both are sent as entered.
     */
    private void reset() {
        String phone = etPhone.getText().toString();
        String identifying = etIdentifying.getText().toString();
        String pwd = etPwd.getText().toString();
        String pwdreset = etPwdReset.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(this,"请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(identifying)) {
            ToastUtils.showShortToast(this,"请填写验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast(this,"请填写设置密码");
            return;
        }
        if (TextUtils.isEmpty(pwdreset)) {
            ToastUtils.showShortToast(this,"请填写重置密码");
            return;
        }
        mPresenter.resetPassword(phone, identifying, pwd, pwdreset);
    }

    /**
     * Called when the SMS response status is 200.
     */
    @Override
    public void onGetSMSCodeSuccess() {
        ToastUtils.showShortToast(this,"验证码已发送");
    }

    @Override
    public void onResetPasswordSuccess() {
        ToastUtils.showShortToast(this,"密码重置成功");
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showShortToast(this,msg);
    }


}
