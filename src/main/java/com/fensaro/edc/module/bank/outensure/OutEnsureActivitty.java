/*
 * Shows the recipient, amount, remark and current time for a transfer that OutActivity has already
 * checked, and submits it when the confirm button is pressed. All values come from the intent
 * extras set in OutActivity.onSuccess. The submit sends the stored recipient number, amount and
 * remark with the user's token, without a password. On success the main scroll view is swapped for
 * the success layout, whose button closes the screen; failures only show a toast.
 */
package com.fensaro.edc.module.bank.outensure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.DateUtils;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.Date;

public class OutEnsureActivitty extends BaseFrameActivity<OutEnsurePresenter> implements OutEnsureContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.tv_number_edc)
    TextView tvNumberEdc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num_credit)
    TextView tvNumCredit;
    @BindView(R.id.tv_date_tr)
    TextView tvDateTr;
    @BindView(R.id.tv_remak)
    TextView tvRemak;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.layout_success)
    RelativeLayout layoutSuccess;
    @BindView(R.id.btn_ensure_success)
    Button btnEnsureSuccess;
    @BindView(R.id.layout_main)
    ScrollView layoutMain;
    private int statusHeight;
    private String avatar;
    private String name;
    private String number;
    private String num;
    /**
     * Filled from the "remake" extra, which OutActivity sets to the remark text.
     */
    private String remake;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_ensure_out);
        ButterKnife.bind(this);
        statusHeight = MeasureUtil.getStatusHeight(this);
    }

    @Override
    public void initData() {
        super.initData();
        // 获取转账信息
        avatar = getIntent().getStringExtra("avatar");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        num = getIntent().getStringExtra("num");
        remake = getIntent().getStringExtra("remake");
        tvName.setText(name);
        tvNumberEdc.setText(number);
        tvNumCredit.setText(num);
        tvRemak.setText(remake);
        tvTitle.setText(getString(R.string.out_credit));

        // 时间
        String time = DateUtils.date2str(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm");
        tvDateTr.setText(time);

        // An empty or missing avatar leaves the default image. Values starting with http load as
        // they are; anything else is treated as a path on the fixed server host.
        if (!TextUtils.isEmpty(avatar)) {
            if (avatar.startsWith("http")) {
                Glide.with(this).load(avatar).into(imgAvatar);
            } else {
                Glide.with(this).load("https://server.example" + avatar).into(imgAvatar);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.btn_ensure, R.id.btn_ensure_success})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_ensure:
                // Sends the values captured in initData, so the request matches what is displayed.
                mPresenter.goTransferAccounts(getUser().getApi_token()
                        , number, num, remake);
                break;
            case R.id.btn_ensure_success:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShortToast(this, "转账成功！");
        // Hiding the main view also removes the ensure button, so the transfer cannot be submitted
        // a second time from this screen.
        layoutMain.setVisibility(View.GONE);
        layoutSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showShortToast(this, msg);
    }

}
