/*
 * Defines the controller-scoped Dagger subcomponent, built from TabsModule, that injects the
 * controllers of the explore, me, saved and search tabs along with the pages and peek controller
 * listed below. It extends the Injector interfaces of the tab cards, presenters and view models.
 * Any holder of a TabsComp can therefore inject those objects through the same graph and see the
 * same controller-scoped bindings. Each inject overload fills the @Inject members of the object it
 * receives, and the argument's static type decides which overload runs.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.infrastructure.dagger.scopes.ControllerScope;
import com.ralleria.ratemyprofessors.ui.components.ViewPagerController;
import com.ralleria.ratemyprofessors.ui.components.peek.PeekPresenter;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.AllDepartmentsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.ExploreController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.ProfessorsForTagsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.ProfessorsForTagsPresenter;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.DepartmentsCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.ExploreTagsCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.TopProfessorsCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.AboutController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.MeTabController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.ProfileAllDepartmentsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.ProfileController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.me.ProfilePresenter;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedComparisonsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedComparisonsPresenter;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedProfessorsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.SavedProfessorsPresenter;
import com.ralleria.ratemyprofessors.ui.flows.tabs.search.SearchProfessorsController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.search.SearchProfessorsPresenter;
import com.ralleria.ratemyprofessors.ui.pages.ChangePasswordController;
import com.ralleria.ratemyprofessors.ui.pages.ChangePasswordPresenter;
import com.ralleria.ratemyprofessors.ui.pages.ProfessorsForDepartmentController;
import com.ralleria.ratemyprofessors.ui.pages.ProfessorsForDepartmentPresenter;
import com.ralleria.ratemyprofessors.ui.pages.SelectGraduationYearController;
import com.ralleria.ratemyprofessors.ui.pages.SelectSchoolController;
import com.ralleria.ratemyprofessors.ui.pages.compare.AddToExistingComparisonController;
import com.ralleria.ratemyprofessors.ui.pages.compare.CompareController;
import com.ralleria.ratemyprofessors.ui.pages.compare.ComparePresenter;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorDetailsController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorDetailsPresenter;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ProfessorRatingsViewModel;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.classes.ProfessorDetailsClassesController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.ProfessorDetailsCommentsController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.ProfessorDetailsCommentsPresenter;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings.ProfessorDetailsRatingsController;
import com.ralleria.ratemyprofessors.ui.peek.PeekController;

import dagger.Subcomponent;

@ControllerScope
@Subcomponent(modules = {TabsModule.class})
public interface TabsComp extends ExploreTagsCard.Injector
  , DepartmentsCard.Injector
  , TopProfessorsCard.Injector
  , ProfessorRatingsViewModel.Injector
  , ComparePresenter.Injector
  , ProfessorsForTagsPresenter.Injector
  , ProfessorsForDepartmentPresenter.Injector
  , SearchProfessorsPresenter.Injector
  , SavedProfessorsPresenter.Injector
  , SavedComparisonsPresenter.Injector
  , ProfessorDetailsPresenter.Injector
  , ProfessorDetailsCommentsPresenter.Injector
  , ProfilePresenter.Injector
  , ChangePasswordPresenter.Injector
  , PeekPresenter.Injector {

  // Dagger injects only the members declared on the parameter's type and its supertypes. A
  // subclass passed here would not have its own @Inject fields filled, so each new controller type
  // needs its own overload.
  void inject(final ViewPagerController viewPagerController);

  // TabsController is the root controller that TabsActivity sets on its router.
  void inject(final TabsController tabsController);

  void inject(final AllDepartmentsController controller);

  void inject(final ExploreController exploreController);

  void inject(final ProfessorsForTagsController professorsForTagsController);

  void inject(final AboutController controller);

  void inject(final MeTabController meTabController);

  void inject(final ProfileAllDepartmentsController controller);

  void inject(final ProfileController profileController);

  void inject(final SavedComparisonsController savedComparisonsController);

  void inject(final SavedController savedController);

  void inject(final SavedProfessorsController savedProfessorsController);

  void inject(final SearchProfessorsController searchProfessorsController);

  // Controllers from the pages package are listed here too, so they resolve against the same
  // controller-scoped bindings as the tab controllers.
  void inject(final ChangePasswordController changePasswordController);

  void inject(final ProfessorsForDepartmentController professorsForDepartmentController);

  void inject(final SelectGraduationYearController selectGraduationYearController);

  void inject(final SelectSchoolController selectSchoolController);

  void inject(final AddToExistingComparisonController addToExistingComparisonController);

  void inject(final CompareController compareController);

  // The professor details controller and the classes, comments and ratings controllers in its
  // subpackages each have their own overload, because injection goes by exact static type.
  void inject(final ProfessorDetailsController professorDetailsController);

  void inject(final ProfessorDetailsClassesController professorDetailsClassesController);

  void inject(final ProfessorDetailsCommentsController professorDetailsCommentsController);

  void inject(final ProfessorDetailsRatingsController professorDetailsRatingsController);

  // PeekController's MotionEventProvider interface is the one TabsActivity implements to publish
  // touch events.
  void inject(final PeekController peekController);
}
