/*
 * Hosts the main screen, where a bottom bar picks one of four tab pages shown by a child router
 * over the content container, modal pages are pushed on the parent router, and a second child
 * router inside a docked bottom sheet shows comparison controllers. Page requests go from the
 * bottom bar through TabsViewModel and come back into showPage and showModal through observables
 * subscribed in onViewsBound. Each change of the current comparison passes through
 * areComparisonsSimilarEnoughToIgnoreChange and is joined with whether any persisted comparison
 * exists. The result decides which controller is rooted in the sheet and whether the sheet is
 * expanded, collapsed or hidden. inject has to run before onViewsBound, which uses the sheet
 * behavior, the view model and the tab router set up there.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.calnorix.conductor.Tab;
import com.calnorix.infrastructure.di.HasComponent;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.misc.BundleBuilder;
import com.calnorix.utilities.Classy;
import com.calnorix.utilities.Preconditions;
import com.calnorix.widgets.behaviors.DockedBottomSheet;
import com.calnorix.widgets.utility.Views;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.Settings;
import com.ralleria.ratemyprofessors.domain.interactors.AddProfessorToComparison;
import com.ralleria.ratemyprofessors.domain.interactors.Compare;
import com.ralleria.ratemyprofessors.domain.interactors.Persisted;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.ModelsKt;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.Tooltip;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryActivity;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsViewModel.Page;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.ExploreController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.MeTabController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.search.SearchProfessorsController;
import com.ralleria.ratemyprofessors.ui.pages.compare.AddToExistingComparisonController;
import com.ralleria.ratemyprofessors.ui.pages.compare.CompareController;
import com.ralleria.ratemyprofessors.ui.pages.rate.RateProfessorController;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Manages most of the application's pages.
 *
 * The {@link Controller} is responsible for coordinating the following components:
 * <ul>
 *     <li>An {@link AppBarLayout} containing a {@link Toolbar}</li>
 *     <li>A {@link TabLayout}</li>
 *     <li>The main tabs content container</li>
 *     <li>A {@link BottomBar}</li>
 *     <li>A {@link DockedBottomSheet}</li>
 *     <li>An overlay container</li>
 * </ul>
 */
public class TabsController extends BaseController implements
      HasComponent<TabsComp>,
      OnTabSelectListener,
      OnTabReselectListener,
      CompareController.Delegate,
      AddToExistingComparisonController.Delegate {

   /**
    * Argument key for the flag that opens the Search tab straight away.
    */
   private static final String KEY_SEARCH_SHORTCUT = "TabsController.search";

   /**
    * The flag is stored in the args bundle, so a controller rebuilt from its arguments keeps it.
    */
   public TabsController(boolean search) {
      this(new BundleBuilder(new Bundle()).putBoolean(KEY_SEARCH_SHORTCUT, search).build());
   }

   public TabsController(Bundle args) {
      super(args);
      // Read once here; onViewsBound clears it after acting on it, so the shortcut fires only once
      // for this instance.
      searchShortcut = args.getBoolean(KEY_SEARCH_SHORTCUT);
   }

   /**
    * Observer handed to subscribe for the streams whose work happens in doOnNext, so their items
    * are not used.
    */
   private static final Observer<Object> errors = RxLogs.errors("TabsController");

   /**
    * Tag under which the compare controller is rooted in the sheet router, letting
    * onCurrentComparisonChanged see it is already shown.
    */
   private static final String TAG_COMPARE_CONTROLLER = CompareController.class.getName();

   @Inject TabsViewModel viewModel;

   @BindView(R.id.appBar) AppBarLayout appBar;

   @BindView(R.id.coordinator) ViewGroup coordinator;
   @BindView(R.id.overlayContainer) ViewGroup overlayContainer;

   @BindView(R.id.toolbar) Toolbar toolbar;
   @BindView(R.id.tabLayout) TabLayout tabLayout;
   @BindView(R.id.tabsContentContainer) ViewGroup tabsContentContainer;

   @BindView(R.id.bottomBar) BottomBar bottomBar;

   @BindView(R.id.bottomSheet) ViewGroup bottomSheet;
   /**
    * Behavior of bottomSheet, cast in inject; it drives the sheet's hidden, collapsed and expanded
    * states.
    */
   private DockedBottomSheet dockedBottomSheet;
   /**
    * Created on first use by getBottomSheetRouter, so read it through that method.
    */
   private Router bottomSheetRouter;

   /**
    * Child router for the tab pages; the shown page is its root, tagged with the Page name.
    */
   private Router tabsRouter;
   private boolean searchShortcut;
   /**
    * Built in inject and handed out through getComponent.
    */
   private TabsComp comp;

   @Inject AddProfessorToComparison addProfessorToComparison;
   /**
    * Emits the persisted comparison list; only whether it is non-empty is used.
    */
   @Persisted @Inject Observable<List<Comparison>> watchPersistedComparisons;
   @Inject Observable<Comparison> currentComparisonObservable;
   @Compare.Current @Inject Action1<Comparison> makeComparisonCurrentComparison;
   @Compare @Inject Action0 removeCurrentComparison;
   @Inject Settings settings;

   @Override
   public void onViewsBound() {
      super.onViewsBound();
      Timber.d("onViewsBound() called");

      // The sheet starts hidden and is shown only when a current comparison arrives below.
      hideDockedBottomSheet();

      // Tab page requests from the view model replace the tab router's content; bindToLifecycle
      // ends each subscription with the controller's lifecycle.
      viewModel.getTabPageObservable()
            .compose(bindToLifecycle())
            .doOnNext(this::showPage)
            .subscribe(errors);

      viewModel.getModalPageObservable()
            .compose(bindToLifecycle())
            .doOnNext(this::showModal)
            .subscribe(errors);

      viewModel.getShowEntryFlowObservable()
            .compose(bindToLifecycle())
            .doOnNext((__) -> showEntryFlow())
            .subscribe(errors);

      // Selecting and reselecting a bottom bar item both go through the view model rather than
      // showing the page directly.
      bottomBar.setOnTabSelectListener(this);
      bottomBar.setOnTabReselectListener(this);

      viewModel.logoutIfUnauthorized()
            .compose(bindToLifecycle())
            .subscribe(errors);

      // Merged so that both background streams run under one lifecycle-bound subscription.
      Observable.merge(
            viewModel.monitorAndUpdateSavedDepartmentsFromRemote(),
            viewModel.getWatchPersistedSavedProfessors())
            .compose(bindToLifecycle())
            .subscribe(RxLogs.errors(this, "monitorAndUpdateSavedDepartmentsFromRemote|watchPersistedSavedProfessors"));

      // True when at least one comparison is persisted; this becomes the isComparisonSaved
      // argument.
      Observable<Boolean> combineWithCurrent = watchPersistedComparisons.map(list -> list.size() > 0);

      // withLatestFrom drops current-comparison items until the persisted list has emitted once,
      // then pairs each one with the latest emptiness flag; the Observable returned by
      // onCurrentComparisonChanged is only the emitted item.
      currentComparisonObservable
            .compose(bindToLifecycle())
            .distinctUntilChanged(this::areComparisonsSimilarEnoughToIgnoreChange)
            .withLatestFrom(combineWithCurrent, this::onCurrentComparisonChanged)
            .subscribe(errors);

      // Cleared before use so a later view rebuild does not jump back to Search; the page is also
      // shown directly instead of waiting on the view model.
      if (searchShortcut) {
         searchShortcut = false;
         bottomBar.selectTabWithId(R.id.searchBottomBarItem);
         showPage(Page.SEARCH);
      }
   }

   /**
    * Starts the entry activity and finishes this one, so back does not return to the tabs.
    */
   public void showEntryFlow() {
      Activity activity = getActivity();
      startActivity(new Intent(activity, EntryActivity.class));
      activity.finish();
   }

   @Override
   public void onTabSelected(@IdRes int tabId) {
      // pageForId throws for an id that is not one of the four bottom bar items.
      viewModel.showPage(pageForId(tabId));
   }

   @Override
   public void onTabReSelected(@IdRes int tabId) {
      Timber.d("onTabReSelected() called with: tabId = [" + tabId + "]");
      if (viewModel != null) {
         viewModel.showPage(pageForId(tabId));
      }
   }

   /**
    * A page with no controller under its tag becomes the new root, replacing the previous tab's
    * stack. If the page is found and has controllers pushed above it, the stack is popped to its
    * root. If it is found alone, it is told it was reselected when it implements Tab. Example:
    * tapping Saved while Saved has two controllers stacked pops back to the Saved root.
    */
   void showPage(Page page) {
      Timber.d("showPage: page = %s", page);
      final String tag = page.name();
      Controller controller = tabsRouter.getControllerWithTag(tag);
      if (controller == null) {
         final RouterTransaction rt = RouterTransaction.with(createControllerForPage(page)).tag(tag);
         tabsRouter.setRoot(rt);
      } else {
         Timber.d("showPage: controller %s found for tag %s", controller, tag);
         if (tabsRouter.getBackstackSize() > 1) {
            Timber.d("showPage: popping to root");
            tabsRouter.popToRoot();
         } else if (controller instanceof Tab) {
            ((Tab) controller).onTabReSelected();
         }
      }
   }

   /**
    * Modal pages go on the parent router above the tabs, fading both in and out, and a new
    * controller is made on each call.
    */
   void showModal(Page page) {
      Timber.d("showModal: page = %s", page);
      Controller controller = createControllerForPage(page);
      ControllerChangeHandler changeHandler = new FadeChangeHandler();
      getRouter().pushController(
            RouterTransaction.with(controller)
                  .pushChangeHandler(changeHandler)
                  .popChangeHandler(changeHandler));
   }

   @Override public void inject() {
      dockedBottomSheet = (DockedBottomSheet) BottomSheetBehavior.from(bottomSheet);
      comp = Deps.with(this, ActivityComp.class).plus(new TabsModule(this,
            tabsContentContainer, toolbar, appBar, overlayContainer, tabLayout, bottomSheet, dockedBottomSheet));
      comp.inject(this);
      tabsRouter = getChildRouter(tabsContentContainer, Classy.tagFor(this)).setPopsLastView(false);
   }

   // Static utilities
   public static Page pageForId(@IdRes int id) {
      // Maps bottom bar item ids to tab pages; any other id throws IllegalArgumentException.
      switch (id) {
         case R.id.searchBottomBarItem:
            return Page.SEARCH;
         case R.id.exploreBottomBarItem:
            return Page.EXPLORE;
         case R.id.savedBottomBarItem:
            return Page.SAVED;
         case R.id.meBottomBarItem:
            return Page.ME;
         default:
            throw new IllegalArgumentException(String.format("%d does not correspond to a tag page", id));
      }
   }

   /**
    * Each call builds a new controller; a Page value with no case here reaches the default and
    * throws.
    */
   public static Controller createControllerForPage(Page page) {
      Timber.d("createControllerForPage() called with: page = [" + page + "]");
      Page checked = Preconditions.checkNotNull(page);
      switch (checked) {
         case EXPLORE:
            return new ExploreController();
         case SEARCH:
            return SearchProfessorsController.create();
         case SAVED:
            return SavedController.create();
         case ME:
            return MeTabController.create();
         case RATE_PROFESSOR:
            return RateProfessorController.create();
         default:
            // This cannot happen
            throw new IllegalStateException("this cannot happen, checkNotNull covers this case");
      }
   }

   /**
    * Back first collapses an expanded sheet and consumes the press; otherwise the normal back
    * handling applies.
    */
   @Override
   public boolean handleBack() {
      if (dockedBottomSheet != null) {
         if (dockedBottomSheet.isExpanded()) {
            dockedBottomSheet.collapse();
            return true;
         }
      }

      return super.handleBack();
   }

   // Dependencies
   @Override public TabsComp getComponent() {
      return comp;
   }

   @Override public int getLayoutRes() {
      return R.layout.controller_tabs;
   }

   public Action1<Comparison> getDisplayComparison() {
      return displayComparison;
   }

   /**
    * The lambda reads the injected action when called, so creating it at construction, before
    * injection, works.
    */
   final Action1<Comparison> displayComparison = comparison -> makeComparisonCurrentComparison.call(comparison);

   /**
    * Lazily creates the child router that hosts the bottom sheet's controllers.
    */
   Router getBottomSheetRouter() {
      // getChildRouter is called once, and later calls reuse the same router.
      if (bottomSheetRouter == null) {
         bottomSheetRouter = getChildRouter(bottomSheet, "BottomSheet");
      }
      return bottomSheetRouter;
   }

   /**
    * Comparer for distinctUntilChanged, where true suppresses the new item; a is the previous
    * value and b the new one. A null comparison maps to an empty id, so the id test never
    * dereferences null. Example: a and b share an id, b is unsaved, a has one professor and b has
    * three, so this returns false and the change passes on; any other pair with equal ids is
    * swallowed.
    */
   boolean areComparisonsSimilarEnoughToIgnoreChange(@Nullable Comparison a, @Nullable Comparison b) {
      if (ModelsKt.couldBeTheSame(a, b)) {
         return true; // Both can be literally the same under our equality assumptions
      }

      String aId = a != null ? a.getId() : "";
      String bId = b != null ? b.getId() : "";

      boolean sameComparison = aId.equals(bId);

      // a is the older state, b is the newer state
      boolean switchingFromTransientComparisonToBiggerComparison = sameComparison &&
            b != null &&
            !b.isSaved() &&
            a != null &&
            a.getProfessors().size() == 1 &&
            b.getProfessors().size() > 1;

      if (switchingFromTransientComparisonToBiggerComparison) {
         return false;
      }

      return aId.equals(bId);
   }

   /**
    * @param isComparisonSaved is true when there are existing, nonempty comparisons in the data tier
    */
   Observable<Void> onCurrentComparisonChanged(Comparison current, boolean isComparisonSaved) {
      boolean hasComparison = current != null;
      // Disables popping the last view, undoing hideDockedBottomSheet's setting, so back inside
      // the sheet keeps its root.
      Router router = getBottomSheetRouter().setPopsLastView(false);

      if (hasComparison) {

         // Transient single-professor comparison: offer adding it to an existing comparison
         if (current.isSaved() == false &&
             current.getProfessors().size() == 1 &&
             isComparisonSaved) {

            router.setRoot(RouterTransaction.with(new AddToExistingComparisonController()));

         } else {

            if (router.getControllerWithTag(TAG_COMPARE_CONTROLLER) == null) {
               router.setRoot(transactionWith(new CompareController()).tag(TAG_COMPARE_CONTROLLER));
            }
         }

         // Makes the sheet view visible before its state is set.
         Views.gone(bottomSheet, false);
         // A saved comparison opens the sheet fully when attached; any other case, including a
         // detached controller, collapses it and may show the one-time tooltip.
         if (current.isSaved() && isAttached()) {
            dockedBottomSheet.setState(DockedBottomSheet.State.EXPANDED);
         } else {
            dockedBottomSheet.setState(DockedBottomSheet.State.COLLAPSED);
            showComparisonTooltip();
         }
      } else  {

         // Remove a previous shown sheet, if applicable
         if (dockedBottomSheet.isVisible()) {
            hideDockedBottomSheet();
         }
      }

      // Emits null as the single Void item, which the caller does not use.
      return Observable.just(null);
   }

   /**
    * Shows the tooltip at most once per settings store, since both tooltip flags are marked before
    * it is displayed. The first underscore in the text is covered by the compare icon span over
    * that one character.
    */
   private void showComparisonTooltip() {
      if (isAttached()) {
         if (!settings.getComparisonTooltipShown()) {
            settings.setComparisonTooltipShown();
            settings.setCompareButtonTooltipShown();
            ImageSpan icon = new ImageSpan(getContext(), R.drawable.ic_compare_add_white);
            String text = getString(R.string.comparison_tooltip);
            SpannableString richString = new SpannableString(text);
            int indicesOfPlaceholder = text.indexOf('_'); // char literal, not string
            richString.setSpan(icon, indicesOfPlaceholder, indicesOfPlaceholder + 1, 0);
            Tooltip.show(bottomBar, richString, -24);
         }
      }
   }

   /**
    * Replaces whatever the sheet shows with a new tagged compare controller.
    */
   @Override
   public void startNewComparison() {
      getBottomSheetRouter().setRoot(transactionWith(new CompareController()).tag(TAG_COMPARE_CONTROLLER));
   }

   @Override
   public Observable<Void> addProfessorToComparison(Comparison comparison, Professor professor) {
      // Makes the given comparison current, then returns the interactor's observable as
      // Observable<Void>.
      makeComparisonCurrentComparison.call(comparison);
      return (Observable) addProfessorToComparison.call(professor, comparison);
   }

   @Override
   public Action1<Object> getRemoveCurrentComparison() {
      // Hides the sheet before clearing the current comparison.
      return o -> {
         hideDockedBottomSheet();
         removeCurrentComparison.call();
      };
   }

   void hideDockedBottomSheet() {
      // The behavior must be hideable before HIDDEN is accepted, and onViewsBound depends on this
      // to start with the sheet hidden.
      dockedBottomSheet.setHideable(true);
      dockedBottomSheet.setState(DockedBottomSheet.State.HIDDEN);

      Router router = getBottomSheetRouter();
      Timber.d("hideDockedBottomSheet: router = %s", router);
      // Popping the last view is turned on so the root controller's view is removed as well,
      // leaving the sheet router empty.
      if (router != null && router.hasRootController()) {
         router.setPopsLastView(true).popCurrentController();
      }
   }

   /**
    * Only the push fades; pops use the router's default handler.
    */
   RouterTransaction transactionWith(Controller controller) {
      return RouterTransaction.with(controller).pushChangeHandler(new FadeChangeHandler());
   }
}
