/*
 * Hides the soft keyboard when a RecyclerView changes scroll state or a NestedScrollView scrolls.
 * It first gives focus to the scrolling view, then asks the InputMethodManager to hide input for
 * that view's window. The listener holds no state, so the shared instance from get and new ones
 * from create behave the same.
 */
package com.calnorix.recyclerview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideKeyboardScrollListener extends RecyclerView.OnScrollListener implements NestedScrollView.OnScrollChangeListener {

    private static final HideKeyboardScrollListener INSTANCE = new HideKeyboardScrollListener();

    public static HideKeyboardScrollListener create() {
        return new HideKeyboardScrollListener();
    }

    public static HideKeyboardScrollListener get() {
        return INSTANCE;
    }

    private HideKeyboardScrollListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Runs on every state change, including settling and the return to idle, not only when a
        // drag starts.
        hideKeyboard(recyclerView);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        hideKeyboard(v);
    }


    private static void hideKeyboard(View view) {
        if (view == null) return;

        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
