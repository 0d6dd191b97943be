/*
 * Dagger module that supplies the login validators and the networking stack. One shared
 * OkHttpClient carries the logging and token interceptors and a cookie jar kept in
 * SharedPreferences. Both Retrofit services are built on that client, so every call from either
 * service gets the same token header and cookies. Each base URL comes from the server or constant,
 * unless the api.base.url system property redirects both.
 */
package com.ralleria.ratemyprofessors.domain;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.calnorix.infrastructure.PasswordValidator;
import com.calnorix.infrastructure.UsernameValidator;
import com.ralleria.ratemyprofessors.data.api.RmpApi;
import com.ralleria.ratemyprofessors.data.api.RmpSearchApi;
import com.ralleria.ratemyprofessors.data.api.interceptors.TokenInterceptor;

import dagger.Provides;

import java.util.regex.Pattern;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import timber.log.Timber;

@dagger.Module
public class DomainModule {

    /**
     * Selects the API base URL in api(); it is fixed when the module is built.
     */
    private final RmpApi.Server server;

    public DomainModule(RmpApi.Server server) {
        this.server = server;
    }

    /**
     * With no argument, the module targets PRODUCTION.
     */
    public DomainModule() {
        this.server = RmpApi.Server.PRODUCTION;
    }

    @Provides
    UsernameValidator usernameValidator() {
        return UsernameValidator.email();
    }

    @Provides
    PasswordValidator passwordValidator() {
        // The lookahead requires at least one uppercase letter somewhere, and the class then takes
        // eight or more non-whitespace characters, digits included. "Secret12" fits: it has the
        // capital S and eight characters. "secret12" has no capital letter, and "Sec ret12" has a
        // space.
        return PasswordValidator.with(Pattern.compile("(?=.*[A-Z])[\\S\\d]{8,}"));
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor httpLoggingInterceptor() {
        // Logs request and response lines only (no headers or bodies) through Timber under the
        // "OkHttp" tag.
        return new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message))
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    /**
     * OkHttp runs application interceptors in the order they are added. The logger therefore sees
     * each request before the token header is attached. The cookie jar stores cookies through
     * SharedPreferences on the given context, so they outlast the process.
     */
    @Provides
    @Singleton
    public OkHttpClient httpClient(final Context context, HttpLoggingInterceptor interceptor, TokenInterceptor tokenInterceptor) {
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(tokenInterceptor)
                .cookieJar(cookieJar)
                .build();
    }

    @Provides
    @Singleton
    public RmpApi api(OkHttpClient client) {
        // The base URL comes from the server chosen at construction, unless the setting points
        // elsewhere.
        return new Retrofit.Builder()
                .baseUrl(baseUrl("api/", server.getUrl()))
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build().create(RmpApi.class);
    }

    /**
     * Uses the same singleton client as api(), so search calls also carry the token and cookies.
     */
    @Provides
    @Singleton
    public RmpSearchApi searchApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl("solr/rmp/select/", RmpSearchApi.BASE_URL))
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build().create(RmpSearchApi.class);
    }

    /**
     * The system property api.base.url, when set, points both services at one local server (the
     * path under it is given); otherwise the given URL stands.
     */
    private static String baseUrl(String localPath, String url) {
        // Read on every call. Both providers are singletons, so in practice it is read once for
        // each service.
        String local = System.getProperty("api.base.url");
        return local != null ? local + localPath : url;
    }
}
