/*
 * Static entry points that attach a hide-keyboard scroll listener or wrap the scroll-threshold
 * logic in an Observable.
 */
package com.calnorix.recyclerview;

import android.support.v7.widget.RecyclerView;

import rx.Observable;

public class RecyclerViews {

    private RecyclerViews() {
    }

    public static void hideKeyboardOnScroll(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(HideKeyboardScrollListener.create());
    }

    /**
     * percentFromEnd becomes the threshold that the percentage of items reached must exceed.
     * Nothing is attached until the Observable is subscribed.
     */
    public static Observable<Void> scrollThreshold(RecyclerView recyclerView,
                                                   int percentFromEnd, Observable<Void> dataSetChanged) {
        return Observable.create(new RecyclerViewScrollThresholdOnSubscribe(recyclerView, percentFromEnd, dataSetChanged));
    }
}
