/*
 * Turns failed interactor results and stream errors into alerts on an AlertView. Rx streams can
 * use it as an Observer, where onNext sends Throwables to onError and InteractorResults to call,
 * or as an Action1 applied to a result directly. onError hides the Hud and logs, then either shows
 * an RMPEx message as it is or maps the throwable to an InteractorResult and reuses call's switch.
 */
package com.ralleria.ratemyprofessors.ui.components;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.ralleria.ratemyprofessors.domain.RMPEx;
import com.ralleria.ratemyprofessors.domain.interactors.InteractorResult;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ErrorResultMapper;

import javax.inject.Inject;

import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

@ActivityScope
public class AlertPresenter implements Action1<InteractorResult>, Observer<Object> {
    private final AlertView           alertView;
    private final Func1<Throwable, InteractorResult<Object>> errorResultMapper;
    private final Hud                                        hud;

    @Inject public AlertPresenter(AlertView alertView, ErrorResultMapper errorResultMapper, Hud hud) {
        this.alertView = alertView;
        // The mapper function is fetched once here and reused for every later error.
        this.errorResultMapper = errorResultMapper.get();
        this.hud = hud;
    }

    @Override public void call(InteractorResult result) {
        if (result.isSuccess()) {
            return;
        }

        InteractorResult.Fail fail = result.getFail();
        // A failed result without a Fail value is logged as an IllegalStateException rather than
        // thrown, and no alert is shown.
        if (fail == null) {
            IllegalStateException e =  new IllegalStateException("InteractorResult is not successful but fail is null");
            Timber.e(e, e.getMessage());
            return;
        }

        switch (fail) {
            case UNAUTHORIZED:
                alertView.invalidCredentials();
                break;
            case UNKNOWN_ERROR:
                alertView.unknownError();
                break;
            default:
                alertView.error(result.getFailMessage());
                break;
        }
    }

    public void showWarning(String message) {
        alertView.error(message);
    }

    @Override public void onCompleted() {
        // Do nothing
    }

    @Override public void onError(Throwable e) {
        hud.hide();
        Timber.e(e, e.getMessage());

        if(e instanceof RMPEx) {
            alertView.error(e.getMessage());
        } else {
            call(errorResultMapper.call(e));
        }
    }

    @Override public void onNext(Object object) {
        // Values that are neither Throwable nor InteractorResult are ignored.
        if (object instanceof Throwable) {
            onError((Throwable) object);
        } else if (object instanceof InteractorResult) {
            call((InteractorResult) object);
        }
    }

    /**
     * The unchecked cast holds because this observer accepts Object, so it can subscribe to a
     * stream of any element type.
     */
    public <T> Observer<T> asObserver() {
        return (Observer<T>) this;
    }
}
