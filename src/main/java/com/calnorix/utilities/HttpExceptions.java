/*
 * Classifies Retrofit RxJava HttpException errors by HTTP status. Any other throwable, null
 * included, gives false.
 */
package com.calnorix.utilities;

import retrofit2.adapter.rxjava.HttpException;

public final class HttpExceptions {

    private HttpExceptions() {
    }

    public static boolean isCode(Throwable e, int code) {
        return e instanceof HttpException && ((HttpException) e).code() == code;
    }

    public static boolean isNotFound(Throwable e) {
        return isCode(e, 404);
    }

    public static boolean isUnauthorized(Throwable e) {
        return isCode(e, 401);
    }

    public static boolean isInternalError(Throwable e) {
        // Any status of 500 or more counts, such as 503, while 4xx codes do not.
        return e instanceof HttpException && ((HttpException) e).code() >= 500;
    }
}
