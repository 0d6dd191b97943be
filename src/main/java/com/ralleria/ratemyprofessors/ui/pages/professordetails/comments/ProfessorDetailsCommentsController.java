/*
 * Shows a professor's comments as a list page inside the tabbed details screen and acts as the
 * view for ProfessorDetailsCommentsPresenter. inject() resolves dependencies through TabsComp,
 * makes the Hud and builds the presenter. The presenter's constructor hands back a
 * ProfessorRatingsViewModel via setRatingsViewModel, which is where the adapter is built. Button
 * clicks leave as Observables taken from that adapter, and the presenter answers through the
 * notify, display and rateProfessor methods. The professor and class codes come from the target
 * controller, which must implement Delegate.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.recyclerview.DividerItemDecoration;
import com.calnorix.recyclerview.FooterViewHolder;
import com.calnorix.recyclerview.RecyclerViews;
import com.calnorix.widgets.HudFactory;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.AdViewHolder;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.components.Page;
import com.ralleria.ratemyprofessors.ui.components.filters.FiltersController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorRatingsViewModel;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

import timber.log.Timber;

public class ProfessorDetailsCommentsController
		extends BaseController<ProfessorDetailsCommentsPresenter>
		implements Page, FiltersController.Listener, ProfessorDetailsCommentsView {
	static final String PAGE_NAME = "Comments";

	@Inject @RateProfessor Action1<? super Professor> rateProfessor;
	@Inject Action2<Controller, ProfessorRating> displayFlagProfessorRating;
	@Inject DisplayOverlay displayOverlay;
	@Inject HudFactory hudFactory;
	@Inject FetchRatingsForProfessor fetchRatingsForProfessor;
	@Inject IncrementRatingHelpfulness incrementRatingHelpfulness;
	@Inject DecrementRatingHelpfulness decrementRatingHelpfulness;

	@BindView(R.id.container) ViewGroup container;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;

	private Hud hud;
	private TabsComp injector;
	/**
	 * Null until setRatingsViewModel runs, yet every event getter and notify method dereferences
	 * it.
	 */
	private DataSourceAdapter<ProfessorRating> adapter;
	private ProfessorRatingsViewModel ratingsViewModel;

	/**
	 * Order matters here. The Hud factory needs container already bound. The presenter constructor
	 * reads the professor through getDelegate(), so the target set by create() must already exist.
	 * The presenter receives this controller wrapped by AnalyticsProfessorDetailsCommentsView
	 * together with the professor, not the controller itself.
	 */
	@Override public void inject() {
		Timber.d("inject() called");
		injector = Deps.with(this, TabsComp.class);
		injector.inject(this);
		hud = hudFactory.call(container);
		final ProfessorDetailsCommentsPresenter presenter = new
			ProfessorDetailsCommentsPresenter(
			AnalyticsProfessorDetailsCommentsView.wrap(
				this, getDelegate().getProfessor()),
			injector);
		setPresenter(presenter);
	}

	@Override public void onViewsBound() {
		super.onViewsBound();
		Timber.d("onViewsBound() called");
		final Activity activity = getActivity();
		// The adapter is attached later, in setRatingsViewModel.
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.addItemDecoration(
			DividerItemDecoration.verticalList(
				activity, R.drawable.divider_profile_cards));
	}

	@Override public int getLayoutRes() {
		return R.layout.controller_professor_details_recycler;
	}

	public static ProfessorDetailsCommentsController create(Delegate d) {
		final ProfessorDetailsCommentsController
			controller = new ProfessorDetailsCommentsController();
		// d must be a Controller as well as a Delegate, or this cast throws ClassCastException;
		// getDelegate() casts the target back to Delegate.
		controller.setTargetController((Controller) d);
		return controller;
	}

	@Override public CharSequence getTitle(Context context) {
		return context.getString(R.string.comments);
	}

	@Override public void showTitle() {

	}

	/**
	 * Called back by the FiltersController opened in displayFilters(); sort may be null, and both
	 * values go straight to the view model, which must already be set.
	 */
	@Override public void onFiltersSelected(@Nullable String sort,
	                                        List<String> selectedClasses) {
		Timber.d("onFiltersSelected() called with: sort = [%s]," +
			         " selectedClasses = [%s]", sort, selectedClasses);

		ratingsViewModel.updateCommentsWith(sort, selectedClasses);
	}

	Delegate getDelegate() {
		return (Delegate) getTargetController();
	}

	@Override public ProfessorFull getProfessor() {
		return getDelegate().getProfessor();
	}

	@Override public List<String> getClassCodes() {
		return getDelegate().getClassCodes();
	}

	@Override public Hud getHud() {
		return hud;
	}

	/**
	 * Each click getter emits the Integer index of the item whose button with that id was clicked;
	 * the presenter turns flag indexes into ratings.
	 */
	@Override public Observable<Integer> getThumbsUpEvents() {
		return adapter.itemClicks(R.id.thumbsUpButton);
	}

	@Override public Observable<Integer> getThumbsDownEvents() {
		return adapter.itemClicks(R.id.thumbsDownButton);
	}

	@Override public Observable<Integer> getFlagEvents() {
		return adapter.itemClicks(R.id.flagButton);
	}

	@Override public Observable<Object> getShowFiltersEvents() {
		// None.INSTANCE drops the index, since only the click itself matters to the presenter.
		return adapter.itemClicks(R.id.filterButton).map(None.INSTANCE);
	}

	@Override public Observable<Object> getRateProfessorEvents() {
		return adapter.itemClicks(R.id.rateThisProfessorButton)
		              .map(None.INSTANCE);
	}

	@Override public Observable<Object>
	getScrollThresholdPassedEvents(Observable<Void> dataSetChanged) {
		// dataSetChanged is the presenter's replayed ratings stream, handed to the threshold check
		// together with the value 60 as given.
		return RecyclerViews.scrollThreshold(recyclerView, 60, dataSetChanged)
		                    .map(None.INSTANCE);
	}

	@Override public void
	setRatingsViewModel(ProfessorRatingsViewModel ratingsViewModel) {
		this.ratingsViewModel = ratingsViewModel;

		// Rows take no whole-row clicks, so input arrives only through the button ids above. The
		// header counts from getTotalRatingsObservable, the footer holds the rate button, and an
		// ad card sits at position 2. Calling this again replaces the adapter, which leaves
		// earlier click Observables tied to the old one.
		adapter =
			new DataSourceAdapter.Builder<>(
				this.ratingsViewModel, CommentViewHolder.creator())
				.headerViewHolderCreator(
					CountHeaderViewHolder.creator(
						R.string.showing_d_comments, true,
						this.ratingsViewModel.getTotalRatingsObservable(), true))
				.footerViewHolderCreator(
					FooterViewHolder.creator(
						R.layout.item_comments_footer,
						R.id.rateThisProfessorButton))
				.addStaticViewAtPosition(2, AdViewHolder.creator(
					R.layout.card_ad))
				.rowClickable(false)
				.build();
		recyclerView.setAdapter(adapter);
	}

	@Override public void notifyCommentsDataChanged() {
		// The action is given null as its argument; the presenter calls this on every ratings
		// change, before hiding the Hud.
		adapter.getNotifyDataSetChangedAction().call(null);
	}

	@Override public void notifyItemChanged(Integer pair) {
		adapter.getNotifyItemChangedAction().call(pair);
	}

	@Override public void displayFlagRating(ProfessorRating rating) {
		displayFlagProfessorRating.call(this, rating);
	}

	@Override public void displayFilters() {
		// Seeds the overlay with the view model's current sort key, class codes and selected
		// classes. Passing this as the listener routes the user's choice back to
		// onFiltersSelected.
		final FiltersController controller =
			FiltersController.with(ratingsViewModel.getSortKey(),
			                       ratingsViewModel.getClassCodes(),
			                       ratingsViewModel.getSelectedClasses(), this);
		displayOverlay.call(this, controller);
	}

	@Override public void rateProfessor(ProfessorFull professor) {
		rateProfessor.call(professor);
	}

	public interface Delegate {
		ProfessorFull getProfessor();

		List<String> getClassCodes();
	}
}
