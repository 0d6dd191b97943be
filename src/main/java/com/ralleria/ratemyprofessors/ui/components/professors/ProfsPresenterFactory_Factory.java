/*
 * Injection factory for ProfsPresenterFactory. It keeps one Provider for each of the seven
 * constructor arguments, and get() resolves every provider and builds a new instance. Static
 * helpers let callers build the factory from providers or build the target from plain values.
 */
package com.ralleria.ratemyprofessors.ui.components.professors;

import com.ralleria.ratemyprofessors.IncrementCompareButtonShownCount;
import com.ralleria.ratemyprofessors.domain.interactors.CompareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ShareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implements dagger.internal.Factory, so a Dagger component can ask it for instances through
 * get().
 */
public final class ProfsPresenterFactory_Factory implements Factory<ProfsPresenterFactory> {
  /**
   * Field order follows the constructor's parameter order.
   */
  private final Provider<Action1<? super Professor>> rateProfActionProvider;

  private final Provider<ShareProfessor> shareProfessorProvider;

  private final Provider<CompareProfessor> compareProfessorProvider;

  /**
   * This field and savedProfessorsProvider have the same type, so only their position tells them
   * apart.
   */
  private final Provider<Observable<List<Professor>>> professorsBeingComparedProvider;

  private final Provider<ToggleSaveProfessor> toggleSaveProfessorProvider;

  private final Provider<Observable<List<Professor>>> savedProfessorsProvider;

  private final Provider<IncrementCompareButtonShownCount>
      incrementCompareButtonShownCountProvider;

  public ProfsPresenterFactory_Factory(
      Provider<Action1<? super Professor>> rateProfActionProvider,
      Provider<ShareProfessor> shareProfessorProvider,
      Provider<CompareProfessor> compareProfessorProvider,
      Provider<Observable<List<Professor>>> professorsBeingComparedProvider,
      Provider<ToggleSaveProfessor> toggleSaveProfessorProvider,
      Provider<Observable<List<Professor>>> savedProfessorsProvider,
      Provider<IncrementCompareButtonShownCount> incrementCompareButtonShownCountProvider) {
    this.rateProfActionProvider = rateProfActionProvider;
    this.shareProfessorProvider = shareProfessorProvider;
    this.compareProfessorProvider = compareProfessorProvider;
    this.professorsBeingComparedProvider = professorsBeingComparedProvider;
    this.toggleSaveProfessorProvider = toggleSaveProfessorProvider;
    this.savedProfessorsProvider = savedProfessorsProvider;
    this.incrementCompareButtonShownCountProvider = incrementCompareButtonShownCountProvider;
  }

  /**
   * No caching happens here; each call asks all seven providers for values and returns a fresh
   * ProfsPresenterFactory.
   */
  @Override
  public ProfsPresenterFactory get() {
    return provideInstance(
        rateProfActionProvider,
        shareProfessorProvider,
        compareProfessorProvider,
        professorsBeingComparedProvider,
        toggleSaveProfessorProvider,
        savedProfessorsProvider,
        incrementCompareButtonShownCountProvider);
  }

  /**
   * Arguments are passed in constructor order. The compared-list provider is fourth and the
   * saved-list provider is sixth; since both have the same type, swapping them would still compile
   * but would mix up compared and saved professors.
   */
  public static ProfsPresenterFactory provideInstance(
      Provider<Action1<? super Professor>> rateProfActionProvider,
      Provider<ShareProfessor> shareProfessorProvider,
      Provider<CompareProfessor> compareProfessorProvider,
      Provider<Observable<List<Professor>>> professorsBeingComparedProvider,
      Provider<ToggleSaveProfessor> toggleSaveProfessorProvider,
      Provider<Observable<List<Professor>>> savedProfessorsProvider,
      Provider<IncrementCompareButtonShownCount> incrementCompareButtonShownCountProvider) {
    return new ProfsPresenterFactory(
        rateProfActionProvider.get(),
        shareProfessorProvider.get(),
        compareProfessorProvider.get(),
        professorsBeingComparedProvider.get(),
        toggleSaveProfessorProvider.get(),
        savedProfessorsProvider.get(),
        incrementCompareButtonShownCountProvider.get());
  }

  /**
   * Only wraps the providers; none is called until get().
   */
  public static ProfsPresenterFactory_Factory create(
      Provider<Action1<? super Professor>> rateProfActionProvider,
      Provider<ShareProfessor> shareProfessorProvider,
      Provider<CompareProfessor> compareProfessorProvider,
      Provider<Observable<List<Professor>>> professorsBeingComparedProvider,
      Provider<ToggleSaveProfessor> toggleSaveProfessorProvider,
      Provider<Observable<List<Professor>>> savedProfessorsProvider,
      Provider<IncrementCompareButtonShownCount> incrementCompareButtonShownCountProvider) {
    return new ProfsPresenterFactory_Factory(
        rateProfActionProvider,
        shareProfessorProvider,
        compareProfessorProvider,
        professorsBeingComparedProvider,
        toggleSaveProfessorProvider,
        savedProfessorsProvider,
        incrementCompareButtonShownCountProvider);
  }

  /**
   * Builds the target from already-resolved values without going through any provider.
   */
  public static ProfsPresenterFactory newProfsPresenterFactory(
      Action1<? super Professor> rateProfAction,
      ShareProfessor shareProfessor,
      CompareProfessor compareProfessor,
      Observable<List<Professor>> professorsBeingCompared,
      ToggleSaveProfessor toggleSaveProfessor,
      Observable<List<Professor>> savedProfessors,
      IncrementCompareButtonShownCount incrementCompareButtonShownCount) {
    return new ProfsPresenterFactory(
        rateProfAction,
        shareProfessor,
        compareProfessor,
        professorsBeingCompared,
        toggleSaveProfessor,
        savedProfessors,
        incrementCompareButtonShownCount);
  }
}
