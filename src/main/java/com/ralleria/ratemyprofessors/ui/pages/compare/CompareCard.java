/*
 * Shows one professor as a card in a comparison list: the name, the saved state and a two-tab
 * pager with ratings and tags on the first tab and comments on the second. The presenter calls
 * bindTo with payloads for partial refreshes, and an empty payload list falls back to a full bind.
 * A progress overlay stays up until the card data carries a ProfessorFull. Each ratings refresh
 * builds a new ProfessorRatingsViewModel and CommentsPagerAdapter and wires their click and change
 * streams into subs. The old streams are dropped first, so a recycled card never drives a previous
 * professor's comments. The tracker is fed by the pager listeners and by thumbs clicks.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.utilities.Lists;
import com.calnorix.widgets.ProgressHud;
import com.calnorix.widgets.SaveButton;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorRatingsViewModel;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CompareCard
             extends DataSourceAdapter.ViewHolder<ComparePresenter.CardData> {

    /**
     * Every stream built in updateRatings ends by subscribing this one shared observer, tagged
     * "CompareCard", so a failing stream ends there and does not crash the card.
     */
    private static final Observer<Object> errors = RxLogs.errors("CompareCard");

    /**
     * Passed whole into ProfessorRatingsViewModel.with, so it must also satisfy that view model's
     * own injector; the extra members supply the tag pool for the tags view and the action run
     * when a rating is flagged.
     */
    public interface Injector extends ProfessorRatingsViewModel.Injector {
        Observable<List<Tag>> getTagPoolObservable();

        Action1<ProfessorRating> getDisplayFlagProfessorRating();

        @Override FetchRatingsForProfessor getFetchRatingsForProfessor();
    }

    private final Hud hud;
    private final Injector injector;

    @BindView(R.id.progressHud) View hudLayout;
    @BindView(R.id.professorNameTextView) TextView professorNameTextView;
    @BindView(R.id.departmentTextView) TextView departmentTextView;
    @BindView(R.id.saveButton) SaveButton saveButton;
    @BindView(R.id.rateButton) View rateButton;
    @BindView(R.id.removeButton) View removeButton;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    private final CompareCardPagerAdapter pagerAdapter;
    /**
     * Not final because updateRatings replaces it each time the ratings are rebound.
     */
    private CompositeSubscription subs;
    /**
     * One tracker per card; its two listeners are attached to the outer pager and, through the
     * pager adapter, to the inner comments pager.
     */
    private final CompareCardTracker tracker = CompareCardTracker.create();

    public CompareCard(View itemView,
                       DataSourceAdapter.OnItemClickListener onItemClickListener,
                       Injector injector) {
        super(itemView, onItemClickListener);
        subs = new CompositeSubscription();
        this.injector = injector;
        // Must run before ProgressHud.from, since hudLayout and the other bound views are null
        // until ButterKnife assigns them.
        ButterKnife.bind(this, itemView);
        hud = ProgressHud.from((ViewGroup)itemView, hudLayout);
        pagerAdapter = new CompareCardPagerAdapter(itemView.getContext(),
                                                   injector.getTagPoolObservable(),
                                                   tracker.getCommentsPageChangeListener());

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(tracker.getPageChangeListener());
        // Runs after setAdapter so the tabs are created from the adapter's two page titles.
        tabLayout.setupWithViewPager(viewPager);

        // All three buttons share this holder as their listener, so their clicks go through the
        // click handling inherited from DataSourceAdapter.ViewHolder.
        saveButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
    }

    /**
     * The overlay state is set on every call, partial or full. Each payload is applied in list
     * order and non-Payload objects are skipped; for example, [SAVED, RATINGS] with a full
     * professor updates the save icon and then reruns updateRatings. RATINGS is ignored while the
     * professor is not yet full.
     */
    @Override
    public void bindTo(ComparePresenter.CardData cardData, boolean fromAlbum, List<Object> payloads) {
        Professor prof = cardData.getProf();
        boolean isFull = prof instanceof ProfessorFull;
        if (!isFull) {
            hud.show();
        } else {
            hud.hide();
        }

        if (payloads != null && payloads.size() != 0) {
            for (int i = 0, size = payloads.size(); i < size; i ++) {
                Object payload = payloads.get(i);
                if (payload instanceof ComparePresenter.Payload) {
                    switch ((ComparePresenter.Payload)payload) {
                        case SAVED:
                            updateSavedIcon(cardData);
                            break;
                        case RATINGS:
                            if (isFull) {
                                updateRatings((ProfessorFull)prof);
                            }
                            break;
                    }
                }
            }
        } else {
            bindTo(cardData, fromAlbum);
        }

    }

    @Override
    public void bindTo(ComparePresenter.CardData cardData, boolean fromAlbum) {
        // Resetting to the first tab keeps a recycled card from opening on the previous
        // professor's comments page.
        viewPager.setCurrentItem(0);
        Professor prof = cardData.getProf();
        professorNameTextView.setText(prof.getName());
        updateSavedIcon(cardData);
        // A partial professor gets only its name and saved state; the department, ratings and
        // comments wait for a later bind that carries a ProfessorFull.
        if (!(prof instanceof ProfessorFull)) {
            return;
        }

        ProfessorFull profFull = (ProfessorFull)prof;

        updateRatings(profFull);
    }

    /**
     * Order matters here: the pager adapter receives profFull before the comments adapter, because
     * its comments binding reads the professor's ratings list. tracker.setProf also records a view
     * of the first page on each call.
     */
    private void updateRatings(ProfessorFull profFull) {
        departmentTextView.setText(profFull.getDepartment());
        tracker.setProf(profFull);
        pagerAdapter.bindTo(profFull);

        List<ProfessorRating> ratings = profFull.getRatings();
        // With no ratings, no comments adapter or subscriptions are built.
        if (ratings == null || ratings.size() == 0) {
            return;
        }

        ProfessorRatingsViewModel viewModel = ProfessorRatingsViewModel.with(injector,
                                                                             profFull,
                                                                             Lists.empty(),
                                                                             ratings);
        CommentsPagerAdapter commentsPagerAdapter = new CommentsPagerAdapter(viewModel);
        pagerAdapter.bindTo(commentsPagerAdapter);
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added later, so
        // a new one is needed for the fresh streams.
        subs.unsubscribe();
        subs = new CompositeSubscription();

        // Each item-changed event from the view model is forwarded to the comments adapter so that
        // only that comment is redrawn.
        subs.add(viewModel.getItemChangedObservable()
                          .doOnNext(commentsPagerAdapter.getNotifyItemChangedAction())
                          .subscribe(errors));

        // Clicks are recorded by the tracker before the view model acts on them.
        Observable<Integer> thumbsUpClicks = commentsPagerAdapter.getThumbsUpClicks()
                                                                 .doOnNext(tracker::trackThumbsUp);
        Observable<Integer> thumbsDownClicks = commentsPagerAdapter.getThumbsDownClicks()
                                                                   .doOnNext(tracker::trackThumbsDown);
        subs.add(viewModel.handleClicks(thumbsUpClicks, thumbsDownClicks)
                          .subscribe(errors));

        // Flag clicks arrive as indexes; the view model's transformer turns each one into its
        // ProfessorRating, which is then handed to the injected display action.
        subs.add(commentsPagerAdapter.getFlagClicks()
                                     .compose(viewModel.getIndexToItemTransformer())
                          .doOnNext(injector.getDisplayFlagProfessorRating())
                          .subscribe(errors));
    }

    private void updateSavedIcon(ComparePresenter.CardData cardData) {
        Timber.d("updateSavedIcon() called with: cardData = [" + cardData + "]");
        saveButton.setSaved(cardData.isProfSaved());
    }

    /**
     * The returned factory inflates card_compare for each new holder and ignores viewType and
     * contentPriority; every card shares the one injector.
     */
    public static DataSourceAdapter.ViewHolderCreator<ComparePresenter.CardData> creator(Injector injector) {
        return (parent, viewType, callback, contentPriority) -> {
            View root = Views.inflate(parent, R.layout.card_compare);
            return new CompareCard(root, callback, injector);
        };
    }
}
