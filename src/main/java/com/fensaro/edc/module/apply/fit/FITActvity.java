/*
 * Collects a credit application for one institution and submits it through FITPresenter. The
 * institution arrives as the "mechanism" intent extra. It fills the logo and name header, and its
 * id is sent with the form. Each date field opens a DateTimerDialog, and curet records which field
 * the chosen date is written back to. On confirm, upLoad checks the required fields and calls the
 * presenter, which answers through onSuccess, swapping the form for a success panel, or through
 * onFail, which shows a toast.
 */
package com.fensaro.edc.module.apply.fit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.module.apply.mechanism.MechanismBean;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.DateUtils;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.widget.DateTimerDialog;
import com.fensaro.edc.view.widget.RoundImageView;

public class FITActvity extends BaseFrameActivity<FITPresenter> implements FITContract.View, DateTimerDialog.OnDateClick {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_course)
    EditText etCourse;
    @BindView(R.id.et_date_start)
    EditText etDateStart;
    @BindView(R.id.et_date_end)
    EditText etDateEnd;
    @BindView(R.id.et_num_day)
    EditText etNumDay;
    @BindView(R.id.et_remark_add)
    EditText etRemarkAdd;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.layout_main)
    ScrollView layoutMain;
    @BindView(R.id.btn_ensure_success)
    Button btnEnsureSuccess;
    @BindView(R.id.layout_success)
    RelativeLayout layoutSuccess;
    private int statusHeight;
    /**
     * The date field the open DateTimerDialog writes into; it is set in onClick just before the
     * dialog is shown.
     */
    private EditText curet;

    private MechanismBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag makes the system bar icons dark so they stay visible on a
        // light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_fit_apply);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        super.initData();
        // Must be set here because initLoad reads dataBean's logo and name, and upLoad later reads
        // its id.
        dataBean = (MechanismBean.DataBean) getIntent().getSerializableExtra("mechanism");
        // Both dates start with the same current-time value, so neither required date field starts
        // empty.
        String curTime = DateUtils.getCurTime();
        etDateStart.setText(curTime);
        etDateEnd.setText(curTime);
    }

    @Override
    public void initLoad() {
        super.initLoad();
        // Relies on dataBean having been set by initData; an empty logo leaves the avatar as laid
        // out.
        String small_logo = dataBean.getSmall_logo();
        if (!TextUtils.isEmpty(small_logo)) {
            // Values starting with "http" load as given; any other value is treated as a path on
            // the portal host and prefixed with it. A failed load shows the default avatar
            // drawable.
            if (small_logo.startsWith("http")) {
                Glide.with(this).load(small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            } else {
                Glide.with(this).load("https://apply-portal.example" + small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            }
        }
        tvName.setText("授予机构：" + dataBean.getName());
        tvTitle.setText("申请学分");
    }


    @Override
    @OnClick({R.id.img_back, R.id.btn_ensure_success, R.id.et_date_start, R.id.et_date_end, R.id.btn_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.btn_ensure_success:
                finish();
                break;
            // Both date fields share one dialog callback, and only curet decides which field
            // receives the picked date.
            case R.id.et_date_start:
                DateTimerDialog startDialog = new DateTimerDialog(this);
                startDialog.setOnDateClick(this);
                curet = etDateStart;
                startDialog.show();
                break;
            case R.id.et_date_end:
                DateTimerDialog endDialog = new DateTimerDialog(this);
                endDialog.setOnDateClick(this);
                curet = etDateEnd;
                endDialog.show();
                break;
            case R.id.btn_ensure:
                upLoad();
                break;
            default:
                break;
        }
    }


    /**
     * Reads every field, then checks course, start date, end date and day count in that order,
     * showing a toast only for the first empty one. The remark may be empty. When all checks pass,
     * the user's API token and the institution id are sent with the form.
     */
    private void upLoad() {
        String course = etCourse.getText().toString();
        String date_start = etDateStart.getText().toString();
        String date_end = etDateEnd.getText().toString();
        String num_day = etNumDay.getText().toString();
        String remark = etRemarkAdd.getText().toString();

        if (TextUtils.isEmpty(course)) {
            ToastUtils.showShortToast(this, "课程名称为必填项");
        } else if (TextUtils.isEmpty(date_start)) {
            ToastUtils.showShortToast(this, "开始时间为必填项");
        } else if (TextUtils.isEmpty(date_end)) {
            ToastUtils.showShortToast(this, "结束时间为必填项");
        } else if (TextUtils.isEmpty(num_day)) {
            ToastUtils.showShortToast(this, "学习天数为必填项");
        } else {
            mPresenter.softapply(getUser().getApi_token(), date_start, date_end, num_day, dataBean.getId(), course, remark);
        }
    }


    @Override
    public void onSuccess() {
        // Hides the form and shows the success panel, whose button closes the activity.
        layoutMain.setVisibility(View.GONE);
        layoutSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showShortToast(this, msg);
    }


    @Override
    public void onClick(String year, String month, String day) {
        // Joins the dialog's year, month and day with hyphens and writes the result into the field
        // chosen in onClick.
        curet.setText(year + "-" + month + "-" + day);
    }
}
