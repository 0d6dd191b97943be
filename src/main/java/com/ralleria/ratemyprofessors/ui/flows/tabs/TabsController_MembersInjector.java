/*
 * Sets each @Inject field of TabsController from its own Provider, acting as the Dagger
 * MembersInjector that fills the controller during comp.inject. The constructor and create store
 * the seven providers. injectMembers calls get() on each provider once per injection and passes
 * the value to a matching static setter. The setters assign the controller's package-private
 * fields directly, which is why this class sits in the same package, and each can also be called
 * alone to set one field.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.Settings;
import com.ralleria.ratemyprofessors.domain.interactors.AddProfessorToComparison;
import com.ralleria.ratemyprofessors.domain.models.Comparison;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public final class TabsController_MembersInjector implements MembersInjector<TabsController> {
  /**
   * One provider per injected field; get() is called on every injection, so whether the same
   * object comes back depends on that provider's binding.
   */
  private final Provider<TabsViewModel> viewModelProvider;

  private final Provider<Observable<Comparison>> currentComparisonObservableProvider;

  private final Provider<Action0> removeCurrentComparisonProvider;

  private final Provider<Action1<Comparison>> makeComparisonCurrentComparisonProvider;

  private final Provider<AddProfessorToComparison> addProfessorToComparisonProvider;

  private final Provider<Observable<List<Comparison>>> watchPersistedComparisonsProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Keeps the providers only; nothing is fetched until injectMembers runs.
   */
  public TabsController_MembersInjector(
      Provider<TabsViewModel> viewModelProvider,
      Provider<Observable<Comparison>> currentComparisonObservableProvider,
      Provider<Action0> removeCurrentComparisonProvider,
      Provider<Action1<Comparison>> makeComparisonCurrentComparisonProvider,
      Provider<AddProfessorToComparison> addProfessorToComparisonProvider,
      Provider<Observable<List<Comparison>>> watchPersistedComparisonsProvider,
      Provider<Settings> settingsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.currentComparisonObservableProvider = currentComparisonObservableProvider;
    this.removeCurrentComparisonProvider = removeCurrentComparisonProvider;
    this.makeComparisonCurrentComparisonProvider = makeComparisonCurrentComparisonProvider;
    this.addProfessorToComparisonProvider = addProfessorToComparisonProvider;
    this.watchPersistedComparisonsProvider = watchPersistedComparisonsProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<TabsController> create(
      Provider<TabsViewModel> viewModelProvider,
      Provider<Observable<Comparison>> currentComparisonObservableProvider,
      Provider<Action0> removeCurrentComparisonProvider,
      Provider<Action1<Comparison>> makeComparisonCurrentComparisonProvider,
      Provider<AddProfessorToComparison> addProfessorToComparisonProvider,
      Provider<Observable<List<Comparison>>> watchPersistedComparisonsProvider,
      Provider<Settings> settingsProvider) {
    return new TabsController_MembersInjector(
        viewModelProvider,
        currentComparisonObservableProvider,
        removeCurrentComparisonProvider,
        makeComparisonCurrentComparisonProvider,
        addProfessorToComparisonProvider,
        watchPersistedComparisonsProvider,
        settingsProvider);
  }

  @Override
  public void injectMembers(TabsController instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectCurrentComparisonObservable(instance, currentComparisonObservableProvider.get());
    injectRemoveCurrentComparison(instance, removeCurrentComparisonProvider.get());
    injectMakeComparisonCurrentComparison(instance, makeComparisonCurrentComparisonProvider.get());
    injectAddProfessorToComparison(instance, addProfessorToComparisonProvider.get());
    injectWatchPersistedComparisons(instance, watchPersistedComparisonsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Each setter writes one field and nothing else, so a single field can be set without a
   * provider.
   */
  public static void injectViewModel(TabsController instance, TabsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCurrentComparisonObservable(
      TabsController instance, Observable<Comparison> currentComparisonObservable) {
    instance.currentComparisonObservable = currentComparisonObservable;
  }

  public static void injectRemoveCurrentComparison(
      TabsController instance, Action0 removeCurrentComparison) {
    instance.removeCurrentComparison = removeCurrentComparison;
  }

  public static void injectMakeComparisonCurrentComparison(
      TabsController instance, Action1<Comparison> makeComparisonCurrentComparison) {
    instance.makeComparisonCurrentComparison = makeComparisonCurrentComparison;
  }

  public static void injectAddProfessorToComparison(
      TabsController instance, AddProfessorToComparison addProfessorToComparison) {
    instance.addProfessorToComparison = addProfessorToComparison;
  }

  public static void injectWatchPersistedComparisons(
      TabsController instance, Observable<List<Comparison>> watchPersistedComparisons) {
    instance.watchPersistedComparisons = watchPersistedComparisons;
  }

  public static void injectSettings(TabsController instance, Settings settings) {
    instance.settings = settings;
  }
}
