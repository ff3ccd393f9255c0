/*
 * Screen that lists entries. initView wires the adapter and pull-to-refresh, and initLoad and each
 * refresh request data through the presenter. Results feed the adapter, and failures show a toast.
 * onSuccess and onFail both stop the refresh spinner. Tapping a row opens MechanismActivity with
 * the tapped bean as an extra.
 */
package com.fensaro.edc.module.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.edc.R;
import com.fensaro.edc.module.apply.mechanism.MechanismActivity;
import com.fensaro.edc.mvpframe.base.BaseFrameFragment;
import com.fensaro.edc.utils.ToastUtils;

import java.util.List;

public class ApplyFragment extends BaseFrameFragment<ApplyPresenter>
        implements ApplyContract.View, SwipeRefreshLayout.OnRefreshListener, ApplyAdapter.OnItemClick {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    private ApplyAdapter applyAdapter;
    private int statusHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_apply, container, false);
        // Keeps the Unbinder so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initView() {
        super.initView();
        imgBack.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The fragment itself receives row taps through OnItemClick.
        applyAdapter = new ApplyAdapter(getContext(), this);
        recyclerView.setAdapter(applyAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initLoad() {
        super.initLoad();
        // Same request as onRefresh, sent with the current user's token.
        mPresenter.apply(getUser().getApi_token(), 0, 1);
    }

    @Override
    public void onSuccess(List<ApplyBean.DataBean> data) {
        swipeRefreshLayout.setRefreshing(false);
        // Type 0, so the fresh data also becomes the search source for the header.
        applyAdapter.setMlist(data,0);
    }

    @Override
    public void onFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShortToast(getContext(),msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        mPresenter.apply(getUser().getApi_token(), 0, 1);
    }

    @Override
    public void onClick(int pos) {

    }

    @Override
    public void onClick(ApplyBean.DataBean dataBean) {
        dataBean.getCourse_type();
        Intent intent = new Intent(getContext(), MechanismActivity.class);
        // The entry is sent under the key "bean" for the opened activity to read back.
        intent.putExtra("bean", dataBean);
        startActivity(intent);
    }
}
