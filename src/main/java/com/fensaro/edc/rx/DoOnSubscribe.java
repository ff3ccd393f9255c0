/*
 * When called, shows the held object if it is a ProgressDialog; CompletedAction and ErrorAction
 * dismiss such a dialog when the work ends.
 */
package com.fensaro.edc.rx;

import android.app.ProgressDialog;
import android.text.TextUtils;

import rx.functions.Action0;

/**
 * RxJava 联网加载弹窗
 */

public class DoOnSubscribe<T> implements Action0 {


    private String msg;

    private T t;

    public DoOnSubscribe(T t, String msg) {
        this.t = t;
        this.msg = msg;
    }

    public DoOnSubscribe() {
        t = t;
    }

    public DoOnSubscribe(T t) {
        this.t = t;
    }

    @Override
    public void call() {
        if (t instanceof ProgressDialog) {
            ProgressDialog dialog = (ProgressDialog) t;
            // A null or empty message leaves the dialog's current message unchanged.
            if (!TextUtils.isEmpty(msg)) {
                dialog.setMessage(msg);
            }
            dialog.show();
        }

    }
}
