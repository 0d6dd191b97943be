/*
 * Wraps an operation's outcome as a success flag plus either an optional value or a Fail category
 * with a message that defaults to empty. The companion factories build each case, so callers need
 * not set the flag by hand. successMapper lets a stream of plain values be mapped into successful
 * results.
 */
package com.ralleria.ratemyprofessors.domain.interactors

import rx.functions.Func1

data class InteractorResult<out S>(val isSuccess: Boolean,
                                   val success: S? = null,
                                   val fail: Fail? = null,
                                   val failMessage: String = "") {
    companion object {
        @JvmStatic fun <S> success(success: S) = InteractorResult(true, success)

        @JvmStatic fun <S> success() = InteractorResult<S>(true)

        @JvmStatic fun <S> successMapper(): Func1<S, InteractorResult<S>> {
            return Func1 { success(it) }
        }

        @JvmStatic fun <S> fail(fail: Fail) = InteractorResult<S>(false, fail = fail)

        @JvmStatic fun <S> fail(fail: Fail, failMessage: String) = InteractorResult<S>(false, fail = fail, failMessage = failMessage)

        /**
         * Returns the same object under a new type. Erasure means the cast checks nothing, so it
         * suits results whose success is null, such as those built by fail.
         */
        @JvmStatic fun <T, S> castFail(result: InteractorResult<T>) = result as InteractorResult<S>
    }

    enum class Fail {
        SERVER_DOWN,
        UNAUTHORIZED,
        INVALID_REQUEST,
        UNKNOWN_ERROR,
        USER_CANCELLED,
        NO_INTERNET
    }
}
