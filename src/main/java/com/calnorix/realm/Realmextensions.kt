/*
 * Provides Realm helpers: a transaction wrapper that commits on success, lookup and
 * lookup-or-create by the "id" field, and an Observable operator that ties a Realm's lifetime to a
 * subscription.
 */
package com.calnorix.realm

import io.realm.Realm
import io.realm.RealmModel
import io.realm.log.RealmLog
import rx.Observable
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Returns the block's result. Any exception cancels the open transaction before it is rethrown, so
 * nothing partial is committed.
 */
inline fun <R> Realm.execute(transaction: (Realm) -> R): R {
    beginTransaction()
    try {
        val value = transaction(this)
        commitTransaction()
        return value
    } catch (e: Throwable) {
        if (isInTransaction) {
            cancelTransaction()
        } else {
            RealmLog.warn("Could not cancel transaction, not currently in a transaction.")
        }
        throw e
    }
}

fun <R : RealmModel> Realm.findById(id: String, clazz: Class<R>): R? {
    return where(clazz).equalTo("id", id).findFirst()
}

/**
 * createObject requires an open write transaction, so call this inside execute. The id becomes the
 * new object's primary key.
 */
fun <R : RealmModel> Realm.getOrCreate(id: String, clazz: Class<R>): R {
    var model = findById(id, clazz)
    if (model == null) {
        model = createObject(clazz, id)
    }
    return model!!
}

/**
 * Closes realm once, on error or on unsubscribe, whichever comes first; closeOrConsume logs any
 * failure instead of throwing.
 */
fun <R : RealmModel> Observable<R>.threadSpecific(realm: Realm): Observable<R> {
    val closed = AtomicBoolean(false)
    // doOnError runs before the downstream onError, so the realm is already closed when
    // subscribers see the error.
    return doOnError {
        if (closed.compareAndSet(false, true)) {
            Timber.tag("threadSpecific").d("closing realm")
            realm.closeOrConsume()
        }
    }.doOnUnsubscribe {
        if (closed.compareAndSet(false, true)) {
            Timber.tag("threadSpecific").d("closing realm")
            realm.closeOrConsume()
        }
    }
}

private fun Realm.closeOrConsume() {
    try {
        close()
    } catch (e: Exception) {
        Timber.tag("closeOrConsume").e(e , "error closing realm")
    }
}
