/*
 * Coordinates a signed-in user's data (schools, departments, professors, comparisons and ratings)
 * between the remote Api and the local Repository, returning RxJava Observables or small
 * functional interfaces that build them. Read paths mostly merge a cached local stream with a
 * remote fetch that writes through to the repository, so the local stream re-emits the fresh data.
 * Several write paths are optimistic: they change the local store first, call the server next, and
 * undo the local change if the call fails. Errors are reported through the injected errorAction
 * and are often swallowed or mapped into results. Unauthorized HTTP errors on some streams post an
 * UnauthorizedEvent on the RxBus.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.calnorix.infrastructure.dagger.scopes.UserScope;
import com.calnorix.infrastructure.rx.InteractionSchedulers;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.RxBus;
import com.calnorix.infrastructure.rx.RxFilters;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.infrastructure.rx.RxMappers;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.infrastructure.rx.RxUtils;
import com.calnorix.utilities.HttpExceptions;
import com.ralleria.ratemyprofessors.data.api.Api;
import com.ralleria.ratemyprofessors.domain.RMPEx;
import com.ralleria.ratemyprofessors.domain.events.UnauthorizedEvent;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ErrorResultMapper;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ResultMapper;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.ConnectableObservable;

import timber.log.Timber;

@UserScope
@SuppressWarnings("WeakerAccess")
public class ModelInteractors {
	/**
	 * Cap enforced in toggleSaveProfessor: saving a new professor is refused once the persisted
	 * saved list holds this many or more, while removing a saved one is still allowed.
	 */
	static final int MAX_SAVED_PROFESSORS = 50;

	final InteractionSchedulers schedulers;
	final Api api;
	private final Repository repository;
	/**
	 * Set to EMAIL after a successful email/password login.
	 */
	private final RxMutableValue<RegisterType> registerTypeValue;
	/**
	 * Current user from the repository, shared through replay(1).refCount() in the constructor so
	 * concurrent subscribers share one upstream and a late subscriber gets the latest user at
	 * once.
	 */
	private final Observable<User> liveLocalUser;
	/**
	 * Bound to repository::updateCurrentUser; used as the write-through step after every remote
	 * user fetch or update.
	 */
	final Action1<User> updatePersistedUser;
	private final Action1<List<Comparison>> updatePersistedComparisons;
	private final Func1<Professor, Boolean> isProfessorPersistedToUser;
	private final Action1<Professor> persistProfessorToUser;
	private final Action1<Professor> deletePersistedProfessor;
	private final Action1<Department> removeDepartmentFromPersistedUser;
	/**
	 * Side-effect error sink: it only observes, so an error still travels downstream unless a
	 * later operator handles it.
	 */
	final Action1<Throwable> errorAction;
	private final ErrorResultMapper errorResultMapper;
	private final Action1<Comparison> persistComparisonToUser;
	private final Action1<Comparison> deletePersistedComparison;
	private final Func1<Department, Boolean> isDepartmentPersistedToUser;
	private final Action1<Department> persistDepartmentToUser;
	private final Action1<List<Department>> updatePersistedSavedDepartments;
	private final Observable<List<Department>> watchPersistedSavedDepartments;
	private final Observable<List<Professor>> watchPersistedSavedProfessors;
	private final Observable<List<Comparison>> watchPersistedComparisons;
	private final InteractorComponents comps;

	<T> Observable.Transformer<T, T> getErrorConsumer() {
		return comps.getErrorConsumer();
	}

	/**
	 * Target of the UnauthorizedEvent posted by logoutIfUnauthorized.
	 */
	private RxBus bus;

	@Inject
	public ModelInteractors(InteractorComponents components,
							Api api,
							InteractionSchedulers schedulers,
							ErrorResultMapper errorResultMapper,
							Action1<Throwable> errorAction,
							Action1<List<Comparison>> updatePersistedComparisons,
							@Save Action1<Comparison> persistComparisonToUser,
							@Persisted Action1<Comparison> deletePersistedComparison,
							@Save Action1<Professor> persistProfessorToUser,
							@Persisted Action1<Professor> deletePersistedProfessor,
							@Persisted Observable<List<Department>> watchPersistedSavedDepartments,
							@Persisted Action1<Department> removeDepartmentFromPersistedUser,
							@Persisted Action1<List<Department>> updatePersistedSavedDepartments,
							@Save Action1<Department> persistDepartmentToUser,
							Func1<Department, Boolean> isDepartmentPersistedToUser,
							Repository repository,
							RxBus bus,
							RxMutableValue<RegisterType> registerTypeValue) {
		this.comps = components;
		this.api = api;
		this.schedulers = schedulers;
		this.errorResultMapper = errorResultMapper;
		this.errorAction = errorAction;
		// The three repository streams are wrapped in replay(1).refCount() so every caller of the
		// getters shares one subscription; the injected watchPersistedSavedDepartments is stored
		// as given.
		liveLocalUser = repository.getCurrentUser()
				.replay(1)
				.refCount();
		this.updatePersistedComparisons = updatePersistedComparisons;
		this.persistComparisonToUser = persistComparisonToUser;
		this.deletePersistedComparison = deletePersistedComparison;
		// Unlike the department check, this predicate is bound straight to the repository, not
		// injected.
		this.isProfessorPersistedToUser = repository::isProfessorPersistedToUser;
		this.persistProfessorToUser = persistProfessorToUser;
		this.deletePersistedProfessor = deletePersistedProfessor;
		watchPersistedComparisons = repository.getWatchPersistedComparisons()
				.replay(1)
				.refCount();

		this.watchPersistedSavedDepartments = watchPersistedSavedDepartments;
		this.removeDepartmentFromPersistedUser = removeDepartmentFromPersistedUser;
		this.updatePersistedSavedDepartments = updatePersistedSavedDepartments;
		this.persistDepartmentToUser = persistDepartmentToUser;
		this.isDepartmentPersistedToUser = isDepartmentPersistedToUser;
		this.repository = repository;
		this.updatePersistedUser = repository::updateCurrentUser;
		watchPersistedSavedProfessors = repository.getWatchPersistedSavedProfessors()
				.replay(1)
				.refCount();
		this.bus = bus;
		this.registerTypeValue = registerTypeValue;
	}

	/**
	 * Cache used by fetchExploreTags; null before the first call and again after a failed request.
	 */
	private Observable<List<Tag>> exploreTags;

	/**
	 * Takes the school of the first current user, fetches its departments on the execution
	 * scheduler and delivers on the post-execution scheduler. Each call builds a new chain;
	 * replay(1).refCount() only shares it among subscribers of the returned Observable.
	 */
	public Observable<List<Department>> getAllDepartments() {
		return liveLocalUser.take(1)
				.map(User::getSchool)
				.observeOn(schedulers.getExecutionScheduler())
				.flatMap(api::allDepartments)
				.observeOn(schedulers.getPostExecutionScheduler())
				.doOnError(logoutIfUnauthorized)
				.replay(1)
				.refCount();
	}


	/**
	 * Each change to the persisted saved departments, once no new change arrives for 4 seconds,
	 * triggers a remote fetch whose list overwrites the local one. flatMap lets fetches overlap,
	 * and one Void is emitted per completed fetch.
	 */
	public Observable<Void> monitorAndUpdateSavedDepartmentsFromRemote() {
		return watchPersistedSavedDepartments.doOnNext(RxLogs.d(this, "monitorAndUpdateSavedDepartmentsFromRemote"))
				.debounce(4, TimeUnit.SECONDS)
				.observeOn(schedulers.getExecutionScheduler())
				.flatMap(saved -> api.fetchSavedDepartments())
				.observeOn(schedulers.getPostExecutionScheduler())
				.doOnNext(updatePersistedSavedDepartments)
				.map(RxMappers.toVoid());
	}

	public Observable<List<Department>> fetchAndWatchUserDepartments() {
		// Writing the fetched list updates the persisted list, which
		// watchPersistedSavedDepartments then emits; if the Api emits a single list, skip(1)
		// leaves fromRemote with no values, only its completion or error.
		Observable<List<Department>> fromRemote = api.fetchSavedDepartments()
				.doOnNext(updatePersistedSavedDepartments)
				.skip(1) // ignore result from persisted remote
				.compose(schedulers.apply());
		// Errors from either branch reach errorAction and logoutIfUnauthorized before the error
		// consumer; each emitted list is sorted by name and the last one is replayed to late
		// subscribers.
		return Observable.merge(watchPersistedSavedDepartments, fromRemote)
				.doOnError(errorAction)
				.doOnError(logoutIfUnauthorized)
				.compose(getErrorConsumer())
				.map(MappersKt.getSortDepartmentsByName())
				.replay(1)
				.refCount();


	}

	/**
	 * Wraps an Api list call whose returned list replaces the persisted saved departments; no
	 * subscribeOn is set here, so the request runs wherever the caller subscribes.
	 */
	@Deprecated
	private ModifyDepartments getModifyDepartments(Func1<List<Department>, Observable<List<Department>>> func) {
		return list -> func.call(list).doOnError(errorAction)
				.doOnNext(updatePersistedSavedDepartments)
				.observeOn(schedulers.getPostExecutionScheduler());
	}

	@Deprecated
	public ModifyDepartments getAddDepartments() {
		return getModifyDepartments(api::addDepartments);
	}

	@Deprecated
	public ModifyDepartments getRemoveDepartments() {
		return getModifyDepartments(api::removeDepartments);
	}

	/**
	 * The add-or-remove direction is chosen from local state when the returned function is called,
	 * not when its Observable is subscribed. For a persisted department: remove locally, call
	 * removeDepartment, and re-persist if that fails.
	 */
	public ToggleSaveDepartment toggleSaveDepartment() {
		return (department) -> {
			Action1<Department> onSuccess;
			Func1<Department, Observable<Void>> remote;
			Action1<Department> onFailure;

			// The predicate must return non-null, since the Boolean is unboxed by the if below.
			Boolean isDepartmentPersisted = isDepartmentPersistedToUser.call(department);
			Timber.tag("TOGGLE_SAVE").d("isDepartmentPersisted = %s", isDepartmentPersisted);
			if (isDepartmentPersisted) {
				onSuccess = removeDepartmentFromPersistedUser;
				remote = api::removeDepartment;
				onFailure = persistDepartmentToUser;
			} else {
				onSuccess = persistDepartmentToUser;
				remote = api::addDepartment;
				onFailure = removeDepartmentFromPersistedUser;
			}
			return updateLocalAndRemoteWithFallbackOnError(department, onSuccess, remote, onFailure);
		};
	}

	public SearchProfessorsInteractor getSearchProfessorsInteractor() {
		// A user without a school is dropped by the notNull filter, so the stream completes with
		// no result and no error; Api errors become an error result through errorResultMapper
		// instead of terminating the stream.
		return (sequence, filters) -> liveLocalUser.take(1)
				.map(User::getSchool)
				.filter(RxFilters.notNull())
				.observeOn(schedulers.getExecutionScheduler())
				.flatMap(s -> api.searchProfessors(s.getId(), sequence, filters))
				.map(ResultMapper.with(MappersKt.getProfessorSearchResultMapper()))
				.observeOn(schedulers.getPostExecutionScheduler())
				.onErrorReturn(errorResultMapper.get());
	}

	public ListProfessorsInteractor getListProfessorsInteractor() {
		// Arguments pass straight to the Api; full professor records are reduced to Professor
		// models and threading comes from schedulers.apply().
		return (firstArg, secondArg, filters) -> api.fetchProfessors(firstArg, secondArg, filters)
				.map(MappersKt.getProfessorFullsToProfessors())
				.compose(schedulers.apply());
	}

	public ListTaggedProfessorsInteractor getListTaggedProfessorsInteractor() {
		return (tag, filters) -> api.fetchTaggedProfessors(tag, filters)
				.map(MappersKt.getProfessorFullsToProfessors())
				.compose(schedulers.apply());
	}

	/**
	 * The token from api.login is not used; the login is marked EMAIL and a full user sync
	 * follows. An error from api.login itself propagates, while errors inside the sync become a
	 * failure result.
	 */
	public Observable<InteractorResult<? extends User>> login(String email, String password) {
		return api.login(email, password)
				.flatMap(token -> {
					registerTypeValue.set(RegisterType.EMAIL);
					return fetchAndSyncUser();
				})
				.compose(schedulers.apply());

	}

	/**
	 * Persists the fetched user, then syncs comparisons and then saved professors, in that order;
	 * each step is composed with RxUtils.returnRegardless(user) so the user flows on to the next
	 * step, and any error ends as a failure result.
	 */
	private Observable<InteractorResult<User>> fetchAndSyncUser() {
		return api.fetchUser()
				.doOnNext(updatePersistedUser)
				.flatMap(user -> fetchAndPersistComparisons().compose(RxUtils.returnRegardless(user)))
				.flatMap(user -> fetchAndPersistProfessors().compose(RxUtils.returnRegardless(user)))
				.map(InteractorResult.successMapper())
				.onErrorReturn(errorResultMapper.get());
	}

	public Observable<Object> updatePassword(String oldPass
			, String newPass, String newPassConfirm) {
		// errorAction is attached after threading, and the error still reaches the subscriber.
		return api.updatePassword(oldPass, newPass, newPassConfirm)
				.compose(schedulers.apply())
				.doOnError(errorAction);
	}

	public UserInteractor getUser() {
		// Every call of the returned interactor runs a fresh full sync.
		return () -> fetchAndSyncUser().compose(schedulers.apply());
	}

	public Observable<User> getWatchedCurrentUser() {
		// One-shot remote fetch that also writes the user to the repository; error reporting, the
		// unauthorized check and the error consumer apply to this branch only.
		Observable<User> fromRemote = api.fetchUser()
				.doOnNext(updatePersistedUser)
				.compose(schedulers.apply())
				.doOnError(errorAction)
				.doOnError(logoutIfUnauthorized)
				.compose(getErrorConsumer());
		// When the local stream re-emits the user just written by the remote branch,
		// distinctUntilChanged drops the repeat, which depends on User equality.
		return liveLocalUser.mergeWith(fromRemote).distinctUntilChanged().replay(1).refCount();
	}

	/**
	 * Only unauthorized HTTP errors post the event; other errors are ignored. bus is read when the
	 * action runs, so its assignment in the constructor after this initializer is not an issue.
	 */
	private Action1<Throwable> logoutIfUnauthorized = e -> {
		if (HttpExceptions.isUnauthorized(e)) {
			bus.send(UnauthorizedEvent.INSTANCE);
		}
	};

	/**
	 * After the server changes the school and the returned user is persisted, every saved
	 * department is removed remotely through getRemoveDepartments, whose response replaces the
	 * local list. An empty list skips that call, and the final flatMap discards the department
	 * result to emit the updated user.
	 */
	public UpdateSchool getUpdateSchool() {
		return (school) -> api.updateSchool(school)
				.subscribeOn(schedulers.getExecutionScheduler())
				.doOnNext(updatePersistedUser)
				.observeOn(schedulers.getPostExecutionScheduler())
				.flatMap(user -> watchPersistedSavedDepartments.take(1)
						.observeOn(schedulers.getExecutionScheduler())
						.flatMap(savedDepartments -> {
							if (savedDepartments.size() > 0) {
								return getRemoveDepartments().call(savedDepartments);
							} else {
								return Observable.just(savedDepartments);
							}
						}).flatMap(departments -> Observable.just(user)))
				.observeOn(schedulers.getPostExecutionScheduler());
	}

	public UpdateGraduationYear getUpdateGraduationYear() {
		// Captured once per factory call; each invocation of the returned function subscribes to
		// it again, so it reads the user as it is at that moment.
		Observable<User> first = liveLocalUser.take(1);

		// Optimistic: the local user gets the new year before the request. Example: "2020" to
		// "2022" shows 2022 at once; if the Api fails, the latest user is re-read, set back to
		// "2020", persisted by the trailing doOnNext and emitted, and the error goes only to
		// errorAction.
		return (gradYear) -> first.observeOn(schedulers.getExecutionScheduler())
				.flatMap(currentUser -> {
					String currentGradYear = currentUser.getGraduationYear();
					User newUser = currentUser.updateGraduationYear(gradYear);
					updatePersistedUser.call(newUser);
					return api.updateGraduationYear(gradYear)
							.doOnError(errorAction)
							.onErrorResumeNext(e -> { // Set the value back to the original state
								return first.map(u -> u.updateGraduationYear(currentGradYear));
							})
							.doOnNext(updatePersistedUser);
				})
				.observeOn(schedulers.getPostExecutionScheduler());
	}

	public FetchProfessorRateInfo fetchProfessorRateInfo() {
		return professorId -> api.professorRateInfo(professorId).compose(schedulers.apply());
	}

	public RateProfessorInteractor rateProfessorInteractor() {
		// Emits true on success and false on any error, after reporting it.
		return builder -> api.rateProfessor(builder)
				.compose(schedulers.apply())
				.map(RxMappers.toConstant(true))
				.doOnError(errorAction)
				.onErrorReturn(RxMappers.toConstant(false));
	}

	public Observable<List<Tag>> fetchExploreTags() {
		// Lazily started once with connect(). Later callers share that single request and receive
		// the last tag list. A failed request is dropped, so the next call fetches again.
		if (exploreTags == null) {
			ConnectableObservable<List<Tag>> observable = api.fetchExploreTags().compose(schedulers.apply())
					.doOnError(errorAction)
					.doOnError(e -> exploreTags = null)
					.replay(1);
			observable.connect();
			exploreTags = observable;
		}
		return exploreTags;
	}

	/**
	 * Persists the full professor via the repository's create-or-update action; no scheduler is
	 * applied, so callers add threading.
	 */
	private Observable<ProfessorFull> fetchAndUpdateLocalProfessor(String professorId) {
		return api.fetchProfessorWithRatingsForId(professorId)
				.doOnNext(repository.getCreateOrUpdatePersistedProfessor());
	}

	public FetchProfessorForId fetchProfessorForId() {
		return professorId -> fetchAndUpdateLocalProfessor(professorId).compose(schedulers.apply())
				.doOnError(errorAction);
	}

	public FetchClassRatingsForProfessor fetchClassRatingsForProfessor() {
		return (professor) -> api.fetchClassRatings(professor)
				.compose(schedulers.apply())
				.doOnError(errorAction);
	}

	public FetchRatingsForProfessor fetchRatingsForProfessor() {
		return (professor, page, sortBy, tags) -> api.fetchProfessorRatings(professor, page, sortBy, tags)
				.compose(schedulers.apply())
				.doOnError(errorAction);
	}

	public IncrementRatingHelpfulness incrementRatingHelpfulness() {
		// The optimistically incremented rating is emitted first, then the server total. On
		// failure the last emission is the rating as it was before the vote, and the stream
		// completes normally.
		return (rating) -> api.incrementRatingHelpfulness(rating).compose(schedulers.apply())
				.map(response -> rating.setThumbsUpTotal(response.getData()))
				.startWith(rating.incrementThumbsUp())
				.doOnError(errorAction)
				.onErrorReturn(throwable -> rating);
	}

	public DecrementRatingHelpfulness decrementRatingHelpfulness() {
		// Same pattern as the increment above: the rating with an optimistic thumbs-down is
		// emitted first, then the server total, and on failure the unchanged rating.
		return (rating) -> api.decrementRatingHelpfulness(rating).compose(schedulers.apply())
				.map(response -> rating.setThumbsDownTotal(response.getData()))
				.startWith(rating.incrementThumbsDown())
				.doOnError(errorAction)
				.onErrorReturn(throwable -> rating);
	}

	/**
	 * Persists the saved comparisons, then fetches and persists every professor they reference in
	 * parallel; each professor fetch maps to None and swallows its error, so one failure does not
	 * fail the rest, and the comparisons are emitted after all finish.
	 */
	private Observable<List<Comparison>> fetchAndPersistComparisons() {
		return api.fetchSavedComparisons()
				.doOnNext(updatePersistedComparisons)
				.flatMap(comparisons -> {
					List<String> professorIds = MappersKt.collectProfessors(comparisons);
					// The shortcut still emits the comparisons; a zip over no sources would
					// complete without emitting.
					if (professorIds.size() == 0) {
						return Observable.just(comparisons); // shortcut
					} else {
						return Observable.zip(
								CollectionsKt.map(professorIds,
										professorId -> fetchAndUpdateLocalProfessor(professorId).map(None.INSTANCE).onErrorReturn(None.INSTANCE))
								, object -> { return comparisons; } // ignore
						);
					}
				});
	}

	public Observable<List<Comparison>> getWatchPersistedComparisons() {
		return watchPersistedComparisons;
	}

	public Observable<List<Comparison>> fetchAndWatchComparisons() {
		// Same skip pattern as fetchAndWatchUserDepartments; nothing is shared here, so each
		// subscriber starts its own remote fetch.
		Observable<List<Comparison>> fromRemote = fetchAndPersistComparisons()
				.skip(1) // ignore result from persisted remote
				.compose(schedulers.apply());
		return Observable.merge(watchPersistedComparisons, fromRemote)
				.map(MappersKt.getSortComparisonsByName())
				.doOnError(errorAction)
				.compose(getErrorConsumer());
	}

	public Observable<None> saveComparison(Comparison comparison) {
		// Persists locally, saves remotely, then refetches every saved comparison and replaces the
		// local list with it, without refetching professors. Emits a single None on success.
		return Observable.just(comparison)
				.doOnNext(persistComparisonToUser)
				.flatMap(api::saveComparison)
				.flatMap(c -> api.fetchSavedComparisons()) // this is used to re-sync existing entities from remote
				.doOnNext(RxLogs.d("COMPARISONS"))
				.doOnNext(updatePersistedComparisons)
				.compose(schedulers.apply())
				.doOnError(errorAction)
				.map(None.INSTANCE);
	}

	public DeleteComparison deleteComparison() {
		// Optimistic delete: removes locally, deletes remotely, and re-persists the comparison if
		// the request fails.
		return (comparison) -> updateLocalAndRemoteWithFallbackOnError(comparison, deletePersistedComparison,
				api::deleteComparison, persistComparisonToUser);
	}

	public UpdateComparisonName updateComparisonName() {
		// repoFunc renames in the repository and returns the renamed comparison; here it runs when
		// the function is called, before any subscription.
		Func2<String, Comparison, Comparison> repoFunc = repository.getUpdateComparisonName();
		return (name, comparison) -> {
			String originalName = comparison.getName();
			Comparison renamedComparison = repoFunc.call(name, comparison);
			if (!renamedComparison.isSaved()) { // Don't need to update since it's just local
				return Observable.just(renamedComparison);
			} else {
				// Example: renaming "A" to "B" shows "B" locally at once; if the request fails,
				// repoFunc is called again with "A", then the error is reported and passed to the
				// error consumer.
				return api.updateComparison(renamedComparison).map(none -> renamedComparison)
						// undo the name change on errors
						.doOnError(e -> repoFunc.call(originalName, renamedComparison))
						.compose(schedulers.apply()).doOnError(errorAction)
						.compose(getErrorConsumer());
			}
		};
	}

	public CompareProfessor compareProfessor() {
		return (professor) -> {
			// Uses the repository's current comparison, creating one if needed, before delegating.
			Comparison currentComparison = repository.getOrCreateCurrentComparison();
			return addProfessorToComparison().call(professor, currentComparison);
		};
	}

	public AddProfessorToComparison addProfessorToComparison() {
		return (professor, currentComparison) -> {
			// The repository is updated immediately; fetchLocalProfessor is only built here and
			// runs when the returned Observable is subscribed.
			Comparison newComparison = repository.addProfessorToComparison(professor, currentComparison);
			Observable<Void> fetchLocalProfessor = fetchAndUpdateLocalProfessor(professor.getId()).map(RxMappers.toVoid());
			// The server is updated only for a saved comparison that the add actually changed.
			// Because doOnError sits after the professor fetch, a failed fetch also removes the
			// professor again.
			if (newComparison.isSaved() && !newComparison.equals(currentComparison)) {
				return api.updateComparison(newComparison)
						.flatMap(none -> fetchLocalProfessor)
						.doOnError(e -> repository.removeProfessorFromComparison(professor, newComparison)) // revert on error
						.compose(schedulers.apply()).doOnError(errorAction)
						.compose(getErrorConsumer());
			}
			return fetchLocalProfessor.compose(schedulers.apply());
		};
	}

	public RemoveProfessorFromCurrentComparison removeProfessorFromCurrentComparison() {
		return (professor) -> {
			Comparison currentComparison = repository.getOrCreateCurrentComparison();
			Comparison newComparison = repository.removeProfessorFromComparison(professor, currentComparison);
			// True when removing this professor leaves the comparison with no professors.
			boolean deletable = newComparison.getProfessors().size() == 0;
			if (newComparison.isSaved() && !newComparison.equals(currentComparison)) {
				if (deletable) {
					// For a saved comparison left empty, the whole comparison is deleted locally
					// and remotely, re-persisted if the request fails.
					return deleteComparison().call(newComparison);
				} else {
					return api.updateComparison(newComparison)
							.doOnError(e -> repository.addProfessorToComparison(professor, newComparison)) // revert on error
							.compose(schedulers.apply()).doOnError(errorAction)
							.compose(getErrorConsumer());
				}
			} else {
				// Unsaved or unchanged comparisons touch only local storage: an empty one is
				// deleted and a single null is emitted.
				if (deletable) {
					deletePersistedComparison.call(newComparison);
				}
				return Observable.just(null);
			}
		};
	}

	/**
	 * Replaces the persisted saved professors with the full records from the server.
	 */
	private Observable<List<ProfessorFull>> fetchAndPersistProfessors() {
		return api.fetchSavedProfessors()
				.doOnNext(repository.getUpdatePersistedSavedProfessors());
	}

	public Observable<List<Professor>> getWatchPersistedSavedProfessors() {
		return watchPersistedSavedProfessors;
	}

	public Observable<List<Professor>> fetchAndWatchSavedProfessors() {
		// Same skip pattern as the other fetch-and-watch methods; the merge is not shared, so each
		// subscriber triggers its own fetch.
		Observable<List<Professor>> fromRemote = fetchAndPersistProfessors()
				.skip(1) // ignore result from persisted remote
				.map(MappersKt.getProfessorFullsToProfessors())
				.compose(schedulers.apply());
		return Observable.merge(watchPersistedSavedProfessors, fromRemote)
				.doOnError(errorAction)
				.compose(getErrorConsumer());
	}

	public ToggleSaveProfessor toggleSaveProfessor() {
		// Reads the current saved count once; the add-or-remove decision is made at subscription
		// time, unlike toggleSaveDepartment, which decides when called.
		return (professor) -> watchPersistedSavedProfessors.take(1) // current list of saved professors
				.map(List::size)
				.flatMap(size -> {

					Action1<Professor> onSuccess;
					Func1<Professor, Observable<Void>> remote;
					Action1<Professor> onFailure;

					Boolean isProfessorPersisted = isProfessorPersistedToUser.call(professor);
					Timber.tag("TOGGLE_SAVE").d("isProfessorPersisted = %s", isProfessorPersisted);
					// Example: with 50 saved and this professor not among them, the cap applies;
					// if it is already saved, removal goes ahead even above 50.
					if (size >= MAX_SAVED_PROFESSORS && !isProfessorPersisted) {
						// The cap error only reaches errorAction; the subscriber sees a single
						// null and completion.
						return Observable.<Void>error(RMPEx.with("Sorry! You're only allowed to save up to %d professors.", MAX_SAVED_PROFESSORS))
								.doOnError(errorAction)
								.onErrorReturn(throwable -> null);
					} else {
						if (isProfessorPersisted) {
							onSuccess = deletePersistedProfessor; // delete/remove professor from local db
							remote = api::deleteProfessor;
							onFailure = persistProfessorToUser; // re-persist professor to db
						} else {
							onSuccess = persistProfessorToUser; // persist professor to db
							remote = api::saveProfessor;
							onFailure = deletePersistedProfessor; //remove if failure
						}
						return updateLocalAndRemoteWithFallbackOnError(professor, onSuccess, remote, onFailure);
					}
				});
	}

	/**
	 * Changes local state when subscribed, then calls the server, and on failure reverts the local
	 * change with the same value. Errors do not reach the subscriber: after the revert and
	 * errorAction the stream emits a single null and completes.
	 */
	private <T> Observable<Void> updateLocalAndRemoteWithFallbackOnError(
			T t,
			Action1<T> onSuccess,
			Func1<T, Observable<Void>> remote,
			Action1<T> onFailure) {
		return Observable.just(t)
				.doOnNext(onSuccess) // modify the database
				.flatMap(remote) // attempt to modify the remote value next
				.doOnError(e -> onFailure.call(t)) // revert the local change on error
				.compose(schedulers.apply())
				.doOnError(errorAction)
				.onErrorReturn(throwable -> null);
	}

}
