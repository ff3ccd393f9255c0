/*
 * Transfer record screen: after load it sets the title, attaches a vertical divided list backed by
 * a RecordAdapter, and asks the presenter for the records with the stored user's token. The
 * presenter answers through onSuccess, which hands the list to the adapter, or onFail, which shows
 * the message as a short toast. Tapping the back image closes the screen.
 */
package com.fensaro.edc.module.bank.record;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.edc.R;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.MeasureUtil;
import com.fensaro.edc.utils.ToastUtils;

import java.util.List;

public class RecordActivity extends BaseFrameActivity<RecordPresenter> implements RecordContract.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_record)
    RecyclerView recyclerViewRecord;

    private int statusHeight;
    private RecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons, so they show against a light background behind the
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_record_bank);
        ButterKnife.bind(this);
        statusHeight = MeasureUtil.getStatusHeight(this);

    }

    @Override
    public void initLoad() {
        super.initLoad();
        tvTitle.setText(getString(R.string.record_Transfer_credit));

        recyclerViewRecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRecord.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // The adapter must be set before the request below, because onSuccess writes straight into
        // recordAdapter.
        recordAdapter = new RecordAdapter(this);
        recyclerViewRecord.setAdapter(recordAdapter);
        // Requests page 0 with a limit of 3; nothing here asks for later pages.
        mPresenter.getRecord(getUser().getApi_token(),0,3);
    }


    @OnClick({R.id.img_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(List<RecordBean.DataBean> bean) {
        recordAdapter.setDatas(bean);
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showShortToast(this,msg);
    }
}
