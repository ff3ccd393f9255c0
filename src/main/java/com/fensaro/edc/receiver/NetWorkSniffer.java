/*
 * Reacts to connectivity-change broadcasts by reading the active network, classing it as Wi-Fi,
 * mobile or disconnected, and comparing that with the last state saved under the "network"
 * preference key. Only a change of state is acted on. A connected state shows a long toast and
 * saves its label. A missing or unconnected network saves the disconnection label and then shows a
 * short warning through openNotify. The saved value is the localized resource string itself, so it
 * is both the message shown and the value compared on the next broadcast.
 */
package com.fensaro.edc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fensaro.edc.R;
import com.fensaro.edc.utils.SharePreferencesHelper;
import com.fensaro.edc.utils.ToastUtils;

/**
 * 网络变更广播接收者
 */

public class NetWorkSniffer extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Holds the label written by an earlier broadcast, so repeated broadcasts for an unchanged
        // state pass silently.
        String networkState = SharePreferencesHelper.getInstance(context).getString("network");
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = manager.getActiveNetworkInfo();

            if (netInfo != null) {
                //有网络连接
                if (netInfo.isConnected()) {
                    // A connected network of any other type, such as Ethernet, matches neither
                    // branch, so nothing is shown or saved.
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (!networkState.equals(context.getString(R.string.wifi_connect))) {
                            ToastUtils.showLongToast(context,  context.getString(R.string.wifi_connect));
                            SharePreferencesHelper.getInstance(context).putString("network", context.getString(R.string.wifi_connect));
                        }
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (!networkState.equals(context.getString(R.string.mobile_connect))) {
                            ToastUtils.showLongToast(context,  context.getString(R.string.mobile_connect));
                            SharePreferencesHelper.getInstance(context).putString("network", context.getString(R.string.mobile_connect));
                        }
                    }
                } else {
                    if (!networkState.equals(context.getString(R.string.network_disconnection))) {
                        SharePreferencesHelper.getInstance(context).putString("network", context.getString(R.string.network_disconnection));
                        openNotify(context);
                    }
                }
            } else {
                //无网络连接
                if (!networkState.equals(context.getString(R.string.network_disconnection))) {
                    SharePreferencesHelper.getInstance(context).putString("network", context.getString(R.string.network_disconnection));
                    openNotify(context);
                }
            }

        }

    }

    /**
     * 网络异常提示
     */
    private void openNotify(Context context) {
        ToastUtils.showShortToast(context, "网络异常！请检查网络");
    }
}
