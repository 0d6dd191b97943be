/*
 * Wraps the Google sign-in flow as an Observable of GoogleLoginData, converting each sign-in
 * result as it arrives. Unlike the Facebook counterpart it switches no scheduler, so the mapping
 * runs on whatever thread the login manager emits on.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.calnorix.google.GoogleLoginManager;
import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.calnorix.utilities.Preconditions;
import com.ralleria.ratemyprofessors.data.google.GoogleLoginData;
import com.ralleria.ratemyprofessors.data.google.GoogleLoginFunc;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Logs in through the {@link GoogleLoginManager} and maps the signed in account to {@link GoogleLoginData}.
 */
@ActivityScope
public class GoogleLoginFuncImpl implements GoogleLoginFunc {

    private final GoogleLoginManager loginManager;

    @Inject
    public GoogleLoginFuncImpl(GoogleLoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public Observable<GoogleLoginData> call() {
        // Each emission from login() is mapped on its own, so repeated results produce repeated
        // GoogleLoginData values.
        return loginManager.login()
                .map(new Func1<GoogleSignInResult, GoogleLoginData>() {
                    @Override public GoogleLoginData call(GoogleSignInResult googleSignInResult) {
                        // An unsuccessful sign-in is thrown, so subscribers get onError carrying
                        // the status code and message.
                        if (!googleSignInResult.isSuccess()) {
                            Status status = googleSignInResult.getStatus();
                            throw new GoogleLoginManager.GoogleLoginException("login attempt failed with code: %d, message: %s", status.getStatusCode(), status.getStatusMessage());
                        }

                        // A successful result is expected to carry an account, and checkNotNull
                        // guards that before any field is read.
                        GoogleSignInAccount account = Preconditions.checkNotNull(googleSignInResult.getSignInAccount());

                        // Id and email are required and checked. Given and family names are passed
                        // on unchecked and may be absent.
                        return new GoogleLoginData(Preconditions.checkNotNull(account.getId()),
                                Preconditions.checkNotNull(account.getEmail()),
                                account.getGivenName(),
                                account.getFamilyName());
                    }
                });
    }
}
