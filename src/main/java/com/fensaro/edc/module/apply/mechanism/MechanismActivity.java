/*
 * Shows one institution's details and routes the user to the matching application screen. The
 * institution summary comes in as the "bean" extra. initLoad fills the header from it and asks the
 * presenter for full details by institution number. onGetSuccess keeps those details in mbean and
 * renders the HTML introduction. The confirm button then branches on mbean's course type: it opens
 * FITActvity or NumberActivity directly, or first queries which school classes are open, with the
 * answer arriving in canApply or notApply.
 */
package com.fensaro.edc.module.apply.mechanism;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.module.apply.ApplyBean;
import com.fensaro.edc.module.apply.fit.FITActvity;
import com.fensaro.edc.module.apply.number.NumberActivity;
import com.fensaro.edc.module.apply.sid.SidActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类描述的是 机构详细界面信息
 **/
public class MechanismActivity extends BaseFrameActivity<MechanismPresenter> implements MechanismContract.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.layout_main)
    ScrollView layoutMain;
    private ApplyBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_mechanism);
        ButterKnife.bind(this);
        // Read in onCreate so that initLoad can use it; this summary bean drives the header and
        // the detail request.
        dataBean = (ApplyBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initLoad() {
        super.initLoad();
        // An empty logo leaves the avatar as laid out; values that do not start with "http" are
        // paths on the portal host.
        String small_logo = dataBean.getSmall_logo();
        if (!TextUtils.isEmpty(small_logo)) {
            if (small_logo.startsWith("http")) {
                Glide.with(this).load(small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            } else {
                Glide.with(this).load("https://apply-portal.example" + small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            }
        }
        tvName.setText(dataBean.getName());
        tvNumber.setText("EDC教育链机构编号:" + dataBean.getNumbers());
        tvTitle.setText("机构详情");
        // The institution number is held as a String; Integer.valueOf needs it to be a decimal
        // integer and throws NumberFormatException otherwise.
        mPresenter.collegeinfo(Integer.valueOf(dataBean.getNumbers()));
    }

    @OnClick({R.id.img_back, R.id.btn_ensure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_ensure:
                skipActivity();
                break;
            default:
                break;
        }

    }

    /**
     * Full institution details; they stay null until collegeinfo succeeds, so the confirm button
     * does nothing before then.
     */
    private MechanismBean.DataBean mbean;

    private void skipActivity() {
        // Only course types "1" to "5" lead anywhere; any other value leaves the user on this
        // screen.
        if (mbean != null) {
            String course_type = mbean.getCourse_type();
            // types 2, 3 and 4 first ask the server which school classes are open
            if (course_type.equals("2") || course_type.equals("3") || course_type.equals("4")) {
                // The query sends the id and course type of the summary bean taken from the
                // intent.
                mPresenter.isapply(getUser().getApi_token(), dataBean.getId(), Integer.valueOf(dataBean.getCourse_type()));
            } else if (course_type.equals("1")) {
                Intent intent = new Intent(this, FITActvity.class);
                intent.putExtra("mechanism", mbean);
                startActivity(intent);
            } else if (course_type.equals("5")) {
                Intent intent = new Intent(this, NumberActivity.class);
                intent.putExtra("mechanism", mbean);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onGetSuccess(MechanismBean.DataBean bean) {
        mbean = bean;
        // API 24 and later use the overload of Html.fromHtml that takes a flag; older releases
        // offer only the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvIntroduce.setText(Html.fromHtml(bean.getBrief(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvIntroduce.setText(Html.fromHtml(bean.getBrief()));
        }
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showShortToast(this, msg);
    }

    @Override
    public void canApply(List<IsApplyBean.SchoolClassBean> beans) {
        // A non-empty class list opens SidActivity with the list and the details in a Bundle; a
        // null or empty list opens NumberActivity with only the details.
        if (beans != null && beans.size() > 0) {
            Bundle bundle = new Bundle();
            // The cast holds only when the list is an ArrayList.
            bundle.putParcelableArrayList("schools", (ArrayList<? extends Parcelable>) beans);
            bundle.putSerializable("mechanism", mbean);
            Intent intent = new Intent(this, SidActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NumberActivity.class);
            intent.putExtra("mechanism", mbean);
            startActivity(intent);
        }
    }

    @Override
    public void notApply(String msg) {
        // Shown when the eligibility reply's code is not 200.
        ToastUtils.showShortToast(this, msg);
    }
}
