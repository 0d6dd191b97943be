/*
 * Emits a signal when a RecyclerView using a LinearLayoutManager is scrolled past a percentage of
 * its items, at most once per data-set change. A subscription subscribes to the data-set
 * observable, which arms the dataSetChanged flag, and adds a scroll listener. That listener emits
 * and disarms the flag once the threshold is passed. Unsubscribing removes the listener and the
 * inner subscription on the main thread. The flag lives on the instance, so every subscriber to
 * one instance shares it.
 */
package com.calnorix.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calnorix.infrastructure.rx.RxLogs;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;

import timber.log.Timber;

final class RecyclerViewScrollThresholdOnSubscribe implements Observable.OnSubscribe<Void> {

    final int thresholdPrecent;

    final RecyclerView recyclerView;

    /**
     * Starts false, so nothing is emitted until the data-set observable has fired at least once.
     */
    boolean dataSetChanged = false;

    public RecyclerViewScrollThresholdOnSubscribe(RecyclerView recyclerView, int thresholdPrecent, Observable<Void> dataSetChanged) {
        this.recyclerView = recyclerView;
        this.thresholdPrecent = thresholdPrecent;

        dataSetChangedObservable = dataSetChanged;
    }

    private final Observable<Void> dataSetChangedObservable;

    void setDataSetChanged(boolean value) {
        Timber.d("setDataSetChanged() called with: value = [" + value + "]");
        dataSetChanged = value;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        // Subscribing off the main thread fails here, before any listener is added to the view.
        MainThreadSubscription.verifyMainThread();

        final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (subscriber.isUnsubscribed()) return;

                final LinearLayoutManager layoutManager = verifyLayoutManager(recyclerView);

                final int totalCount = layoutManager.getItemCount();
                final int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Gives the percentage of items reached by the last visible position. For example,
                // position 45 of 50 rounds to 90, which passes a threshold of 80. With no items
                // the division gives NaN or negative infinity, which rounds to 0 or
                // Integer.MIN_VALUE, so a threshold of 0 or more never fires.
                final int percentLeft = Math.round((float) lastPosition / (float) totalCount * 100f);
                if (percentLeft > thresholdPrecent && dataSetChanged) {
                    subscriber.onNext(null);
                    // Disarms right after emitting, so further scrolling stays silent until the
                    // next data-set change.
                    setDataSetChanged(false);
                }
            }
        };

        // Each emission from the data-set observable re-arms the flag, and errors go to RxLogs
        // rather than to the subscriber.
        final Subscription subscription = dataSetChangedObservable.doOnNext(v -> setDataSetChanged(true))
                .subscribe(RxLogs.errors(this));

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                recyclerView.removeOnScrollListener(listener);
                subscription.unsubscribe();
            }
        });

        recyclerView.addOnScrollListener(listener);
    }

    static LinearLayoutManager verifyLayoutManager(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            throw new IllegalStateException("RecyclerViewScrollThresholdOnSubscribe currently only supports LinearLayoutManager, current layout manager is " + lm.getClass().getSimpleName());
        }
        return (LinearLayoutManager) lm;
    }
}
