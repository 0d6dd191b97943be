/*
 * A Dagger MembersInjector fills CompareController's ten @Inject fields. It keeps one Provider per
 * field, passed through the constructor or the static create factory. injectMembers calls get() on
 * each provider in a fixed order and hands the value to a matching static inject method, which
 * assigns the field directly. The static methods can also be called one at a time to set a single
 * field. Direct assignment needs the target fields to be visible from this package, which is why
 * CompareController declares them without private.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import com.calnorix.widgets.behaviors.DockedBottomSheet;
import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorSaved;
import com.ralleria.ratemyprofessors.domain.interactors.RemoveProfessorFromCurrentComparison;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action1;

public final class CompareController_MembersInjector implements MembersInjector<CompareController> {
  /**
   * Each provider is read once per injectMembers call; whether that yields a new or shared
   * instance is up to the provider's binding.
   */
  private final Provider<IsProfessorSaved> isProfessorSavedProvider;

  private final Provider<ToggleSaveProfessor> toggleSaveProfessorProvider;

  private final Provider<FetchRatingsForProfessor> fetchRatingsForProfessorProvider;

  private final Provider<Action1<ProfessorRating>> displayFlagProfessorRatingProvider;

  /**
   * Carries the same wildcard type as the rateProfessor field so the assignment compiles.
   */
  private final Provider<Action1<? super Professor>> rateProfessorProvider;

  private final Provider<DockedBottomSheet> dockedBottomSheetProvider;

  private final Provider<IncrementRatingHelpfulness> incrementRatingHelpfulnessProvider;

  private final Provider<DecrementRatingHelpfulness> decrementRatingHelpfulnessProvider;

  private final Provider<RemoveProfessorFromCurrentComparison> removeProfessorFromCurrentComparisonProvider;

  private final Provider<CompareController.Delegate> delegateProvider;

  /**
   * Stores the ten providers unchanged; the parameter order must match create and the component
   * that builds this injector.
   */
  public CompareController_MembersInjector(
      Provider<IsProfessorSaved> isProfessorSavedProvider,
      Provider<ToggleSaveProfessor> toggleSaveProfessorProvider,
      Provider<FetchRatingsForProfessor> fetchRatingsForProfessorProvider,
      Provider<Action1<ProfessorRating>> displayFlagProfessorRatingProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider,
      Provider<DockedBottomSheet> dockedBottomSheetProvider,
      Provider<IncrementRatingHelpfulness> incrementRatingHelpfulnessProvider,
      Provider<DecrementRatingHelpfulness> decrementRatingHelpfulnessProvider,
      Provider<RemoveProfessorFromCurrentComparison> removeProfessorFromCurrentComparisonProvider,
      Provider<CompareController.Delegate> delegateProvider) {
    this.isProfessorSavedProvider = isProfessorSavedProvider;
    this.toggleSaveProfessorProvider = toggleSaveProfessorProvider;
    this.fetchRatingsForProfessorProvider = fetchRatingsForProfessorProvider;
    this.displayFlagProfessorRatingProvider = displayFlagProfessorRatingProvider;
    this.rateProfessorProvider = rateProfessorProvider;
    this.dockedBottomSheetProvider = dockedBottomSheetProvider;
    this.incrementRatingHelpfulnessProvider = incrementRatingHelpfulnessProvider;
    this.decrementRatingHelpfulnessProvider = decrementRatingHelpfulnessProvider;
    this.removeProfessorFromCurrentComparisonProvider = removeProfessorFromCurrentComparisonProvider;
    this.delegateProvider = delegateProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector as its
   * MembersInjector interface.
   */
  public static MembersInjector<CompareController> create(
      Provider<IsProfessorSaved> isProfessorSavedProvider,
      Provider<ToggleSaveProfessor> toggleSaveProfessorProvider,
      Provider<FetchRatingsForProfessor> fetchRatingsForProfessorProvider,
      Provider<Action1<ProfessorRating>> displayFlagProfessorRatingProvider,
      Provider<Action1<? super Professor>> rateProfessorProvider,
      Provider<DockedBottomSheet> dockedBottomSheetProvider,
      Provider<IncrementRatingHelpfulness> incrementRatingHelpfulnessProvider,
      Provider<DecrementRatingHelpfulness> decrementRatingHelpfulnessProvider,
      Provider<RemoveProfessorFromCurrentComparison> removeProfessorFromCurrentComparisonProvider,
      Provider<CompareController.Delegate> delegateProvider) {
    return new CompareController_MembersInjector(
        isProfessorSavedProvider,
        toggleSaveProfessorProvider,
        fetchRatingsForProfessorProvider,
        displayFlagProfessorRatingProvider,
        rateProfessorProvider,
        dockedBottomSheetProvider,
        incrementRatingHelpfulnessProvider,
        decrementRatingHelpfulnessProvider,
        removeProfessorFromCurrentComparisonProvider,
        delegateProvider);
  }

  /**
   * Fields are set in declaration order of the providers; no field depends on another here, so the
   * order has no effect on the result.
   */
  @Override
  public void injectMembers(CompareController instance) {
    injectIsProfessorSaved(instance, isProfessorSavedProvider.get());
    injectToggleSaveProfessor(instance, toggleSaveProfessorProvider.get());
    injectFetchRatingsForProfessor(instance, fetchRatingsForProfessorProvider.get());
    injectDisplayFlagProfessorRating(instance, displayFlagProfessorRatingProvider.get());
    // rateProfessor backs CompareController.rateProfessor, which forwards each rated Professor to
    // this action.
    injectRateProfessor(instance, rateProfessorProvider.get());
    // dockedBottomSheet must be set before onAttach, which registers the controller as its
    // listener.
    injectDockedBottomSheet(instance, dockedBottomSheetProvider.get());
    injectIncrementRatingHelpfulness(instance, incrementRatingHelpfulnessProvider.get());
    injectDecrementRatingHelpfulness(instance, decrementRatingHelpfulnessProvider.get());
    injectRemoveProfessorFromCurrentComparison(
        instance, removeProfessorFromCurrentComparisonProvider.get());
    // delegate supplies the action that removeCurrentComparison calls.
    injectDelegate(instance, delegateProvider.get());
  }

  /**
   * Each static method writes one field of the given instance and does nothing else, so calling it
   * twice simply replaces the value.
   */
  public static void injectIsProfessorSaved(
      CompareController instance, IsProfessorSaved isProfessorSaved) {
    instance.isProfessorSaved = isProfessorSaved;
  }

  public static void injectToggleSaveProfessor(
      CompareController instance, ToggleSaveProfessor toggleSaveProfessor) {
    instance.toggleSaveProfessor = toggleSaveProfessor;
  }

  public static void injectFetchRatingsForProfessor(
      CompareController instance, FetchRatingsForProfessor fetchRatingsForProfessor) {
    instance.fetchRatingsForProfessor = fetchRatingsForProfessor;
  }

  public static void injectDisplayFlagProfessorRating(
      CompareController instance, Action1<ProfessorRating> displayFlagProfessorRating) {
    instance.displayFlagProfessorRating = displayFlagProfessorRating;
  }

  /**
   * The parameter keeps the contravariant wildcard so any action accepting a Professor or a
   * supertype can be assigned.
   */
  public static void injectRateProfessor(
      CompareController instance, Action1<? super Professor> rateProfessor) {
    instance.rateProfessor = rateProfessor;
  }

  public static void injectDockedBottomSheet(
      CompareController instance, DockedBottomSheet dockedBottomSheet) {
    instance.dockedBottomSheet = dockedBottomSheet;
  }

  public static void injectIncrementRatingHelpfulness(
      CompareController instance, IncrementRatingHelpfulness incrementRatingHelpfulness) {
    instance.incrementRatingHelpfulness = incrementRatingHelpfulness;
  }

  public static void injectDecrementRatingHelpfulness(
      CompareController instance, DecrementRatingHelpfulness decrementRatingHelpfulness) {
    instance.decrementRatingHelpfulness = decrementRatingHelpfulness;
  }

  /**
   * Split over two lines only for length; it behaves like the other single-field setters.
   */
  public static void injectRemoveProfessorFromCurrentComparison(
      CompareController instance,
      RemoveProfessorFromCurrentComparison removeProfessorFromCurrentComparison) {
    instance.removeProfessorFromCurrentComparison = removeProfessorFromCurrentComparison;
  }

  /**
   * Sets the Delegate whose getRemoveCurrentComparison action the controller runs.
   */
  public static void injectDelegate(CompareController instance, CompareController.Delegate delegate) {
    instance.delegate = delegate;
  }
}
