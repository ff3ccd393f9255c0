/*
 * Shows the signed-in user's credit applications, lets a pending one be revoked, and reloads on
 * pull-to-refresh. initView wires ApplyListAdapter with this fragment as its CallBack. initLoad
 * and each reload ask the presenter for page 0 with limit reset to 3, and onSuccess hands the
 * result to the adapter as a full list. A cancel tap in a row reaches call, which revokes that
 * record, and revokeSuccess reloads the list. Success and failure both stop the refresh spinner.
 */
package com.fensaro.edc.module.applylist;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.edc.R;
import com.fensaro.edc.mvpframe.base.BaseFrameFragment;
import com.fensaro.edc.utils.ToastUtils;

import java.util.List;

public class ApplyListFragment extends BaseFrameFragment<ApplyListPresenter> implements ApplyListContract.View, ApplyListAdapter.CallBack, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.layout_tool)
    RelativeLayout layoutTool;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Released in onDestroyView so the bound views are not kept after the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ApplyListAdapter applyListAdapter;
    private int statusHeight;
    /**
     * Page size of every load.
     */
    private int limit = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_applyy_list, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        imgBack.setVisibility(View.GONE);

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initListener() {
        super.initListener();
        // Both this listener and the fragment itself (registered in initView) reload page 0 with
        // limit 3, so a pull does the same whichever registration is applied last.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                limit = 3;
                mPresenter.userapply(getUser().getApi_token(), 0, limit);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        imgBack.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Passing this makes the fragment receive the adapter's cancel taps through call.
        applyListAdapter = new ApplyListAdapter(getContext(), this);
        recyclerView.setAdapter(applyListAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void initLoad() {
        super.initLoad();
        mPresenter.userapply(getUser().getApi_token(), 0, limit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(List<ApplyListBean.DataBean> beans) {
        // Stops the spinner only when one is running, since the first load starts without it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Type 0 makes this list both the shown rows and the search base, so any active filter is
        // dropped.
        applyListAdapter.setMlist(beans, 0);

    }

    @Override
    public void onFail(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void revokeSuccess() {
        ToastUtils.showShortToast(getContext(), "撤销成功");
        // Reloads from the first page so the list shows the revoked record's new state.
        limit = 3;
        mPresenter.userapply(getUser().getApi_token(), 0, limit);
    }

    @Override
    public void call(int id) {
        // The id comes from the record in the tapped row.
        mPresenter.applyRevoke(getUser().getApi_token(), id);
    }

    @Override
    public void refresh() {
        limit = 3;
        mPresenter.userapply(getUser().getApi_token(), 0, limit);
    }

    @Override
    public void onRefresh() {
        limit = 3;
        mPresenter.userapply(getUser().getApi_token(), 0, limit);
    }
}
