/*
 * Reads the balance through getHomeInfo with the stored user's api_token and shows it. The last
 * value is kept so the transfer screen can be opened with it. The request runs on a new thread and
 * its answer is handled on the main thread. Two buttons open the transfer and record screens.
 */
package com.fensaro.edc.module.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fensaro.edc.R;
import com.fensaro.edc.api.Networks;
import com.fensaro.edc.common.BaseActivity;
import com.fensaro.edc.common.BaseFragment;
import com.fensaro.edc.module.bank.out.OutActivity;
import com.fensaro.edc.module.bank.record.RecordActivity;
import com.fensaro.edc.module.home.bean.HomeInfoBean;
import com.fensaro.edc.rx.ErrorAction;
import com.fensaro.edc.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The bank page: the user's balance, a transfer out and the transfer records. The balance is read
 * again each time the page shows.
 */
public class BankFragment extends BaseFragment {

    @BindView(R.id.tv_balance_bank)
    TextView tvBalanceBank;
    Unbinder unbinder;
    /**
     * Starts as "0", so opening the transfer screen before any read has succeeded passes "0" as
     * the count.
     */
    private String balance = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bank, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBalance();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so a page switched back into view
        // reloads its balance here.
        if (!hidden) {
            loadBalance();
        }
    }

    private void loadBalance() {
        // Page 0 with limit 1 keeps the home list small; only the balance in the answer is used.
        Networks.getInstance().getCommonApi()
                .getHomeInfo(((BaseActivity) getActivity()).getUser().getApi_token(), 0, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeInfoBean>() {
                    @Override
                    public void call(HomeInfoBean bean) {
                        if (bean.getCode() == 200) {
                            balance = String.valueOf(bean.getBalance());
                            tvBalanceBank.setText(balance);
                        } else {
                            ToastUtils.showShortToast(getContext(), getString(R.string.error_request));
                        }
                    }
                }, new ErrorAction(this));
    }

    @OnClick({R.id.btn_out_bank, R.id.btn_record_bank})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_out_bank:
                Intent intent = new Intent(getContext(), OutActivity.class);
                // Passes the last balance read as the "count" extra.
                intent.putExtra("count", balance);
                startActivity(intent);
                break;
            case R.id.btn_record_bank:
                startActivity(new Intent(getContext(), RecordActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }
}
