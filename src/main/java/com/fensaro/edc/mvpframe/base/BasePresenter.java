/*
 * Base presenter that holds a model, a view, an RxManager for subscriptions, a Lock and a progress
 * dialog. attachVM must run before any request, because it creates the model and the dialog.
 * detachVM clears subscriptions and drops the references. As a LifecycleObserver it gets lifecycle
 * events from its owner, but the handlers only write log lines.
 */
package com.fensaro.edc.mvpframe.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.fensaro.edc.api.Lock;
import com.fensaro.edc.mvpframe.rx.RxManager;
import com.fensaro.edc.mvpframe.util.TUtil;

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> implements LifecycleObserver {
    public M mModel;
    public V mView;
    /**
     * Created with the presenter, so it exists even before attachVM; subclasses add their
     * subscriptions here.
     */
    public RxManager mRxManager = new RxManager();
    protected Lock lock;
    protected ProgressDialog progressDialog;

    public void attachVM(V v) {
        // The model comes from TUtil.getT on the presenter itself, and is created again on every
        // attach.
        mModel = TUtil.getT(this, 0);
        mView = v;
        lock = new Lock();
        // The dialog needs a Context: an Activity view is used directly, and a Fragment view
        // supplies its host activity.
        if (mView instanceof Activity) {
            progressDialog = new ProgressDialog((Context) mView);
            progressDialog.setMessage("加载中");
        } else if (mView instanceof Fragment) {
            progressDialog = new ProgressDialog(((Fragment) mView).getActivity());
            progressDialog.setMessage("加载中");
        } else {
            // For any other view, the exception is thrown and caught at once, only printing a
            // stack trace; progressDialog stays null and attaching still completes.
            try {
                throw new Exception("this is not context");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void detachVM() {
        // Subscriptions are cleared before mView is nulled, so no pending callback reaches a view
        // that is gone.
        mRxManager.clear();
        mView = null;
        mModel = null;
        // The dialog may be null, for example after attaching a view that is not a context.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * These handlers only log the event name with the presenter's class name; they change no
     * state.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {
        Log.e("czy","onCreate:"+getClass().getSimpleName());
    }
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {
        Log.e("czy","onResume:"+getClass().getSimpleName());
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner) {
        Log.e("czy","onPause:"+getClass().getSimpleName());
    }
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner) {
        Log.e("czy","onStop:"+getClass().getSimpleName());
    }
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestory(LifecycleOwner owner) {
        Log.e("czy","onDestory:"+getClass().getSimpleName());
    }
}
