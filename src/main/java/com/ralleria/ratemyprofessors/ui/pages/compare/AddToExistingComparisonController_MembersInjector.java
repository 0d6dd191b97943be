/*
 * Fills the four @Inject fields of AddToExistingComparisonController from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then calls get() on each
 * provider and assigns the result through the static inject methods, in this order: bottom sheet,
 * current comparison, comparisons list, delegate.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import com.calnorix.widgets.behaviors.DockedBottomSheet;
import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class AddToExistingComparisonController_MembersInjector implements MembersInjector<AddToExistingComparisonController> {
  private final Provider<DockedBottomSheet> dockedBottomSheetProvider;

  private final Provider<Observable<Comparison>> currentComparisonObservableProvider;

  private final Provider<Observable<List<Comparison>>> comparisonsObservableProvider;

  private final Provider<AddToExistingComparisonController.Delegate> delegateProvider;

  public AddToExistingComparisonController_MembersInjector(
      Provider<DockedBottomSheet> dockedBottomSheetProvider,
      Provider<Observable<Comparison>> currentComparisonObservableProvider,
      Provider<Observable<List<Comparison>>> comparisonsObservableProvider,
      Provider<AddToExistingComparisonController.Delegate> delegateProvider) {
    this.dockedBottomSheetProvider = dockedBottomSheetProvider;
    this.currentComparisonObservableProvider = currentComparisonObservableProvider;
    this.comparisonsObservableProvider = comparisonsObservableProvider;
    this.delegateProvider = delegateProvider;
  }

  /**
   * Static factory that matches the constructor and returns the instance typed as MembersInjector.
   */
  public static MembersInjector<AddToExistingComparisonController> create(
      Provider<DockedBottomSheet> dockedBottomSheetProvider,
      Provider<Observable<Comparison>> currentComparisonObservableProvider,
      Provider<Observable<List<Comparison>>> comparisonsObservableProvider,
      Provider<AddToExistingComparisonController.Delegate> delegateProvider) {
    return new AddToExistingComparisonController_MembersInjector(
        dockedBottomSheetProvider,
        currentComparisonObservableProvider,
        comparisonsObservableProvider,
        delegateProvider);
  }

  @Override
  public void injectMembers(AddToExistingComparisonController instance) {
    // Values are fetched when injection runs, not when this injector is built, so whether two
    // controllers share an instance depends on each provider.
    injectDockedBottomSheet(instance, dockedBottomSheetProvider.get());
    injectCurrentComparisonObservable(instance, currentComparisonObservableProvider.get());
    injectComparisonsObservable(instance, comparisonsObservableProvider.get());
    injectDelegate(instance, delegateProvider.get());
  }

  /**
   * The static setters write package-private fields directly, so this class must stay in the
   * controller's package and those fields cannot be private.
   */
  public static void injectDockedBottomSheet(
      AddToExistingComparisonController instance, DockedBottomSheet dockedBottomSheet) {
    instance.dockedBottomSheet = dockedBottomSheet;
  }

  public static void injectCurrentComparisonObservable(
      AddToExistingComparisonController instance,
      Observable<Comparison> currentComparisonObservable) {
    instance.currentComparisonObservable = currentComparisonObservable;
  }

  public static void injectComparisonsObservable(
      AddToExistingComparisonController instance,
      Observable<List<Comparison>> comparisonsObservable) {
    instance.comparisonsObservable = comparisonsObservable;
  }

  public static void injectDelegate(
      AddToExistingComparisonController instance, AddToExistingComparisonController.Delegate delegate) {
    instance.delegate = delegate;
  }
}
