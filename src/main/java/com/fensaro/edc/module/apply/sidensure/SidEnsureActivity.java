/*
 * Confirms a credit application for one class. It takes a class record and a granting institution
 * from the launching intent, asks the presenter for the matching application detail, shows it, and
 * on the confirm tap sends the detail's id and credit back. Control runs onCreate (read extras),
 * then initLoad (request detail), then onGetDetilSuccess (store detilBean, fill labels), then
 * upLoad, then upLoadSuccess, which hides the form and shows the success panel. detilBean is the
 * state that links the load to the submit, and a failure reply only raises a toast.
 */
package com.fensaro.edc.module.apply.sidensure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.module.apply.mechanism.IsApplyBean;
import com.fensaro.edc.module.apply.mechanism.MechanismBean;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.widget.CustomScrollView;
import com.fensaro.edc.view.widget.RoundImageView;

public class SidEnsureActivity extends BaseFrameActivity<SidEnsurePresenter> implements SidEnsureContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_main)
    CustomScrollView layoutMain;
    @BindView(R.id.layout_success)
    RelativeLayout layoutSuccess;
    @BindView(R.id.btn_ensure_success)
    Button btnEnsureSuccess;
    @BindView(R.id.tv_name_applyer)
    TextView tvNameApplyer;
    @BindView(R.id.tv_cls_applyer)
    TextView tvClsApplyer;
    @BindView(R.id.tv_number_applyer)
    TextView tvNumberApplyer;
    @BindView(R.id.tv_date_applyer)
    TextView tvDateApplyer;
    @BindView(R.id.tv_days_applyer)
    TextView tvDaysApplyer;
    @BindView(R.id.tv_num_credit_applyer)
    TextView tvNumCreditApplyer;
    @BindView(R.id.tv_remak)
    TextView tvRemak;
    private IsApplyBean.SchoolClassBean schoolbean;
    private MechanismBean.DataBean mechanismBean;
    private ApplyDetilBean.DataBean detilBean;
    private int statusHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons so they stay readable over a light bar; this sets the
        // whole flag value, so any other system UI flags on the decor view are replaced.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_sid_ensure);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        statusHeight = MeasureUtil.getStatusHeight(this);
        // initLoad uses both extras without a check, so the launching intent must carry a "school"
        // Parcelable and a "mechanism" Serializable of these types before initLoad runs.
        schoolbean = getIntent().getParcelableExtra("school");
        mechanismBean = (MechanismBean.DataBean) getIntent().getSerializableExtra("mechanism");

    }

    @Override
    public void initLoad() {
        super.initLoad();
        String small_logo = mechanismBean.getSmall_logo();
        // A null or empty logo leaves the avatar as the layout defines it. A value starting with
        // "http" loads as given; any other value is treated as a path after a fixed host, e.g.
        // "/logo.png" becomes the host plus "/logo.png". A failed load shows gerentoux.
        if (!TextUtils.isEmpty(small_logo)) {
            if (small_logo.startsWith("http")) {
                Glide.with(SidEnsureActivity.this).load(small_logo).error(R.drawable.gerentoux).into(imgAvatar);

            } else {
                Glide.with(SidEnsureActivity.this).load("https://portal.example" + small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            }
        }
        tvName.setText("授予机构：" + mechanismBean.getName());
        tvTitle.setText("申请学分");

        // Requests the detail with number type "1", the class's school and class numbers, and the
        // institution id as a decimal string (id 12 is sent as "12"). The answer arrives in
        // onGetDetilSuccess or onFail.
        mPresenter.getapplynumber(getUser().getApi_token(), "1", schoolbean.getSchool_number(), schoolbean.getClass_number(), String.valueOf(mechanismBean.getId()));
    }

    @Override
    @OnClick({R.id.btn_ensure, R.id.btn_ensure_success, R.id.img_back})
    public void onClick(View v) {
        // Confirm submits; the success-panel button and the back arrow both just close the screen.
        switch (v.getId()) {
            case R.id.btn_ensure:
                upLoad();
                break;
            case R.id.btn_ensure_success:
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Submits the id and credit of the detail last delivered to onGetDetilSuccess. Until that load
     * has finished, a tap does nothing.
     */
    private void upLoad() {
        if (detilBean == null) {
            return;
        }
        mPresenter.applynumber(getUser().getApi_token(), String.valueOf(detilBean.getId()), detilBean.getCredit());
    }

    @Override
    public void onGetDetilSuccess(ApplyDetilBean.DataBean bean) {
        // Kept so upLoad submits the same id and credit that are shown on screen.
        detilBean = bean;
        tvNameApplyer.setText("申请学员：" + getUser().getName());
        tvClsApplyer.setText("学习班级：" + bean.getClass_name());
        tvNumberApplyer.setText("班级编号:" + bean.getClass_number());
        tvDateApplyer.setText("培训起止日期：" + bean.getStart_time() + "至" + bean.getEnd_time());
        tvDaysApplyer.setText("学习总课时：" + bean.getClass_period());
        tvNumCreditApplyer.setText("EDC学分：" + bean.getCredit());
        tvRemak.setText(bean.getRemarks());
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showShortToast(this, msg);
    }

    @Override
    public void upLoadSuccess() {
        // Swapping the two containers leaves only the success panel visible, and its button closes
        // the screen.
        layoutMain.setVisibility(View.GONE);
        layoutSuccess.setVisibility(View.VISIBLE);
    }
}
