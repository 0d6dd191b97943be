/*
 * Shows a count header above a list, with an optional filter button, and keeps its text current
 * from a stream of counts. While the row is attached, each emitted count is formatted with a
 * string template resource and written to the header text. The creators inflate the header layout,
 * optionally remove its elevation, and build holders around one shared count stream. The holder
 * opts out of divider decoration.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.recyclerview.DividerItemDecoration;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxbinding.view.RxView;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.formatters.Professors;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class CountHeaderViewHolder extends DataSourceAdapter.ViewHolder implements DividerItemDecoration.OptOut {

    public static final String TAG = "CountHeaderViewHolder";

    final Context context;
    @StringRes
    final int titleTemplate;

    @BindView(R.id.commentCountTextView) TextView commentCountTextView;
    @BindView(R.id.filterButton) ImageButton filterButton;

    static class UpdateAction implements Observer<Integer> {

        /**
         * A weak reference lets the holder be collected even though the subscription it started
         * still refers to this observer.
         */
        private final WeakReference<CountHeaderViewHolder> ref;

        UpdateAction(CountHeaderViewHolder viewHolder) {
            ref = new WeakReference<>(viewHolder);
        }

        @Override public void onCompleted() {
            Timber.tag(TAG).d("onCompleted");
        }

        /**
         * An error from the count stream ends the whole subscription, so the header stops updating
         * after the error is logged.
         */
        @Override public void onError(Throwable e) {
            Timber.tag(TAG).e(e, "onError: %s", e.getMessage());
        }

        @Override public void onNext(Integer count) {
            CountHeaderViewHolder viewHolder = ref.get();
            // Counts that arrive after the holder has been collected are dropped.
            if (viewHolder != null) {
                viewHolder.commentCountTextView.setText(Professors.formatTotalsTemplate(viewHolder.context, count, viewHolder.titleTemplate));
            }
        }
    }

    CountHeaderViewHolder(View itemView, DataSourceAdapter.OnItemClickListener listener, Observable<Integer> dataChanges, @StringRes int titleTemplate,
                          boolean hasFilter) {
        super(itemView, listener);
        this.context = itemView.getContext();
        this.titleTemplate = titleTemplate;
        ButterKnife.bind(this, itemView);
        Views.gone(filterButton, !hasFilter);
        // Without a filter the button gets no click listener, so taps on it do nothing here.
        if (hasFilter) filterButton.setOnClickListener(this);
        // Subscribes to the counts on each attach, and each subscription ends on detach. A recycled
        // header therefore listens only while it is on screen.
        RxView.attaches(itemView)
            .flatMap(ignored -> dataChanges.takeUntil(RxView.detaches(itemView)))
            .subscribe(new UpdateAction(this));
    }

    public static <T> DataSourceAdapter.ViewHolderCreator<T> creator(@StringRes int titleTemplate, boolean hasFilter, Observable<Integer> dataChanges,
            boolean elevate) {
        return (parent, viewType, listener, footerListener) -> {
            View view = Views.inflate(parent, R.layout.item_comments_header);
            // The layout's elevation is kept only when elevate is true.
            if (!elevate) {
                ViewCompat.setElevation(view, 0);
            }
            // Every holder from one creator shares the same count stream and subscribes again on
            // each attach.
            return new CountHeaderViewHolder(view, listener, dataChanges, titleTemplate, hasFilter);
        };
    }

    /**
     * Shortcut for a header with no elevation.
     */
    public static <T> DataSourceAdapter.ViewHolderCreator<T> creator(@StringRes int titleTemplate, boolean hasFilter, Observable<Integer> dataChanges) {
        return creator(titleTemplate, hasFilter, dataChanges, false);
    }
}
