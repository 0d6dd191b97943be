/*
 * Passes Timber log calls on to Sentry by priority: verbose and debug calls are dropped, info
 * messages become breadcrumbs, and every other priority is captured as an event.
 */
package com.ralleria.ratemyprofessors

import android.util.Log
import io.sentry.Sentry
import io.sentry.event.BreadcrumbBuilder
import timber.log.Timber

class SentryLoggingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
        when (priority) {
            Log.VERBOSE, Log.DEBUG -> {}
            Log.INFO -> message?.let { logAsBreadcrumb(it) }
            else -> {
                // A throwable wins over the message, so a call with both sends only the exception,
                // and a call with neither sends nothing.
                if (throwable != null) capture(throwable)
                else if (message != null) capture(message)
            }
        }
    }

    private fun logAsBreadcrumb(message: String) =
            Sentry.getContext().recordBreadcrumb(BreadcrumbBuilder().setMessage(message).build())

    private fun capture(throwable: Throwable) =
            Sentry.capture(throwable)

    private fun capture(message: String) =
            Sentry.capture(message)
}
