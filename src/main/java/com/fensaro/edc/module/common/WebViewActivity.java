/*
 * Chooses a server page and a title from the "type" extra and loads the page in a WebView. The
 * back button only closes the screen.
 */
package com.fensaro.edc.module.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.edc.R;
import com.fensaro.edc.api.Networks;
import com.fensaro.edc.common.BaseActivity;

/**
 * Shows one of the server's pages by the "type" extra: 1 the terms, 2 what EDC credits are, 3 the
 * education chain's study page.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
    }

    /**
     * Runs from onPostCreate, after onCreate has bound tvTitle and webView.
     */
    @Override
    public void initLoad() {
        super.initLoad();
        String page;
        // A missing extra reads as 1, and any value other than 2 or 3 also falls through to the
        // terms page.
        switch (getIntent().getIntExtra("type", 1)) {
            case 2:
                page = "page/edc";
                tvTitle.setText(R.string.title_edc);
                break;
            case 3:
                page = "page/study";
                tvTitle.setText(R.string.study_title_main);
                break;
            default:
                page = "page/terms";
                tvTitle.setText(R.string.title_terms);
                break;
        }
        // Without a WebViewClient, links followed in the page would open outside the app; this
        // keeps them inside the WebView.
        webView.setWebViewClient(new WebViewClient());
        // For type 2, the address is the base URL followed by "page/edc".
        webView.loadUrl(Networks.getInstance().getBaseUrl() + page);
    }

    @OnClick(R.id.img_back)
    public void onViewClick(View view) {
        finish();
    }
}
