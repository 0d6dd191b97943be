/*
 * Wires the signed-in user's features into a Dagger graph. Most providers return an interactor,
 * stream or action taken from one ModelInteractors dependency. Persistence-side actions and
 * streams come from static getters on InteractorsKt, and a few providers build small adapters on
 * top of other bindings in this module. Every binding is @UserScope, so within one user-scoped
 * component each is created once and shared by all injection sites. Several bindings share a Java
 * type, such as Observable<List<Professor>> or Action1<Professor>, and only qualifiers like
 * @Persisted, @Save and @Compare tell them apart, so a consumer must ask with the matching
 * qualifier; no provider here may return null, since the factories reject it.
 */
package com.ralleria.ratemyprofessors;

import com.calnorix.infrastructure.dagger.scopes.UserScope;
import com.ralleria.ratemyprofessors.domain.interactors.AddDepartments;
import com.ralleria.ratemyprofessors.domain.interactors.AddProfessorToComparison;
import com.ralleria.ratemyprofessors.domain.interactors.Compare;
import com.ralleria.ratemyprofessors.domain.interactors.CompareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.DeleteComparison;
import com.ralleria.ratemyprofessors.domain.interactors.FetchClassRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorForId;
import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorRateInfo;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorBeingCompared;
import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorSaved;
import com.ralleria.ratemyprofessors.domain.interactors.ListProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.ListTaggedProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.ModifyDepartments;
import com.ralleria.ratemyprofessors.domain.interactors.Persisted;
import com.ralleria.ratemyprofessors.domain.interactors.RateProfessorInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.RemoveDepartments;
import com.ralleria.ratemyprofessors.domain.interactors.RemoveProfessorFromCurrentComparison;
import com.ralleria.ratemyprofessors.domain.interactors.Save;
import com.ralleria.ratemyprofessors.domain.interactors.SaveComparison;
import com.ralleria.ratemyprofessors.domain.interactors.SearchProfessorsInteractor;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveDepartment;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateComparisonName;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateGraduationYear;
import com.ralleria.ratemyprofessors.domain.interactors.UpdatePassword;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateSchool;
import com.ralleria.ratemyprofessors.domain.interactors.UserInteractor;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.HelpersKt;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;
import com.ralleria.ratemyprofessors.domain.values.CurrentUser;
import com.ralleria.ratemyprofessors.domain.values.Explore;
import com.ralleria.ratemyprofessors.domain.values.GraduationYear;
import com.ralleria.ratemyprofessors.persistence.interactors.InteractorsKt;
import com.ralleria.ratemyprofessors.ui.components.departments.AllDepartments;
import com.ralleria.ratemyprofessors.ui.components.departments.UserDepartments;
import com.ralleria.ratemyprofessors.ui.formatters.GraduationYearFormatter;

import dagger.Provides;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

@dagger.Module
public class UserModule {
  @UserScope
  @Provides
  SearchProfessorsInteractor searchProfessorsInteractor(final ModelInteractors interactors) {
    return interactors.getSearchProfessorsInteractor();
  }

  @UserScope
  @Provides
  ListProfessorsInteractor listProfessorsInteractor(final ModelInteractors interactors) {
    return interactors.getListProfessorsInteractor();
  }

  @UserScope
  @Provides
  @UserDepartments
  Observable<List<Department>> fetchAndWatchUserDepartments(final ModelInteractors interactors) {
    return interactors.fetchAndWatchUserDepartments();
  }

  @UserScope
  @Provides
  @AllDepartments
  Observable<List<Department>> fetchAllDepartments(final ModelInteractors interactors) {
    return interactors.getAllDepartments();
  }

  @UserScope
  @Provides
  UserInteractor userInteractor(final ModelInteractors interactors) {
    return interactors.getUser();
  }

  @UserScope
  @Provides
  UpdatePassword updatePassword(final ModelInteractors interactors) {
    // A bound method reference rather than a getter: every call on the UpdatePassword forwards to
    // updatePassword on this ModelInteractors instance, so UpdatePassword's single method must
    // keep matching that signature.
    return interactors::updatePassword;
  }

  @UserScope
  @Provides
  UpdateSchool getUpdateSchool(final ModelInteractors interactors) {
    return interactors.getUpdateSchool();
  }

  @UserScope
  @Provides
  @AddDepartments
  ModifyDepartments addDepartments(final ModelInteractors interactors) {
    return interactors.getAddDepartments();
  }

  @UserScope
  @Provides
  @RemoveDepartments
  ModifyDepartments removeDepartments(final ModelInteractors interactors) {
    return interactors.getRemoveDepartments();
  }

  @UserScope
  @Provides
  @CurrentUser
  Observable<User> currentUser(final ModelInteractors interactors) {
    return interactors.getWatchedCurrentUser();
  }

  @UserScope
  @Provides
  @GraduationYear
  Observable<String> graduationYear(final GraduationYearFormatter formatter,
                                    @CurrentUser final Observable<User> user) {
    return user.map(User::getGraduationYear).map(formatter);
  }

  @Provides
  @UserScope
  UpdateGraduationYear updateGraduationYear(final ModelInteractors interactors) {
    return interactors.getUpdateGraduationYear();
  }

  @UserScope
  @Provides
  FetchProfessorRateInfo fetchProfessorRateInfo(final ModelInteractors interactors) {
    return interactors.fetchProfessorRateInfo();
  }

  @UserScope
  @Provides
  RateProfessorInteractor rateProfessorInteractor(final ModelInteractors interactors) {
    return interactors.rateProfessorInteractor();
  }

  @UserScope
  @Provides
  @Explore
  Observable<List<Tag>> exploreTags(final ModelInteractors interactors) {
    // Deferred, so each subscriber asks the interactors and a failed request is fetched again.
    return Observable.defer(interactors::fetchExploreTags);
  }

  @UserScope
  @Provides
  ListTaggedProfessorsInteractor fetchProfessorsForTags(final ModelInteractors interactors) {
    return interactors.getListTaggedProfessorsInteractor();
  }

  @UserScope
  @Provides
  FetchProfessorForId fetchProfessorForId(final ModelInteractors interactors) {
    return interactors.fetchProfessorForId();
  }

  @UserScope
  @Provides
  FetchClassRatingsForProfessor fetchClassRatingsForProfessor(final ModelInteractors interactors) {
    return interactors.fetchClassRatingsForProfessor();
  }

  @UserScope
  @Provides
  FetchRatingsForProfessor fetchRatingsForProfessor(final ModelInteractors interactors) {
    return interactors.fetchRatingsForProfessor();
  }

  @UserScope
  @Provides
  IncrementRatingHelpfulness incrementRatingHelpfulness(final ModelInteractors interactors) {
    return interactors.incrementRatingHelpfulness();
  }

  @UserScope
  @Provides
  DecrementRatingHelpfulness decrementRatingHelpfulness(final ModelInteractors interactors) {
    return interactors.decrementRatingHelpfulness();
  }

  @UserScope
  @Provides
  @Persisted
  Observable<List<Professor>> watchPersistedSavedProfessors(final ModelInteractors interactors) {
    return interactors.getWatchPersistedSavedProfessors();
  }

  @UserScope
  @Provides
  Observable<List<Professor>> fetchAndWatchSavedProfessors(final ModelInteractors interactors) {
    return interactors.fetchAndWatchSavedProfessors();
  }

  @UserScope
  @Provides
  @Save
  Action1<Professor> persistProfessorToUser() {
    return InteractorsKt.getPersistProfessorToUser();
  }

  @UserScope
  @Provides
  @Persisted
  Action1<Professor> deletePersistedProfessor() {
    return InteractorsKt.getRemoveProfessorFromPersistedUser();
  }

  @UserScope
  @Provides
  ToggleSaveProfessor saveProfessor(final ModelInteractors interactors) {
    return interactors.toggleSaveProfessor();
  }

  @UserScope
  @Provides
  IsProfessorSaved isProfessorSaved(@Persisted final Observable<List<Professor>> savedProfessors) {
    return professor -> savedProfessors.map(professors -> HelpersKt.containsProfessor(professors, professor));
  }

  @UserScope
  @Provides
  IsProfessorBeingCompared isProfessorBeingCompared(@Compare Observable<List<Professor>> beingCompared) {
    return prof -> beingCompared.map((profs) -> HelpersKt.containsProfessor(profs, prof));
  }

  @UserScope
  @Provides
  @Compare
  Observable<List<Professor>> professorBeingCompared() {
    return InteractorsKt.getProfessorsBeingCompared();
  }

  @UserScope
  @Provides
  Observable<Comparison> currentComparison(Repository repository) {
    return repository.getCurrentComparison();
  }

  @UserScope
  @Provides
  @Persisted
  Observable<List<Comparison>> watchPersistedComparisons(final ModelInteractors interactors) {
    return interactors.getWatchPersistedComparisons();
  }

  @UserScope
  @Provides
  Observable<List<Comparison>> fetchAndWatchComparisons(final ModelInteractors interactors) {
    return interactors.fetchAndWatchComparisons();
  }

  @UserScope
  @Provides
  @Compare
  Action0 removeCurrentComparison() {
    return InteractorsKt.getRemoveCurrentComparison();
  }

  /**
   * Like updatePassword, a bound method reference: each call on SaveComparison forwards to
   * interactors.saveComparison.
   */
  @UserScope
  @Provides
  SaveComparison saveComparison(final ModelInteractors interactors) {
    return interactors::saveComparison;
  }

  @UserScope
  @Provides
  DeleteComparison deleteComparison(final ModelInteractors interactors) {
    return interactors.deleteComparison();
  }

  /**
   * The only unqualified Action1<List<Comparison>> here; Dagger would reject a second unqualified
   * binding of that type as a duplicate.
   */
  @UserScope
  @Provides
  Action1<List<Comparison>> updatePersistedUserComparisons() {
    return InteractorsKt.getUpdatePersistedUserComparisons();
  }

  @UserScope
  @Provides
  @Persisted
  Action1<Comparison> deletePeristedComparison() {
    return InteractorsKt.getDeletePersistedComparison();
  }

  @UserScope
  @Provides
  @Save
  Action1<Comparison> persistComparisonToUser() {
    return InteractorsKt.getPersistComparisonToUser();
  }

  @UserScope
  @Provides
  @Compare.Current
  Action1<Comparison> makeComparisonCurrentComparison() {
    return InteractorsKt.getMakeComparisonCurrentComparison();
  }

  /**
   * This unqualified Repository is the one currentComparison receives.
   */
  @UserScope
  @Provides
  Repository comparisonRepository() {
    return InteractorsKt.getRepository();
  }

  @UserScope
  @Provides
  UpdateComparisonName updateComparisonName(final ModelInteractors interactors) {
    return interactors.updateComparisonName();
  }

  @UserScope
  @Provides
  CompareProfessor compareProfessor(final ModelInteractors interactors) {
    return interactors.compareProfessor();
  }

  @UserScope
  @Provides
  RemoveProfessorFromCurrentComparison removeProfessorFromCurrentComparison(final ModelInteractors interactors) {
    return interactors.removeProfessorFromCurrentComparison();
  }

  @UserScope
  @Provides
  @Persisted
  Observable<List<Department>> watchPersistedSavedDepartments() {
    return InteractorsKt.getWatchPersistedSavedDepartments();
  }

  @UserScope
  @Provides
  @Persisted
  Action1<Department> removeDepartmentFromPersistedUser() {
    return InteractorsKt.getRemoveDepartmentFromPersistedUser();
  }

  @UserScope
  @Provides
  @Save
  Action1<Department> persistDepartmentToUser() {
    return InteractorsKt.getPersistDepartmentToUser();
  }

  @UserScope
  @Provides
  @Persisted
  Action1<List<Department>> updatePersistedSavedDepartments() {
    return InteractorsKt.getUpdatePersistedSavedDepartments();
  }

  /**
   * Returns the function object from InteractorsKt, not the result of a check, so callers apply it
   * to each Department themselves.
   */
  @UserScope
  @Provides
  Func1<Department, Boolean> isDepartmentPersistedToUser() {
    return InteractorsKt.isDepartmentPersistedToUser();
  }

  @UserScope
  @Provides
  ToggleSaveDepartment toggleSaveDepartment(final ModelInteractors interactors) {
    return interactors.toggleSaveDepartment();
  }

  /**
   * As an Observable<Void> it can only emit null, so consumers care about when it emits, completes
   * or fails, not about its items.
   */
  @UserScope
  @Provides
  @UserDepartments
  Observable<Void> monitorAndUpdateSavedDepartmentsFromRemote(final ModelInteractors interactors) {
    return interactors.monitorAndUpdateSavedDepartmentsFromRemote();
  }

  @UserScope
  @Provides
  AddProfessorToComparison addProfessorToComparison(final ModelInteractors interactors) {
    return interactors.addProfessorToComparison();
  }
}
