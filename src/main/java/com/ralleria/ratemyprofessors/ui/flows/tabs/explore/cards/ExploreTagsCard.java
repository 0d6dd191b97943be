/*
 * Row holder that lets the user pick explore tags and emits the chosen list when the action button
 * is tapped. After views are bound and the alert presenter and tag source are injected, tagsView
 * is bound to them. The button shows only while at least one tag is selected. bindPayload lets the
 * adapter clear the selection without rebinding the row.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.infrastructure.rx.RxLogs;
import com.jakewharton.rxbinding.view.RxView;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.values.Explore;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ExploreTagsCard extends RecyclerView.ViewHolder {
    @BindView(R.id.actionButton)
    View actionButton;

    @BindView(R.id.tagsView)
    TagsView tagsView;

    @Inject
    AlertPresenter alertPresenter;

    @Explore
    @Inject
    Observable<List<Tag>> exploreTags;

    public ExploreTagsCard(View itemView, Injector injector) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        injector.inject(this);

        tagsView.bindTo(alertPresenter, exploreTags);

        // RxView.visibility shows the button for true and sets it to GONE for false, so with zero
        // tags selected it is GONE.
        tagsView.getSelectedTags()
                .map(list -> list.size() > 0)
                .doOnNext(RxView.visibility(actionButton, View.GONE))
                .subscribe(RxLogs.errors(this));
    }

    public void bindPayload(Payload payload) {
        Timber.tag("CLEAR_SELECTION")
                .d("bindPayload: %s", payload);
        // CLEAR_SELECTION is the only payload, and it empties the tag selection.
        switch (payload) {
            case CLEAR_SELECTION:
                tagsView.clearSelection();

                break;
        }
    }

    /**
     * Each throttled tap takes the current selection once with take(1), so every tap emits exactly
     * one list and holds no lasting subscription to the tag stream.
     */
    public Observable<List<Tag>> getSelectedExploreTags() {
        return com.calnorix.widgets.rx.RxView.throttledClicks(actionButton)
                .flatMap(o -> tagsView.getSelectedTags().take(1));
    }

    public interface Injector {
        void inject(ExploreTagsCard target);
    }

    public enum Payload {
        CLEAR_SELECTION
    }
}
