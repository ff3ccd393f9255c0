/*
 * Lets the user enter a student number, certificate number or phone number to apply for credit
 * from the institution passed in the "mechanism" intent extra. The button press picks the request
 * from the institution's course type. Type "5" sends only a phone number through the presenter's
 * applyapi and just shows a toast. Every other type goes through applyclass. If that succeeds for
 * types 2 to 4, the returned classes are converted and passed to SidActivity. onCreate stores the
 * institution in dataBean, and initView and the click handler both read it from there.
 */
package com.fensaro.edc.module.apply.number;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.module.apply.mechanism.IsApplyBean;
import com.fensaro.edc.module.apply.mechanism.MechanismBean;
import com.fensaro.edc.module.apply.sid.QueryClsBean;
import com.fensaro.edc.module.apply.sid.SidActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class NumberActivity extends BaseFrameActivity<NumberPresenter> implements NumberContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number_input)
    TextView tvNumberInput;
    @BindView(R.id.et_number_input)
    EditText etNumberInput;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.layout_main)
    ScrollView layoutMain;
    /**
     * Holds the number typed at the last button press, so applyclassSuccess can put it into every
     * class it forwards.
     */
    private String sid;
    private MechanismBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_number_apply);
        ButterKnife.bind(this);
        // The extra must hold a MechanismBean.DataBean, because the cast fails on any other type.
        dataBean = (MechanismBean.DataBean) getIntent().getSerializableExtra("mechanism");
    }


    @Override
    public void initListener() {
        super.initListener();
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on every press, so whatever the field holds at that moment is what
                // gets sent; an empty field is sent as an empty string.
                sid = etNumberInput.getText().toString();
                // Course type "5" only needs a phone number and no institution id, so it uses the
                // separate apply endpoint.
                if (dataBean.getCourse_type().equals("5")) {
                    mPresenter.applyapi(getUser().getApi_token(), sid);
                } else {//其他申请
                    // The typed number is sent together with the institution id, which the
                    // presenter passes on as college_id.
                    mPresenter.applyclass(getUser().getApi_token(), etNumberInput.getText().toString(), dataBean.getId());
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("申请学分");
        String small_logo = dataBean.getSmall_logo();
        // An empty or null logo leaves the avatar's layout default; a logo that is not an absolute
        // URL is treated as a path on a fixed image host.
        if (!TextUtils.isEmpty(small_logo)) {
            if (small_logo.startsWith("http")) {
                Glide.with(this).load(small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            } else {
                Glide.with(this).load("https://images.example" + small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            }
        }
        tvName.setText("授予机构:" + dataBean.getName());
        // The input prompt follows the course type: 2 and 3 ask for a student number or phone, 4
        // asks for a certificate number or phone, and 5 asks for a phone only and also relabels
        // the button. Any other type keeps the layout's own text.
        switch (dataBean.getCourse_type()) {
            case "2":
            case "3":
                tvNumberInput.setText("请输入您的学号或预留手机号");
                break;
            case "4":
                tvNumberInput.setText("请输入您的证书号或预留手机号");
                break;
            case "5":
                tvNumberInput.setText("请输入您的手机号");
                btnEnsure.setText("确定");
                break;
        }
    }

    @Override
    public void applyclassSuccess(List<QueryClsBean.DataBean> beans) {
        // Only types 2, 3 and 4 open the class list, so for any other type a successful result
        // does nothing. For example, with sid "1001" and two returned classes, SidActivity gets
        // two SchoolClassBeans, and both carry "1001".
        switch (dataBean.getCourse_type()) {
            case "2":
            case "3":
            case "4":
                Bundle bundle = new Bundle();
                ArrayList<IsApplyBean.SchoolClassBean> schoolClassBeans = new ArrayList<>();
                for (QueryClsBean.DataBean bean : beans) {
                    IsApplyBean.SchoolClassBean schoolClassBean = new IsApplyBean.SchoolClassBean(sid, bean.getId(),
                            bean.getClass_name(), bean.getClass_number(), bean.getStart_time(), bean.getState());
                    schoolClassBeans.add(schoolClassBean);
                }
                // The keys "schools" and "mechanism", inside the "bundle" extra, must match what
                // SidActivity.initView reads.
                bundle.putParcelableArrayList("schools", schoolClassBeans);
                bundle.putSerializable("mechanism", dataBean);
                Intent intent = new Intent(this, SidActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void applyclassFail(String msg) {
        // The server's msg is ignored, and a fixed prompt asks the user to re-enter the number.
        ToastUtils.showShortToast(this, "请输入正确的学号或手机号");
    }

    @Override
    public void applyapiSuccess() {
        ToastUtils.showShortToast(this, "请求已提交");
    }

    @Override
    public void applyapiFail(String msg) {
        // The server's msg is ignored here as well, and a fixed message asks for a correct phone
        // number.
        ToastUtils.showShortToast(this, "请输入正确的手机号！");
    }
}
