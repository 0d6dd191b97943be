/*
 * Collects the tabs screen's views and its host TabsController in the constructor, then hands them
 * out or wraps them in small actions for injection. Navigation actions chain together:
 * displayProfessor builds a details controller and passes it to displayController, which expands
 * the app bar and then pushes onto the caller's router. Flag-rating actions chain the same way:
 * displayFlagProfessorRating fixes the host as the caller and forwards to
 * displayFlagProfessorRatingFromController, which opens a web view. The overlay container is
 * shared by the overlay, web view and peek providers.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import android.content.Context;
import android.os.Vibrator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.conductor.Overlay;
import com.calnorix.conductor.TransactionFactory;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.dagger.scopes.ControllerScope;
import com.calnorix.widgets.NavigationBarToolbar;
import com.calnorix.widgets.behaviors.DockedBottomSheet;
import com.ralleria.ratemyprofessors.domain.interactors.Compare;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.pages.compare.AddToExistingComparisonController;
import com.ralleria.ratemyprofessors.ui.pages.compare.CompareController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorDetailsController;
import com.ralleria.ratemyprofessors.ui.peek.PeekController;
import com.ralleria.ratemyprofessors.ui.utility.DisplayWebViewController;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import rx.functions.Action1;
import rx.functions.Action2;

@Module
public class TabsModule {

    /**
     * The host does three jobs: it is returned as both compare delegates, it is the fixed caller
     * for the flag and peek actions, and its context supplies the system vibrator.
     */
    private final TabsController host;
    private final ViewGroup rootView;
    private final NavigationBar navigationBar;
    private final AppBarLayout appBar;
    private final ViewGroup overlayContainer;
    private final TabLayout tabLayout;
    private final View compareView;
    private final DockedBottomSheet dockedBottomSheet;

    public TabsModule(TabsController host, ViewGroup rootView, Toolbar toolbar, AppBarLayout appBar,
                      ViewGroup overlayContainer, TabLayout tabLayout,
                      View compareView, DockedBottomSheet dockedBottomSheet) {
        this.host = host;
        this.rootView = rootView;
        // The toolbar is wrapped once here, so every request for NavigationBar receives this same
        // wrapper instead of a new one per request.
        this.navigationBar = new NavigationBarToolbar(toolbar);
        this.appBar = appBar;
        this.overlayContainer = overlayContainer;
        this.tabLayout = tabLayout;
        this.compareView = compareView;
        this.dockedBottomSheet = dockedBottomSheet;
    }

    @Provides @ControllerScope NavigationBar navigationBar() {
        return navigationBar;
    }

    @Provides @ControllerScope TabLayout tabLayout() {
        return tabLayout;
    }

    @Overlay @Provides @ControllerScope
    ViewGroup overlayContainer() {
        return overlayContainer;
    }

    @Provides AppBarLayout appBarLayout() {
        return appBar;
    }

    @Provides @ControllerScope DisplayOverlay displayOverlay() {
        // The fade overlay is built on the overlay container, so controllers shown through it are
        // drawn over the tabs content.
        return DisplayOverlay.fade(overlayContainer);
    }

    @Provides @ControllerScope
    DisplayWebViewController displayWebViewController() {
        return new DisplayWebViewController(overlayContainer);
    }

    @Provides @ControllerScope
    Action2<Controller, ProfessorRating> displayFlagProfessorRatingFromController(DisplayWebViewController controller) {
        // Opens the rating's flag page in the web view controller, titled "Report a Student's
        // Rating". The rating's id is formatted into the page address's query, and the page is
        // shown from whichever controller is passed in.
        return (hostController, rating) -> controller.call(hostController, "Report a Student's Rating",
                String.format(Locale.ENGLISH, "https://ratings.example/flagTeacherRating.jsp?rid=%s",
                        rating.getId()), true);
    }

    @Provides @ControllerScope
    Action1<ProfessorRating> displayFlagProfessorRating(Action2<Controller, ProfessorRating> action) {
        // Fixes the host as the caller, so code that has only a rating and no controller can still
        // open the flag page.
        return rating -> action.call(host, rating);
    }

    @Provides @ControllerScope @Compare
    View compareView() {
        return compareView;
    }

    @Provides @ControllerScope DockedBottomSheet dockedBottomSheet() {
        return dockedBottomSheet;
    }

    @Provides @ControllerScope Action2<Controller, Controller> displayController(TransactionFactory transactionFactory) {
        return (current, next) -> {
            // The bar is expanded first, so a page pushed after the user scrolled the bar away
            // does not open with the bar collapsed.
            appBar.setExpanded(true);
            // The push goes onto the caller's router, not the host's, so the new page joins the
            // caller's own stack. The transaction wrapping the page comes from the injected
            // TransactionFactory.
            current.getRouter().pushController(transactionFactory.call(next));
        };
    }

    @Provides @ControllerScope
    Action2<Controller, Professor> displayProfessor(Action2<Controller, Controller> action) {
        // Example: calling this with (tabController, prof) becomes
        // displayController(tabController, ProfessorDetailsController.create(prof)). The app bar
        // expands and the details page is pushed on tabController's router.
        return (hostController, professor) -> action.call(hostController, ProfessorDetailsController.create(professor));
    }

    @Provides @ControllerScope @Compare.Display
    Action1<Comparison> displayComparison() {
        // The comparison action is read from the host when this is provided, not written here.
        return host.getDisplayComparison();
    }

    @Provides @ControllerScope
    AddToExistingComparisonController.Delegate addToExistingComparisonDelegate() {
        return host;
    }

    @Provides @ControllerScope CompareController.Delegate compareControllerDelegate() {
        return host;
    }

    @Provides @ControllerScope
    PeekProfessor showPeekViewAction(DisplayOverlay overlay) {
        // A new PeekController is built for each request. It is always shown through the overlay
        // with host as the owner, wherever the peek was triggered.
        return (professor, receiver) -> {
            PeekController controller = PeekController.with(professor, receiver);
            overlay.call(host, controller);
        };
    }

    @Provides @ControllerScope
    Vibrator osVibrator() {
        // The cast is needed because getSystemService returns Object.
        return ((Vibrator) host.getContext().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Provides @ControllerScope
    com.ralleria.ratemyprofessors.ui.components.peek.Vibrator vibrator(Vibrator vibrator) {
        // The method reference adapts the OS vibrator to the app's own peek Vibrator interface, so
        // peek code does not depend on android.os.Vibrator directly.
        return vibrator::vibrate;
    }
}
