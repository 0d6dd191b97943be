/*
 * Turns clicks on a view into a throttled stream: it emits the first click, then drops further
 * clicks for 500 ms on the main-thread scheduler, emitting None for each one that passes.
 */
package com.calnorix.widgets.rx;

import android.view.View;

import com.calnorix.infrastructure.rx.None;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxView {
    private RxView() {
        //no instance
    }

    public static Observable<Object> throttledClicks(View view) {
        return com.jakewharton.rxbinding.view.RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(None.INSTANCE);
    }
}
