/*
 * Handles a stream error by toasting a message on t's context and then dismissing p if it is a
 * Dialog. A ConnectException selects the error_net string, and any other Throwable selects
 * error_request.
 */
package com.fensaro.edc.rx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.fensaro.edc.R;
import com.fensaro.edc.utils.ToastUtils;

import java.net.ConnectException;

import rx.functions.Action1;

/**
 * RxJava发生异常 统一处理
 */

public class ErrorAction<T,P> implements Action1<Throwable> {

    private T t;
    private P p;

    /**
     * With this constructor p stays null, so an error only produces a toast and no dialog is
     * dismissed.
     */
    public ErrorAction(T t) {
        this.t = t;
    }

    public ErrorAction(T t, P p) {
        this.t = t;
        this.p=p;
    }

    @Override
    public void call(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            // If t is neither an Activity nor a support Fragment, no toast is shown, but the
            // dialog step below still runs.
            if (t instanceof Activity) {//判断当前传来的Context是什么类型
                ToastUtils.showShortToast((Context) t, ((Activity) t).getString(R.string.error_net));
            } else if (t instanceof Fragment) {
                ToastUtils.showShortToast(((Fragment) t).getContext(), ((Fragment) t).getContext().getString(R.string.error_net));
            }
        }else{
            if (t instanceof Activity) {
                ToastUtils.showShortToast((Context) t,  ((Activity) t).getString(R.string.error_request));
            } else if (t instanceof Fragment) {
                ToastUtils.showShortToast(((Fragment) t).getContext(), ((Fragment) t).getContext().getString(R.string.error_request));
            }
        }


        //判断p是不是Dialog，如果是，则执行dismiss()操作
        if (p instanceof Dialog && null != p) {
            ((Dialog) p).dismiss();
        }
    }
}
