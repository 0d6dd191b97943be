/*
 * Builds Rx callbacks that write stream events to Timber under a tag made from a source and
 * optional extra args. Each factory method computes the tag once when called, so every event from
 * the returned callback shares it.
 */
package com.calnorix.infrastructure.rx;

import com.calnorix.utilities.Classy;
import com.calnorix.utilities.Joiner;

import rx.Observer;
import rx.functions.Action1;

import timber.log.Timber;

public class RxLogs {
    private RxLogs() {
    }

    // Logs completion and items at debug level, errors at error level.
    public static Observer<Object> observer(Object source, Object... args) {
        final String tag = generateTag(source, args);
        return new Observer<Object>() {
            @Override
            public void onCompleted() {
                Timber.tag(tag).d("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is passed along with its message, so Timber logs the stack trace
                // as well.
                Timber.tag(tag).e(e, e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                Timber.tag(tag).d("onNext(%s)", o);
            }
        };
    }

    /**
     * A String source is used as given, and any other object is turned into a tag by
     * Classy.tagFor. The args are joined with "::" and appended after a "::", and the tag ends
     * with ": ". For source "Sync", the tag starts with "Sync::" and ends with ": ", with the
     * joined args in between.
     */
    private static String generateTag(Object source, Object[] args) {
        String sourceTag;
        if (source instanceof String) {
            sourceTag = (String) source;
        } else {
            sourceTag = Classy.tagFor(source);
        }

        return sourceTag + "::" + Joiner.on("::").join(args) + ": ";
    }

    /**
     * Logs only errors and ignores completion and items, so it fits subscriptions that need an
     * error handler but no other output.
     */
    public static Observer<Object> errors(Object source, Object... args) {
        final String tag = generateTag(source, args);
        return new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.tag(tag).e(e, e.getMessage());
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }

    /**
     * Passes the item as an argument to a "%s" pattern, so text inside the item is not read as
     * format codes.
     */
    public static Action1<Object> d(Object source, Object... args) {
        final String s = generateTag(source, args);
        return (Object t) -> {
            Timber.tag(s).d("%s", t);
        };
    }
}
