/*
 * Base presenter that publishes its lifecycle as an Rx stream so that subscriptions can be tied to
 * it. The constructor emits INIT, and onAttach, onDetach and onDestroy emit the other events into
 * a BehaviorSubject. The subject replays the latest event to each new subscriber.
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

import timber.log.Timber;

public abstract class AbstractPresenter<V> implements Presenter<V>, LifecycleProvider<PresenterEvent> {

    /**
     * Maps the event current at binding time to the event that ends the binding. A stream bound
     * after INIT or DETACH runs until DESTROY, and one bound after ATTACH runs until DETACH.
     * Binding after DESTROY fails with OutsideLifecycleException.
     */
    private static final Func1<PresenterEvent, PresenterEvent> LIFECYCLE =
            event -> {
                switch (event) {
                    case INIT: return PresenterEvent.DESTROY;
                    case ATTACH: return PresenterEvent.DETACH;
                    case DETACH: return PresenterEvent.DESTROY;
                    default:
                        throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle when outside of it.");
                }
            };

    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();

    private final V view;

    private Observer<Object> logErrors;

    @Override
    public V getView() {
        return view;
    }

    /**
     * Created on first use and reused afterwards.
     */
    protected Observer<Object> getLogErrors() {
        if (logErrors == null) {
            logErrors = RxLogs.errors(this);
        }
        return logErrors;
    }

    public AbstractPresenter(V view) {
        this.view = view;

        Timber.d("AbstractPresenter() called");
        // Emitting INIT here lets bindToLifecycle work right after construction, before any
        // onAttach.
        lifecycleSubject.onNext(PresenterEvent.INIT);
    }

    @Override
    public void onAttach() {
        Timber.d("onAttach() called");
        lifecycleSubject.onNext(PresenterEvent.ATTACH);
    }

    @Override
    public void onDetach() {
        Timber.d("onDetach() called");
        lifecycleSubject.onNext(PresenterEvent.DETACH);
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy() called");
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
    }

    @CheckReturnValue
    @Nonnull
    @Override
    public final Observable<PresenterEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Nonnull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle(), event);
    }

    @Nonnull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Uses LIFECYCLE to choose the ending event from the latest event seen.
        return RxLifecycle.bind(lifecycle(), LIFECYCLE);
    }
}
