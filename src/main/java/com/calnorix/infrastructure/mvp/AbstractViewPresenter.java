/*
 * Base view presenter that publishes ATTACH and DETACH from onAttach and onDetach into a
 * BehaviorSubject, so Rx subscriptions can end with the view's attachment. Unlike
 * AbstractPresenter, it emits nothing on construction, so the subject holds no event until the
 * first onAttach.
 */
package com.calnorix.infrastructure.mvp;

import com.calnorix.infrastructure.rx.RxLogs;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.RxLifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public abstract class AbstractViewPresenter<V> implements ViewPresenter<V>, LifecycleProvider<ViewPresenterEvent> {

    /**
     * Only a binding made while attached is allowed, and it ends at the next DETACH. Binding after
     * DETACH fails with OutsideLifecycleException.
     */
    private static final Func1<ViewPresenterEvent, ViewPresenterEvent> LIFECYCLE =
            event -> {
                switch (event) {
                    case ATTACH: return ViewPresenterEvent.DETACH;
                    default:
                        throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle when outside of it.");
                }
            };

    private final BehaviorSubject<ViewPresenterEvent> lifecycleSubject = BehaviorSubject.create();

    private final V view;

    private Observer<Object> logErrors;

    @Override
    public V getView() {
        return view;
    }

    /**
     * The error observer is created lazily and kept for later calls.
     */
    protected Observer<Object> getLogErrors() {
        if (logErrors == null) {
            logErrors = RxLogs.errors(this);
        }
        return logErrors;
    }

    public AbstractViewPresenter(V view) {
        this.view = view;
    }

    @Override
    public void onAttach() {
        lifecycleSubject.onNext(ViewPresenterEvent.ATTACH);
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(ViewPresenterEvent.DETACH);
    }

    @CheckReturnValue
    @Nonnull
    @Override
    public final Observable<ViewPresenterEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Nonnull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull ViewPresenterEvent event) {
        // Ends the stream on the given event. Because the subject replays the latest event,
        // binding to the event that is already current ends the stream at once.
        return RxLifecycle.bindUntilEvent(lifecycle(), event);
    }

    @Nonnull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycle(), LIFECYCLE);
    }
}
