/*
 * At process start, hands the application context to Umeng's share library and registers
 * NetWorkSniffer for connectivity changes for as long as the process lives.
 */
package com.fensaro.edc.common;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.fensaro.edc.receiver.NetWorkSniffer;
import com.umeng.socialize.utils.ContextUtil;

public class EdcApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.setContext(this);
        registerReceiver(new NetWorkSniffer(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
