/*
 * Builds the apply-list request from ApiClient's shared service with the token, page and page
 * size, chaining it through b and then a before returning it.
 */
package com.fensaro.edc.module.apply.search;

import com.fensaro.edc.bean.ApplyBean;
import com.fensaro.edc.http.ApiClient;

import e.g_2;

public class SearchModel implements SearchContract.Model {
    public g_2<ApplyBean> fetchApplyList(String api, int page, int pageSize) {
        return ApiClient.getInstance().getApiService().getApplyList(api, page, pageSize)
                .b(e.g.a_2.a())
                .a(e.a.b.a_2.a());
    }
}
