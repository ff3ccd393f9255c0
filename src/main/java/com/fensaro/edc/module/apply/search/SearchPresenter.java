/*
 * Fetches the apply list and routes the outcome back to the view. The request is wrapped with
 * LoadingTransformer and then given ApplyListSubscriber for data, ErrorAction for failures and
 * CompletedAction for completion, all sharing loadingDialog.
 */
package com.fensaro.edc.module.apply.search;

import android.app.Activity;

import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.rx.CompletedAction;
import com.fensaro.edc.rx.ErrorAction;
import com.fensaro.edc.rx.LoadingTransformer;

public class SearchPresenter extends BasePresenter<SearchModel, SearchView> implements SearchPresenterContract {
    public void loadList(String api, int page, int pageSize) {
        // The cast for ErrorAction requires the view to be an Activity such as SearchActivity; any
        // other view fails with a ClassCastException here.
        subscriptions.a(model.fetchApplyList(api, page, pageSize)
                .a(new LoadingTransformer(loadingDialog))
                .a(new ApplyListSubscriber(this)
                        , new ErrorAction((Activity) view, loadingDialog)
                        , new CompletedAction(loadingDialog)));
    }
}
