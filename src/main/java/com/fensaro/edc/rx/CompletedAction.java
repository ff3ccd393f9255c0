/*
 * When called, dismisses the held object if it is a Dialog; any other object is ignored.
 */
package com.fensaro.edc.rx;

import android.app.Dialog;

import rx.functions.Action0;

public class CompletedAction<T> implements Action0 {
    T t;

    public CompletedAction(T t) {
        this.t=t;
    }

    @Override
    public void call() {
        if (t instanceof Dialog) {
            ((Dialog) t).dismiss();
        }
    }
}
