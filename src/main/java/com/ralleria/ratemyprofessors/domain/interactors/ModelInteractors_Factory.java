/*
 * Builds ModelInteractors objects for dependency injection from eighteen dependencies, each
 * supplied through a javax.inject Provider. create() or the constructor only stores the providers.
 * get() hands them to provideInstance(), which calls get() on every provider and passes the
 * results, in one fixed order, to the ModelInteractors constructor. newModelInteractors() skips
 * providers entirely, for callers that already hold the objects. Apart from the stored providers,
 * nothing is kept between calls.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.calnorix.infrastructure.rx.InteractionSchedulers;
import com.calnorix.infrastructure.rx.RxBus;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.data.api.Api;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ErrorResultMapper;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements dagger.internal.Factory, so get() is the entry point the injection graph uses.
 * Nothing here caches a result: every get() returns a newly constructed ModelInteractors.
 */
public final class ModelInteractors_Factory implements Factory<ModelInteractors> {
  private final Provider<InteractorComponents> compsProvider;

  private final Provider<Api> apiProvider;

  private final Provider<InteractionSchedulers> schedulersProvider;

  private final Provider<ErrorResultMapper> errorResultMapperProvider;

  private final Provider<Action1<Throwable>> errorActionProvider;

  private final Provider<Action1<List<Comparison>>> updatePersistedComparisonsProvider;

  /**
   * Several providers share one type: two Action1<Comparison>, two Action1<Professor> and two
   * Action1<Department>. Their position in each argument list decides which role they fill, not
   * their type. Swapping two of them still compiles but wires the wrong behaviour into
   * ModelInteractors.
   */
  private final Provider<Action1<Comparison>> persistComparisonToUserProvider;

  private final Provider<Action1<Comparison>> deletePersistedComparisonProvider;

  private final Provider<Action1<Professor>> persistProfessorToUserProvider;

  private final Provider<Action1<Professor>> deletePersistedProfessorProvider;

  /**
   * Unlike most of the others, this provider yields an Observable of department lists, not an
   * action. The Observable it returns is passed on as is and is not subscribed here.
   */
  private final Provider<Observable<List<Department>>>
      watchPersistedSavedDepartmentsProvider;

  private final Provider<Action1<Department>> removeDepartmentFromPersistedUserProvider;

  private final Provider<Action1<List<Department>>> updatePersistedSavedDepartmentsProvider;

  private final Provider<Action1<Department>> persistDepartmentToUserProvider;

  /**
   * The only Func1 dependency, a predicate from Department to Boolean, handed through unchanged.
   */
  private final Provider<Func1<Department, Boolean>> isDepartmentPersistedToUserProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  /**
   * The last dependency everywhere. The fields, the constructor, create() and both building
   * methods list the dependencies in the same order, which must match the ModelInteractors
   * constructor.
   */
  private final Provider<RxMutableValue<RegisterType>> registerTypeValueProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependency. A null provider is not noticed until get() dereferences it.
   */
  public ModelInteractors_Factory(
      Provider<InteractorComponents> compsProvider,
      Provider<Api> apiProvider,
      Provider<InteractionSchedulers> schedulersProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider,
      Provider<Action1<Throwable>> errorActionProvider,
      Provider<Action1<List<Comparison>>> updatePersistedComparisonsProvider,
      Provider<Action1<Comparison>> persistComparisonToUserProvider,
      Provider<Action1<Comparison>> deletePersistedComparisonProvider,
      Provider<Action1<Professor>> persistProfessorToUserProvider,
      Provider<Action1<Professor>> deletePersistedProfessorProvider,
      Provider<Observable<List<Department>>> watchPersistedSavedDepartmentsProvider,
      Provider<Action1<Department>> removeDepartmentFromPersistedUserProvider,
      Provider<Action1<List<Department>>> updatePersistedSavedDepartmentsProvider,
      Provider<Action1<Department>> persistDepartmentToUserProvider,
      Provider<Func1<Department, Boolean>> isDepartmentPersistedToUserProvider,
      Provider<Repository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<RxMutableValue<RegisterType>> registerTypeValueProvider) {
    this.compsProvider = compsProvider;
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorResultMapperProvider = errorResultMapperProvider;
    this.errorActionProvider = errorActionProvider;
    this.updatePersistedComparisonsProvider = updatePersistedComparisonsProvider;
    this.persistComparisonToUserProvider = persistComparisonToUserProvider;
    this.deletePersistedComparisonProvider = deletePersistedComparisonProvider;
    this.persistProfessorToUserProvider = persistProfessorToUserProvider;
    this.deletePersistedProfessorProvider = deletePersistedProfessorProvider;
    this.watchPersistedSavedDepartmentsProvider = watchPersistedSavedDepartmentsProvider;
    this.removeDepartmentFromPersistedUserProvider = removeDepartmentFromPersistedUserProvider;
    this.updatePersistedSavedDepartmentsProvider = updatePersistedSavedDepartmentsProvider;
    this.persistDepartmentToUserProvider = persistDepartmentToUserProvider;
    this.isDepartmentPersistedToUserProvider = isDepartmentPersistedToUserProvider;
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
    this.registerTypeValueProvider = registerTypeValueProvider;
  }

  /**
   * Each call resolves all eighteen providers again and constructs a fresh ModelInteractors.
   * Whether two results share dependencies therefore depends only on what those providers return.
   */
  @Override public ModelInteractors get() {
    return provideInstance(
        compsProvider,
        apiProvider,
        schedulersProvider,
        errorResultMapperProvider,
        errorActionProvider,
        updatePersistedComparisonsProvider,
        persistComparisonToUserProvider,
        deletePersistedComparisonProvider,
        persistProfessorToUserProvider,
        deletePersistedProfessorProvider,
        watchPersistedSavedDepartmentsProvider,
        removeDepartmentFromPersistedUserProvider,
        updatePersistedSavedDepartmentsProvider,
        persistDepartmentToUserProvider,
        isDepartmentPersistedToUserProvider,
        repositoryProvider,
        busProvider,
        registerTypeValueProvider);
  }

  /**
   * Static, so the same construction can be reached with providers that are not stored in a
   * factory instance. Java evaluates arguments left to right, so the providers are resolved in the
   * listed order, from compsProvider to registerTypeValueProvider. If any get() throws, the later
   * providers are not called and no ModelInteractors is built.
   */
  public static ModelInteractors provideInstance(
      Provider<InteractorComponents> compsProvider,
      Provider<Api> apiProvider,
      Provider<InteractionSchedulers> schedulersProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider,
      Provider<Action1<Throwable>> errorActionProvider,
      Provider<Action1<List<Comparison>>> updatePersistedComparisonsProvider,
      Provider<Action1<Comparison>> persistComparisonToUserProvider,
      Provider<Action1<Comparison>> deletePersistedComparisonProvider,
      Provider<Action1<Professor>> persistProfessorToUserProvider,
      Provider<Action1<Professor>> deletePersistedProfessorProvider,
      Provider<Observable<List<Department>>> watchPersistedSavedDepartmentsProvider,
      Provider<Action1<Department>> removeDepartmentFromPersistedUserProvider,
      Provider<Action1<List<Department>>> updatePersistedSavedDepartmentsProvider,
      Provider<Action1<Department>> persistDepartmentToUserProvider,
      Provider<Func1<Department, Boolean>> isDepartmentPersistedToUserProvider,
      Provider<Repository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<RxMutableValue<RegisterType>> registerTypeValueProvider) {
    return new ModelInteractors(
        compsProvider.get(),
        apiProvider.get(),
        schedulersProvider.get(),
        errorResultMapperProvider.get(),
        errorActionProvider.get(),
        updatePersistedComparisonsProvider.get(),
        persistComparisonToUserProvider.get(),
        deletePersistedComparisonProvider.get(),
        persistProfessorToUserProvider.get(),
        deletePersistedProfessorProvider.get(),
        watchPersistedSavedDepartmentsProvider.get(),
        removeDepartmentFromPersistedUserProvider.get(),
        updatePersistedSavedDepartmentsProvider.get(),
        persistDepartmentToUserProvider.get(),
        isDepartmentPersistedToUserProvider.get(),
        repositoryProvider.get(),
        busProvider.get(),
        registerTypeValueProvider.get());
  }

  /**
   * Equivalent to the public constructor and, like it, calls none of the providers, so dependency
   * creation is deferred until get().
   */
  public static ModelInteractors_Factory create(
      Provider<InteractorComponents> compsProvider,
      Provider<Api> apiProvider,
      Provider<InteractionSchedulers> schedulersProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider,
      Provider<Action1<Throwable>> errorActionProvider,
      Provider<Action1<List<Comparison>>> updatePersistedComparisonsProvider,
      Provider<Action1<Comparison>> persistComparisonToUserProvider,
      Provider<Action1<Comparison>> deletePersistedComparisonProvider,
      Provider<Action1<Professor>> persistProfessorToUserProvider,
      Provider<Action1<Professor>> deletePersistedProfessorProvider,
      Provider<Observable<List<Department>>> watchPersistedSavedDepartmentsProvider,
      Provider<Action1<Department>> removeDepartmentFromPersistedUserProvider,
      Provider<Action1<List<Department>>> updatePersistedSavedDepartmentsProvider,
      Provider<Action1<Department>> persistDepartmentToUserProvider,
      Provider<Func1<Department, Boolean>> isDepartmentPersistedToUserProvider,
      Provider<Repository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<RxMutableValue<RegisterType>> registerTypeValueProvider) {
    return new ModelInteractors_Factory(
        compsProvider,
        apiProvider,
        schedulersProvider,
        errorResultMapperProvider,
        errorActionProvider,
        updatePersistedComparisonsProvider,
        persistComparisonToUserProvider,
        deletePersistedComparisonProvider,
        persistProfessorToUserProvider,
        deletePersistedProfessorProvider,
        watchPersistedSavedDepartmentsProvider,
        removeDepartmentFromPersistedUserProvider,
        updatePersistedSavedDepartmentsProvider,
        persistDepartmentToUserProvider,
        isDepartmentPersistedToUserProvider,
        repositoryProvider,
        busProvider,
        registerTypeValueProvider);
  }

  /**
   * Builds a ModelInteractors directly from already resolved objects, using the same parameter
   * order as provideInstance().
   */
  public static ModelInteractors newModelInteractors(
      InteractorComponents comps,
      Api api,
      InteractionSchedulers schedulers,
      ErrorResultMapper errorResultMapper,
      Action1<Throwable> errorAction,
      Action1<List<Comparison>> updatePersistedComparisons,
      Action1<Comparison> persistComparisonToUser,
      Action1<Comparison> deletePersistedComparison,
      Action1<Professor> persistProfessorToUser,
      Action1<Professor> deletePersistedProfessor,
      Observable<List<Department>> watchPersistedSavedDepartments,
      Action1<Department> removeDepartmentFromPersistedUser,
      Action1<List<Department>> updatePersistedSavedDepartments,
      Action1<Department> persistDepartmentToUser,
      Func1<Department, Boolean> isDepartmentPersistedToUser,
      Repository repository,
      RxBus bus,
      RxMutableValue<RegisterType> registerTypeValue) {
    // The arguments go straight to the constructor with no null checks, so a null dependency
    // reaches ModelInteractors unchanged.
    return new ModelInteractors(
        comps,
        api,
        schedulers,
        errorResultMapper,
        errorAction,
        updatePersistedComparisons,
        persistComparisonToUser,
        deletePersistedComparison,
        persistProfessorToUser,
        deletePersistedProfessor,
        watchPersistedSavedDepartments,
        removeDepartmentFromPersistedUser,
        updatePersistedSavedDepartments,
        persistDepartmentToUser,
        isDepartmentPersistedToUser,
        repository,
        bus,
        registerTypeValue);
  }
}
