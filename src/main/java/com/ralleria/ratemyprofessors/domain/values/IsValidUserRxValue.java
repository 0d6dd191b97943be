/*
 * Turns an injected string RxValue into a boolean RxValue that is true only for a non-null,
 * non-empty string. The check is applied both to the current snapshot in get() and to every value
 * emitted by asObservable().
 */
package com.ralleria.ratemyprofessors.domain.values;

import com.calnorix.infrastructure.rx.RxValue;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class IsValidUserRxValue implements RxValue<Boolean>, Func1<String, Boolean> {

    private final RxValue<String> tokenRxValue;

    @Inject
    public IsValidUserRxValue(RxValue<String> tokenRxValue) {
        this.tokenRxValue = tokenRxValue;
    }

    @Override
    public Boolean get() {
        return isValidUser(tokenRxValue.get());
    }

    @Override
    public Observable<Boolean> asObservable() {
        // Passes this object as the Func1, so each emitted token goes through call and gets the
        // same check as get().
        return tokenRxValue.asObservable().map(this);
    }

    @Override
    public Boolean call(String token) {
        return isValidUser(token);
    }

    private static Boolean isValidUser(String token) {
        // Only null or zero length gives false, so a whitespace-only token such as " " counts as
        // valid.
        return token != null && !token.isEmpty();
    }
}
