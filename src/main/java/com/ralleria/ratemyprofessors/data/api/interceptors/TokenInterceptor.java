/*
 * OkHttp interceptor that reads the token from an injected RxValue on every request and, when it
 * is non-empty, adds it as an X-Auth-Token header before passing the rebuilt request on down the
 * chain.
 */
package com.ralleria.ratemyprofessors.data.api.interceptors;

import com.calnorix.infrastructure.rx.RxValue;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

@Singleton
public class TokenInterceptor implements Interceptor {

    private final RxValue<String> token;

    @Inject
    public TokenInterceptor(RxValue<String> token) {
        this.token = token;
    }

    /**
     * Read on each intercept call rather than stored at construction, so the value held at call
     * time is the one sent.
     */
    private String getToken() {
        return token.get();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();

        // Attach the token to the request header.
        String token = getToken();
        // A null or empty token adds no header, and the request goes out as copied from the
        // original.
        if (token != null && token.length() > 0) {
            Timber.d("token attached");
            requestBuilder.addHeader("X-Auth-Token", token);
        }

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }
}
