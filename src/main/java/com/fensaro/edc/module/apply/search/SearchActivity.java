/*
 * Lists the user's applications in a pull-to-refresh list and opens MechanismActivity for a tapped
 * entry. initView sets up the list and its adapter. loadData and pull-to-refresh both ask the
 * presenter for the list with the user's api token. The presenter answers through showApplyList or
 * showError, and each of these stops the refresh spinner.
 */
package com.fensaro.edc.module.apply.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensaro.edc.R;
import com.fensaro.edc.bean.ApplyBean;
import com.fensaro.edc.module.apply.mechanism.MechanismActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.ToastUtils;

import java.util.List;

/**
 * 申请搜索
 */
public class SearchActivity extends BaseFrameActivity<SearchPresenter>
        implements SearchView, SwipeRefreshLayout.OnRefreshListener, ApplyListAdapter.ItemClickListener {
    ImageView imgBack;
    TextView tvTitle;
    ImageView imgOther;
    TextView tvOther;
    RelativeLayout layoutTool;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initView and used by showApplyList, so a list must not arrive before initView has
     * run.
     */
    private ApplyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Sends the same request as loadData, page 0 with page size 1.
        presenter.loadList(getUser().getApi_token(), 0, 1);
    }

    @Override
    public void showApplyList(List<ApplyBean.DataBean> list) {
        swipeRefreshLayout.setRefreshing(false);

        adapter.setData(list, 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadList(getUser().getApi_token(), 0, 1);
    }

    @Override
    public void showError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShortToast(this, msg);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("申请学分");
        imgBack.setOnClickListener(new BackClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new ApplyListAdapter(this, this);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void openMechanism(ApplyBean.DataBean bean) {
        bean.getCourse_type();
        Intent intent = new Intent(this, MechanismActivity.class);
        // putExtra with an object resolves to the Serializable or Parcelable overload, so DataBean
        // must implement one of them for this to compile.
        intent.putExtra("bean", bean);
        startActivity(intent);
    }
}
