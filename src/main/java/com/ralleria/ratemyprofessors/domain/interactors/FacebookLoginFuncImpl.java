/*
 * Runs a Facebook login and then a Graph request for the current user, turning the response into
 * FBData. The requested field names come from FBData's own fields, and Moshi decodes the Graph
 * response from its JSON text. Graph errors, empty responses and parse failures all reach
 * subscribers as onError on the returned Observable.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.calnorix.facebook.FacebookLoginManager;
import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.calnorix.utilities.Classy;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.ralleria.ratemyprofessors.data.facebook.FBData;
import com.ralleria.ratemyprofessors.data.facebook.FacebookLoginFunc;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.exceptions.Exceptions;

import timber.log.Timber;

@ActivityScope
public class FacebookLoginFuncImpl implements FacebookLoginFunc {

    private final FacebookLoginManager fbLoginManager;
    private final InteractorComponents comps;

    @Inject
    public FacebookLoginFuncImpl(FacebookLoginManager fbLoginManager,
            InteractorComponents comps) {
        this.fbLoginManager = fbLoginManager;
        this.comps = comps;
    }

    @Override public Observable<FBData> call() {
        // Copied into a new ArrayList, so the removals below change only this local list.
        final List<String> fields = new ArrayList<>(Classy.fieldsFor(FBData.class));
        final JsonAdapter<FBData> fbDataJsonAdapter = new Moshi.Builder().build().adapter(FBData.class);

        // synthetic fields are not graph fields
        fields.remove("$change");
        fields.remove("serialVersionUID");

        // observeOn moves the Graph request and the decoding onto the execution scheduler. The
        // login result itself is discarded and only triggers the me request.
        return fbLoginManager.login()
                .observeOn(comps.getSchedulers().getExecutionScheduler())
                .flatMap(loginResult -> {
                    return fbLoginManager.me(fields);
                }).map(graphResponse -> {
                    final FacebookRequestError error = graphResponse.getError();

                    if (error != null) {
                        throw new FacebookException(error.getErrorMessage());
                    }

                    JSONObject jsonObject = graphResponse.getJSONObject();

                    if (jsonObject == null) {
                        throw new RuntimeException("No data returned from facebook graph request");
                    }

                    Timber.d("jsonObject = %s", jsonObject);

                    try {
                        // Parsing goes through the JSON string. A checked IOException is rethrown
                        // via Exceptions.propagate so that Rx reports it as an error.
                        FBData fbData = fbDataJsonAdapter.fromJson(jsonObject.toString());

                        Timber.d("fbData = %s", fbData);

                        return fbData;
                    } catch (IOException ex) {
                        throw Exceptions.propagate(ex);
                    }
                });
    }
}
