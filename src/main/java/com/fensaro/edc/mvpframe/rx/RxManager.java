/*
 * Collects subscriptions in one CompositeSubscription so that a single clear call unsubscribes
 * them all.
 */
package com.fensaro.edc.mvpframe.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a screen's subscriptions so that they end together.
 */
public class RxManager {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Unsubscribes every held subscription but leaves the composite open, so add still works
     * afterward. By contrast, unsubscribe would make later adds end at once.
     */
    public void clear() {
        subscriptions.clear();
    }
}
