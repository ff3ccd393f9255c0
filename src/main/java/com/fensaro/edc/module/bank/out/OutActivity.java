/*
 * Collects a transfer. The recipient number is either typed in or filled from a scanned QR code.
 * Then the amount, wallet password and remark go through the presenter for a pre-transfer check.
 * The balance string arrives as the "count" intent extra and is shown in a hint whose tail opens a
 * web page. A successful check passes the recipient details, typed amount and remark to the
 * confirmation screen and closes this one; a failure only shows the message. Whichever of the
 * manual-input and QR-result layouts is visible decides where next() reads the recipient number.
 */
package com.fensaro.edc.module.bank.out;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fensaro.edc.R;
import com.fensaro.edc.module.bank.bean.QRCodeInfo;
import com.fensaro.edc.module.bank.out.bean.TransferBean;
import com.fensaro.edc.module.bank.outensure.OutEnsureActivitty;
import com.fensaro.edc.module.common.WebViewActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.widget.RoundImageView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class OutActivity extends BaseFrameActivity<OutPresenter> implements OutContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.layout_tool)
    RelativeLayout layoutTool;
    @BindView(R.id.tv_count_hint)
    TextView tvCountHint;
    @BindView(R.id.et_number_edc)
    EditText etNumberEdc;
    @BindView(R.id.et_count_edc)
    EditText etCountEdc;
    @BindView(R.id.et_pwd_wallet)
    EditText etPwdWallet;
    @BindView(R.id.et_remark_add)
    EditText etRemarkAdd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.tv_number_edc)
    TextView tvNumberEdc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_input_number)
    LinearLayout layoutInputNumber;
    @BindView(R.id.layout_qrcode)
    LinearLayout layoutQrcode;
    @BindView(R.id.view_stub)
    View viewStub;
    private int statusHeight;
    /**
     * Balance text passed in by the caller through the "count" extra; it is used only to build the
     * hint text in initView.
     */
    private String count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_out_bank);
        ButterKnife.bind(this);
        statusHeight = MeasureUtil.getStatusHeight(this);
        // 获取带过来的积分值
        count = getIntent().getStringExtra("count");
    }

    @Override
    public void initLoad() {
        super.initLoad();
        tvTitle.setText(getString(R.string.out_credit));
        // The right-hand toolbar icon becomes the scan button; onClick starts the QR scanner when
        // it is tapped.
        imgOther.setVisibility(View.VISIBLE);
        imgOther.setBackgroundResource(R.drawable.scan);
    }

    @Override
    public void initView() {
        super.initView();
        // 设置数值
        String countHint = getString(R.string.count_out_hint_bank) + count + getString(R.string.dir_edc_bank);
        SpannableStringBuilder builder = new SpannableStringBuilder(countHint);
        // 设置下划线
        UnderlineSpan spans = new UnderlineSpan();
        // The underline and the click span both cover exactly the last nine characters, so only
        // the tail of the suffix resource acts as the link. The composed text must be at least
        // nine characters long, or the start index goes negative.
        builder.setSpan(spans, countHint.length() - 9, countHint.length(), 0);
        // 设置点击事件和字体颜色
        ClickableSpan clickableSpans = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转网页
                Intent intent = new Intent(OutActivity.this, WebViewActivity.class);
                // The page to open is chosen only by this integer extra.
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Context.getColor(int) exists only from API 23 (M); older devices use the
                // Resources call to get the same color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getColor(R.color.colorBlack));
                } else {
                    ds.setColor(getResources().getColor(R.color.colorBlack));
                }
            }
        };
        builder.setSpan(clickableSpans, countHint.length() - 9, countHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 使链接可点击
        tvCountHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvCountHint.setText(builder);
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    /**
     * Request code for the scanner; onActivityResult handles only results that carry this same
     * value.
     */
    private int REQUEST_CODE = 200;

    @OnClick({R.id.img_back, R.id.img_other, R.id.btn_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_other:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_next:
                next();
                break;
            default:
                break;
        }
    }

    // 验证转账
    private void next() {
        // This local amount hides the count field, which holds the passed-in balance, not the
        // typed value.
        String count = etCountEdc.getText().toString();
        String number;
        // If the manual layout is visible, no QR result has been applied; otherwise the number
        // comes from the QR label.
        if (layoutInputNumber.getVisibility() == View.VISIBLE) {
            number = etNumberEdc.getText().toString();
        } else {
            // 去掉 "EDC编号:" 前缀
            number = tvNumberEdc.getText().toString().substring(6);
        }
        String pwd = etPwdWallet.getText().toString();
        String remark = etRemarkAdd.getText().toString();
        // Arguments follow the contract order: token, recipient number, amount, remark, password.
        // Nothing is checked here, so empty fields are sent as empty strings.
        mPresenter.transferAccounts(getUser().getApi_token(), number, count, remark, pwd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // Type 1 carries decoded text to parse; type 2 is reported to the user as a failed
            // decode.
            if (extras.getInt("result_type") == 1) {
                // 解析我们的二维码格式
                String qrCode = extras.getString("result_string");
                try {
                    // The scanned text must be JSON matching QRCodeInfo. Malformed JSON throws,
                    // lands in the catch and leaves both layouts as they were.
                    QRCodeInfo qrCodeInfo = new Gson().fromJson(qrCode, QRCodeInfo.class);
                    if (qrCodeInfo != null) {
                        // Switching layouts here is what makes next() read the number from the QR
                        // label instead of the edit field.
                        layoutInputNumber.setVisibility(View.GONE);
                        layoutQrcode.setVisibility(View.VISIBLE);
                        // 设置信息
                        tvName.setText("对方账号:" + qrCodeInfo.getName());
                        Glide.with(this).load(qrCodeInfo.getAvatar()).into(imgAvatar);
                        tvNumberEdc.setText("EDC编号:" + qrCodeInfo.getNumbers());
                    } else {
                        // A null parse result brings back manual entry.
                        layoutQrcode.setVisibility(View.GONE);
                        layoutInputNumber.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast(this, "解析异常,请重试!");
                }
            } else if (extras.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
        // The superclass runs for every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(TransferBean bean) {
        // The recipient details come from the server response, while the amount and remark are
        // read again from the form fields at this moment.
        String name = bean.getName();
        String numbers = bean.getNumbers();
        Intent intent = new Intent(this, OutEnsureActivitty.class);
        intent.putExtra("avatar", bean.getAvatar());
        intent.putExtra("name", name);
        intent.putExtra("number", numbers);
        // The "remake" and "num" keys must match what OutEnsureActivitty reads in initData.
        intent.putExtra("remake", etRemarkAdd.getText().toString());
        intent.putExtra("num", etCountEdc.getText().toString());
        startActivity(intent);
        // Finishing removes the form from the back stack, so going back from the confirmation
        // screen leaves the flow.
        finish();
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showShortToast(this, msg);
    }
}
