/*
 * Rx helpers for TextView editor input. doneEvents emits editor actions that are either IME Done
 * or an Enter key press. makeItWorkLikeItShould makes the view focusable and shows the keyboard
 * when it is clicked. On a done event it hides the keyboard, makes the view unfocusable again and
 * emits None, so only completed edits reach subscribers.
 */
package com.calnorix.widgets.rx;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnorix.infrastructure.rx.None;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.Observable;
import rx.functions.Func1;

public class RxTextView {
    private RxTextView() {
        //no instance
    }

    @CheckResult
    @NonNull
    public static Observable<TextViewEditorActionEvent> doneEvents(@NonNull final TextView view) {
        // Built lazily once and then shared by all calls. Because && binds tighter than ||, it
        // accepts Done, or an Enter key-down event whose key event is present.
        if (filter == null) {
            filter = textViewEditorActionEvent -> textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_DONE
                    || textViewEditorActionEvent.keyEvent() != null
                    && textViewEditorActionEvent.keyEvent().getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && textViewEditorActionEvent.keyEvent().getAction() == KeyEvent.ACTION_DOWN;
        }

        // The same predicate serves two roles: it marks matching actions as handled, and it
        // filters the emitted stream to those actions.
        return com.jakewharton.rxbinding.widget.RxTextView.editorActionEvents(view, filter).filter(filter);
    }

    private static Func1<TextViewEditorActionEvent, Boolean> filter;

    @CheckResult
    @NonNull
    public static Observable<None> makeItWorkLikeItShould(@NonNull final TextView view) {
        Observable<None> focus = com.jakewharton.rxbinding.view.RxView.clicks(view).map(None.INSTANCE)
                .doOnNext(__ -> {
                    Views.setFocusable(true, view);
                    Views.showKeyboard(view);
                }).filter(none -> false);

        // On a done event the keyboard is hidden first, then focus is disabled until the next
        // click.
        return doneEvents(view).map(None.INSTANCE).mergeWith(focus).doOnNext(Views.hideKeyboardAction(view))
                .doOnNext(none -> Views.setFocusable(false, view));
    }
}
