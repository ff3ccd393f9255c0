/*
 * Registration screen that collects name, password and confirmation, country code, phone, SMS
 * code, sex and terms consent, then hands them to RegisterPresenter. The presenter answers through
 * notifySms, registerSuccess and registerFail, which show toasts, and success also closes the
 * screen. A birthday can be picked with a date dialog, which exists only on API 24 and above. The
 * terms text gets two clickable ranges that both open WebViewActivity.
 */
package com.fensaro.edc.module.register;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.edc.R;
import com.fensaro.edc.module.common.WebViewActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.utils.ToastUtils;

public class RegisterActivity extends BaseFrameActivity<RegisterPresenter> implements RegisterContract.View, DatePickerDialog.OnDateSetListener {

    /**
     * These fields are injected by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_ensure)
    EditText etPwdEnsure;
    @BindView(R.id.spinner_country)
    Spinner spinnerCountry;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.img_rili)
    ImageView imgRili;
    @BindView(R.id.btn_getSmsCode)
    Button btnGetSmsCode;
    @BindView(R.id.et_smscode)
    EditText etSmscode;
    @BindView(R.id.check_box_declare)
    AppCompatCheckBox checkBoxDeclare;
    @BindView(R.id.tv_declare)
    TextView tvDeclare;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.rb_man_sex)
    RadioButton rbManSex;
    @BindView(R.id.rb_woman_sex)
    RadioButton rbWomanSex;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;


    private int statusHeight;

    /**
     * This field stays null below API 24 because initView creates it only there.
     */
    DatePickerDialog dateDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // bind must come after setContentView so that the bound view IDs exist in the inflated
        // layout.
        ButterKnife.bind(this);
        // The light-status-bar flag draws status-bar icons dark, and it takes effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        statusHeight = MeasureUtil.getStatusHeight(this);

    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getString(R.string.title_register));
    }

    @Override
    public void initListener() {
        super.initListener();

        String declare = getString(R.string.declare);

        tvDeclare.setMovementMethod(LinkMovementMethod.getInstance());//设置文本超链接可用
        // The span indices below are fixed positions in R.string.declare. The string must be at
        // least 20 characters long, or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder spannable = new SpannableStringBuilder(declare);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent fensaro = new Intent(RegisterActivity.this, WebViewActivity.class);
                // Both links pass type 1.
                fensaro.putExtra("type", 1);
                startActivity(fensaro);
            }

            // Not calling super.updateDrawState skips the default link styling, leaving only the
            // black color. Context.getColor(int) exists only from API 23, hence the branch.
            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    ds.setColor(getColor(R.color.colorBlack));
                }else {
                    ds.setColor(getResources().getColor(R.color.colorBlack));
                }

            }
        };
        // 设置文本的点击事件
        spannable.setSpan(clickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent aks = new Intent(RegisterActivity.this, WebViewActivity.class);
                aks.putExtra("type", 1);
                startActivity(aks);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    ds.setColor(getColor(R.color.colorBlack));
                }else {
                    ds.setColor(getResources().getColor(R.color.colorBlack));
                }

            }
        };
        // This covers characters 14 to 19, six in all. Index 13, between the two ranges, stays
        // plain text.
        spannable.setSpan(clickableSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDeclare.setText(spannable);

    }

    @Override
    public void initView() {
        super.initView();
        // The DatePickerDialog(Context) constructor exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateDialog = new DatePickerDialog(this);
            dateDialog.setOnDateSetListener(this);
        }
    }

    @OnClick({R.id.img_rili, R.id.img_back, R.id.btn_getSmsCode, R.id.btn_submit, R.id.rb_man_sex, R.id.rb_woman_sex})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getSmsCode:
                // skip the first character of the selected country code
                String substring = ((String) spinnerCountry.getSelectedItem()).substring(1);
                // For a selected item such as "+44", substring(1) gives "44" and areas becomes
                // "0044".
                mPresenter.getSmsCode(etPhone.getText().toString(), "00" + substring, "register");
                break;
            case R.id.img_rili:
                // the dialog is only created on API 24 and above
                if (dateDialog != null) {
                    dateDialog.show();
                }
                break;

            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                uploadData();
                break;

            // Clearing the other button by hand keeps at most one sex button checked.
            case R.id.rb_man_sex:
                rbWomanSex.setChecked(false);
                break;

            case R.id.rb_woman_sex:
                rbManSex.setChecked(false);
                break;
        }
    }

    private void uploadData() {


        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        String smscode = etSmscode.getText().toString();
        String name = etName.getText().toString();
        String pwdensure = etPwdEnsure.getText().toString();

        // The checks run in this order: required fields, consent, then password match. The first
        // failing check shows its toast and returns. An empty confirmation is not checked here,
        // but it fails the equality test because pwd is already known to be non-empty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(smscode) ||
                TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(this, "存在必填项");
            return;
        } else if (!checkBoxDeclare.isChecked()) {
            ToastUtils.showShortToast(this, "请同意相关条款");
            return;

        } else if (!pwd.equals(pwdensure)) {
            ToastUtils.showShortToast(this, "两次密码不一致");
            return;
        } else {
            String sex;
            // The result is "1" only when the man button is checked. Otherwise it is "0",
            // including when neither button is checked.
            if (rbManSex.isChecked()) {
                sex = "1";
            } else {
                sex = "0";
            }
            // The phone number is sent as the username argument, and the confirmation is passed
            // through as repassword.
            mPresenter.register(phone, pwd, pwdensure, smscode, name,sex);
        }

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based
        etBirthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }

    @Override
    public void notifySms(String msg) {

        ToastUtils.showShortToast(this, msg);
    }

    @Override
    public void registerSuccess() {
        ToastUtils.showShortToast(this,"注册成功！");
        // The screen closes only on success, and it closes after the toast is queued.
        finish();
    }

    @Override
    public void registerFail(String msg) {
        ToastUtils.showShortToast(this,msg);
    }


}
