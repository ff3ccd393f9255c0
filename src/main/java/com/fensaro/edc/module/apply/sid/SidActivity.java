/*
 * Shows the classes found for the entered number at one institution. Both inputs arrive in the
 * "bundle" extra that NumberActivity builds: the class list under "schools" and the institution
 * under "mechanism". Tapping a row opens SidEnsureActivity with that class and the institution.
 * initView reads the extras and sets up the list. initLoad then fills the header from dataBean, so
 * it relies on initView having run first.
 */
package com.fensaro.edc.module.apply.sid;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.module.apply.mechanism.IsApplyBean;
import com.fensaro.edc.module.apply.mechanism.MechanismBean;
import com.fensaro.edc.module.apply.sidensure.SidEnsureActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.view.widget.CustomScrollView;
import com.fensaro.edc.view.widget.NoScrollRecyclerView;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.List;

public class SidActivity extends BaseFrameActivity<SidPresenter> implements SidContract.View, SidAdapter.OnItemClick {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.layout_main)
    CustomScrollView layoutMain;
    private List<IsApplyBean.SchoolClassBean> infoList;
    private MechanismBean.DataBean dataBean;
    private String sid;
    private String type;
    private AlertDialog.Builder builder;
    private AlertDialog input_dia;
    private Button btn_cancle;
    private Button btn_ensure;
    private SidAdapter sidAdapter;
    private int statusHeight;
    private EditText et_sid_input;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_sid_apply);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        super.initView();
        // Both reads use the "bundle" extra, and its key names must match those written in
        // NumberActivity.applyclassSuccess.
        infoList = getIntent().getBundleExtra("bundle").getParcelableArrayList("schools");
        dataBean = (MechanismBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("mechanism");
        statusHeight = MeasureUtil.getStatusHeight(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The activity is both the context and the row-click callback.
        sidAdapter = new SidAdapter(this, this);
        // setMlist also calls notifyDataSetChanged, so the list draws as soon as the adapter is
        // attached.
        sidAdapter.setMlist(infoList);
        recyclerView.setAdapter(sidAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initLoad() {
        super.initLoad();
        String small_logo = dataBean.getSmall_logo();
        // Logo handling is the same as on the number-entry screen: an empty logo is skipped, and a
        // path that is not absolute gets the fixed host prefix.
        if (!TextUtils.isEmpty(small_logo)) {
            if (small_logo.startsWith("http")) {
                Glide.with(this).load(small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            } else {
                Glide.with(this).load("https://images.example" + small_logo).error(R.drawable.gerentoux).into(imgAvatar);
            }
        }
        tvName.setText("授予机构：" + dataBean.getName());
        tvTitle.setText("申请学分");

    }


    @Override
    public void onClick(IsApplyBean.SchoolClassBean bean) {
        Intent intent = new Intent(this, SidEnsureActivity.class);
        intent.putExtra("school", bean);
        intent.putExtra("mechanism", dataBean);
        startActivity(intent);
    }

    @Override
    public void onClick(int pos) {

    }
}
